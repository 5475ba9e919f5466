/*
 * Search-bar state for data binding, starting at 0 and false; each setter stores the value and
 * then notifies its generated BR id so bound views refresh.
 */
package cn.u3.mobile.home.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.home.BR

class HomeSearchStatus : BaseObservable() {

    @Bindable
    var endTextStatus: Int = 0
        set(value) {
            // The notification fires on every assignment, even when the value is unchanged.
            field = value
            notifyPropertyChanged(BR.endTextStatus)  // 把数据自动刷新到视图层
        }

    @Bindable
    var showClearText: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showClearText)  // 把数据自动刷新到视图层
        }

}
