package cn.u3.mobile.commonsdk.app.utils.deviceinfo

/**
 * 一个温度传感区：名称与温度文字
 */
data class DeviceTempInfo(var temp: String = "", var tempValue: String = "")
