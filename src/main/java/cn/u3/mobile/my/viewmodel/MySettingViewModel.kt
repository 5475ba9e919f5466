/*
 * Backs the settings screen: the cache size label, the notification switch persisted in Hawk, and
 * cache clearing. clearAllCaches empties the internal and external caches on the IO dispatcher,
 * then recomputes the size so the label shows what is left.
 */
package cn.u3.mobile.my.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.u3.mobile.commonsdk.app.utils.cache.hawk.HawkCommon
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MySettingViewModel : BaseViewModel() {

    /** 缓存大小，如 "1.25MB" */
    val cacheSize = MutableLiveData<String>()

    /** 消息通知开关，默认开 */
    val notificationOn = MutableLiveData(Hawk.get(HawkCommon.notificationSettings, true))

    fun getCacheSize() {
        viewModelScope.launch {
            cacheSize.value = withContext(Dispatchers.IO) {
                val app = Utils.getApp()
                // A missing external cache directory adds 0.
                val size = FileUtils.getLength(app.cacheDir) +
                        (app.externalCacheDir?.let { FileUtils.getLength(it) } ?: 0L)
                // Uses two decimals: 1310720 bytes becomes 1.25MB.
                ConvertUtils.byte2FitMemorySize(size, 2)
            }
        }
    }

    fun setOnOffNotifications() {
        // A null value counts as on, so the toggle turns it off. The value is saved before it is
        // published.
        val on = !(notificationOn.value ?: true)
        Hawk.put(HawkCommon.notificationSettings, on)
        notificationOn.value = on
    }

    fun clearAllCaches() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                CleanUtils.cleanInternalCache()
                CleanUtils.cleanExternalCache()
            }
            getCacheSize()
        }
    }
}
