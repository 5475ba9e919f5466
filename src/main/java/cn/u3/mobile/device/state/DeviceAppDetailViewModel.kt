/*
 * Holds the app shown on the detail page and turns it into title and value rows for a list.
 * notifyAdapter needs detailData to be set first; it builds fifteen strings and pairs them in
 * order with the titles of R.array.device_app_detail.
 */
package cn.u3.mobile.device.state

import cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import cn.u3.mobile.device.R
import cn.u3.mobile.device.data.bean.DeviceAppChild
import cn.u3.mobile.device.data.bean.DeviceTemplate
import cn.u3.mobile.device.utils.InstallAppUtils
import com.blankj.utilcode.util.StringUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DeviceAppDetailViewModel : BaseViewModel() {
    // 当前查看的应用
    val detailData: UnPeekLiveData<DeviceAppChild> = UnPeekLiveData()

    // 应用详情行
    val detailInfo: UnPeekLiveData<MutableList<DeviceTemplate>> = UnPeekLiveData<MutableList<DeviceTemplate>>().apply {
        value = mutableListOf()
    }

    /**
     * 由当前应用生成详情行（标题见 R.array.device_app_detail）
     */
    fun notifyAdapter() {
        // Without an app the method returns early, and the previous rows stay.
        val app = detailData.value ?: return
        val values = listOf(
            app.packageName,
            app.versionName,
            "${app.versionCode}",
            FileOpenUtils.byte2FitMemorySize(app.appSize, 2),
            "${app.targetSdkVersion} (${InstallAppUtils.getAndroidCode(app.targetSdkVersion)})",
            "${app.minSdkVersion} (${InstallAppUtils.getAndroidCode(app.minSdkVersion)})",
            app.firstInstallTime,
            app.recentInstallTime,
            app.installPackagePath,
            app.dataPath,
            "${app.uid}",
            app.installSourceName.ifEmpty { app.installSourcePackage },
            app.installType,
            "${app.armCpu}",
            app.processName
        )
        // zip stops at the shorter side, so titles or values beyond the common length are dropped,
        // and the value order must match the title array.
        detailInfo.value = StringUtils.getStringArray(R.array.device_app_detail)
            .zip(values) { title, info -> DeviceTemplate(title, info) }.toMutableList()
    }
}
