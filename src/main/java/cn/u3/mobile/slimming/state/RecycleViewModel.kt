/*
 * Loads the recycle bin's four record lists, tracks the current tab and its selection, and runs
 * permanent deletion or restore on the chosen records. Tab order follows RecycleType.values().
 * readDataBaseObserver's result, the index casts that unpack it, and scrollPosition all rely on
 * Photo, Video, Audio and File sitting at indexes 0 to 3. Audio tabs hold AudioTable and the
 * others hold RecycleTable, so the selection helpers take Any and test the type. After a delete or
 * restore every list is reloaded, and restored photos and videos are kept for the pages they came
 * from.
 */
package cn.u3.mobile.slimming.state

import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.database.AudioTable
import cn.u3.mobile.slimming.data.database.RecycleTable
import cn.u3.mobile.slimming.data.mode.ImageChild
import cn.u3.mobile.slimming.data.source.RecycleManage
import cn.u3.mobile.slimming.data.source.RecycleType
import cn.u3.mobile.slimming.data.source.deleteComplete
import cn.u3.mobile.slimming.utils.convert
import com.blankj.utilcode.util.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch

/**
 * 回收站：图片、视频、音频、文件四个选项卡（顺序同 RecycleType）
 */
class RecycleViewModel : BaseViewModel() {

    val photoEntity = UnPeekLiveData<List<RecycleTable>>()
    val videoEntity = UnPeekLiveData<List<RecycleTable>>()
    val audioEntity = UnPeekLiveData<List<AudioTable>>()
    val fileEntity = UnPeekLiveData<List<RecycleTable>>()

    /** 当前选项卡 */
    var scrollPosition = 0

    /** 当前选项卡为空时为 true（隐藏标题栏的全选） */
    val showState = MutableLiveData(true)

    /** 本次恢复的图片、视频，返回时通知来源页 */
    val restorePhotoList = mutableListOf<ImageChild>()
    val restoreVideoList = mutableListOf<RecycleTable>()

    /**
     * scrollPosition must be 0 to 3. values() returns the constants in declaration order.
     */
    private fun current() = RecycleType.values()[scrollPosition]

    /** 读取回收站记录 */
    fun readDataBaseObserver() {
        launch({
            // Audio is read through its own query. Every other type reads the table for that type,
            // in enum order, so the result indexes line up with the casts below.
            RecycleType.values().map { if (it == RecycleType.Audio) RecycleManage.getAudio() else RecycleManage.getTable(it) }
        }, {
            photoEntity.value = it[0] as List<RecycleTable>
            videoEntity.value = it[1] as List<RecycleTable>
            audioEntity.value = it[2] as List<AudioTable>
            fileEntity.value = it[3] as List<RecycleTable>
            notifyShowState()
        })
    }

    /**
     * A tab not loaded yet yields an empty list, so callers never get null.
     */
    fun getDiffTypeData(type: RecycleType): List<*> = when (type) {
        RecycleType.Photo -> photoEntity.value
        RecycleType.Video -> videoEntity.value
        RecycleType.Audio -> audioEntity.value
        RecycleType.File -> fileEntity.value
    }.orEmpty()

    /**
     * An item of any other type counts as unchecked.
     */
    private fun isCheck(item: Any?) = (item as? RecycleTable)?.check ?: (item as? AudioTable)?.check ?: false

    private fun setCheck(item: Any?, check: Boolean) {
        if (item is RecycleTable) item.check = check
        if (item is AudioTable) item.check = check
    }

    /** 选中状态变化后刷新当前选项卡的列表 */
    fun notifySelectState() {
        when (current()) {
            // Assigning a LiveData its own value notifies observers after check flags were changed
            // in place.
            RecycleType.Photo -> photoEntity.value = photoEntity.value
            RecycleType.Video -> videoEntity.value = videoEntity.value
            RecycleType.Audio -> audioEntity.value = audioEntity.value
            RecycleType.File -> fileEntity.value = fileEntity.value
        }
    }

    fun notifyShowState() {
        // Setting scrollPosition does not update showState by itself, so this must be called after
        // switching tabs.
        showState.value = getDiffTypeData(current()).isEmpty()
    }

    /** 全选 / 取消全选当前选项卡 */
    fun allSelectAndUnSelect() {
        val list = getDiffTypeData(current())
        // 2 of 3 checked becomes 3 of 3, and 3 of 3 becomes none. An empty tab stays empty.
        val select = !(list.isNotEmpty() && list.all { isCheck(it) })
        list.forEach { setCheck(it, select) }
        notifySelectState()
    }

    /** 当前选项卡中选中的记录，没有选中时提示 */
    fun getSelectData(result: (MutableList<*>) -> Unit) {
        val list = getDiffTypeData(current()).filter { isCheck(it) }.toMutableList()
        // result is not called when nothing is checked, so callers act only on a non-empty list.
        if (list.isEmpty()) {
            ToastUtils.showShort(R.string.slimming_rubbish_select)
            return
        }
        result(list)
    }

    /** 彻底删除（isRestore 为 false）或恢复到原路径（isRestore 为 true） */
    fun deleteComplete(data: MutableList<*>, isRestore: Boolean) {
        // This call has three arguments with a trailing lambda, so it resolves to the imported
        // top-level deleteComplete, not to this two-argument member.
        deleteComplete(data, isRestore) {
            if (isRestore) {
                // Only RecycleTable records are kept. Restored audio records are not tracked.
                data.filterIsInstance<RecycleTable>().forEach {
                    when (it.type) {
                        // The photo's path is set from delFrontName so that notifyAddPhoto on the
                        // source page can match it by filePath.
                        RecycleType.Photo.type -> restorePhotoList.add(it.convert(false).apply { filePath = it.delFrontName ?: "" })
                        RecycleType.Video.type -> restoreVideoList.add(it)
                    }
                }
            }
            // All four tabs are reloaded and showState recomputed after the operation reports
            // back.
            readDataBaseObserver()
        }
    }
}
