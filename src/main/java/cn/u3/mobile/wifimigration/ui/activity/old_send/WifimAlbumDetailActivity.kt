/*
 * Grid of one album's images under month headers, where ImageNode1 is a month and ImageNode2 is an
 * image. The album's images arrive on the sticky WIFIM_IMAGE_ALBUM_DETAIL_DATA event, which the
 * album list posts just after starting this page, and the view model sorts them. Check taps flip
 * the check fields on the nodes in place, then the view model refreshes the group and recomputes
 * select-all. select-all in turn switches the toolbar text between select all and reverse
 * election.
 */
package cn.u3.mobile.wifimigration.ui.activity.old_send

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.initRight
import cn.u3.mobile.commonsdk.app.ui.adapter.WifimImageNodeAdapter
import cn.u3.mobile.commonsdk.app.ui.adapter.click.NodeAdapterProxyClick
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode1
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode2
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.databinding.WifimAlbumDetailActivityBinding
import cn.u3.mobile.wifimigration.utils.WifiBus
import cn.u3.mobile.wifimigration.viewmodel.WifimAlbumDetailViewModel
import com.chad.library.adapter.base.entity.node.BaseNode
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 相册详情：按月分组勾选图片
 */
class WifimAlbumDetailActivity : BaseActivity<WifimAlbumDetailViewModel, WifimAlbumDetailActivityBinding>(),
    NodeAdapterProxyClick {

    override fun layoutId(): Int = R.layout.wifim_album_detail_activity

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<View>(R.id.wifim_album_detail_include).initRight(R.string.public_select_all) {
            mViewModel.dispatchCheckAll()
        }
    }

    override fun initData() {
        mDatabind.viewModel = mViewModel
        // Three columns. This activity is passed to the adapter as its NodeAdapterProxyClick for
        // check taps.
        findViewById<RecyclerView>(R.id.wifim_album_detail_rv).layoutManager = GridLayoutManager(this, 3)
        mDatabind.wifimImageNodeAdapter = WifimImageNodeAdapter(this)
        mDatabind.click = ProxyClick()
        LiveEventBus.get(WifiBus.WIFIM_IMAGE_ALBUM_DETAIL_DATA, List::class.java).observeSticky(this) {
            // The bus channel is typed only as List, so each element is assumed to be an
            // ImageNode2.
            it?.let { mViewModel.dispatchImageDataSort(it as List<ImageNode2>) }
        }
    }

    override fun createObserver() {
        mViewModel.selectAll.observe(this) {
            findViewById<View>(R.id.wifim_album_detail_include).findViewById<TextView>(R.id.public_toolbar_end_tv).text =
                getString(if (it) R.string.public_reverse_election else R.string.public_select_all)
        }
    }

    /**
     * 月份勾选：整组跟随
     */
    override fun nodeCheckClick1(entity: BaseNode) {
        if (entity is ImageNode1) {
            // The new state is the inverse of the month's current check and is applied to every
            // image child. For example, an unchecked month checks all its images, including ones
            // that were already checked.
            val check = !entity.check
            entity.childNode?.forEach { if (it is ImageNode2) it.check = check }
            // The month's own check is not changed here and is left to updateGroup.
            mViewModel.updateGroup(entity)
            mViewModel.checkAllSelected()
        }
    }

    override fun nodeCheckClick2(entity1: BaseNode, entity2: BaseNode) {
        if (entity1 is ImageNode1 && entity2 is ImageNode2) {
            // Toggles one image, then the month is refreshed from its children and select-all is
            // recomputed.
            entity2.check = !entity2.check
            mViewModel.updateGroup(entity1)
            mViewModel.checkAllSelected()
        }
    }

    inner class ProxyClick {
        fun buttonSure() {
            // Closing only finishes the page. The album list recomputes in its onResume.
            finish()
        }
    }
}
