/*
 * Foreground service kept running while connected to the PC. Its notification opens the passed
 * Intent, or the app's launch Intent when none is given.
 */
package cn.u3.mobile.commonsdk.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.ext.setForegroundNotify

/**
 * 与 PC 连接期间的前台常驻服务，通知点开回到 "event" 指定的页面
 */
class DurableRunService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After a START_STICKY restart the intent can be null, hence the launch-intent fallback.
        // The !! throws if the package has no launcher entry.
        val event = intent?.getParcelableExtra<Intent>("event") ?: packageManager.getLaunchIntentForPackage(packageName)!!
        setForegroundNotify(
            "durable_run", 1001, getString(R.string.public_durable_title),
            getString(R.string.public_durable_content), event
        )
        return START_STICKY
    }
}
