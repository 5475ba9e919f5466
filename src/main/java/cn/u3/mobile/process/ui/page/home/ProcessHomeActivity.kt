/*
 * Hosts the phone-acceleration home screen as a Compose activity opened through an ARouter route.
 * The view model supplied by the base class is shared by the screen and by both paths that check
 * authorization: the agreement dialog shown from initView and the return from the system
 * usage-access settings. All exit callbacks end in finish().
 */
package cn.u3.mobile.process.ui.page.home

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import cn.u3.mobile.commonsdk.app.core.RouterHub
import cn.u3.mobile.commonsdk.app.ext.putExtrasParams
import cn.u3.mobile.commonsdk.app.ext.startNewActivityForResult
import cn.u3.mobile.commonsdk.app.ui.dialog.DialogShow
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.compose.base.BaseComposeActivity
import cn.u3.mobile.compose.theme.ApplicationTheme
import cn.u3.mobile.process.ui.page.ignore.IgnoreListActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 手机加速主界面
 *
 */
@Route(path = RouterHub.KillTaskGroup.ProcessClearActivity)
class ProcessHomeActivity : BaseComposeActivity<ProcessHomeViewModel>() {

    /**
     * Tags entry into this module for the statistics aspect with a fixed point id.
     */
    @Point(pid = 49000.0, value = "进入手机加速模块")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects any route parameters into this activity before the content is built.
        ARouter.getInstance().inject(this)
        setContent {
            ApplicationTheme {
                // The usage-access settings screen returns no useful result, so any return from it
                // re-checks authorization. The complete, dialog-cancel and back callbacks only
                // close this screen.
                ProcessHomeScreen(
                    viewModel = mViewModel,
                    nextIgnorePage = {
                        startActivity(Intent(this, IgnoreListActivity::class.java).putExtrasParams())
                    },
                    completeAction = {
                        finish()
                    },
                    dialogEnterAction = {
                        startNewActivityForResult(
                            intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                            requestCode = 500,
                            result = { _, _ ->
                                mViewModel.verifyAuthorization()
                            }
                        )
                    },
                    dialogExitAction = {
                        finish()
                    },
                    backAction = {
                        finish()
                    }
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The authorization check runs only after the dialog's success callback, so nothing is
        // verified before agreement.
        DialogShow.sendAgreementPermissionDialog(
            context = this,
            success = {
                mViewModel.verifyAuthorization()
            }
        ) {
            // The trailing callback, taken when the dialog does not succeed, closes the activity
            // instead of showing the screen.
            finish()
        }
    }
}
