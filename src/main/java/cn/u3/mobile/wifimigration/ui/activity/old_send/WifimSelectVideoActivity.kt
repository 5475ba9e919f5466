/*
 * Shows videos in a three-column node list, with VideoNode1 date groups holding VideoNode2
 * children, and lets the user select them. The activity is also the node adapter's click proxy. A
 * date tap sets every non-empty child to the group's new state, and a child tap rebuilds the
 * group's check, allCheck and selected size from its siblings. After either tap the view model
 * runs checkAllSelected and updateSelectSize. Incoming lists come from a sticky bus event, and
 * destroying the screen posts REFRESH_DATA_VIDEO on REFRESH_DATA.
 */
package cn.u3.mobile.wifimigration.ui.activity.old_send

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.initRight
import cn.u3.mobile.commonsdk.app.ui.adapter.WifimVideoNodeAdapter
import cn.u3.mobile.commonsdk.app.ui.adapter.click.NodeAdapterProxyClick
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode1
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode2
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.databinding.WifimSelectVideoActivityBinding
import cn.u3.mobile.wifimigration.utils.WifiBus
import cn.u3.mobile.wifimigration.viewmodel.WifimSelectVideoViewModel

import com.chad.library.adapter.base.entity.node.BaseNode
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 选择视频数据
 */
public class WifimSelectVideoActivity : BaseActivity<WifimSelectVideoViewModel, WifimSelectVideoActivityBinding>(),
    NodeAdapterProxyClick {

    override fun layoutId(): Int {
        return R.layout.wifim_select_video_activity
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<View>(R.id.wifim_select_video_include)?.let {
            it.initRight(R.string.public_select_all) {
                // Select-all taps go to dispatchVideoCheckAll, and the label follows selectAll in
                // createObserver.
                mViewModel.dispatchVideoCheckAll()
            }
        }
    }
    override fun initData() {
        mDatabind.viewModel = mViewModel
        // The binding field rvAudio holds this screen's grid, laid out in three columns.
        mDatabind.rvAudio.layoutManager = GridLayoutManager(this,3)
        // Passing this as the NodeAdapterProxyClick sends node taps back to nodeCheckClick1 and
        // nodeCheckClick2.
        mDatabind.wifimVideoNodeAdapter = WifimVideoNodeAdapter(this)
        mDatabind.click = ProxyClick()

        LiveEventBus.get(WifiBus.WIFIM_VIDEO_DATA,List::class.java).observeSticky(this) {

            // The sticky event carries a flat list of VideoNode2 items, and dispatchVideoDataSort
            // receives that list as it is. A null event is ignored.
            it?.let { mViewModel.dispatchVideoDataSort(it as MutableList<VideoNode2>) }

        }
    }

    override fun createObserver() {
        mViewModel.selectAll.observe(this) {
            findViewById<View>(R.id.wifim_select_video_include).findViewById<TextView>(R.id.public_toolbar_end_tv).text = getString(if(it) R.string.public_reverse_election else R.string.public_select_all)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get<Any>(WifiBus.REFRESH_DATA).post(WifiBus.REFRESH_DATA_VIDEO)
    }

    /**
     * 日期Node勾选点击监听
     */
    override fun nodeCheckClick1(entity: BaseNode) {
        if(entity is VideoNode1){
            // The group size is rebuilt from zero on each tap, not adjusted by a difference. For
            // example, with children of 100, 200 and one empty child, checking gives 300 and
            // unchecking gives 0.
            var currentFileSize = 0L
            entity.check = !entity.check
            entity.childNode?.forEach {
                if(it is VideoNode2){
                    // Children with hasEmptyData are never checked and never counted in the size.
                    // Only checked children count, so an unchecked group counts nothing.
                    if(!it.hasEmptyData){
                        it.check = entity.check
                        if (it.check) currentFileSize += it.videoSize
                    }

                }

            }
            // Every non-empty child now matches the group, so allCheck simply mirrors check.
            entity.allCheck = entity.check
            mViewModel.checkAllSelected()
            // The new group size is stored before updateSelectSize is called.
            entity.allSelectFileSize = currentFileSize
            mViewModel.updateSelectSize()
        }
    }

    /**
     * 日期Node的子Node点击监听
     */
    override fun nodeCheckClick2(entity1: BaseNode, entity2: BaseNode) {
        if(entity1 is VideoNode1 && entity2 is VideoNode2){
            // Taps on children with hasEmptyData are ignored and change nothing.
            if(!entity2.hasEmptyData){
                entity2.check = !entity2.check
                // parentCheck becomes true if any non-empty child is checked. allCheck stays true
                // only if every non-empty child is checked. For example, with A of 100 checked, B
                // of 50 unchecked and C empty, the result is check true, allCheck false and size
                // 100.
                var parentCheck = false
                var allCheck = true
                var currentFileSize = 0L
                // The scan walks videoDataShows of the parent, skipping empty children, so the
                // sums and flags cover only selectable children.
                entity1.videoDataShows?.forEach {
                    if(it is VideoNode2){
                        if(!it.hasEmptyData){
                            if(it.check){
                                currentFileSize += it.videoSize
                                if(!parentCheck){
                                    parentCheck = true
                                }
                            }
                            if(allCheck && !it.check){
                                allCheck = false
                            }
                        }
                    }
                }
                entity1.check = parentCheck
                entity1.allCheck = allCheck
                // The group's flags are set before checkAllSelected. The size is stored before
                // updateSelectSize.
                mViewModel.checkAllSelected()
                entity1.allSelectFileSize = currentFileSize
                mViewModel.updateSelectSize()
            }

        }
    }

    inner class ProxyClick{
        fun buttonSure(){
            // Confirming only finishes. The video refresh event is posted from onDestroy.
            finish()
        }
    }
}
