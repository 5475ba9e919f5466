/*
 * Turns Wi-Fi Direct system broadcasts into listener callbacks for connection info, the peer list,
 * this device's details and whether P2P is enabled, while discovery changes are only logged. A
 * single lazily created instance holds the P2P manager, channel and listener set by initReceiver,
 * and keeps the last reported peer list so unchanged lists are not reported again. It must be
 * registered with the filter from getIntentFilter, and initReceiver must run first for the peer
 * and connection requests to be made.
 */
package cn.u3.mobile.wifimigration.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pManager
import android.os.Parcelable
import cn.u3.mobile.wifimigration.broadcast.listener.WiFiDirectActionListener
import cn.u3.mobile.wifimigration.utils.wifi.WifiP2pUtils
import com.blankj.utilcode.util.LogUtils

class WifiBroadcastReceiver : BroadcastReceiver() {
    private val TAG = "DirectBroadcastReceiver"

    //wifi管理
    private var mWifiP2pManager: WifiP2pManager? = null

    private var mChannel: WifiP2pManager.Channel? = null

    //回调监听
    private var mWiFiDirectActionListener: WiFiDirectActionListener? = null

    //设备列表
    private val peers: MutableList<WifiP2pDevice> = ArrayList()
    /**
     * Until this runs, manager and channel are null, so the ?. calls skip every request and peers
     * and connection info are never delivered.
     */
    fun initReceiver(wiFiDirectActionListener: WiFiDirectActionListener) {
        mWiFiDirectActionListener = wiFiDirectActionListener
        mWifiP2pManager = WifiP2pUtils.getInstance().wifiP2pManager
        mChannel = WifiP2pUtils.getInstance().initialize()

    }

    /**
     * Broadcasts are still handled after this, but their results reach no callback until
     * initReceiver sets a listener again.
     */
    fun deleteListener() {
        mWiFiDirectActionListener = null
    }

    companion object {
        /**
         * One shared instance, created on first access under a lock, so the peer list and listener
         * persist across registrations.
         */
        val instance: WifiBroadcastReceiver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WifiBroadcastReceiver()
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
            //监听是否连接 STATE_CHANGE
            WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION -> {
                LogUtils.e(TAG, "收到广播 WIFI_P2P_CONNECTION_CHANGED_ACTION")
                // The key is the value of WifiP2pManager.EXTRA_NETWORK_INFO; connection details
                // are requested only while connected, and the reply arrives asynchronously after
                // the log line below.
                val networkInfo = intent.getParcelableExtra<NetworkInfo>("networkInfo")
                if (networkInfo != null && networkInfo.isConnected) {
                    //请求连接设备的信息
                    mWifiP2pManager?.requestConnectionInfo(mChannel) { info ->
                        mWiFiDirectActionListener?.onConnectionInfoAvailable(info)
                    }
                    LogUtils.e(TAG, "已连接p2p设备")
                }
            }
            //监听peers WIFI_P2P_PEERS_CHANGED_ACTION
            WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION -> {
                LogUtils.e(TAG, "收到广播 WIFI_P2P_PEERS_CHANGED_ACTION")
                mWifiP2pManager?.requestPeers(mChannel) { peerList ->
                    var refreshedPeers: Collection<WifiP2pDevice>? = peerList.deviceList
                    LogUtils.e(TAG, "收到广播 设备列表refreshedPeers==$refreshedPeers")
                    // An empty or null list from requestPeers falls back to the device list
                    // carried in the broadcast's own extra.
                    if (refreshedPeers.isNullOrEmpty()){
                        refreshedPeers = (intent.getParcelableExtra<Parcelable>("wifiP2pDeviceList") as? WifiP2pDeviceList)?.deviceList
                    }
                    LogUtils.e(TAG, "收到广播 设备列表refreshedPeers==$refreshedPeers")
                    // The stored list is replaced and reported only when the contents differ, so
                    // repeated identical broadcasts cause no callback; the listener receives this
                    // receiver's own list, which the next change clears and refills.
                    if (refreshedPeers != this.peers) {
                        this.peers.clear()
                        this.peers.addAll(refreshedPeers!!)
                        //回调返回监听到的设备
                        mWiFiDirectActionListener?.onPeersAvailable(this.peers)
                    }
                }
            }

            //监听自己设备状态的变化 WIFI_P2P_THIS_DEVICE_CHANGED_ACTION
            WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION -> {
                //回调返回
                LogUtils.e(TAG, "收到广播 WIFI_P2P_THIS_DEVICE_CHANGED_ACTION")
                val info = intent.getParcelableExtra<WifiP2pDevice>("wifiP2pDevice")
                if (info != null) {
                    mWiFiDirectActionListener?.onSelfDeviceAvailable(info)
                }
            }

            //监听是否开启
            WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION -> {
                LogUtils.e(TAG, "收到广播 WIFI_P2P_STATE_CHANGED_ACTION")
                // A missing extra yields -100, which is not WIFI_P2P_STATE_ENABLED, so it is
                // reported as disabled.
                val state = intent.getIntExtra("wifi_p2p_state", -100)
                if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                    mWiFiDirectActionListener?.wifiP2pEnabled(true)
                } else {
                    mWiFiDirectActionListener?.wifiP2pEnabled(false)
                }
            }
            //监听搜索
            WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION -> {
                LogUtils.e(TAG, "收到广播 WIFI_P2P_DISCOVERY_CHANGED_ACTION")
                // A missing extra yields 10000, which is logged as stopped, like any state other
                // than started.
                val state = intent.getIntExtra(
                    WifiP2pManager.EXTRA_DISCOVERY_STATE,
                    10000
                )
                //搜索开始
                if (state == WifiP2pManager.WIFI_P2P_DISCOVERY_STARTED) {
                    LogUtils.e(TAG, "收到广播 对等设备发现已开始")
                } else {
                    LogUtils.e(TAG, "收到广播 对等设备发现已停止")
                }
            }
        }
    }

    /**
     * Covers exactly the five actions onReceive handles; this is the filter to pass when
     * registering the receiver.
     */
    fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION)
        }
    }
}
