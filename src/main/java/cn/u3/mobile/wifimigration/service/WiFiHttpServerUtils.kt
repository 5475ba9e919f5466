/*
 * Holds one lazily created WiFiHttpServer on WifiCommon.port. cleanMyHttpServer only drops the
 * reference, so the next getMyHttpServer builds a new server and parses the annotations again.
 */
package cn.u3.mobile.wifimigration.service

import cn.u3.mobile.wifimigration.utils.WifiCommon
import com.blankj.utilcode.util.LogUtils

class WiFiHttpServerUtils {
    companion object {
        val instance: WiFiHttpServerUtils by lazy { WiFiHttpServerUtils() }
    }

    var httpServer : WiFiHttpServer? = null
    fun getMyHttpServer(): WiFiHttpServer? {
        if (httpServer == null) {
            httpServer = WiFiHttpServer(WifiCommon.port)
        }
        return httpServer
    }
    fun cleanMyHttpServer() {
        LogUtils.e("清理服务")
        httpServer = null
    }
}
