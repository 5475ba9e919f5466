package cn.u3.mobile.commonsdk.app.utils.cache.system

import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils

/**
 * 得到 APPLICATION 中 自定义 meta value
 */
object ApplicationValue {
    /**
     * Only the second character is returned, e.g. "A7xx" gives "7"; values of length one yield "".
     */
    fun getMetaChannelNumber(): String {
        getApplicationMetaValue("APP_CHANNEL")?.let {
            if (it.length > 1) {
                return it.substring(1, 2)
            }
        }
        return ""
    }

    fun getApplicationMetaValue(name: String): String {
        var value = ""
        try {
            val appInfo = Utils.getApp().packageManager.getApplicationInfo(Utils.getApp().packageName,
                PackageManager.GET_META_DATA)
            // A missing key, or no meta-data at all, leaves the value empty.
            value = appInfo.metaData?.getString(name) ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return value
    }
}
