/*
 * Shows the app size, data size and cache size of one package, and sends the user to the system
 * app details page to clear it. The package comes from the PACKAGE_NAME extra and falls back to
 * this app's own package. The view model loads in initView and loads again in onRestart, because
 * clearing happens on the system page and the numbers change by the time the user comes back.
 */
package cn.u3.mobile.slimming.ui.page.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.databinding.SlimmingActivityAppClearBinding
import cn.u3.mobile.slimming.state.AppClearViewModel
import cn.u3.mobile.slimming.ui.adapter.app.SliAppClearAdapter

/**
 * 应用存储：应用、数据、缓存的大小与占比，清理交给系统的应用详情页
 */
class SlimmingAppClearActivity : BaseActivity<AppClearViewModel, SlimmingActivityAppClearBinding>() {

    /**
     * Because the value is lazy, the intent is read on first use rather than at construction. A
     * missing extra means this app's own package is shown.
     */
    private val appPackage by lazy { intent.getStringExtra(PACKAGE_NAME) ?: packageName }

    override fun layoutId() = R.layout.slimming_activity_app_clear

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.data = mViewModel
        mDatabind.click = AppClearClick()
        mDatabind.appInfoAdapter = SliAppClearAdapter()
        mViewModel.load(appPackage)
    }

    // 从系统页面返回后重新读取
    override fun onRestart() {
        super.onRestart()
        // Reloads for the same package each time the activity becomes visible again after being
        // stopped.
        mViewModel.load(appPackage)
    }

    inner class AppClearClick {
        val backClick = View.OnClickListener { finish() }

        fun startAppSystemPage() {
            // Uri.fromParts builds the package-scheme URI that the application details settings
            // action expects, so the system page opens for appPackage.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", appPackage, null)))
        }
    }

    companion object {
        /**
         * Extra key that SlimmingAppManagerActivity sets when it opens this page.
         */
        const val PACKAGE_NAME = "packageName"
    }
}
