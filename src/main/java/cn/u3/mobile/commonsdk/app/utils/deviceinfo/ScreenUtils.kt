package cn.u3.mobile.commonsdk.app.utils.deviceinfo

import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.blankj.utilcode.util.Utils
import kotlin.math.sqrt

object ScreenUtils {
    fun getDisplay(): Display =
        Utils.getApp().getSystemService(WindowManager::class.java)!!.defaultDisplay

    fun getDisplayMetrics(): DisplayMetrics = DisplayMetrics().also { getDisplay().getRealMetrics(it) }

    /** 屏幕对角线英寸数，保留一位小数 */
    fun getScreenPhysicalSize(): String {
        val dm = getDisplayMetrics()
        val w = dm.widthPixels / dm.xdpi
        val h = dm.heightPixels / dm.ydpi
        return "%.1f".format(sqrt((w * w + h * h).toDouble()))
    }
}
