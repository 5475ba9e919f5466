/*
 * Adds a sort-menu flag to the shared photo list, plus a descending sort by creation time or by
 * file size that also closes the menu.
 */
package cn.u3.mobile.slimming.state

import androidx.lifecycle.MutableLiveData

/** 过大图片 */
class PhotoBigViewModel : PhotoScreenViewModel() {

    val bigSource get() = source

    /** 排序菜单是否展开 */
    val isShowSort = MutableLiveData(false)

    /** 按时间（true）或大小（false）从大到小排序 */
    fun sortSizeOrTime(isTime: Boolean) {
        source.value = source.value.orEmpty().sortedByDescending { if (isTime) it.createTime else it.fileSize }
        isShowSort.value = false
    }
}
