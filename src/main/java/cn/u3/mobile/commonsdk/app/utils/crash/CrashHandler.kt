package cn.u3.mobile.commonsdk.app.utils.crash

import android.content.Context
import android.os.Build
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.commonsdk.app.utils.Logger
import com.blankj.utilcode.util.AppUtils
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 未捕获异常写入 CommonUtils.exceptionPath，下次启动时由 DevicesEvent 上传
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    companion object {
        private val sInstance by lazy { CrashHandler() }

        @JvmStatic
        fun getInstance(): CrashHandler = sInstance
    }

    fun init(context: Context) {
        // 同一进程再次初始化时不把自己记作默认处理器，否则转交时会调用自己
        if (Thread.getDefaultUncaughtExceptionHandler() === this) return
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            val trace = StringWriter().also { e.printStackTrace(PrintWriter(it)) }
            val text = "version=${AppUtils.getAppVersionName()} model=${Build.MODEL} sdk=${Build.VERSION.SDK_INT} thread=${t.name}\n$trace"
            File(File(CommonUtils.exceptionPath).apply { mkdirs() }, "crash_${System.currentTimeMillis()}.log").writeText(text)
        } catch (ex: Exception) {
            Logger.d("crash write error >> $ex")
        }
        defaultHandler?.uncaughtException(t, e)
    }
}
