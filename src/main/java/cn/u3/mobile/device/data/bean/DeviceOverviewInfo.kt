/*
 * Overview page model. Most values are written from outside and notify their own id on each set,
 * while cpuModel and the ROM sizes are read by the class itself from the system. cpuModel is read
 * once and then cached; the ROM sizes are queried again on every access and never notify.
 */
package cn.u3.mobile.device.data.bean

import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.device.BR
import java.io.File

/**
 * 设备总览：内存、CPU 各核频率、GPU、电池，以及 CPU 型号和内部存储大小（由本类自行读取）
 */
class DeviceOverviewInfo : BaseObservable() {
    @get:Bindable
    var cpuInfoArray: List<DeviceCpu> by bindable(emptyList(), BR.cpuInfoArray)

    // /proc/cpuinfo 的 Hardware（ARM）或 model name（x86）行，都没有时取 Build.HARDWARE
    val cpuModel: String by lazy {
        // Any failure reading the file gives an empty list, so the lookup falls back to
        // Build.HARDWARE.
        val lines = try {
            File("/proc/cpuinfo").readLines()
        } catch (e: Exception) {
            emptyList()
        }
        // The first matching line wins; for example "model name : Foo" becomes "Foo" after cutting
        // at the colon and trimming.
        lines.firstOrNull { it.startsWith("Hardware") || it.startsWith("model name") }
            ?.substringAfter(":")?.trim() ?: Build.HARDWARE
    }

    @get:Bindable
    var gpuRenderer: String by bindable("", BR.gpuRenderer)

    @get:Bindable
    var gpuVendor: String by bindable("", BR.gpuVendor)

    @get:Bindable
    var gpuVersion: String by bindable("", BR.gpuVersion)

    @get:Bindable
    var ramTotalSize: Long by bindable(0L, BR.ramTotalSize)

    @get:Bindable
    var ramAvailSize: Long by bindable(0L, BR.ramAvailSize)

    // 内部存储（/data 分区）
    val romTotalSize: Long
        get() = StatFs(Environment.getDataDirectory().path).totalBytes

    val romAvailSize: Long
        get() = StatFs(Environment.getDataDirectory().path).availableBytes

    @get:Bindable
    var batteryLevel: Int by bindable(0, BR.batteryLevel)

    @get:Bindable
    var batteryVoltage: Float by bindable(0f, BR.batteryVoltage)

    @get:Bindable
    var batteryTemperature: Int by bindable(0, BR.batteryTemperature)

    /**
     * 一个 CPU 核心：编号与当前频率
     */
    class DeviceCpu {
        var coreId: String = ""
        var coreFreq: String = ""
    }
}
