/*
 * Runs the old phone's sending screen while a data transfer is under way, keeping the screen on
 * and showing per-item progress through the bound view model and adapter. initData starts the
 * heartbeat and builds the list header, and createObserver wires bus events into the view model:
 * each send-success event updates one item and each heartbeat sets the heartbeat flag. Back
 * presses, the cancel button and the view model's end signal all lead to releaseConnection, which
 * tears down either the Wi-Fi P2P group or the saved hotspot network. onDestroy also removes the
 * forever heartbeat observer and stops the HTTP server.
 */
package cn.u3.mobile.wifimigration.ui.activity.old_send

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.setTileBackImageColor
import cn.u3.mobile.commonsdk.app.ext.setTileColor
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.broadcast.WifiBroadcastReceiver
import cn.u3.mobile.wifimigration.data.bean.WifimSendDataSuccessBean
import cn.u3.mobile.wifimigration.databinding.WifimSendDataActivityBinding
import cn.u3.mobile.wifimigration.ui.adapter.WifiSendDataAdapter
import cn.u3.mobile.wifimigration.utils.WifiBus
import cn.u3.mobile.wifimigration.utils.WifiCommon
import cn.u3.mobile.wifimigration.utils.wifi.WifiP2pUtils
import cn.u3.mobile.wifimigration.viewmodel.WifiScanCodeViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.thanosfisherman.wifiutils.WifiUtils
import com.thanosfisherman.wifiutils.wifiRemove.RemoveErrorCode
import com.thanosfisherman.wifiutils.wifiRemove.RemoveSuccessListener

class WifimSendDataActivity : BaseActivity<WifiScanCodeViewModel, WifimSendDataActivityBinding>() {
    private var cancelSendingDialog: ConfirmPopupView? = null

    override fun layoutId(): Int = R.layout.wifim_send_data_activity

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //单独设置Title的背景色
        val include: View? = findViewById(R.id.wifim_send_data_include)
        include?.let {
            it.setTileBackImageColor(R.color.public_white)
            it.setTileColor(it.resources.getColor(R.color.public_white))
            it.setBackgroundColor(it.resources.getColor(R.color.public_color_transparent))
        }
        mDatabind.wifimSendDataViewModel = mViewModel
        mDatabind.wifiSendDataAdapter = WifiSendDataAdapter()
        mDatabind.click = ProxyClick()
    }

    override fun initData() {
        // The heartbeat starts before the header is built, so the view model begins checking the
        // link as soon as the screen has data.
        mViewModel.heartbeat()
        //设置适配器和头部
        mViewModel.setAdapterAndHeader()
        mViewModel.initHeaderData()
        ToastUtils.showLong(R.string.wifim_prompt_during_transmission)
    }

    //处理返回事件
    private fun returnProcessing() {
        // A status of 0 means the transfer is still running, so the user must confirm before
        // leaving; any other status closes the page at once.
        if (mViewModel.headerDataBean.transmissionAllStatus == 0) {
            showCancelSendingDialog()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        returnProcessing()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        returnProcessing()
        // Returning false after handling the key keeps the back key from also closing the page
        // through the default handling.
        return false
    }

    //显示取消传输对话框
    private fun showCancelSendingDialog() {
        // The dialog is kept in a field so that the end-of-transfer observer can dismiss it if the
        // transfer finishes while it is open.
        cancelSendingDialog = XPopup.Builder(this)
            .asConfirm(
                getString(R.string.wifim_cancel_sending_reminder),
                getString(R.string.wifim_cancel_reminder)
            ) { cancelTransmission() }
        cancelSendingDialog?.show()
    }

    //取消发送
    @Point(pid = 60005.0, value = "旧机发送数据中点击取消发送")
    private fun cancelTransmission() {
        // The view model stops all sends first, then the network link is torn down.
        mViewModel.cancelAll()
        releaseConnection()
    }

    inner class ProxyClick {
        fun cancelOrConfirm() {
            returnProcessing()
        }
    }

    override fun createObserver() {
        //处理发送成功消息
        LiveEventBus.get(WifiBus.WIFIM_SEND_DATA_SUCCESS, WifimSendDataSuccessBean::class.java)
            .observe(this) { wifimSendDataSuccessBean ->
                wifimSendDataSuccessBean?.let {
                    mViewModel.updateItem(it)
                }
            }

        //心跳
        val observer = Observer<String> {
            LogUtils.e(TAG, "收到发送过来的心跳")
            mViewModel.setHeartbeatTag(true)
        }
        // observeForever is not tied to the lifecycle, so the observer is kept here and removed by
        // hand in onDestroy.
        heartbeatObserver = observer
        LiveEventBus.get(WifiBus.WIFIM_HEARTBEAT, String::class.java)
            .observeForever(observer)


        //传输结束
        mViewModel.isEnd.observe(this) {
            // Only a true value ends the session; the dialog is dismissed because nothing is left
            // to cancel.
            if (it) {
                releaseConnection()
                cancelSendingDialog?.dismiss()
            }
        }
    }

    var heartbeatObserver: Observer<String>? = null

    private fun releaseConnection() {
        // The flag picks the link type: when true, the P2P listener and group are removed; when
        // false, the joined hotspot's saved record is forgotten and the access point is closed.
        if (WifiCommon.connectionAndroidOrIos) {
            WifiBroadcastReceiver.instance.deleteListener()
            WifiP2pUtils.getInstance().removeGroup()
        } else {
            mViewModel.wiFiInfoBean.value?.let { value ->
                WifiUtils.withContext(applicationContext).remove(value.ssid ?: "", object : RemoveSuccessListener {
                    override fun success() {
                        LogUtils.e(TAG, "移除wifi热点记录成功")
                    }

                    override fun failed(errorCode: RemoveErrorCode) {
                        LogUtils.e(TAG, "移除wifi热点记录失败errorCode==$errorCode")
                    }
                });
            }
            mViewModel.closeWiFiAp()
        }
        // The keep-screen-on flag set in initView is cleared on every path through this method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        // This runs whether or not cancel or the end signal already released the link, so release
        // can happen more than once in a session.
        releaseConnection()
        heartbeatObserver?.let {
            LiveEventBus.get(WifiBus.WIFIM_HEARTBEAT, String::class.java).removeObserver(it)
        }
        mViewModel.stopMyHttpServer()
        super.onDestroy()
    }
}
