/*
 * Shared list state for the big-photo and other-photo pages: one source list, a record of photos
 * taken out of it, and the operations that keep the two in step. Photos leave source through
 * deletePhoto or notifyDeletePhoto and are added to deletedPhotos. notifyAddPhoto puts back only
 * restored photos that appear in deletedPhotos. Photos are matched by filePath, not by object
 * identity.
 */
package cn.u3.mobile.slimming.state

import android.app.Activity
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import cn.u3.mobile.slimming.data.mode.ImageChild
import cn.u3.mobile.slimming.data.source.deletePhotoEntity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 图片列表页（过大图片、其他图片）共用：选择、删除到回收站、预览删除与回收站恢复的同步
 */
open class PhotoScreenViewModel : BaseViewModel() {

    val source = UnPeekLiveData<List<ImageChild>>()

    /** 本页删除的图片，返回时通知来源页 */
    val deletedPhotos = mutableListOf<ImageChild>()

    /** 预览中删除的图片移出列表 */
    fun notifyDeletePhoto(list: List<ImageChild>) {
        val paths = list.map { it.filePath }.toSet()
        deletedPhotos.addAll(list)
        source.value = source.value.orEmpty().filter { it.filePath !in paths }
    }

    /** 从回收站恢复的图片中，本页删除过的重新加入列表 */
    fun notifyAddPhoto(list: List<ImageChild>) {
        val deleted = deletedPhotos.map { it.filePath }.toSet()
        // A restored path that this page never deleted is ignored. For example, restoring a and b
        // when only a was deleted here adds a alone.
        val back = list.filter { it.filePath in deleted }
        val paths = back.map { it.filePath }.toSet()
        deletedPhotos.removeAll { it.filePath in paths }
        // Restored photos are appended to the end, not put back in their old places.
        source.value = source.value.orEmpty() + back
    }

    /** 全选 / 取消全选 */
    fun allSelected() {
        val list = source.value.orEmpty()
        val select = !(list.isNotEmpty() && list.all { it.check })
        list.forEach { it.check = select }
        source.value = list
    }

    fun singleSelected(position: Int) {
        val list = source.value.orEmpty()
        // An out-of-range position changes nothing, but the list is still set again.
        list.getOrNull(position)?.let { it.check = !it.check }
        source.value = list
    }

    /** 选中的图片移入回收站 */
    fun deletePhoto(activity: Activity) {
        val list = source.value.orEmpty()
        deletePhotoEntity(activity, list.toMutableList()) {
            // The checked items are read when the callback runs, so any check changes made while
            // deletion is pending affect what is recorded.
            deletedPhotos.addAll(list.filter { it.check })
            source.value = list.filter { !it.check }
        }
    }
}
