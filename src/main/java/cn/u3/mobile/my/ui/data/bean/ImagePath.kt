/*
 * Holds an optional image path whose setter notifies data binding through BR.imagePath, plus an
 * unobserved flag.
 */
package cn.u3.mobile.my.ui.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import cn.u3.mobile.my.BR

class ImagePath : BaseObservable() {
    @get:Bindable
    var imagePath: String? = null
        set(imagePath) {
            field = imagePath
            notifyPropertyChanged(BR.imagePath)
        }

    var add = false

}
