package cn.u3.mobile.commonsdk.app.utils.permission

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.commonsdk.BR

/**
 * 一组权限：名称、说明与系统权限名
 */
class Permission(
    var name: String = "",
    var content: String = "",
    var member: List<String>? = null
) : BaseObservable() {

    @Bindable
    var allowPermissions = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.allowPermissions)
        }
}
