package cn.u3.mobile.device.ui.adapter

import cn.u3.mobile.device.R
import cn.u3.mobile.device.data.bean.DeviceSensorInfo

/**
 * 传感器列表
 */
class DeviceSensorAdapter : DeviceDataAdapter<DeviceSensorInfo>(R.layout.device_adapter_sensor)
