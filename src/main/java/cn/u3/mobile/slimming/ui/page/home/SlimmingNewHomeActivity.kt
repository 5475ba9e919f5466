/*
 * Entry page of the slimming feature. It asks for storage permission and scans once the permission
 * is granted, then scans again every time the user returns from another page, so files removed
 * there drop out of the numbers. HomeProxyClick opens each feature page. The big photo and other
 * photo buttons first post the current scan result under an event key, and the opened page reads
 * its list from that key.
 */
package cn.u3.mobile.slimming.ui.page.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.core.RouterHub
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.utils.permission.requestStorage
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.databinding.SlimmingActivityHomeBinding
import cn.u3.mobile.slimming.state.SlimmingHomeViewModel
import cn.u3.mobile.slimming.ui.page.app.SlimmingAppManagerActivity
import cn.u3.mobile.slimming.ui.page.doc.SlimmingDocActivity
import cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoBigActivity
import cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoOtherActivity
import cn.u3.mobile.slimming.ui.page.recycle.SlimmingRecycleActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 手机瘦身首页：文档清理、过大图片、其他图片、回收站、应用管理
 */
@Route(path = RouterHub.SlimmingGroup.SlimmingNewHomeActivity)
class SlimmingNewHomeActivity : BaseActivity<SlimmingHomeViewModel, SlimmingActivityHomeBinding>() {

    override fun layoutId() = R.layout.slimming_activity_home

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.data = mViewModel
        mDatabind.click = HomeProxyClick()
        // The first scan runs only inside the permission callback.
        requestStorage(this) { mViewModel.scan() }
    }

    // 从清理页返回后重新扫描
    override fun onRestart() {
        super.onRestart()
        // Rescans on every return from a stopped state, for example after a cleanup page finishes.
        mViewModel.scan()
    }

    /**
     * Opens a page with no extras; pages that need data get it through event keys.
     */
    private fun open(page: Class<out Activity>) = startActivity(Intent(this, page))

    inner class HomeProxyClick {
        val back = View.OnClickListener { finish() }

        val doc = View.OnClickListener { open(SlimmingDocActivity::class.java) }

        val big = View.OnClickListener {
            // The list is posted before the page starts so the page finds it when it subscribes.
            // Before the scan fills bigPhotos, orEmpty sends an empty list instead of null.
            addEventLiveData("next_photo_big", mViewModel.bigPhotos.value.orEmpty())
            open(SlimmingPhotoBigActivity::class.java)
        }

        val other = View.OnClickListener {
            // Same hand-over as the big photo button, using the next_photo_other key and the
            // otherPhotos result.
            addEventLiveData("next_photo_other", mViewModel.otherPhotos.value.orEmpty())
            open(SlimmingPhotoOtherActivity::class.java)
        }

        val recycle = View.OnClickListener { open(SlimmingRecycleActivity::class.java) }

        val appManager = View.OnClickListener { open(SlimmingAppManagerActivity::class.java) }
    }
}
