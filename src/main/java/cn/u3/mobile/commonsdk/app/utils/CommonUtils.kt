/*
 * Builds the app's storage paths under a 3uTools folder, on external storage when it is mounted
 * and in the external cache directory otherwise. Each lazy path calls getBaseDir and creates its
 * directory, or the guid file, on first read. The wallpaper and ringtone paths are plain values,
 * so the first use of the object already reads downloadPath and creates the base and download
 * directories. It also holds request codes, file type codes and a share page URL.
 */
package cn.u3.mobile.commonsdk.app.utils

import android.os.Environment

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils

import java.io.File

/**
 *   Description:文件处理utils公共地址
 */
object CommonUtils {
    /**
     * 截屏code
     */
    const val SCREEN_SHOT_CODE = 200
    //投屏code
    const val SCREEN_CAST_CODE = 300

    val rootPath: String = Environment.getExternalStorageDirectory().toString()
    /**
     * Always the mounted-storage form of the base directory; unlike getBaseDir it never falls back
     * to the cache directory and creates nothing.
     */
    var appDir: String = rootPath + File.separator + "3uTools" + File.separator

    /**
     * 1）创建文件夹
     * 2）从第三方集成的库文件的日志文件 放在这里
     * 做用： 可以集中管理，易于查看
     */
    val libLogPath by lazy {
        var path = "${getBaseDir()}libLog${File.separator}"
        FileUtils.createOrExistsDir(path)
        path
    }

    /**
     * 下载在sd卡默认存储路径
     */
    val downloadPath: String by lazy {
        var path = "${getBaseDir()}download${File.separator}"
        FileUtils.createOrExistsDir(path)
        path
    }

    /**
     * 回收站 默认路径
     */
    val recyclePath by lazy {
        var path = "${getBaseDir()}Recycle${File.separator}"
        FileUtils.createOrExistsDir(path)
        path
    }

    /**
     * Guid
     */
    val guidPath by lazy {
        // The path names a file, so createOrExistsFile is used and no trailing separator is added.
        var path = "${getBaseDir()}application.guid"
        FileUtils.createOrExistsFile(path)
        path
    }

    /**
     * 下载壁纸的路径
     */
    val downloadWallpaperPath = "${downloadPath}wallpaper${File.separator}"
    /**
     * 下载铃声的路径
     */
    val downloadRingtonePath = "${downloadPath}ringtone${File.separator}"

    /**
     * app 崩溃 异常日志收集 是保存日志文件夹
     */
    val exceptionPath by lazy {
        var path = "${getBaseDir()}exception${File.separator}"
        FileUtils.createOrExistsDir(path)
        path
    }

    /**
     * http导入的路径 本地 sd或者内部sd
     */
    val httpImportPath by lazy {
        var path = "${getBaseDir()}Imports${File.separator}"
        FileUtils.createOrExistsDir(path)
        path
    }

    /**
     * 批量导出的路径
     */
    val exportPath by lazy {
        var path = "${getBaseDir()}export${File.separator}"
        FileUtils.createOrExistsDir(path)
        path
    }

    /**
     * 打开根路径
     * sd卡未挂载时 使用外部缓存目录
     */
    fun getBaseDir(): String {
        // The mount state is checked on every call, so each lazy path keeps whichever base was
        // chosen at its first read.
        var baseDir = ""
        if (Environment.getExternalStorageState() ==
            Environment.MEDIA_MOUNTED
        ) {
            baseDir = rootPath + File.separator + "3uTools" + File.separator
            FileUtils.createOrExistsDir(baseDir)
        } else {
            baseDir = Utils.getApp().externalCacheDir.toString() + File.separator + "3uTools" + File.separator
            FileUtils.createOrExistsDir(baseDir)
        }
        return baseDir
    }

    /**
     * 文件类型 定义
     *
     */
    object FileType {
        const val unknown = -1
        const val word = 0
        const val excel = 1
        const val ppt = 2
        const val pdf = 3
        const val txt = 4
        const val apk = 5
    }

    /**
     * h5页面对应的跳转
     */
    const val downloadApkUrlShare = "https://www.vendor.example/apk/index.html"
}
