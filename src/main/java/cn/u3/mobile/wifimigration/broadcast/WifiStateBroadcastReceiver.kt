/*
 * Listens for the system Wi-Fi on/off broadcast and tells the listener given at construction true
 * when Wi-Fi is enabled and false when it is disabled; transitional and unknown states are only
 * logged.
 */
package cn.u3.mobile.wifimigration.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import cn.u3.mobile.wifimigration.broadcast.listener.WiFStateActionListener
import com.blankj.utilcode.util.LogUtils

/**
 * 广播wifi开启状态
 */
class WifiStateBroadcastReceiver(val wiFStateActionListener: WiFStateActionListener) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (null != intent) {
            // 这个监听wifi的打开与关闭，与wifi的连接无关
            if (intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
                // A missing extra defaults to WIFI_STATE_UNKNOWN, which lands in the logging-only
                // branch instead of reporting a state.
                val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                when (wifiState) {
                    WifiManager.WIFI_STATE_DISABLED -> {
                        LogUtils.e("wifi状态", "wifi关闭")
                        wiFStateActionListener.wiFiEnabled(false)
                    }

                    // No callback is made during the disabling and enabling phases, so the
                    // listener hears only final enabled or disabled states.
                    WifiManager.WIFI_STATE_DISABLING -> {
                        LogUtils.e("wifi状态", "wifi关闭中")
                    }

                    WifiManager.WIFI_STATE_ENABLED -> {
                        LogUtils.e("wifi状态", "wifi开启")
                        wiFStateActionListener.wiFiEnabled(true)
                    }

                    WifiManager.WIFI_STATE_ENABLING -> {
                        LogUtils.e("wifi状态", "wifi开启中")
                    }

                    WifiManager.WIFI_STATE_UNKNOWN -> {
                        LogUtils.e("wifi状态", "wifi未知状态")
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Registers only WIFI_STATE_CHANGED_ACTION, the one action onReceive acts on.
     */
    fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        }
    }
}
