/*
 * Holds one contact's id, bitmap, name, initial letter and group flag, plus two observable fields
 * for a selection check and a ringtone name.
 */
package cn.u3.mobile.commonsdk.app.data.bean

import android.graphics.Bitmap

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import cn.u3.mobile.commonsdk.BR

/**
 * 联系人数据
 */
class ContactInfo(
    var contactId: Int = 0,
    var drawable: Bitmap? = null,
    var name: String = "",
    var firstLetter: String = "",
    var group: Boolean = false
) : BaseObservable() {

    /**
     * Only check and ringtoneName notify on change; changing a constructor field does not refresh
     * bound views.
     */
    @Bindable
    var check = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.check)
        }

    /**铃声名字*/
    @Bindable
    var ringtoneName = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.ringtoneName)
        }
}
