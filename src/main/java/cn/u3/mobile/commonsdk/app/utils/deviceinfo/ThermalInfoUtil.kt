package cn.u3.mobile.commonsdk.app.utils.deviceinfo

import java.io.File

/**
 * 读取 /sys/class/thermal 下各温度区
 */
object ThermalInfoUtil {

    fun getThermalInfo(): MutableList<DeviceTempInfo> {
        val list = mutableListOf<DeviceTempInfo>()
        File("/sys/class/thermal").listFiles { f -> f.name.startsWith("thermal_zone") }?.sortedBy { it.name }?.forEach { zone ->
            val type = read(File(zone, "type")) ?: return@forEach
            val temp = read(File(zone, "temp"))?.toDoubleOrNull() ?: return@forEach
            list.add(DeviceTempInfo(type, format(temp)))
        }
        return list
    }

    /** CPU 温度，取名字含 cpu 的温度区，没有时取第一个 */
    fun getCpuTemp(): String {
        val list = getThermalInfo()
        return (list.firstOrNull { it.temp.contains("cpu", true) } ?: list.firstOrNull())?.tempValue ?: ""
    }

    private fun read(file: File): String? = try {
        file.readText().trim()
    } catch (e: Exception) {
        null
    }

    // 有的内核以千分之一度给出
    private fun format(value: Double): String = "%.1f℃".format(if (value > 1000) value / 1000 else value)
}
