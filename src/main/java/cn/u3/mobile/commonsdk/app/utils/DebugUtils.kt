package cn.u3.mobile.commonsdk.app.utils

import cn.u3.mobile.commonsdk.BuildConfig
import com.blankj.utilcode.util.AppUtils

object DebugUtils {
    /** 调试包不上报埋点 */
    val isDebug: Boolean get() = BuildConfig.DEBUG

    /** app 是否在前台 */
    val isAppForeground: Boolean get() = AppUtils.isAppForeground()

    fun isInteger(value: String): Boolean = value.toIntOrNull() != null
}
