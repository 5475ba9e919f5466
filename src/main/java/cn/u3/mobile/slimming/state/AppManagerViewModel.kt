/*
 * Lists installed packages, turns each into an AppInfo, sorts them by name, and splits them into
 * user apps and system apps published on two LiveData.
 */
package cn.u3.mobile.slimming.state

import cn.u3.mobile.commonsdk.app.utils.deviceinfo.PackageUtils
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import com.blankj.utilcode.util.Utils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch

/** 应用管理：用户应用与系统应用 */
class AppManagerViewModel : BaseViewModel() {

    val singleApps = UnPeekLiveData<List<PackageUtils.AppInfo>>()
    val systemApps = UnPeekLiveData<List<PackageUtils.AppInfo>>()

    fun loadApps() {
        launch({
            // Packages for which getAppInfo returns null are dropped. Sorting happens before the
            // split, so both halves stay in name order.
            Utils.getApp().packageManager.getInstalledPackages(0)
                .mapNotNull { PackageUtils.getAppInfo(it.packageName) }
                .sortedBy { it.name }
                .partition { !it.isSystem }
        }, {
            // first holds the non-system apps because the partition predicate is !isSystem.
            singleApps.value = it.first
            systemApps.value = it.second
        })
    }
}
