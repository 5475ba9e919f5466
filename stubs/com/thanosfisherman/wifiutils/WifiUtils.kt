// Stand-in for WifiUtils (com.thanosfisherman.wifiutils), which no registry serves: the calls this
// app makes, done on WifiManager.
package com.thanosfisherman.wifiutils

import android.content.Context
import android.net.wifi.WifiManager
import com.thanosfisherman.wifiutils.wifiRemove.RemoveErrorCode
import com.thanosfisherman.wifiutils.wifiRemove.RemoveSuccessListener

class WifiUtils private constructor(context: Context) {

    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

    /** Forgets the saved networks named ssid; fails when none could be removed. */
    @Suppress("DEPRECATION")
    fun remove(ssid: String, listener: RemoveSuccessListener) {
        val manager = wifiManager ?: return listener.failed(RemoveErrorCode.COULD_NOT_GET_WIFI_MANAGER)
        val removed = runCatching {
            manager.configuredNetworks.orEmpty()
                .filter { it.SSID == "\"$ssid\"" || it.SSID == ssid }
                .map { manager.removeNetwork(it.networkId) }
                .any { it }
        }.getOrDefault(false)
        if (removed) {
            manager.saveConfiguration()
            listener.success()
        } else {
            listener.failed(RemoveErrorCode.COULD_NOT_REMOVE)
        }
    }

    companion object {
        @JvmStatic
        fun withContext(context: Context) = WifiUtils(context)
    }
}
