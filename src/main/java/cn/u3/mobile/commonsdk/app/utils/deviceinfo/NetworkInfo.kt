package cn.u3.mobile.commonsdk.app.utils.deviceinfo

import android.bluetooth.BluetoothAdapter
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import cn.u3.mobile.commonsdk.app.ext.connectManager
import cn.u3.mobile.commonsdk.app.ext.wifiManager
import cn.u3.mobile.commonsdk.app.utils.Logger
import com.blankj.utilcode.util.Utils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.concurrent.TimeUnit

/**
 * 网络信息
 */
object NetworkInfo {

    /** Wi-Fi 信号强度轮询，页面销毁时取消 */
    var wifiRssiDispose: Disposable? = null

    private val telephonyManager: TelephonyManager
        get() = Utils.getApp().getSystemService(TelephonyManager::class.java)!!

    fun isNetworkConnect(): Boolean = connectManager.activeNetworkInfo?.isConnected == true

    /** 0 未连接，1 移动网络，2 Wi-Fi */
    fun getNetworkConnectState(): Int {
        val info = connectManager.activeNetworkInfo
        if (info == null || !info.isConnected) return 0
        return if (info.type == ConnectivityManager.TYPE_WIFI) 2 else 1
    }

    fun getNetworkTypeName(): String = connectManager.activeNetworkInfo?.typeName ?: ""

    /** 本机 IPv4 地址，没有时为空串 */
    fun getIPAddress(): String {
        tryGet {
            NetworkInterface.getNetworkInterfaces()?.toList()?.forEach { ni ->
                ni.inetAddresses.toList().forEach {
                    if (!it.isLoopbackAddress && it is Inet4Address) return it.hostAddress ?: ""
                }
            }
        }
        return ""
    }

    /** 回调 (本地链路地址, 全局地址) */
    fun getLocalHostIpv6(result: (String, String) -> Unit) {
        var local = ""
        var global = ""
        tryGet {
            NetworkInterface.getNetworkInterfaces()?.toList()?.forEach { ni ->
                ni.inetAddresses.toList().filterIsInstance<Inet6Address>().filter { !it.isLoopbackAddress }.forEach {
                    val host = (it.hostAddress ?: "").substringBefore("%")
                    if (it.isLinkLocalAddress) local = host else if (global.isEmpty()) global = host
                }
            }
        }
        result(local, global)
    }

    /** 移动网络制式 2G/3G/4G/5G */
    fun getNetworkCellType(result: (String) -> Unit) {
        val type = try {
            telephonyManager.dataNetworkType
        } catch (e: SecurityException) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN
        }
        result(
            when (type) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
                TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                TelephonyManager.NETWORK_TYPE_UNKNOWN -> ""
                else -> "3G"
            }
        )
    }

    /**
     * 信号强度：Wi-Fi 时每 2 秒回调一次 rssi（dBm），移动网络时回调信号等级 0-4
     */
    fun getMobileNetworkSignal(state: Int, result: (Int) -> Unit) {
        wifiRssiDispose?.dispose()
        when (state) {
            2 -> wifiRssiDispose = Observable.interval(0, 2, TimeUnit.SECONDS)
                .subscribe({ result(wifiManager.connectionInfo.rssi) }, { Logger.d("rssi error >> $it") })
            1 -> result(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) telephonyManager.signalStrength?.level ?: 0 else 0)
            else -> result(0)
        }
    }

    @Suppress("DiscouragedPrivateApi")
    fun getBtAddressByReflection(): String {
        tryGet {
            val adapter = BluetoothAdapter.getDefaultAdapter() ?: return ""
            val field = BluetoothAdapter::class.java.getDeclaredField("mService")
            field.isAccessible = true
            val service = field.get(adapter) ?: return ""
            return service.javaClass.getMethod("getAddress").invoke(service) as? String ?: ""
        }
        return ""
    }

    private inline fun tryGet(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Logger.d("network info error >> $e")
        }
    }
}
