/*
 * Observable network page model in which each write to a delegated property notifies its id;
 * replacing wifiInfo or mobileInfo with a new list notifies, but changing a list in place does
 * not.
 */
package cn.u3.mobile.device.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.device.BR

/**
 * 网络页：连接状态（0 未连接，1 移动网络，2 Wi-Fi）、网络名、信号强度和两组信息行
 */
class DeviceNetworkInfo : BaseObservable() {
    @get:Bindable
    var state: Int by bindable(0, BR.state)

    @get:Bindable
    var name: String by bindable("", BR.name)

    // 信号强度（dBm），由回调稍后写入
    var signal: Int by bindable(0, BR._all)

    @get:Bindable
    var wifiInfo: MutableList<DeviceTemplate> by bindable(mutableListOf(), BR.wifiInfo)

    @get:Bindable
    var mobileInfo: MutableList<DeviceTemplate> by bindable(mutableListOf(), BR.mobileInfo)
}
