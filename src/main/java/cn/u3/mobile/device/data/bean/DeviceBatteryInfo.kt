/*
 * Observable battery page model: each property set through bindable notifies its own id, even when
 * the new value equals the old one, so bound views refresh on every write.
 */
package cn.u3.mobile.device.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.device.BR

/**
 * 电池页：信息行、当前电量与各项显示文字、剩余可用时间
 */
class DeviceBatteryInfo : BaseObservable() {
    /**
     * This is a plain list, so adding or changing rows sends no notification; views showing it
     * update only when told separately.
     */
    val batteryInfoList: MutableList<DeviceTemplate> = mutableListOf()

    @get:Bindable
    var level: Int by bindable(0, BR.level)

    @get:Bindable
    var batteryHealth: String by bindable("", BR.batteryHealth)

    @get:Bindable
    var batteryLevel: String by bindable("", BR.batteryLevel)

    @get:Bindable
    var batteryStatus: String by bindable("", BR.batteryStatus)

    @get:Bindable
    var batteryTechnology: String by bindable("", BR.batteryTechnology)

    @get:Bindable
    var batteryTemperature: String by bindable("", BR.batteryTemperature)

    @get:Bindable
    var batteryVoltage: String by bindable("", BR.batteryVoltage)

    @get:Bindable
    var screenOn: String by bindable("", BR.screenOn)

    @get:Bindable
    var screenOff: String by bindable("", BR.screenOff)

    @get:Bindable
    var combine: String by bindable("", BR.combine)
}
