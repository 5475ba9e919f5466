package cn.u3.mobile.device.ui.adapter

import cn.u3.mobile.commonsdk.app.utils.deviceinfo.DeviceTempInfo
import cn.u3.mobile.device.R

/**
 * 各温度区的温度
 */
class DeviceTempAdapter : DeviceDataAdapter<DeviceTempInfo>(R.layout.device_adapter_temp)
