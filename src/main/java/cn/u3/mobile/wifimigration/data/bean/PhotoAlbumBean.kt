/*
 * Holds the images of one folder as an album. The cover is the first image's path, or null when
 * the album is empty, and the total count always reads the list. selectListSize changes only when
 * refresh recounts the check flags, and that refresh notifies the binding.
 */
package cn.u3.mobile.wifimigration.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode2
import cn.u3.mobile.wifimigration.BR

/**
 * 相册（按所在文件夹分组的图片）
 */
class PhotoAlbumBean(val albumName: String, val images: List<ImageNode2>) : BaseObservable() {

    //封面
    val photoPath: String? get() = images.firstOrNull()?.imagePath

    val allListSize: Int get() = images.size

    @Bindable
    var selectListSize: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectListSize)
        }

    fun refresh() {
        selectListSize = images.count { it.check }
    }
}
