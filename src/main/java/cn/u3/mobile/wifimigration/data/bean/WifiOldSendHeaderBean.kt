/*
 * Observable header values for the old phone's send page: the selected total size and the
 * estimated time, each split into a number string and a unit string, plus a flag that all
 * categories have finished scanning. Each setter stores the value and then notifies its BR id.
 * Nothing here computes these values; callers set already formatted text.
 */
package cn.u3.mobile.wifimigration.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.wifimigration.BR

/**
 * 旧机发送页头部：已选总大小、预计耗时、是否全部扫描完成
 */
class WifiOldSendHeaderBean : BaseObservable() {

    @Bindable
    var allDataSize: String = "0"
        set(value) {
            field = value
            notifyPropertyChanged(BR.allDataSize)
        }

    @Bindable
    var allDataSizeUnit: String = "B"
        set(value) {
            field = value
            notifyPropertyChanged(BR.allDataSizeUnit)
        }

    @Bindable
    var allDataTime: String = "0"
        set(value) {
            field = value
            notifyPropertyChanged(BR.allDataTime)
        }

    @Bindable
    var allDataTimeUnit: String = "s"
        set(value) {
            field = value
            notifyPropertyChanged(BR.allDataTimeUnit)
        }

    @Bindable
    var allUpdateComplete: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.allUpdateComplete)
        }
}
