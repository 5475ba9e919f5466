package cn.u3.mobile.commonsdk.app.utils.deviceinfo

import android.os.Build
import java.io.File
import java.util.Properties

object CpuInfo {
    /** 系统位数 */
    fun getSystemBit(properties: Properties): String {
        val abi64 = properties.getProperty("ro.product.cpu.abilist64")
        return if (!abi64.isNullOrEmpty() || Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()) "64位" else "32位"
    }

    /** 每个核心当前频率：cpuN -> "xxx MHz"，离线核心为 0 */
    fun getCurrentCPUKHz(): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        for (i in 0 until Runtime.getRuntime().availableProcessors()) {
            val khz = try {
                File("/sys/devices/system/cpu/cpu$i/cpufreq/scaling_cur_freq").readText().trim().toLong()
            } catch (e: Exception) {
                0L
            }
            result["cpu$i"] = "${khz / 1000} MHz"
        }
        return result
    }
}
