/*
 * Lists user apps and system apps in two SliAppManagerAdapter instances that share one item click
 * listener. loadApps runs once in initView, and the view model fills both lists through data
 * binding. Tapping an app in either list opens SlimmingAppClearActivity with that app's package
 * name under SlimmingAppClearActivity.PACKAGE_NAME.
 */
package cn.u3.mobile.slimming.ui.page.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.PackageUtils
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.databinding.SlimmingActivityAppManagerBinding
import cn.u3.mobile.slimming.state.AppManagerViewModel
import cn.u3.mobile.slimming.ui.adapter.app.SliAppManagerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 应用管理：用户应用与系统应用两个选项卡，点应用查看它的存储
 */
class SlimmingAppManagerActivity : BaseActivity<AppManagerViewModel, SlimmingActivityAppManagerBinding>() {

    override fun layoutId() = R.layout.slimming_activity_app_manager

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val click = AppManagerClick()
        mDatabind.data = mViewModel
        mDatabind.click = click
        // Both adapters use the same listener, which casts adapter.getItem to
        // PackageUtils.AppInfo. Each adapter therefore has to hold AppInfo items, or the cast
        // throws ClassCastException.
        mDatabind.singleAdapter = SliAppManagerAdapter().apply { setOnItemClickListener(click.appClick) }
        mDatabind.systemAdapter = SliAppManagerAdapter().apply { setOnItemClickListener(click.appClick) }
        // Apps are loaded only here. Unlike the app clear page, returning to this page does not
        // reload the lists.
        mViewModel.loadApps()
    }

    inner class AppManagerClick {
        val back = View.OnClickListener { finish() }

        /**
         * The adapter passed in tells which list was tapped, so one listener works for both tabs.
         */
        val appClick = OnItemClickListener { adapter, _, position ->
            val app = adapter.getItem(position) as PackageUtils.AppInfo
            startActivity(
                Intent(this@SlimmingAppManagerActivity, SlimmingAppClearActivity::class.java)
                    .putExtra(SlimmingAppClearActivity.PACKAGE_NAME, app.packageName)
            )
        }
    }
}
