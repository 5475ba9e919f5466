/*
 * Keeps the whitelist of package names in Hawk and builds ProcessInfo values, holding a label and
 * an index letter, from package names or UsageStats records. It also lists apps used in the last
 * day and formats used RAM. getUsageStatsInfo returns only the package name for uninstalled and
 * system packages. For other packages it delegates to packageNameConvertInfo, which loads the
 * label and derives firstLetter from it.
 */
package cn.u3.mobile.process.util

import android.app.ActivityManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.icu.text.Transliterator
import android.os.Build
import cn.u3.mobile.commonsdk.app.ext.activityManager
import cn.u3.mobile.commonsdk.app.ext.packageManager
import cn.u3.mobile.commonsdk.app.utils.cache.hawk.HawkKey
import cn.u3.mobile.process.data.ProcessInfo
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.Utils
import com.orhanobut.hawk.Hawk

object ProcessUtils {

    /** 保存的白名单（包名） */
    fun getWhitelistValue(): MutableList<String> =
        ArrayList(Hawk.get<List<String>>(HawkKey.KEY_PROCESS_IGNORE_LIST, emptyList()))

    /**
     * Stores a fresh ArrayList copy, and getWhitelistValue copies on read too. Changing a list
     * that was handed out does not change what is saved until it is put back.
     */
    fun putWhitelist(list: Collection<String>) {
        Hawk.put(HawkKey.KEY_PROCESS_IGNORE_LIST, ArrayList(list))
    }

    /** 包名转应用信息；未安装时 packageName 为空 */
    fun packageNameConvertInfo(packageName: String): ProcessInfo {
        val name = try {
            packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            // An uninstalled package yields a default ProcessInfo, not one carrying the given
            // name.
            return ProcessInfo()
        }
        return ProcessInfo(packageName = packageName, appName = name, firstLetter = firstLetter(name))
    }

    /** 最近一天在用过的应用（每个包一条），需要"使用情况访问"权限 */
    fun backstageProcessService(): List<UsageStats> {
        val manager = Utils.getApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        // The window is the last 24 hours (86,400,000 ms). orEmpty turns a null result into an
        // empty list, this app's own entry is dropped, and distinctBy keeps the first record per
        // package.
        return manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 24 * 60 * 60 * 1000L, now)
            .orEmpty()
            .filter { it.packageName != Utils.getApp().packageName }
            .distinctBy { it.packageName }
    }

    /** 三方应用的信息；系统应用或未安装的应用 appName 为空 */
    fun getUsageStatsInfo(usageStats: UsageStats): ProcessInfo {
        val info = try {
            packageManager.getApplicationInfo(usageStats.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return ProcessInfo(packageName = usageStats.packageName)
        }
        if (info.flags and ApplicationInfo.FLAG_SYSTEM != 0) return ProcessInfo(packageName = usageStats.packageName)
        // This looks the package up a second time. If it was removed in between, a default
        // ProcessInfo comes back instead of one with the package name.
        return packageNameConvertInfo(usageStats.packageName)
    }

    /** 已用内存，如 "1.25GB" */
    fun getAlreadyUseMemory(): String {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Used memory is total minus available. For example, 8 GB total with 6.75 GB available
        // gives "1.25GB" at two decimals.
        return ConvertUtils.byte2FitMemorySize(memoryInfo.totalMem - memoryInfo.availMem, 2)
    }

    /** 名称的首字母（汉字取拼音），不是字母时为 "#" */
    private fun firstLetter(name: String): String {
        val latin = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            // From Android Q, ICU turns a Han first character into ASCII pinyin, e.g. 中 → "zhong"
            // → 'Z'. Earlier versions read the name as is, so a Han name gets "#", as does one
            // starting with a digit.
            Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(name.take(1)) else name
        val c = latin.firstOrNull()?.uppercaseChar() ?: '#'
        return if (c in 'A'..'Z') c.toString() else "#"
    }
}
