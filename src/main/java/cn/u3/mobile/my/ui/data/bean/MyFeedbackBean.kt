/*
 * Holds feedback text and contact details for data binding; each setter stores the value, then
 * notifies its own BR field so bound views refresh.
 */
package cn.u3.mobile.my.ui.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import cn.u3.mobile.my.BR

class MyFeedbackBean: BaseObservable() {

    @get:Bindable
    var feedbackTv: String = ""
        set(value){
            field = value
            notifyPropertyChanged(BR.feedbackTv)
        }
    @get:Bindable
    var contactDetails: String = ""
        set(value){
            field = value
            notifyPropertyChanged(BR.contactDetails)
        }
}
