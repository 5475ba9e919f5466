/*
 * Holds the video picker's list as month groups of videos, and keeps each group's check flags, the
 * select-all flag and the summed selected size in step with the videos under it.
 * dispatchVideoDataSort builds the groups from a flat list. dispatchVideoCheckAll sets every
 * selectable video to the opposite of the current select-all value. Both then call
 * checkAllSelected and updateSelectSize, which read the group fields back from videoNodes.
 */
package cn.u3.mobile.wifimigration.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode1
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode2
import cn.u3.mobile.commonsdk.app.utils.DateUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 选择视频：按月分组（VideoNode1），组内为 VideoNode2
 */
class WifimSelectVideoViewModel : BaseViewModel() {

    val videoNodes = MutableLiveData<MutableList<BaseNode>>()

    val selectAll = MutableLiveData(false)

    val selectSize = MutableLiveData("0.00B")

    private fun groups() = videoNodes.value.orEmpty().filterIsInstance<VideoNode1>()

    /**
     * Only videos without hasEmptyData count toward select-all.
     */
    private fun videos() = groups().flatMap { it.videoDataShows.orEmpty() }.filterIsInstance<VideoNode2>().filter { !it.hasEmptyData }

    /**
     * 新的在前，按月分组，并按子项勾选情况设置组的勾选与大小
     */
    fun dispatchVideoDataSort(list: MutableList<VideoNode2>) {
        // Example: if March and February videos arrive, sorting newest first puts March ahead, and
        // groupBy keeps that first-seen order, so the March group comes before February.
        videoNodes.value = list.sortedByDescending { it.createTime }
            .groupBy { DateUtils.getDateToString(it.createTime, DateUtils.FORMAT_YEAR_MONTH) }
            .map { (month, children) ->
                VideoNode1(month, children.toMutableList<BaseNode>()).apply {
                    check = children.any { it.check }
                    allCheck = children.all { it.check }
                    allSelectFileSize = children.filter { it.check }.sumOf { it.videoSize }
                } as BaseNode
            }.toMutableList()
        checkAllSelected()
        updateSelectSize()
    }

    fun dispatchVideoCheckAll() {
        val check = selectAll.value != true
        groups().forEach { group ->
            group.videoDataShows?.filterIsInstance<VideoNode2>()?.filter { !it.hasEmptyData }?.forEach { it.check = check }
            group.check = check
            group.allCheck = check
            group.allSelectFileSize = if (check) group.videoDataShows.orEmpty().filterIsInstance<VideoNode2>().sumOf { it.videoSize } else 0L
        }
        // 重新赋值以刷新列表
        videoNodes.value = videoNodes.value
        checkAllSelected()
        updateSelectSize()
    }

    fun checkAllSelected() {
        val videos = videos()
        // isNotEmpty keeps select-all false when nothing can be selected, since all() is true on
        // an empty list.
        selectAll.value = videos.isNotEmpty() && videos.all { it.check }
    }

    fun updateSelectSize() {
        selectSize.value = ConvertUtils.byte2FitMemorySize(groups().sumOf { it.allSelectFileSize }, 2)
    }
}
