/*
 * Observable holder for one app's name and storage sizes, used by data binding.
 */
package cn.u3.mobile.slimming.data.mode

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.slimming.BR

/** 单个应用的存储占用 */
class AppCache : BaseObservable() {
    /**
     * Each setter stores the value and then notifies its own BR id, so bound views re-read only
     * that property. Writing the backing field without the setter would skip the notification.
     */
    @get:Bindable
    var appName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.appName)
        }

    @get:Bindable
    var appSize: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.appSize)
        }

    @get:Bindable
    var cacheSize: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.cacheSize)
        }

    /** 数据大小，不含缓存 */
    @get:Bindable
    var dataSize: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.dataSize)
        }
}
