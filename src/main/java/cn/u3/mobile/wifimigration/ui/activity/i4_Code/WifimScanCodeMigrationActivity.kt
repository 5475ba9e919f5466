/*
 * Old-device screen that starts the server and link when created and shows the QR bitmap the view
 * model publishes. The WIFIM_GO_SEND_DATA bus event opens WifimSendDataActivity and finishes this
 * screen. The goSend flag records that hand-off, so onDestroy tears the connection down only when
 * the user leaves without reaching the send page.
 */
package cn.u3.mobile.wifimigration.ui.activity.i4_Code

import androidx.appcompat.widget.AppCompatImageView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.databinding.WifimScancodeMigrationActivityBinding
import cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSendDataActivity
import cn.u3.mobile.wifimigration.utils.MyHttpServerStatus
import cn.u3.mobile.wifimigration.utils.WifiBus
import cn.u3.mobile.wifimigration.utils.WifiCommon
import cn.u3.mobile.wifimigration.utils.wifi.WifiP2pUtils
import cn.u3.mobile.wifimigration.viewmodel.WifiScanCodeViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 旧机：建立连接并展示二维码，新机取走文件列表后进入发送页
 */
class WifimScanCodeMigrationActivity : BaseActivity<WifiScanCodeViewModel, WifimScancodeMigrationActivityBinding>() {

    //已进入发送页，连接与服务交给发送页结束
    private var goSend = false

    override fun layoutId(): Int = R.layout.wifim_scancode_migration_activity

    override fun initData() {
        mViewModel.startServerAndLink()
    }

    override fun createObserver() {
        mViewModel.qrCode.observe(this) {
            findViewById<AppCompatImageView>(R.id.wifim_scancode_qr_iv).setImageBitmap(it)
        }
        mViewModel.myHttpServerStatus.observe(this) {
            if (it == MyHttpServerStatus.SERVER_START_FAIL) ToastUtils.showShort(R.string.wifim_server_start_fail)
        }
        LiveEventBus.get(WifiBus.WIFIM_GO_SEND_DATA, String::class.java).observe(this) {
            // The event may be delivered more than once, and only the first one navigates. The
            // flag is set before finish() so that onDestroy skips the teardown.
            if (!goSend) {
                goSend = true
                ActivityUtils.startActivity(WifimSendDataActivity::class.java)
                finish()
            }
        }
    }

    override fun onDestroy() {
        if (!goSend) {
            mViewModel.stopMyHttpServer()
            // Undoes the link that was set up: the P2P group when connectionAndroidOrIos is true,
            // otherwise closeWiFiAp.
            if (WifiCommon.connectionAndroidOrIos) WifiP2pUtils.getInstance().removeGroup() else mViewModel.closeWiFiAp()
        }
        super.onDestroy()
    }
}
