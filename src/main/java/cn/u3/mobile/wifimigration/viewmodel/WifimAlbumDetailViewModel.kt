/*
 * Builds the album detail list: images are grouped by creation month into ImageNode1 groups with
 * ImageNode2 children, and group and overall check states are kept in step. `updateGroup` derives
 * a group's flags and selected size from its children. `checkAllSelected` derives `selectAll` from
 * every image.
 */
package cn.u3.mobile.wifimigration.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode1
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode2
import cn.u3.mobile.commonsdk.app.utils.DateUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 相册详情：按月分组（ImageNode1），组内为 ImageNode2
 */
class WifimAlbumDetailViewModel : BaseViewModel() {

    val imageNodes = MutableLiveData<MutableList<BaseNode>>()

    val selectAll = MutableLiveData(false)

    private fun groups() = imageNodes.value.orEmpty().filterIsInstance<ImageNode1>()

    private fun ImageNode1.images() = childNode.orEmpty().filterIsInstance<ImageNode2>()

    fun dispatchImageDataSort(list: List<ImageNode2>) {
        // Images are sorted newest first before grouping. Because groupBy keeps first-appearance
        // order, the groups also run from the newest month.
        imageNodes.value = list.sortedByDescending { it.createTime }
            .groupBy { DateUtils.getDateToString(it.createTime, DateUtils.FORMAT_YEAR_MONTH) }
            .map { (month, children) -> ImageNode1(month, children.toMutableList<BaseNode>()).apply { updateGroup(this) } as BaseNode }
            .toMutableList()
        checkAllSelected()
    }

    /**
     * 组的勾选：任一子项勾选即勾选，全部勾选时 allCheck；allSelectFileSize 为勾选图片的大小
     */
    fun updateGroup(group: ImageNode1) {
        // If a group has no images, check becomes false, allCheck becomes true (`all` on empty)
        // and the size becomes 0.
        group.check = group.images().any { it.check }
        group.allCheck = group.images().all { it.check }
        group.allSelectFileSize = group.images().filter { it.check }.sumOf { it.imageSize }
    }

    fun dispatchCheckAll() {
        // The toggle flips from the current selectAll, so a partly checked list becomes fully
        // checked.
        val check = selectAll.value != true
        groups().forEach { group ->
            group.images().forEach { it.check = check }
            updateGroup(group)
        }
        // The same list is reassigned to notify observers after the in-place check changes.
        imageNodes.value = imageNodes.value
        checkAllSelected()
    }

    fun checkAllSelected() {
        val images = groups().flatMap { it.images() }
        selectAll.value = images.isNotEmpty() && images.all { it.check }
    }
}
