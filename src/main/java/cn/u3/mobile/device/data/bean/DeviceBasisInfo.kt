/*
 * Holds two ordered lists of title-info rows for the device page.
 */
package cn.u3.mobile.device.data.bean

/**
 * 设备页的两组信息行
 */
class DeviceBasisInfo {
    val deviceInfoList1: MutableList<DeviceTemplate> = mutableListOf()
    val deviceInfoList2: MutableList<DeviceTemplate> = mutableListOf()
}
