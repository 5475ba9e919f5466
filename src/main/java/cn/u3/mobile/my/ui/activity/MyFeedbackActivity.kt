/*
 * Runs the feedback form: binds MyFeedbackViewModel into the layout, shows picked images in a
 * three-column grid and checks the text length before submitting. Adapter taps go through
 * ProxyClick into the view model. Its selectImage LiveData then refreshes the grid, and isFinish
 * turning true closes the screen.
 */
package cn.u3.mobile.my.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.startNewActivityForResult
import cn.u3.mobile.my.R
import cn.u3.mobile.my.databinding.MyFeedbackActivityBinding
import cn.u3.mobile.my.ui.adapter.MyFeedbackSelectImageAdapter
import cn.u3.mobile.my.viewmodel.MyFeedbackViewModel
import com.blankj.utilcode.util.ToastUtils
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 问题反馈：内容（4-200字）、联系方式、最多3张图片
 */
class MyFeedbackActivity : BaseActivity<MyFeedbackViewModel, MyFeedbackActivityBinding>() {

    private val imageAdapter by lazy { MyFeedbackSelectImageAdapter(ProxyClick()) }

    override fun layoutId() = R.layout.my_feedback_activity

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.viewModel = mViewModel
        val rv = findViewById<RecyclerView>(R.id.my_feedback_rv)
        rv.layoutManager = GridLayoutManager(this, 3)
        rv.adapter = imageAdapter
        // Seeds the grid once; later changes come through the selectImage observer.
        imageAdapter.setList(mViewModel.selectImage.value)
    }

    override fun initEvent() {
        findViewById<View>(R.id.my_feedback_submit).clickNoRepeat {
            // Spaces at either end don't count. With minLength 4, "  ab  " trims to 2 characters,
            // so the too-short toast appears instead of a submit.
            if (mViewModel.myFeedbackBean.feedbackTv.trim().length < mViewModel.minLength) {
                ToastUtils.showShort(R.string.my_feedback_too_short)
            } else {
                mViewModel.submitData()
            }
        }
    }

    override fun createObserver() {
        mViewModel.selectImage.observe(this) { imageAdapter.setList(it) }
        mViewModel.isFinish.observe(this) { if (it) finish() }
    }

    inner class ProxyClick {
        fun itemAddClick() {
            // Cancelling the picker leaves the images unchanged; only an OK result reaches
            // parseUri.
            startNewActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) mViewModel.parseUri(data)
            }
        }

        fun itemDelClick(position: Int) {
            // A negative position, such as RecyclerView's -1 for no position, is ignored.
            if (position >= 0) mViewModel.removeImage(position)
        }
    }
}
