/*
 * Shows the user's locally stored ringtones in a list, with an edit mode for selecting and
 * deleting items, a header summing up download results, and play or stop on tapping an item. Setup
 * starts in initView: after the agreement dialog is accepted and storage permission is granted,
 * initBinding wraps the RecyclerView in a LoadService, and initMyData builds the adapter, wires
 * the clicks and asks the view model for database audio. createObserver turns the view model's
 * LiveData (edit flag, list contents, download results, selection count) into toolbar text, header
 * and footer visibility and load states. The player is paused on pause, and reset and released on
 * destroy.
 */
package cn.u3.mobile.my.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem
import cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity
import cn.u3.mobile.commonsdk.app.ext.initRight
import cn.u3.mobile.commonsdk.app.ext.loadServiceInit
import cn.u3.mobile.commonsdk.app.ext.showEmpty
import cn.u3.mobile.commonsdk.app.ext.showLoading
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ui.dialog.DialogShow
import cn.u3.mobile.commonsdk.app.ui.dialog.ringtone.RingDialogFragment
import cn.u3.mobile.commonsdk.app.utils.ComBus
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.commonsdk.app.utils.permission.requestStorage
import cn.u3.mobile.my.R
import cn.u3.mobile.my.databinding.MyRingActivityBinding
import cn.u3.mobile.my.ui.adapter.MyRingAdapter
import cn.u3.mobile.my.viewmodel.MyRingViewModel

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.lihang.ShadowLayout
import com.lxj.xpopup.XPopup

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class MyRingActivity : BaseActivity<MyRingViewModel, MyRingActivityBinding>() {

    /**
     * Stays null until initMyData runs, so the first initEvent call from the base class skips the
     * item listener.
     */
    private var myRingAdapter: MyRingAdapter? = null

    /**
     * Assigned in initBinding, which runs only after permission is granted; code that reaches it
     * earlier would hit an uninitialized lateinit.
     */
    private lateinit var loadsir: LoadService<Any>

    override fun layoutId(): Int {
        return R.layout.my_ring_activity
    }

    @Point(pid = 44008.0, value = "点击查看我的铃声")
    override fun initView(savedInstanceState: Bundle?) {
        val mToolbar = findViewById<View>(R.id.my_ring_include)
        // A null edit flag counts as false, so the first tap turns editing on. Playback is paused
        // and item animations stopped before the list is refreshed, so no item keeps a playing
        // state across the mode switch.
        mToolbar?.initRight(R.string.public_edit) {
            mViewModel.isEditor().value = !(mViewModel.isEditor().value ?: false)

            //停止播放
            mViewModel.playerService.pauseAudio()
            mViewModel.stopAdapterLottieAnim()
            mViewModel.refreshAudioDatas()
        }

        // The list is built only when the dialog is accepted and storage permission is granted;
        // declining closes the activity.
        DialogShow.sendAgreementPermissionDialog(
            this,
            {
                requestStorage(this){  initBinding() }
            },
            {
                finish()
            }
        )
    }

    fun initBinding(){

        // The lambda is the LoadService retry callback. It reads loadsir, which has been assigned
        // by the time a retry can happen.
        loadsir = findViewById<RecyclerView>(R.id.my_ring_rv).loadServiceInit {
            loadsir.showLoading()
            mViewModel.getLocalDatabaseAudio()
        }

        initMyData()
    }

    /**
     * Order matters: the adapter needs the view model and a ProxyClick, and initEvent is called
     * again here because only now does myRingAdapter exist to receive the item listener.
     */
    private fun initMyData() {
        //获取播放服务 做脉冲
        mViewModel.playerService.monitorPlayer()

        // 绑定
        mDatabind.viewModel = mViewModel

        //适配器
        myRingAdapter = MyRingAdapter(mViewModel, ProxyClick())
        // The layout manager is set on the view directly, while the adapter reaches the
        // RecyclerView through the data binding.
        findViewById<RecyclerView>(R.id.my_ring_rv).layoutManager = LinearLayoutManager(this)
        mDatabind.adapter = myRingAdapter
        initEvent()

        //加载
        loadsir.showLoading()
        mViewModel.getLocalDatabaseAudio()
    }


    /**
     * The item listener is attached only if the adapter already exists at this point; the adapter
     * is created in initMyData, which calls this again.
     */
    override fun initEvent() {


        //item点击事件处理
        if (myRingAdapter != null) {
            // In edit mode a tap flips the item's selected flag and recomputes the select-all
            // state; otherwise updataAudio runs before startStopAudio plays or stops the tapped
            // position.
            myRingAdapter!!.setOnItemClickListener { adapter, view, position ->
                //可以得到当前自定义的Adapter中的属性
                val item = adapter.getItem(position) as AudioEntity
                //编辑状态下切换选中，否则播放/停止
                if (mViewModel.isEditor().value == true) {
                    item.selected = !item.selected
                    mViewModel.refreshSelectAllStatus()
                } else {
                    mViewModel.updataAudio()
                    mViewModel.startStopAudio(position)
                }
            }
        }

        //下载铃声入口
        findViewById<ConstraintLayout>(R.id.my_ring_activity_cl)?.clickNoRepeat {
            ActivityUtils.startActivity(MyRingDownloadActivity::class.java)
        }

        //全选
        findViewById<TextView>(R.id.my_select_all)?.clickNoRepeat {
            val list = mViewModel.audioDatas.value
            // A null list counts as size 0, so select-all does nothing on an empty or
            // not-yet-loaded list.
            if ((list?.size ?: 0) > 0) {
                mViewModel.selectAll()
            }
        }

        //删除
        findViewById<TextView>(R.id.my_delete_all)?.clickNoRepeat {
            // The confirm dialog appears only when at least one item is selected, and deleteAll
            // runs only from its confirm action.
            if ((mViewModel.selectCount.value?:0) > 0) {
                XPopup.Builder(this)
                    .asConfirm(
                        "", getString(R.string.my_delete_all_ring),
                        {
                            //确定删除
                            mViewModel.deleteAll()
                        }
                    ).show()
            }
        }

    }

    override fun createObserver() {

        // Editing on sets the toolbar button to the quit label and shows the footer; editing off
        // restores the edit label and hides the footer.
        mViewModel.isEditor().observe(this) {
            val view = findViewById<View>(R.id.my_ring_include).findViewById<TextView>(R.id.public_toolbar_end_tv)
            view.text = getString(if (it) R.string.public_quit else R.string.public_edit)
            if (it){
                addFooterView()
            }else{
                removeFooterView()
            }
        }

        // A null or empty list hides the toolbar edit button and shows the empty state; any items
        // show the list.
        mViewModel.allByTime.observe(
            this
        ) { audioEntitys ->
            findViewById<View>(R.id.my_ring_include).findViewById<TextView>(R.id.public_toolbar_end_tv).isVisible = audioEntitys?.isNotEmpty() ?: false
            if (audioEntitys?.isNotEmpty() == true) {
                loadsir.showSuccess()
            } else {
                loadsir.showEmpty()
            }
        }

        //数据库请求成功数据
        mViewModel.downloadOrFail.observe(
            this
        ) { audioEntitys ->
            if (audioEntitys?.isNotEmpty() == true) {
                // Non-empty download results show and fill the header; null or empty hides it.
                addHeaderView()
                setHeaderDatas(audioEntitys)
            } else {
                removeHeaderView()
            }
        }

        mViewModel.isSelectAll.observe(this) {
            findViewById<TextView>(R.id.my_select_all).text =
                getString(if (it) R.string.public_reverse_election else R.string.public_select_all)
        }

        // For example, a count of 3 turns the delete label to color FF4A8E and appends "(3)" to
        // the delete string; 0 or null gives color B8C0D4 and the bare label.
        mViewModel.selectCount.observe(this) {
            findViewById<TextView>(R.id.my_delete_all).setTextColor(
                resources.getColor(
                    if ((it ?: 0) > 0) R.color.public_color_FF4A8E else
                        R.color.public_color_B8C0D4
                )
            )
            findViewById<TextView>(R.id.my_delete_all).text =
                getString(R.string.public_delete) + if ((it ?: 0) > 0) "($it)" else ""
        }

        // Sticky observation delivers an event posted before this activity subscribed, which is
        // why the isInitialized guard is needed.
        LiveEventBus.get<Any>(ComBus.REFRESH_DOWNLOAD_DATA)
            .observeSticky(
                this
            ) {
                // 列表在同意协议并获得存储权限后才建立（initBinding），此前的事件不用处理
                if (::loadsir.isInitialized) mViewModel.getLocalDatabaseAudio()
            }


        // 播放内容改变
        mViewModel.playerService.nextPlayerNotify.observe(
            this
        ) { index ->

            // 获取上一首index
            val previousMusicIndex = mViewModel.previousMusicIndex
            // Marks the previously playing row with player 0 and the new index with 2, then
            // records the new index for the next change.
            mViewModel.audioDatas.value?.apply {
                this[previousMusicIndex].player = 0
                this[index].player = 2
                mViewModel.previousMusicIndex = index
            }
        }

        // Each "notify_my_ringtone" event shows loading and reloads the audio from the database.
        addEventLiveData<Any>(
            "notify_my_ringtone",
            this,
            {
                loadsir.showLoading()
                mViewModel.getLocalDatabaseAudio()
            }
        )
    }


    /**
     * Items with status 1 or 5 form one group. If that group has entries, the header uses the
     * active style, loops the animation and shows their count. Otherwise the rest split on status
     * 4: statuses [2, 4, 4] give a status-4 group of 2, so the text shows 2 with tips4; [2, 3]
     * give no status-4 group, so it shows 2 with tips3.
     */
    private fun setHeaderDatas(audioEntitys: List<AudioEntity>) {

        //分为成功/失败
        val audioEntityHashMap = audioEntitys.groupBy { it.status == 1 || it.status == 5 }

        //判断是否下载成功
        if (audioEntityHashMap[true]?.isNotEmpty() == true) {
            //添加下载成功标签

            //设置背景
            findViewById<ConstraintLayout>(R.id.my_ring_activity_cl).setBackgroundResource(R.drawable.my_ripple_6e_80_e2_radius_9)
            findViewById<ShadowLayout>(R.id.my_ring_activity_iv).setLayoutBackground(resources.getColor(R.color.public_color_6079FF))

            // 开启动画
            if (!findViewById<LottieAnimationView>(R.id.my_ring_activity_lottie).isAnimating) {
                findViewById<LottieAnimationView>(R.id.my_ring_activity_lottie).playAnimation()
                findViewById<LottieAnimationView>(R.id.my_ring_activity_lottie).setRepeatCount(LottieDrawable.INFINITE)
            }

            findViewById<AppCompatTextView>(R.id.my_ring_activity_tv).text = String.format(
                getString(R.string.my_ring_download_tips),
                audioEntityHashMap[true]?.size ?: 0, getString(R.string.my_ring_download_tips2)
            )

        } else {
            //判断下载失败情况
            val failedList = audioEntityHashMap[false]

            //失败项按状态是否为4分组
            val failedHashList =
                failedList?.groupBy { it.status == 4 }
            if (failedHashList != null) {

                //适配下载动画
                findViewById<ConstraintLayout>(R.id.my_ring_activity_cl).setBackgroundResource(R.drawable.my_ripple_b8_e2_radius_9)
                findViewById<ShadowLayout>(R.id.my_ring_activity_iv).setLayoutBackground(resources.getColor(R.color.public_color_848BAB))
                // 结束动画
                if (findViewById<LottieAnimationView>(R.id.my_ring_activity_lottie).isAnimating) {
                    findViewById<LottieAnimationView>(R.id.my_ring_activity_lottie).setRepeatCount(0)
                    findViewById<LottieAnimationView>(R.id.my_ring_activity_lottie).pauseAnimation()
                    findViewById<LottieAnimationView>(R.id.my_ring_activity_lottie).setProgress(1f)
                }


                if (failedHashList[true]?.isNotEmpty() == true) {
                    findViewById<AppCompatTextView>(R.id.my_ring_activity_tv).text =
                        String.format(
                            this.getString(R.string.my_ring_download_tips),
                            failedHashList[true]?.size ?: 0,
                            this.getString(R.string.my_ring_download_tips4)
                        )
                } else {
                    findViewById<AppCompatTextView>(R.id.my_ring_activity_tv).text =
                        String.format(
                            this.getString(R.string.my_ring_download_tips),
                            failedHashList[false]?.size ?: 0,
                            this.getString(R.string.my_ring_download_tips3)
                        )
                }
            } else {
                removeHeaderView()
            }

        }
    }


    /**
     * 打开下载数据item
     */
    private fun addHeaderView() {
        findViewById<ConstraintLayout>(R.id.my_ring_activity_cl).isVisible = true
    }

    private fun removeHeaderView() {
        findViewById<ConstraintLayout>(R.id.my_ring_activity_cl).isVisible = false
    }

    /**
     * The footer holding select-all and delete is shown only while edit mode is on, driven by the
     * isEditor observer.
     */
    private fun addFooterView() {
        findViewById<ConstraintLayout>(R.id.my_ring_activity_cl2).isVisible = true
    }

    private fun removeFooterView() {
        findViewById<ConstraintLayout>(R.id.my_ring_activity_cl2).isVisible = false
    }

    /**
     * Pausing here stops audio and item animations once the screen is no longer in front.
     */
    override fun onPause() {
        super.onPause()

        //停止播放
        mViewModel.playerService.pauseAudio()

        mViewModel.stopAdapterLottieAnim()
    }

    /**
     * The player is reset before release, after the item animations are stopped.
     */
    override fun onDestroy() {
        super.onDestroy()

        mViewModel.stopAdapterLottieAnim()
        mViewModel.playerService.onReset()
        mViewModel.playerService.release()
    }


    /**
     * Passed to the adapter as the handler for item child clicks. It opens a RingDialogFragment
     * for the item's URL, and copies duration (as Int), artist and file name into the RingtoneItem
     * only when they are non-null; otherwise those fields stay as RingtoneItem sets them.
     */
    inner class ProxyClick {
        fun setOnItemChildClick(item: AudioEntity) {
            val customDialogFragment: RingDialogFragment = RingDialogFragment(false,true)
            customDialogFragment.show(supportFragmentManager,
                RingtoneItem(
                url = item.audioUrl
            )
                    .apply {
                        item.audioDuration?.let {
                            this.duration = it.toInt()
                        }
                        item.audioArtistName?.let {
                            this.person = it
                        }
                        item.fileName?.let {
                            this.name = it
                        }
                    })
        }
    }
}
