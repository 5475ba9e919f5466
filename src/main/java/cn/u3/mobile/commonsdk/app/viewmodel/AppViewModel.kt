/*
 * Builds the fixed set of home-screen tool entries that readers take from toolsData. Each entry
 * pairs a string resource id and its resolved text with an icon, a route path and a description.
 * The list is filled once when the view model is created, and removeVirtualLocation edits that
 * same list later on.
 */
package cn.u3.mobile.commonsdk.app.viewmodel

import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.core.RouterHub
import cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean

import com.blankj.utilcode.util.StringUtils

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AppViewModel : BaseViewModel() {

    /**
     * Backing store. toolsData returns this same instance rather than a copy, so a change made
     * through either name, including removeVirtualLocation, is seen by every holder.
     */
    private val list = arrayListOf<HomeToolsBean>()
    val toolsData: MutableList<HomeToolsBean> get() = list

    /**
     * Entries are added in the order readers of toolsData receive them: scan connection, data
     * migration, slimming, acceleration, device info. Labels are resolved with StringUtils only
     * once here, so a later locale change does not update them.
     */
    init {
        list.add(
            HomeToolsBean(
                R.string.public_scan_connection,
                StringUtils.getString(R.string.public_scan_connection),
                R.mipmap.public_home_tool_1,
                RouterHub.ScanCodeRoute,
                StringUtils.getString(R.string.public_scan_connection_info)
            )
        )
        list.add(
            HomeToolsBean(
                R.string.public_data_migration,
                StringUtils.getString(R.string.public_data_migration),
                R.mipmap.public_home_tool_5,
                "/wifimigration/WifiMigrationActivity",
                StringUtils.getString(R.string.public_data_migration_info)
            )
        )
        list.add(
            HomeToolsBean(
                R.string.public_mobile_phone_slimming,
                StringUtils.getString(R.string.public_mobile_phone_slimming),
                R.mipmap.public_home_tool_2,
                "/slimming/SlimmingNewHomeActivity",
                StringUtils.getString(R.string.public_mobile_phone_slimming_info)
            )
        )
        list.add(
            HomeToolsBean(
                R.string.public_phone_acceleration,
                StringUtils.getString(R.string.public_phone_acceleration),
                R.mipmap.public_home_tool_3,
                "/kill/ProcessClearActivity",
                StringUtils.getString(R.string.public_phone_acceleration_info)
            )
        )
        list.add(
            HomeToolsBean(
                R.string.public_device_info,
                StringUtils.getString(R.string.public_device_info),
                R.mipmap.public_home_tools_dev_info,
                "/device/DeviceMainActivity",
                StringUtils.getString(R.string.public_device_info_description),
                )
        )
    }

    fun addVirtualLocation(){
        list.forEach {
            it.routePath == "/Vapp/VAppHomeActivity"
        }
    }

    /**
     * 移除一键多开应用
     */
    fun removeVirtualLocation(){
        // Only the first entry with this route is removed. When none is present, indexOfFirst
        // gives -1 and the list stays unchanged.
        val index = list.indexOfFirst { it.routePath == "/Vapp/VAppHomeActivity" }
        if (index != -1) list.removeAt(index)
    }

}
