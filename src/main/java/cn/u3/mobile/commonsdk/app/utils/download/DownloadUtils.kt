package cn.u3.mobile.commonsdk.app.utils.download

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.blankj.utilcode.util.Utils

/**
 * Aria 下载任务查询
 */
class DownloadUtils private constructor() {

    companion object {
        private val sInstance by lazy { DownloadUtils() }

        @JvmStatic
        fun getInstance(): DownloadUtils = sInstance
    }

    /** 所有未完成的下载任务 */
    val allNotCompleteTask: List<DownloadEntity>?
        get() {
            Aria.init(Utils.getApp())
            return Aria.download(this).allNotCompleteTask
        }
}
