/*
 * Song row model for lists. Only check notifies bound views, so the other fields must be set
 * before binding, or the row must be rebound, for changes to show.
 */
package cn.u3.mobile.commonsdk.app.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.commonsdk.BR
import java.io.Serializable

/**
 * 音频文件显示类
 */
class AudioDataShow : BaseObservable(), Serializable {
    @Bindable
    var check: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.check)
        }
    var displayName: String = ""
    var artist: String = ""
    var album: String = ""
    var path: String? = null
    var size: Long = 0
    var duration: Long = 0
    var year: Int = 0
    var fileNewName: String? = null
}
