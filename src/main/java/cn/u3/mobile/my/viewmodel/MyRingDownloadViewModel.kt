/*
 * Backs the ringtone download list and its pause and resume actions, keeping Room records in step
 * with Aria downloads. getDownloadAudio first sets status 0 on each record whose Aria task is
 * complete, posts a refresh event if any changed, then publishes the records whose status is still
 * non-zero. pauseOrResume picks an action from the status and the Aria task, changes the status in
 * memory, and then writes it to the database.
 */
package cn.u3.mobile.my.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.u3.mobile.commonsdk.app.data.room.database.ComDatabase
import cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity
import cn.u3.mobile.commonsdk.app.utils.ComBus
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MyRingDownloadViewModel : BaseViewModel() {

    /** 未下载完成（等待、暂停、失败、下载中）的铃声 */
    val downloadDatas = MutableLiveData<MutableList<AudioEntity>>()

    fun getDownloadAudio() {
        viewModelScope.launch {
            downloadDatas.value = withContext(Dispatchers.IO) {
                val dao = ComDatabase.getInstance().audioDao()
                Aria.init(Utils.getApp())
                val download = Aria.download(this@MyRingDownloadViewModel)
                // 下载器里已完成的任务记为下载完成，并通知"我的铃声"刷新
                val done = dao.getAll().filter { it.status != 0 && download.getFirstDownloadEntity(it.audioUrl)?.isComplete == true }
                done.forEach { it.status = 0; dao.update(it) }
                if (done.isNotEmpty()) LiveEventBus.get<Any>(ComBus.REFRESH_DOWNLOAD_DATA).post(true)
                // Reads the table again after the updates, so records just set to 0 are excluded.
                dao.getAll().filter { it.status != 0 }.toMutableList()
            }
        }
    }

    /**
     * 下载中的暂停；暂停的继续；失败或等待的重新下载。状态写回数据库，并通知"我的铃声"刷新
     */
    fun pauseOrResume(item: AudioEntity) {
        Aria.init(Utils.getApp())
        val download = Aria.download(this)
        val task = download.getFirstDownloadEntity(item.audioUrl)
        // When Aria has no task for the URL, statuses 4 and 2 also fall to the last branch and
        // start a fresh download.
        when {
            item.status == 4 && task != null -> {
                download.load(task.id).stop()
                item.status = 2
            }
            item.status == 2 && task != null -> {
                download.load(task.id).resume()
                item.status = 4
            }
            else -> {
                // Keeps an existing path. Otherwise it builds one from the ringtone directory and
                // fileName with an .mp3 suffix, and stores it on the item.
                val path = item.audioPath
                    ?: (CommonUtils.downloadRingtonePath + item.fileName + ".mp3")
                item.audioPath = path
                // Creates missing parent directories of the target file before the task is
                // created.
                File(path).parentFile?.mkdirs()
                download.load(item.audioUrl).setFilePath(path).create()
                item.status = 4
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            ComDatabase.getInstance().audioDao().update(item)
            LiveEventBus.get<Any>(ComBus.REFRESH_DOWNLOAD_DATA).post(true)
        }
    }
}
