/*
 * One observable title-info row: the constructor arguments seed the delegated properties, and each
 * later write notifies its own id so a bound row redraws.
 */
package cn.u3.mobile.device.data.bean

import androidx.annotation.ColorRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.device.BR

/**
 * 一行“标题 - 信息”，信息可由回调（GL、Rx、网络线程）稍后改写；changeColor 为信息文字颜色，0 为默认色
 */
class DeviceTemplate(title: String, info: String?, @ColorRes changeColor: Int = 0) : BaseObservable() {
    @get:Bindable
    var title: String by bindable(title, BR.title)

    @get:Bindable
    var info: String? by bindable(info, BR.info)

    @get:Bindable
    var changeColor: Int by bindable(changeColor, BR.changeColor)
}
