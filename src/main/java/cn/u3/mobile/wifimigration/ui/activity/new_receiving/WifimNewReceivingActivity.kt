/*
 * New-device screen. A camera scanner decodes the old device's QR code, and onScanResult parses
 * the JSON, opens a connecting dialog, starts a 30-second timeout, and then either reuses a formed
 * Wi-Fi Direct group or joins one. When the group forms, onConnectionInfoAvailable points
 * WifiHttpClient at the group owner and loads the file list on the IO dispatcher. After the
 * success animation it starts WifimAcceptDataActivity with that list. The connecting and fetching
 * flags let only one attempt and one fetch run at a time, and dismissing the dialog resets both.
 */
package cn.u3.mobile.wifimigration.ui.activity.new_receiving

import android.content.Intent
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pInfo
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.broadcast.WifiBroadcastReceiver
import cn.u3.mobile.wifimigration.broadcast.listener.WiFiDirectActionListener
import cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem
import cn.u3.mobile.wifimigration.databinding.WifimNewReceivingActivityBinding
import cn.u3.mobile.wifimigration.ui.dialog.WifimConnectionDialog
import cn.u3.mobile.wifimigration.utils.WifiCommon
import cn.u3.mobile.wifimigration.utils.WifiHttpClient
import cn.u3.mobile.wifimigration.utils.wifi.WifiP2pUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.king.zxing.CameraScan
import com.king.zxing.DecodeConfig
import com.king.zxing.DefaultCameraScan
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.json.JSONObject

/**
 * 新机：扫旧机二维码，加入旧机的 Wi-Fi Direct 组，取文件列表后进入接收页
 */
class WifimNewReceivingActivity : BaseActivity<BaseViewModel, WifimNewReceivingActivityBinding>(),
    WiFiDirectActionListener {

    companion object {
        /**
         * Time in milliseconds before the dialog switches to failure. It is cancelled only when
         * the list request finishes, whether that request succeeds or fails.
         */
        const val CONNECT_TIMEOUT = 30_000L
    }

    lateinit var cameraScan: DefaultCameraScan

    private var connectionDialog: WifimConnectionDialog? = null

    //二维码中的旧机服务地址（组信息拿不到群主地址时使用）
    private var codeIp: String? = null

    private var connecting = false

    private var fetching = false

    private var timeoutJob: Job? = null

    override fun layoutId(): Int = R.layout.wifim_new_receiving_activity

    override fun initData() {
        cameraScan = DefaultCameraScan(this, findViewById<View>(R.id.wifim_new_receiving_preview))
        cameraScan.setOnScanResultCallback { result ->
            result?.text?.let { onScanResult(it) }
            true
        }.setAnalyzer(MultiFormatAnalyzer(DecodeConfig())).setAnalyzeImage(true)
        cameraScan.startCamera()
        WifiBroadcastReceiver.instance.initReceiver(this)
        // The receiver is registered with its own intent filter. onDestroy unregisters it and
        // calls deleteListener.
        registerReceiver(WifiBroadcastReceiver.instance, WifiBroadcastReceiver.instance.getIntentFilter())
    }

    /**
     * 二维码内容见 WifiScanCodeViewModel.showCode
     */
    private fun onScanResult(code: String) {
        // Further scan results are dropped while an attempt is in progress, which lasts until the
        // dialog is dismissed.
        if (connecting) return
        val json = runCatching { JSONObject(code) }.getOrNull()
        // Text that is not a JSON object with a port key, such as a plain URL, only shows a toast.
        // connecting stays false, so scanning continues.
        if (json == null || !json.has("port")) {
            ToastUtils.showShort(R.string.wifim_scan_not_correct)
            return
        }
        connecting = true
        // An empty or missing ip becomes null. It is used only when the group info has no owner
        // address.
        codeIp = json.optString("ip").ifEmpty { null }
        // A missing port keeps the current value. WifiHttpClient builds every URL from
        // WifiCommon.port.
        WifiCommon.port = json.optInt("port", WifiCommon.port)
        // This is the same flag the old-device screen reads to choose between removing the group
        // and closing the hotspot.
        WifiCommon.connectionAndroidOrIos = true
        connectionDialog = WifimConnectionDialog(this).also {
            XPopup.Builder(this).asCustom(it).show()
            it.showConnectionLoading()
            // Dismissing the dialog reopens scanning. The success path removes this listener
            // before it dismisses.
            it.addDismissListen {
                connecting = false
                fetching = false
            }
        }
        // Runs in lifecycleScope, so it stops with the activity.
        timeoutJob = lifecycleScope.launch {
            delay(CONNECT_TIMEOUT)
            connectionDialog?.showConnectionFail()
        }
        // 已在组内则直接取列表，否则加入
        WifiP2pUtils.getInstance().requestConnectionInfo { info ->
            if (info?.groupFormed == true) {
                // A group that is already formed, for example from an earlier attempt, goes
                // straight to fetching the list.
                onConnectionInfoAvailable(info)
            } else {
                // On Android 10 and later, when the code has an ssid, the device joins by network
                // name and passphrase. Otherwise it connects to the old device's P2P address.
                val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && json.optString("ssid").isNotEmpty()) {
                    WifiP2pConfig.Builder().setNetworkName(json.optString("ssid")).setPassphrase(json.optString("password")).build()
                } else {
                    WifiP2pConfig().apply { deviceAddress = json.optString("deviceAddress") }
                }
                // Only a failure is handled here. Success means only that the request was
                // accepted, and the fetch waits for the connection-info callback.
                WifiP2pUtils.getInstance().connect(config) { if (!it) connectionDialog?.showConnectionFail() }
            }
        }
    }

    override fun onConnectionInfoAvailable(wifiP2pInfo: WifiP2pInfo) {
        // Ignored unless a scan is in progress, no fetch has started, and the group is formed.
        // Repeated callbacks during one attempt are dropped by fetching.
        if (!connecting || fetching || !wifiP2pInfo.groupFormed) return
        fetching = true
        // Prefers the group owner's address and falls back to the ip from the code. With neither,
        // the method returns with fetching still true, so the attempt ends through the timeout.
        WifiHttpClient.host = wifiP2pInfo.groupOwnerAddress?.hostAddress ?: codeIp ?: return
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                // Any network or parse error becomes a null list and is logged.
                runCatching {
                    GsonUtils.fromJson<ArrayList<WifiOldSendLoadItem>>(
                        WifiHttpClient.get("/getAllFileJson"), object : TypeToken<ArrayList<WifiOldSendLoadItem>>() {}.type
                    )
                }.onFailure { LogUtils.e(TAG, "获取文件列表失败 $it") }.getOrNull()
            }
            timeoutJob?.cancel()
            // Without a dialog there is nowhere to report the result, so it is dropped.
            val dialog = connectionDialog ?: return@launch
            if (list == null) {
                dialog.showConnectionFail()
                return@launch
            }
            // Navigation waits for the success animation. The dismiss listener is removed before
            // dismiss so that the flags are not reset while the activity finishes.
            dialog.addSuccessfulAnimationEndListen {
                startActivity(Intent(this@WifimNewReceivingActivity, WifimAcceptDataActivity::class.java).putExtra("wifiOldSendLoadItem", list))
                dialog.removeDismissListen()
                dialog.dismiss()
                finish()
            }
            dialog.showConnectionSuccess()
        }
    }

    /**
     * Only connection info is used, and the other listener callbacks do nothing.
     */
    override fun wifiP2pEnabled(enabled: Boolean) {}

    override fun onPeersAvailable(wifiP2pDeviceList: Collection<WifiP2pDevice>) {}

    override fun onSelfDeviceAvailable(wifiP2pDevice: WifiP2pDevice) {}

    override fun onDestroy() {
        // Only the receiver is removed here. The P2P connection is not touched.
        unregisterReceiver(WifiBroadcastReceiver.instance)
        WifiBroadcastReceiver.instance.deleteListener()
        super.onDestroy()
    }
}
