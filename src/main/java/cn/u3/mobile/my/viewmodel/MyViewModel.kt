/*
 * Counts finished wallpapers and ringtones, both by status 0. getPhotoAndRingCount waits for the
 * given download view model's status check before reading, so records just completed are included.
 */
package cn.u3.mobile.my.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.u3.mobile.commonsdk.app.data.room.database.ComDatabase
import cn.u3.mobile.commonsdk.app.viewmodel.DownloadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MyViewModel : BaseViewModel() {

    /** 已下载完成的壁纸数 */
    val photoCount = MutableLiveData(0)

    /** 已下载完成的铃声数 */
    val ringCount = MutableLiveData(0)

    /**
     * 先按下载器刷新各任务状态，再统计下载完成的壁纸与铃声
     */
    fun getPhotoAndRingCount(downloadViewModel: DownloadViewModel) {
        viewModelScope.launch {
            downloadViewModel.checkTaskStatus().join()
            withContext(Dispatchers.IO) {
                val db = ComDatabase.getInstance()
                // Uses postValue because this runs on the IO dispatcher; setValue would need the
                // main thread.
                photoCount.postValue(db.photoDao().getAll().count { it.status == 0 })
                ringCount.postValue(db.audioDao().getAll().count { it.status == 0 })
            }
        }
    }
}
