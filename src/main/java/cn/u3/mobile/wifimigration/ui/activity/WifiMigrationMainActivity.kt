/*
 * Entry screen of Wi-Fi migration, reachable through its ARouter route. On init it shows the
 * agreement and permission dialog, and the activity finishes if the dialog's second callback
 * fires. initEvent wires three views. The old-phone panel opens the sending screen, and the
 * new-phone panel opens the receiving screen. Each one starts its screen only from inside its
 * matching requestWifiMigration* callback. The text view opens the QR code screen directly.
 */
package cn.u3.mobile.wifimigration.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.core.RouterHub
import cn.u3.mobile.commonsdk.app.ui.dialog.DialogShow
import cn.u3.mobile.commonsdk.app.utils.permission.requestWifiMigrationReceive
import cn.u3.mobile.commonsdk.app.utils.permission.requestWifiMigrationSend
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.databinding.WifimActivityMainBinding
import cn.u3.mobile.wifimigration.ui.activity.i4_Code.Wifim3uQCodeActivity
import cn.u3.mobile.wifimigration.ui.activity.new_receiving.WifimNewReceivingActivity
import cn.u3.mobile.wifimigration.ui.activity.old_send.WifimigrationOldSendActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

@Route(path = RouterHub.WifiMigrationGroup.WifiMigrationActivity)
class WifiMigrationMainActivity : BaseActivity<BaseViewModel, WifimActivityMainBinding>() {

    override fun layoutId(): Int = R.layout.wifim_activity_main

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ARouter.getInstance().inject(this)
        // The first callback is empty, so that outcome simply leaves this screen open.
        DialogShow
            .sendAgreementPermissionDialog(this,{},{
                finish()
            })
    }


    override fun initEvent() {
        // Views are looked up by id here rather than through the binding.
        val oldPhoneButton = findViewById<ConstraintLayout>(R.id.wifim_constraintlayout)

        oldPhoneButton.clickNoRepeat {
            // The send screen starts only when requestWifiMigrationSend invokes this block.
            requestWifiMigrationSend(this){
                ActivityUtils.startActivity(WifimigrationOldSendActivity::class.java)
            }
        }

        val newPhoneButton = findViewById<ConstraintLayout>(R.id.wifim_constraintlayout2)
        newPhoneButton.clickNoRepeat {
            requestWifiMigrationReceive(this, {
                ActivityUtils.startActivity(WifimNewReceivingActivity::class.java)
            })
        }

        // Unlike the two panels, this path requests no permissions first.
        findViewById<TextView>(R.id.wifim_textview2).clickNoRepeat {
            ActivityUtils.startActivity(Wifim3uQCodeActivity::class.java)
        }
    }


}
