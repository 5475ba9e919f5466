/*
 * Keeps one HttpServer in the companion object, so every instance of this service shares it.
 * onCreate builds it once, registers its annotated routes and then starts it. A start failure is
 * only logged. onDestroy stops the shared server.
 */
package cn.u3.mobile.commonservice.pc.httpservice.http

import android.app.Service
import android.content.Intent
import android.os.IBinder

import cn.u3.mobile.commonsdk.app.utils.Logger

import java.io.IOException

class HttpBinderService : Service() {

    companion object {
        private var httpServer: HttpServer? = null
    }

    override fun onBind(intent: Intent?): IBinder {
        TODO("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        if (httpServer == null) {
            httpServer = HttpServer()
        }

        httpServer?.let {
            it.parseAnnotations()
            try {
                // 1000 * 60 is a socket read timeout of 60000 ms, and false keeps NanoHTTPD's
                // listener thread non-daemon.
                it.start(1000 * 60, false)
            } catch (e: IOException) {
                e.printStackTrace()
                Logger.d("Http Server start error , info >> ${e}")
            }
        }
    }

    override fun onDestroy() {
        httpServer?.stop()
        super.onDestroy()
    }
}
