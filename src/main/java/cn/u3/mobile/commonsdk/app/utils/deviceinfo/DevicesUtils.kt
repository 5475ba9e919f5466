package cn.u3.mobile.commonsdk.app.utils.deviceinfo

import java.net.NetworkInterface

object DevicesUtils {
    /** wlan0 的 MAC 地址，取不到时为系统默认值 */
    fun getMac(): String {
        try {
            val ni = NetworkInterface.getByName("wlan0") ?: return "02:00:00:00:00:00"
            val mac = ni.hardwareAddress ?: return "02:00:00:00:00:00"
            return mac.joinToString(":") { "%02X".format(it) }
        } catch (e: Exception) {
            return "02:00:00:00:00:00"
        }
    }
}
