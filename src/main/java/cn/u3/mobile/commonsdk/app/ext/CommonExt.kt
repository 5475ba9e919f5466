/*
 * Top-level helpers: error-trapping wrappers, ARouter navigation shortcuts, system-service getters
 * on the application context, and small checks on views, lists and file names. The service getters
 * are computed on every access rather than cached.
 */
package cn.u3.mobile.commonsdk.app.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.view.View
import android.webkit.MimeTypeMap
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.NetworkInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

/** 执行 block，异常交给 error */
fun tryCatchError(block: () -> Unit, error: (Throwable) -> Unit = {}) {
    // Catches Throwable, so Errors as well as exceptions reach error. The default error does
    // nothing with them.
    try {
        block()
    } catch (e: Throwable) {
        error(e)
    }
}

/** tag 标明出错的位置，会写进日志 */
fun tryCatchError(tag: Any?, block: () -> Unit, error: (Throwable) -> Unit) {
    tryCatchError(block) {
        Logger.d("$tag >> $it")
        error(it)
    }
}

/** 按路由路径打开页面，Fragment 路由返回该 Fragment */
fun navigation(path: String): Any? = null.navigation(path)

/**
 * Renamed for the JVM because this function and the Context? extension below would otherwise share
 * the same static signature.
 */
@JvmName("navigationFrom")
fun navigation(context: Context?, path: String): Any? = context.navigation(path)

fun Context?.navigation(path: String): Any? = ARouter.getInstance().build(path).navigation(this)

/** 按资源名查找当前页面上的 View */
fun findViewByName(context: Context, activity: Activity, name: String): View? {
    // getIdentifier returns 0 for an unknown name, and that case returns null without a view
    // lookup.
    val id = context.resources.getIdentifier(name, "id", context.packageName)
    return if (id == 0) null else activity.findViewById(id)
}

val activityManager: ActivityManager
    get() = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
val cameraManager: CameraManager
    get() = Utils.getApp().getSystemService(Context.CAMERA_SERVICE) as CameraManager
val clipboardManager: ClipboardManager
    get() = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
val connectManager: ConnectivityManager
    get() = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
val packageManager: PackageManager
    get() = Utils.getApp().packageManager
val wifiManager: WifiManager
    get() = Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

/** 小端序的 int 转 "a.b.c.d" */
fun int2Ip(ip: Int): String = "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"

/** 坐标 (x, y)（与本 View 同一父布局坐标系）是否落在本 View 内 */
fun View.isInView(x: Float, y: Float): Boolean {
    // Compares against the view's top-left corner in window coordinates, with edges included. For
    // example, a view at (100, 200) sized 50 by 40 accepts x from 100 to 150 and y from 200 to
    // 240.
    val location = IntArray(2)
    getLocationInWindow(location)
    return x >= location[0] && x <= location[0] + width && y >= location[1] && y <= location[1] + height
}

fun View.isShow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** 用迭代器删除满足条件的元素 */
fun <T> MutableList<T>.iteratorDel(predicate: (T) -> Boolean) {
    // Removing through the iterator avoids the ConcurrentModificationException that calling remove
    // on the list inside a for loop would raise.
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) iterator.remove()
    }
}

/** 当前是否有网络 */
fun isNetwork(any: Any): Boolean = NetworkInfo.isNetworkConnect()

/** 按扩展名取 MIME 类型 */
fun String.getMimeType(): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(substringAfterLast('.', "").lowercase())
        ?: "application/octet-stream"

/**
 * Suffixes are matched against the lower-cased name with any query string cut off, so
 * "a/b.JPG?w=1" counts as an image.
 */
private val imageSuffix = listOf(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp")
private val audioSuffix = listOf(".mp3", ".m4a", ".aac", ".wav", ".ogg", ".flac", ".amr")

fun String.isImage(): Boolean = imageSuffix.any { substringBefore('?').lowercase().endsWith(it) }

fun String.isAudio(): Boolean = audioSuffix.any { substringBefore('?').lowercase().endsWith(it) }
