/*
 * Broadcast and service helpers. registerBatteryReceiver keeps the latest battery broadcast in
 * batteryIntent for the activity's life. getScreenIntent packs the screen-capture grant into the
 * code and data extras that the capture services read.
 */
package cn.u3.mobile.commonsdk.app.ext

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** 注册监听 actions 的广播，调用方负责 unregisterReceiver */
fun Context.registerReceiverService(actions: Array<String>, onReceive: (Context?, Intent?) -> Unit): BroadcastReceiver {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = onReceive(context, intent)
    }
    val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
    // From Android 13 an export flag is given at registration. RECEIVER_EXPORTED also lets
    // broadcasts from other apps arrive.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    else registerReceiver(receiver, filter)
    return receiver
}

/**
 * The JVM name is changed because this function and the Context extension above would otherwise
 * compile to the same static method.
 */
@JvmName("registerReceiverServiceOn")
fun registerReceiverService(context: Context, actions: Array<String>, onReceive: (Context?, Intent?) -> Unit) =
    context.registerReceiverService(actions, onReceive)

/** 最近一次电量广播，供 PC 端读取 */
var batteryIntent: Intent? = null
    private set

/** 页面存活期间保存电量变化 */
fun AppCompatActivity.registerBatteryReceiver() {
    // The battery broadcast is sticky, so the current state arrives right after registering
    // instead of at the next change. batteryIntent keeps its last value after the receiver is
    // removed.
    val receiver = registerReceiverService(arrayOf(Intent.ACTION_BATTERY_CHANGED)) { _, intent -> batteryIntent = intent }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = unregisterReceiver(receiver)
    })
}

/** 携带 MediaProjection 授权结果的服务 Intent */
fun Context.getScreenIntent(resultCode: Int, data: Intent?, cls: Class<out Service>): Intent =
    Intent(this, cls).putExtra("code", resultCode).putExtra("data", data)

/** 8.0 起以前台服务启动 */
fun Intent.startForegroundRunService(context: Context, intent: Intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent)
    else context.startService(intent)
}

fun Context.stopRunService(cls: Class<out Service>) {
    stopService(Intent(this, cls))
}
