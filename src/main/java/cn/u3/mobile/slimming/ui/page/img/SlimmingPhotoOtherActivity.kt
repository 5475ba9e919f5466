/*
 * Shows a selectable list of images received through the "next_photo_other" event and lets the
 * user select, preview and delete them, then reports the deletions when leaving. initView binds
 * the view model and a click proxy, builds the adapter so item selection and item taps go through
 * that proxy, and adds a header bound to the same view model. createObserver fills otherSource
 * from the incoming event, applies deletions reported by the preview screen, and adds back photos
 * restored from the recycle screen, all through the view model. Pressing back posts the view
 * model's deletedPhotos as "result_delete_photo".
 */
package cn.u3.mobile.slimming.ui.page.img

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.showSuccess
import cn.u3.mobile.commonsdk.app.ui.adapter.OnTransferPosListener
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.mode.ImageChild
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoOtherBinding
import cn.u3.mobile.slimming.databinding.SlimmingIncludePhotoOtherBinding
import cn.u3.mobile.slimming.state.PhotoOtherViewModel
import cn.u3.mobile.slimming.ui.adapter.img.SliPhotoScreenAdapter
import cn.u3.mobile.slimming.utils.observerStateSlimming
import cn.u3.mobile.slimming.utils.startPreviewPager
import com.chad.library.adapter.base.listener.OnItemClickListener
import me.hgj.jetpackmvvm.ext.util.getBindingView

/**
 *
 * Describe  清理其他
 */
class SlimmingPhotoOtherActivity :
    BaseActivity<PhotoOtherViewModel, SlimmingActivityPhotoOtherBinding>() {

    override fun layoutId(): Int = R.layout.slimming_activity_photo_other

    @Point(pid = 48029.0, value = "进入其他图片清理")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.data = mViewModel
        mDatabind.click = PhotoOtherProxyClick()

        // Needs click to be assigned on the line above, because both listeners are read from it
        // with !!, which would throw if the proxy were set later.
        mDatabind.otherAdapter =
            SliPhotoScreenAdapter(mDatabind.click!!.singleSelected).apply {
                setOnItemClickListener(mDatabind.click!!.previewClick)
            }
        var screenManager = observerStateSlimming(
            findViewById<RecyclerView>(R.id.sli_screen_rv),
            mViewModel.otherSource
        )

        // Deferred with post so the check runs after initView has returned; otherSource.value must
        // be non-null by then or the !! throws.
        findViewById<RecyclerView>(R.id.sli_screen_rv).post {
            screenManager.showSuccess(mViewModel.otherSource.value!!.isEmpty())
        }

        // The header is bound to the same view model as the page, so it tracks the same selection
        // and list state.
        var headerView = getBindingView<SlimmingIncludePhotoOtherBinding>(R.layout.slimming_include_photo_other, this)
        headerView.data = mViewModel
        mDatabind.otherAdapter!!.addHeaderView(headerView.root)
    }

    override fun createObserver() {
        addEventLiveData(this, "next_photo_other", this, Observer<List<ImageChild>> {
            // Clears every check flag before publishing, so the page opens with nothing selected.
            it.forEach { imageChild -> imageChild.check = false }
            mViewModel.otherSource.value = it
        }, true)

        //预览删除逻辑
        addEventLiveData(this, "result_preview_delete", this, Observer<List<ImageChild>> {
            //处理删除的逻辑
            mViewModel.notifyDeletePhoto(it)
        }, false)

        // An empty restore list is ignored and never reaches the view model.
        addEventLiveData(this, "result_recycle_photo_restore", this, Observer<List<ImageChild>> {
            //恢复的照片重新加入列表
            if (it.size > 0) {
                mViewModel.notifyAddPhoto(it)
            }

        }, false)

    }

    override fun onBackKeyDown() {
        super.onBackKeyDown()
        // Reports every path deleted on this page. It is sent on each back press, even when
        // deletedPhotos is empty.
        addEventLiveData("result_delete_photo", mViewModel.deletedPhotos)
    }

    //点击事件代理
    inner class PhotoOtherProxyClick {
        //返回按钮
        val back = View.OnClickListener {
            onBackKeyDown()
        }
        //全选
        val onItem = View.OnClickListener {
            mViewModel.allSelected()

        }

        //条目选中
        val singleSelected = OnTransferPosListener { _, i ->
            mViewModel.singleSelected(i)
        }

        //删除照片
        val deletePhoto = View.OnClickListener {
            // The activity is passed so the view model can act on this screen while deleting.
            mViewModel.deletePhoto(this@SlimmingPhotoOtherActivity)
        }

        //预览
        val previewClick = OnItemClickListener { _, _, i ->
            startPreviewPager(
                this@SlimmingPhotoOtherActivity,
                mViewModel.otherSource.value!!,
                i,
                4
            )
        }
    }

}
