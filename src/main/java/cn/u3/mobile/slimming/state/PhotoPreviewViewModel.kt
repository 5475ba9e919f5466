/*
 * Holds the preview screen's list, source, page, guide step and deletions. notifyDeleteData takes
 * the photo at the current page out of the list, records it, increments the count, moves the page
 * back if it fell off the end, and passes the photo to deletePhotoSingle.
 */
package cn.u3.mobile.slimming.state

import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.slimming.data.mode.ImageChild
import cn.u3.mobile.slimming.data.source.deletePhotoSingle
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** 图片预览 */
class PhotoPreviewViewModel : BaseViewModel() {

    /** 预览的图片，删除时就地移除（与翻页适配器共用同一列表） */
    val previewSource = MutableLiveData<List<ImageChild>>()

    /** 来源：0、4 其他图片、6 过大图片、7 回收站 */
    val channelId = MutableLiveData<Int>()

    /** 当前页 */
    val switchPosition = MutableLiveData<Int>()

    /** 引导：1、2、3 依次显示，4 结束 */
    val state = MutableLiveData<Int>()

    /** 本次删除的张数，打开回收站后清零 */
    val deleteCount = MutableLiveData(0)

    /** 本次删除的图片 */
    val deletedPhotos = mutableListOf<ImageChild>()

    /** 当前图片被拖进垃圾桶：移出列表并移入回收站 */
    fun notifyDeleteData() {
        // Removal only happens when the LiveData holds a mutable list. Any other list type returns
        // without change.
        val list = previewSource.value as? MutableList<ImageChild> ?: return
        val position = switchPosition.value ?: 0
        if (position !in list.indices) return
        val image = list.removeAt(position)
        deletedPhotos.add(image)
        deleteCount.value = (deleteCount.value ?: 0) + 1
        // This keeps the page in range after the last page is removed. With 3 photos on page 2,
        // removal leaves size 2, so the page becomes 1. An emptied list leaves the page value
        // alone.
        if (position >= list.size && list.isNotEmpty()) switchPosition.value = list.size - 1
        deletePhotoSingle(mutableListOf(image)) {}
    }
}
