/*
 * Lazily created singleton that holds the system WifiP2pManager and one Channel on the main
 * looper, which initialize creates on first use. When the device has no P2P service, each
 * operation reports null or false through its callback right away, and removeGroup does nothing.
 * createGroup removes any old group, creates a new one, and then reports the group info. connect
 * and requestConnectionInfo forward their results to the callback.
 */
package cn.u3.mobile.wifimigration.utils.wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

/**
 * 持有 WifiP2pManager 与唯一的 Channel：旧机建组（群主），新机加入，结束时移除。
 */
@SuppressLint("MissingPermission")
class WifiP2pUtils private constructor() {

    companion object {
        private val INSTANCE: WifiP2pUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WifiP2pUtils() }

        @JvmStatic
        fun getInstance(): WifiP2pUtils = INSTANCE
    }

    private val TAG = "WifiP2pUtils"

    val wifiP2pManager: WifiP2pManager? by lazy {
        Utils.getApp().getSystemService(Context.WIFI_P2P_SERVICE) as? WifiP2pManager
    }

    private var channel: WifiP2pManager.Channel? = null

    fun initialize(): WifiP2pManager.Channel? {
        if (channel == null) {
            // Made once and reused by every call. Its callbacks arrive on the main thread because
            // it uses the main looper.
            channel = wifiP2pManager?.initialize(Utils.getApp(), Looper.getMainLooper(), null)
        }
        return channel
    }

    /**
     * 建组（旧机作为群主），成功后回调组信息
     */
    fun createGroup(result: (WifiP2pGroup?) -> Unit) {
        // Without the P2P service, the callback receives null immediately.
        val manager = wifiP2pManager ?: return result(null)
        val ch = initialize()
        val create = {
            manager.createGroup(ch, object : WifiP2pManager.ActionListener {
                override fun onSuccess() {
                    // The group info is requested only after creation succeeds, and it can still
                    // be null.
                    manager.requestGroupInfo(ch) { group -> result(group) }
                }

                override fun onFailure(reason: Int) {
                    LogUtils.e(TAG, "createGroup 失败 reason==$reason")
                    result(null)
                }
            })
        }
        // 先移除残留的组（没有组时失败），再建新组
        manager.removeGroup(ch, object : WifiP2pManager.ActionListener {
            // Either outcome of the removal goes on to create the group, so a failure caused by
            // there being no group does not stop creation.
            override fun onSuccess() = create()

            override fun onFailure(reason: Int) = create()
        })
    }

    /**
     * 加入旧机的组
     */
    fun connect(config: WifiP2pConfig, result: (Boolean) -> Unit) {
        val manager = wifiP2pManager ?: return result(false)
        manager.connect(initialize(), config, object : WifiP2pManager.ActionListener {
            override fun onSuccess() = result(true)

            override fun onFailure(reason: Int) {
                LogUtils.e(TAG, "connect 失败 reason==$reason")
                result(false)
            }
        })
    }

    fun requestConnectionInfo(result: (WifiP2pInfo?) -> Unit) {
        val manager = wifiP2pManager ?: return result(null)
        manager.requestConnectionInfo(initialize()) { result(it) }
    }

    fun removeGroup() {
        // No listener is passed, so the outcome is not reported.
        wifiP2pManager?.removeGroup(initialize(), null)
    }
}
