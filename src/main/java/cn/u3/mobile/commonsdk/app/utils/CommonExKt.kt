/*
 * Looks up a string resource through the application context, giving an empty string when
 * getString throws.
 */
@file:JvmName("CommonExKt")

package cn.u3.mobile.commonsdk.app.utils

import com.blankj.utilcode.util.Utils

/**
 *   按资源id取字符串，取不到时返回空字符串
 */
fun Int.getStr(): String {
    var appStr = ""
    try {
        appStr = Utils.getApp().getString(this)
    } catch (e: Exception) {
    }
    return appStr
}
