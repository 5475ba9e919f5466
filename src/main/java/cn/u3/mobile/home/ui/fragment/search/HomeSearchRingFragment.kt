/*
 * Shows ringtone search results with in-list playback. Pages are requested through the parent
 * HomeSearchActivity's view model: true for the first page or a retry, false for the next page.
 * setData receives each result, resets audio on a refresh and hands the list to loadListData with
 * the LoadService and refresh layout. Playback marks live in audioData items' player field,
 * tracked with previousMusicIndex and updated when the player service signals the next track.
 * Pause stops audio and animations; destroy resets and then releases the player.
 */
package cn.u3.mobile.home.ui.fragment.search

import android.os.Bundle
import android.view.View

import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.commonsdk.app.data.bean.ListDataUiState
import cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem
import cn.u3.mobile.commonsdk.app.ext.isNetwork
import cn.u3.mobile.commonsdk.app.ext.loadListData
import cn.u3.mobile.commonsdk.app.ext.loadServiceInit
import cn.u3.mobile.commonsdk.app.ext.showLoading
import cn.u3.mobile.commonsdk.app.ui.dialog.ringtone.RingDialogFragment
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.commonsdk.app.utils.view.smartRefreshLayout.I4ClassicsFooter
import cn.u3.mobile.home.R
import cn.u3.mobile.home.databinding.HomeSearchRecyclerViewRingBinding
import cn.u3.mobile.home.ui.activity.HomeSearchActivity
import cn.u3.mobile.home.ui.adapter.HomeSearchRingAdapter
import cn.u3.mobile.home.viewmodel.HomeSearchFrViewModel

import com.blankj.utilcode.util.LogUtils
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class HomeSearchRingFragment : BaseFragment<HomeSearchFrViewModel, HomeSearchRecyclerViewRingBinding>() {

    private var homeSearchRingAdapter: HomeSearchRingAdapter? = null

    /**
     * Assigned in initView, so setData and the retry callback rely on initView having run first.
     */
    private lateinit var loadsir: LoadService<Any>

    /**
     * 观察后的数据处理
     */
    @Point(pid = 43504.0, value = "搜索铃声数据")
    fun setData(data: ListDataUiState<RingtoneItem>) {
        // Posted to the refresh layout so the update runs on the UI thread after its pending work.
        view!!.findViewById<SmartRefreshLayout>(R.id.home_search_sr_ring).post {
            if (data.isRefresh) {
                // A refresh result resets audio through the view model before the new list is
                // loaded.
                mViewModel.resetAudio()
            }
            loadListData(data, mViewModel.audioData, loadsir, view?.findViewById(R.id.home_search_sr_ring)!!)
        }
    }

    override fun layoutId(): Int {
        return R.layout.home_search_recycler_view_ring
    }

    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.e(TAG, "初始化 HomeSearchRingFragment 111")
        mDatabind.viewModel = mViewModel
        homeSearchRingAdapter = HomeSearchRingAdapter(ProxyClick())
        mDatabind.adapter = homeSearchRingAdapter
        context?.let {
            view!!.findViewById<SmartRefreshLayout>(R.id.home_search_sr_ring)
                .setRefreshFooter(I4ClassicsFooter(it))
        }
        // The retry callback shows loading and asks for the first page again; the cast assumes the
        // host is HomeSearchActivity.
        loadsir = view!!.findViewById<View>(R.id.home_search_sr_ring).loadServiceInit {
            showLoading(loadsir)
            (activity as HomeSearchActivity).mViewModel.getSearchRing(true)
        }
        LogUtils.e(TAG, "初始化 HomeSearchRingFragment 222")
    }

    override fun initData() {
        mViewModel.playerService.monitorPlayer()
    }

    override fun createObserver() {
        // With a network, moving from track 3 to track 4 sets item 3's player to 0 and item 4's to
        // 2, and 4 becomes previousMusicIndex; without one, the current item is set to 1 to show
        // the disconnect.
        mViewModel.playerService.nextPlayerNotify.observe(this) { index ->
            // 判断当前是否有网络
            if (isNetwork(this)) {
                mViewModel.audioData.value?.let {
                    it[mViewModel.previousMusicIndex].player = 0
                    it[index].player = 2
                    mViewModel.previousMusicIndex = index
                }
            } else {
                mViewModel.audioData.value?.let {
                    // 显示断开
                    it[mViewModel.previousMusicIndex].player = 1
                }
            }
        }
    }

    override fun initEvent() {
        // Load-more asks the activity's view model for the next page (false).
        view!!.findViewById<SmartRefreshLayout>(R.id.home_search_sr_ring).setOnLoadMoreListener {
            (activity as HomeSearchActivity).mViewModel.getSearchRing(false)
        }
        homeSearchRingAdapter?.setOnItemClickListener { _, _, position ->
            mViewModel.updataAudio()
            mViewModel.startStopAudio(position)
        }
    }

    inner class ProxyClick {
        fun setOnItemChildClick(item: RingtoneItem) {
            // Child clicks open the ringtone dialog for the item in this fragment's child manager.
            RingDialogFragment().show(childFragmentManager, item)
        }
    }

    override fun onPause() {
        super.onPause()
        mViewModel.playerService.pauseAudio()
        mViewModel.stopAdapterLottieAnim()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.stopAdapterLottieAnim()
        // The player is reset before it is released.
        mViewModel.playerService.onReset()
        // 释放播放器
        mViewModel.playerService.release()
    }
}
