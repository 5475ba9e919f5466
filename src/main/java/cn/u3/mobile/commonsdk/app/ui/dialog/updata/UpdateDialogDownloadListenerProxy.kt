/*
 * Forwards Aria download events to an UpdateDialog. setListener stores the dialog, and each start,
 * running, complete and fail event is passed to the matching dialog method.
 */
package cn.u3.mobile.commonsdk.app.ui.dialog.updata

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * 将Aria的下载回调转发给UpdateDialog，Aria按类名查找此类
 */
class `UpdateDialog$$DownloadListenerProxy`  : AptNormalTaskListener<DownloadTask>() {



    /**
     * Must be set by setListener before any event arrives; the cast there throws if the object is
     * not an UpdateDialog.
     */
    private lateinit var obj: UpdateDialog

    override fun onTaskStart(downloadTask: DownloadTask?) {
        obj.taskStart(downloadTask!!)
    }

    override fun onTaskComplete(downloadTask: DownloadTask?) {
        obj.taskComplete(downloadTask!!)
    }

    override fun onTaskFail(downloadTask: DownloadTask?, e: Exception?) {
        obj.taskFail(downloadTask!!)
    }

    override fun onTaskRunning(downloadTask: DownloadTask?) {
        obj.running(downloadTask!!)
    }

    override fun setListener(`object`: Any?) {
        obj = `object` as UpdateDialog
    }

}
