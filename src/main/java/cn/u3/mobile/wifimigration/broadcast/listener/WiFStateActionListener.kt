/*
 * Callback for Wi-Fi being switched on or off, with the new state passed as a boolean.
 */
package cn.u3.mobile.wifimigration.broadcast.listener

/**
 * wifi 开启/关闭回调
 */
interface WiFStateActionListener {

    fun wiFiEnabled(enabled: Boolean)
}
