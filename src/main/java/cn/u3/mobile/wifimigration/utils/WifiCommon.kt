/*
 * Shared mutable state and download directories for the Wi-Fi migration flow. The port, the
 * downloading flag and the platform flag are plain vars with no synchronisation. ItemType holds
 * the string tags for each kind of data. Each download path is built lazily the first time it is
 * read, and its directory is created at that point. Each subdirectory path reads wifiDownloadPath,
 * so the parent directory is created first.
 */
package cn.u3.mobile.wifimigration.utils

import cn.u3.mobile.commonsdk.app.utils.CommonUtils

import com.blankj.utilcode.util.FileUtils

import java.io.File

object WifiCommon {

    /**
     * Defaults to 8765; because it is a var, it can be changed at runtime.
     */
    var port = 8765

    /**
     * 当前是否正在下载
     */
    var downloadingTag = false

    /**
     * 安卓用户扫码二维码连接，true = 安卓，false = IOS
     */
    var connectionAndroidOrIos = true

    object ItemType {
        const val itemImage = "itemImage" //图片

        const val itemVideo = "itemVideo" //视频

        const val itemContactPerson = "itemContactPerson" //通讯录

        const val itemSMS = "itemSMS" //短信

        const val itemCallRecords = "itemCallRecords" //通话记录

        const val itemCalendar = "itemCalendar" //日历事件

        const val itemApk = "itemApk" //应用程序

        const val itemAudio = "itemAudio" //音频

        const val documentShow = "documentShow" //文档
    }

    private val wifiDownloadPath by lazy {
        // The base directory is joined to "wifi" with no separator, so getBaseDir() must end with
        // one for this to be a subdirectory.
        val filePath: String = CommonUtils.getBaseDir() + "wifi" + File.separator
        // The result of createOrExistsDir is ignored, so the path is returned even if creating the
        // directory fails.
        FileUtils.createOrExistsDir(filePath)
        filePath
    }

    val wifiDownloadImagePath by lazy {
        // For example, this gives <base>wifi/image/, and by then both directories have been
        // created or already exist.
        val filePath: String = "${wifiDownloadPath}image${File.separator}"
        FileUtils.createOrExistsDir(filePath)
        filePath
    }

    val wifiDownloadVideoPath by lazy {
        val filePath: String = "${wifiDownloadPath}video${File.separator}"
        FileUtils.createOrExistsDir(filePath)
        filePath
    }

    val wifiDownloadAudioPath by lazy {
        val filePath: String = "${wifiDownloadPath}audio${File.separator}"
        FileUtils.createOrExistsDir(filePath)
        filePath
    }

    val wifiDownloadDocPath by lazy {
        val filePath: String = "${wifiDownloadPath}doc${File.separator}"
        FileUtils.createOrExistsDir(filePath)
        filePath
    }
}
