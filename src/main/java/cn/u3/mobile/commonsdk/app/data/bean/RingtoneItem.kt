/*
 * Ringtone row. Its constructor fields are plain values, while player notifies BR.player so a
 * bound play icon updates when playback state changes.
 */
package cn.u3.mobile.commonsdk.app.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.commonsdk.BR

/**
 * 铃声条目
 */
class RingtoneItem(
    var id: String = "",
    var name: String = "",
    var person: String = "",
    var duration: Int = 0,
    var url: String? = null
) : BaseObservable() {

    /** 0 未播放，1 无网络，2 播放中 */
    @Bindable
    var player: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.player)
        }
}
