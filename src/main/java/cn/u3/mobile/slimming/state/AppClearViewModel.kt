/*
 * Reads one installed app's storage use and publishes it three ways: the raw AppCache, three
 * labelled and coloured rows for a list, and the same rows as percentage slices. load runs
 * readCache through launch and builds the rows from the result. readCache starts from the length
 * of the package file. On Android O and later it replaces that with the system's per-package
 * storage statistics when the query succeeds.
 */
package cn.u3.mobile.slimming.state

import android.app.usage.StorageStatsManager
import android.os.Build
import android.os.Process
import androidx.core.content.ContextCompat
import cn.u3.mobile.commonsdk.app.ui.view.PercentageView
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.mode.AppCache
import cn.u3.mobile.slimming.data.mode.AppClearInfo
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch
import java.io.File

/** 单个应用的存储：应用、数据、缓存 */
class AppClearViewModel : BaseViewModel() {

    val appInfo = UnPeekLiveData<AppCache>()
    val appInfoAdapter = UnPeekLiveData<List<AppClearInfo>>()
    val percentageInfo = UnPeekLiveData<List<PercentageView.Percentage>>()

    fun load(packageName: String) {
        launch({ readCache(packageName) }, { cache ->
            val app = Utils.getApp()
            // The rows are ordered app, data, cache, and the percentage slices below keep the same
            // order and colours.
            val rows = listOf(
                AppClearInfo(StringUtils.getString(R.string.slimming_app_size), cache.appSize, ContextCompat.getColor(app, R.color.slimming_app_color)),
                AppClearInfo(StringUtils.getString(R.string.slimming_data_size), cache.dataSize, ContextCompat.getColor(app, R.color.slimming_data_color)),
                AppClearInfo(StringUtils.getString(R.string.slimming_cache_size), cache.cacheSize, ContextCompat.getColor(app, R.color.slimming_cache_color))
            )
            appInfo.value = cache
            appInfoAdapter.value = rows
            // Each slice gets the raw byte count as a Float, not a fraction, with the row's
            // colour.
            percentageInfo.value = rows.map { PercentageView.Percentage(it.size.toFloat(), it.color) }
        })
    }

    /** 有权限时读系统的存储统计，否则只有安装包大小 */
    private fun readCache(packageName: String): AppCache {
        val app = Utils.getApp()
        // An uninstalled package makes getApplicationInfo throw. Nothing in readCache catches
        // that, so the exception escapes to the launch call.
        val info = app.packageManager.getApplicationInfo(packageName, 0)
        val cache = AppCache()
        cache.appName = info.loadLabel(app.packageManager).toString()
        cache.appSize = File(info.sourceDir ?: "").length()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // If the query throws, appSize keeps the file length and dataSize and cacheSize
                // stay as AppCache() left them.
                val stats = app.getSystemService(StorageStatsManager::class.java)
                    .queryStatsForPackage(info.storageUuid, packageName, Process.myUserHandle())
                // The file length is replaced by the system's app byte count, which can differ
                // from the size of the single package file.
                cache.appSize = stats.appBytes
                cache.cacheSize = stats.cacheBytes
                // StorageStats data bytes include the cache, so the cache is subtracted to avoid
                // counting it twice. For example, 50 MB of data with 20 MB of cache gives a data
                // row of 30 MB.
                cache.dataSize = stats.dataBytes - stats.cacheBytes
            } catch (e: Exception) {
                // 没有“使用情况访问”权限或查询失败：保留安装包大小
            }
        }
        return cache
    }
}
