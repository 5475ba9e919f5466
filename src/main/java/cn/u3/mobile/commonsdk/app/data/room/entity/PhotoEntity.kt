/*
 * Room row for a downloaded wallpaper that is also bound in lists. status is persisted and
 * notifies BR.status, while selected is @Ignore and comes back false on every read.
 */
package cn.u3.mobile.commonsdk.app.data.room.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import cn.u3.mobile.commonsdk.BR

/**
 * 下载的壁纸
 */
@Entity(tableName = "PhotoEntity")
class PhotoEntity : BaseObservable() {
    /**
     * Zero marks a new row whose id Room fills in on insert. Update and delete rely on the stored
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    var photoUrl: String? = null
    var photoPath: String? = null
    var fileName: String? = null
    var lastTime: Long = 0

    /** 0 下载完成，1 等待下载，2 暂停，3 下载失败，4 正在下载 */
    @Bindable
    var status: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.status)
        }

    @Ignore
    @Bindable
    var selected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }
}
