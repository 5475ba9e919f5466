package cn.u3.mobile.device.data.bean

import androidx.databinding.BaseObservable
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/**
 * 可绑定属性：每次赋值都以 BR id 通知绑定的界面（BR._all 表示整体刷新）
 */
internal fun <T> BaseObservable.bindable(initial: T, id: Int): ReadWriteProperty<Any?, T> =
    Delegates.observable(initial) { _, _, _ -> notifyPropertyChanged(id) }
