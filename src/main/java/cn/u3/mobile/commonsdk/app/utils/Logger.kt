package cn.u3.mobile.commonsdk.app.utils

import android.util.Log

/**
 * 日志输出
 */
object Logger {
    private const val TAG = "u3mobile"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }
}
