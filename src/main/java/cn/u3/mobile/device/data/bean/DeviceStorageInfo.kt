package cn.u3.mobile.device.data.bean

/**
 * 存储页：信息行与环形图的各项占用
 */
class DeviceStorageInfo {
    val storageInfo: MutableList<DeviceTemplate> = mutableListOf()
    val storageOccupyInfo: MutableList<DeviceStoragePercentage> = mutableListOf()
}
