/*
 * Shows the old phone's list of data categories, starts a scan of the whole device and lets the
 * user pick which categories to send. Item clicks open a separate selection screen for that
 * category and post the scanned list to it on the event bus. The child-click handler in ProxyClick
 * switches a whole category on or off and has the view model recompute totals. When scanning is
 * done, the main button asks for location permission, hands the view model to myServer and opens
 * the scan-code screen. Before that point the same button just closes the page.
 */
package cn.u3.mobile.wifimigration.ui.activity.old_send

import android.os.Bundle
import android.view.View
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.setTileBackImageColor
import cn.u3.mobile.commonsdk.app.ext.setTileColor
import cn.u3.mobile.commonsdk.app.utils.permission.requestLocation
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem
import cn.u3.mobile.wifimigration.databinding.WifimOldsendActivityBinding
import cn.u3.mobile.wifimigration.service.myServer
import cn.u3.mobile.wifimigration.ui.activity.i4_Code.WifimScanCodeMigrationActivity
import cn.u3.mobile.wifimigration.ui.adapter.WifiOldSendSelectFileAdapter
import cn.u3.mobile.wifimigration.utils.WifiBus
import cn.u3.mobile.wifimigration.utils.WifiCommon.ItemType
import cn.u3.mobile.wifimigration.viewmodel.WifiOldSendViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class WifimigrationOldSendActivity :
    BaseActivity<WifiOldSendViewModel, WifimOldsendActivityBinding>() {
    /**
     * Kept as a field so that initEvent can attach the item-click listener to the same adapter
     * that was bound in initView.
     */
    private var wifiOldSendSelectFileAdapter: WifiOldSendSelectFileAdapter? = null

    override fun layoutId(): Int = R.layout.wifim_oldsend_activity

    @Point(pid = 60001.0, value = "进入旧机发送页面")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.wifiOldSendViewModel = mViewModel
        val click = ProxyClick()
        // The adapter gets the same ProxyClick as the layout, so the checkbox clicks inside rows
        // reach onItemChildClickListener.
        wifiOldSendSelectFileAdapter = WifiOldSendSelectFileAdapter(click)
        mDatabind.wifiOldSendSelectFileAdapter = wifiOldSendSelectFileAdapter
        mDatabind.click = click
        //单独设置Title的背景色
        val include: View? = findViewById(R.id.wifim_oldsend_include)
        include?.let {
            it.setTileBackImageColor(R.color.public_white)
            it.setTileColor(it.resources.getColor(R.color.public_white))
            it.setBackgroundColor(it.resources.getColor(R.color.public_color_transparent))
        }
    }

    override fun initData() {
        // 设置数据
        mViewModel.wifiOldSendLoadItemList.value =
            mViewModel.wifiOldSendRepository.getWifiOldSendAdapterData()
        //扫描全机数据
        mViewModel.startScanAllData()
    }

    override fun initEvent() {
        wifiOldSendSelectFileAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as WifiOldSendLoadItem
            // A row opens only when its status is 1 and it holds at least one file; a null count
            // counts as 0, and item types with no branch here do nothing.
            if (item.status == 1) {
                if ((item.allListSize ?: 0) > 0) {
                    when (item.itemType) {
                        ItemType.documentShow -> {
                            ActivityUtils.startActivity(WifimSelectDocumentActivity::class.java)
                            // The scanned list is posted right after the selection screen is
                            // started, on a bus key matching that screen's category.
                            LiveEventBus.get<Any>(WifiBus.WIFIM_DOC_DATA)
                                .post(mViewModel.documentShowList.value)
                        }
                        ItemType.itemImage -> {
                            ActivityUtils.startActivity(WifimPictureSelectionAlbumActivity::class.java)
                            LiveEventBus.get<Any>(WifiBus.WIFIM_IMAGE_DATA)
                                .post(mViewModel.imageList.value)
                        }
                        ItemType.itemAudio -> {
                            ActivityUtils.startActivity(WifimSelectAudioActivity::class.java)
                            LiveEventBus.get<Any>(WifiBus.WIFIM_AUDIO_DATA)
                                .post(mViewModel.audioList.value)
                        }
                        ItemType.itemVideo -> {
                            ActivityUtils.startActivity(WifimSelectVideoActivity::class.java)
                            LiveEventBus.get<Any>(WifiBus.WIFIM_VIDEO_DATA)
                                .post(mViewModel.videoList.value)
                        }
                        ItemType.itemApk -> {
                            ActivityUtils.startActivity(WifimSelectAppActivity::class.java)
                            LiveEventBus.get<Any>(WifiBus.WIFIM_APP_DATA)
                                .post(mViewModel.appDataList.value)
                        }
                    }
                }
            }
        }
    }

    inner class ProxyClick {
        fun stopScanOrSendData() {
            // allUpdateComplete decides the button's role: send once the scan has finished,
            // otherwise stop and leave.
            if (mViewModel.headerDataBean.allUpdateComplete) {
                requestLocation(this, this@WifimigrationOldSendActivity) {
                    // The view model is stored on myServer before the next screen opens, so the
                    // server side can read this session's selections.
                    myServer.wifiOldSendViewModel = mViewModel
                    ActivityUtils.startActivity(WifimScanCodeMigrationActivity::class.java)
                }
            } else {
                finish()
            }
        }

        fun onItemChildClickListener(item: WifiOldSendLoadItem, position: Int) {
            // Toggling a row selects or clears every file in it; the view model updates the child
            // items before the counts below are set.
            item.select = !item.select
            mViewModel.updateChildSelectionStatus(item)
            if (item.select) {
                item.selectListSize = item.allListSize ?: 0
                // Selecting shows all files and their size in a fitting unit with two decimals,
                // for example 1536 bytes becomes 1.50KB; clearing resets the count to 0 and the
                // size to 0.00B.
                item.totalSize = ConvertUtils.byte2FitMemorySize(item.selectTotalSizeLong, 2)
            } else {
                item.selectListSize = 0
                item.totalSize = "0.00B"
            }
            // Totals are recomputed last, after this row's count and size have been updated.
            mViewModel.calculateTotalSizeAndTime()
        }
    }

    override fun createObserver() {
        // A lifecycle-bound observer: each REFRESH_DATA string the selection screens post is
        // passed to the view model to update the selection data.
        LiveEventBus.get(WifiBus.REFRESH_DATA, String::class.java)
            .observe(this) {
                mViewModel.changeSelectionData(it)
            }
    }
}
