package cn.u3.mobile.device.data.bean

/**
 * 环形图的一项：类别下标与字节数
 */
data class DeviceStoragePercentage(val index: Int, val size: Long)
