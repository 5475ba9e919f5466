/*
 * Album list for picking images. The full image list arrives on the sticky WIFIM_IMAGE_DATA event,
 * and the view model splits it into albums. Tapping an album opens the detail page and posts that
 * album's images for it. onResume refreshes so that checks made in the detail page show here.
 * onDestroy posts REFRESH_DATA_IMAGE on REFRESH_DATA, which
 * WifiOldSendViewModel.changeSelectionData maps to the image category.
 */
package cn.u3.mobile.wifimigration.ui.activity.old_send

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.initRight
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode2
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.databinding.WifimPictureSelectionAlbumActivityBinding
import cn.u3.mobile.wifimigration.ui.adapter.WifimSelectAlbumAdapter
import cn.u3.mobile.wifimigration.utils.WifiBus
import cn.u3.mobile.wifimigration.viewmodel.WifimPictureSelectionAlbumViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 选择图片：相册列表，点相册进入详情勾选
 */
class WifimPictureSelectionAlbumActivity :
    BaseActivity<WifimPictureSelectionAlbumViewModel, WifimPictureSelectionAlbumActivityBinding>() {

    override fun layoutId(): Int = R.layout.wifim_picture_selection_album_activity

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<View>(R.id.wifim_picture_album_include).initRight(R.string.public_select_all) {
            mViewModel.dispatchCheckAll()
        }
    }

    override fun initData() {
        mDatabind.viewModel = mViewModel
        mDatabind.wifimSelectAlbumAdapter = WifimSelectAlbumAdapter { album ->
            ActivityUtils.startActivity(WifimAlbumDetailActivity::class.java)
            // The images are posted after startActivity. The detail page still receives them
            // because it observes the channel with observeSticky.
            LiveEventBus.get<Any>(WifiBus.WIFIM_IMAGE_ALBUM_DETAIL_DATA).post(album.images)
        }
        mDatabind.click = ProxyClick()
        LiveEventBus.get(WifiBus.WIFIM_IMAGE_DATA, List::class.java).observeSticky(this) {
            // The channel is typed only as List, so the elements are assumed to be ImageNode2.
            it?.let { mViewModel.splitAlbums(it as List<ImageNode2>) }
        }
    }

    override fun onResume() {
        super.onResume()
        // 从相册详情返回后重算
        mViewModel.refresh()
    }

    override fun createObserver() {
        mViewModel.selectAll.observe(this) {
            findViewById<View>(R.id.wifim_picture_album_include).findViewById<TextView>(R.id.public_toolbar_end_tv).text =
                getString(if (it) R.string.public_reverse_election else R.string.public_select_all)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted after super.onDestroy, once the user has finished choosing.
        LiveEventBus.get<Any>(WifiBus.REFRESH_DATA).post(WifiBus.REFRESH_DATA_IMAGE)
    }

    inner class ProxyClick {
        fun buttonSure() {
            finish()
        }
    }
}
