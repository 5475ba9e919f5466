package cn.u3.mobile.device.ui.adapter

import cn.u3.mobile.device.R
import cn.u3.mobile.device.data.bean.DeviceOverviewInfo

/**
 * CPU 各核心频率
 */
class DeviceOverviewCpuInfoAdapter : DeviceDataAdapter<DeviceOverviewInfo.DeviceCpu>(R.layout.device_adapter_cpu_info)
