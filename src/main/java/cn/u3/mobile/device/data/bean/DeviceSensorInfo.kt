package cn.u3.mobile.device.data.bean

/**
 * 一个传感器：名称、厂商、功耗（mA）
 */
data class DeviceSensorInfo(val sensorName: String, val sensorVendor: String, val sensorPower: String)
