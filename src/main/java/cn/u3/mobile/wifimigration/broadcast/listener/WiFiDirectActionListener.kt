/*
 * Callback contract for Wi-Fi Direct broadcasts: whether P2P is enabled, connection info, the list
 * of discovered peers, and this device's own details.
 */
package cn.u3.mobile.wifimigration.broadcast.listener

import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pInfo

/**
 * Wi-Fi Direct 广播回调
 */
interface WiFiDirectActionListener {

    fun wifiP2pEnabled(enabled: Boolean)

    fun onConnectionInfoAvailable(wifiP2pInfo: WifiP2pInfo)

    fun onPeersAvailable(wifiP2pDeviceList: Collection<WifiP2pDevice>)

    fun onSelfDeviceAvailable(wifiP2pDevice: WifiP2pDevice)
}
