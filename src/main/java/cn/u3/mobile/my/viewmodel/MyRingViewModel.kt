/*
 * Holds the finished-ringtone list with its multi-select edit mode, preview playback and bulk
 * delete. getLocalDatabaseAudio splits all records by status into the list and the finished and
 * unfinished LiveData. Every load or selection change ends in refreshSelectAllStatus, which
 * derives selectCount and isSelectAll from the selected flags. deleteAll calls pauseAudio, clears
 * row play markers, removes records and files, then reloads.
 */
package cn.u3.mobile.my.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.u3.mobile.commonsdk.app.data.room.database.ComDatabase
import cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity
import cn.u3.mobile.commonsdk.app.utils.player.PlayerService
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MyRingViewModel : BaseViewModel() {

    private val editor = MutableLiveData(false)

    /** 是否在编辑（多选删除）状态 */
    fun isEditor(): MutableLiveData<Boolean> = editor

    /** 试听播放器 */
    val playerService = PlayerService()

    /** 列表显示的铃声（下载完成的） */
    val audioDatas = MutableLiveData<MutableList<AudioEntity>>(mutableListOf())

    /** 下载完成的铃声，新的在前 */
    val allByTime = MutableLiveData<List<AudioEntity>?>()

    /** 等待、下载中、暂停或失败的铃声 */
    val downloadOrFail = MutableLiveData<List<AudioEntity>?>()

    val isSelectAll = MutableLiveData(false)
    val selectCount = MutableLiveData(0)

    /** 上一首播放的位置 */
    var previousMusicIndex = 0

    fun getLocalDatabaseAudio() {
        viewModelScope.launch {
            val all = withContext(Dispatchers.IO) { ComDatabase.getInstance().audioDao().getAll() }
            val done = all.filter { it.status == 0 }
            // Reset together with the list, because old positions don't apply to the new list.
            previousMusicIndex = 0
            audioDatas.value = done.toMutableList()
            allByTime.value = done
            downloadOrFail.value = all.filter { it.status != 0 }
            refreshSelectAllStatus()
        }
    }

    /** 重新绑定各行（编辑状态切换时显示或隐藏选择框）；退出编辑时清空选择 */
    fun refreshAudioDatas() {
        val list = audioDatas.value ?: return
        // Leaving edit mode clears every selection; entering it keeps the existing flags.
        if (editor.value != true) list.forEach { it.selected = false }
        // A copied list gives observers a new instance, even though the items are the same
        // objects.
        audioDatas.value = list.toMutableList()
        refreshSelectAllStatus()
    }

    fun refreshSelectAllStatus() {
        val list = audioDatas.value.orEmpty()
        val count = list.count { it.selected }
        selectCount.value = count
        // An empty list never counts as all selected. For example, 3 rows with 3 selected gives
        // true; 3 rows with 2 selected gives false and selectCount 2.
        isSelectAll.value = list.isNotEmpty() && count == list.size
    }

    /** 全选；已全选时反选（全部取消） */
    fun selectAll() {
        // A null isSelectAll counts as not selected, so the tap selects all.
        val select = isSelectAll.value != true
        audioDatas.value?.forEach { it.selected = select }
        refreshSelectAllStatus()
    }

    /** 删除选中的铃声：数据库记录和文件 */
    fun deleteAll() {
        // The snapshot is taken before launching, so later selection changes don't alter what gets
        // deleted.
        val selected = audioDatas.value.orEmpty().filter { it.selected }
        playerService.pauseAudio()
        stopAdapterLottieAnim()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                selected.forEach {
                    ComDatabase.getInstance().audioDao().delete(it)
                    FileUtils.delete(it.audioPath)
                }
            }
            getLocalDatabaseAudio()
        }
    }

    /** 把当前列表交给播放器 */
    fun updataAudio() {
        // Rows without a local file fall back to their download URL.
        playerService.setPlayList(audioDatas.value.orEmpty().map { it.audioPath ?: it.audioUrl })
    }

    /** 点同一行停止，点其它行播放该行（播放后由 nextPlayerNotify 标记行状态） */
    fun startStopAudio(position: Int) {
        if (!playerService.startStopAudio(position)) {
            // When the player returns false, the row's player marker is reset to 0. An
            // out-of-range position changes nothing.
            audioDatas.value?.getOrNull(position)?.player = 0
        }
    }

    /** 所有行回到未播放状态 */
    fun stopAdapterLottieAnim() {
        audioDatas.value?.forEach { it.player = 0 }
    }
}
