/*
 * Keeps one pre-seeded live-data holder per device-information screen and fills each from platform
 * APIs and helper utilities when the matching notify method is called. Most builders fill their
 * row list only when it is empty, so later calls reuse the same rows. Values that arrive later,
 * such as GPU strings, battery updates and asynchronous callbacks, are then written into fixed row
 * indices, so the order rows are added in is what ties the builders to the updaters. The overview
 * object works as shared state: notifyGpuInfo, getPhoneDeviceInfo and notifyBatteryInfo write its
 * fields, and the basis, CPU, storage and battery builders copy from it when they build. Calling
 * those writers before the builders decides what the first build shows.
 */
package cn.u3.mobile.device.state

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.SystemClock
import android.util.DisplayMetrics

import androidx.core.app.ActivityCompat

import cn.u3.mobile.commonsdk.app.ext.cameraManager
import cn.u3.mobile.commonsdk.app.ext.connectManager
import cn.u3.mobile.commonsdk.app.ext.int2Ip
import cn.u3.mobile.commonsdk.app.ext.iteratorDel
import cn.u3.mobile.commonsdk.app.ext.toDelimiterString
import cn.u3.mobile.commonsdk.app.ext.wifiManager
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.BasisInfo
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.BatteryInfo
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.BatteryUtils
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.CameraInfo
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.CpuInfo
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.DateTimeInfo
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.DeviceTempInfo
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.DevicesUtils
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.NetworkInfo
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.ScreenUtils
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.SensorUtils
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.ThermalInfoUtil
import cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import cn.u3.mobile.device.R
import cn.u3.mobile.device.data.bean.DeviceAppGroup
import cn.u3.mobile.device.data.bean.DeviceBasisInfo
import cn.u3.mobile.device.data.bean.DeviceBatteryInfo
import cn.u3.mobile.device.data.bean.DeviceCameraInfo
import cn.u3.mobile.device.data.bean.DeviceNetworkInfo
import cn.u3.mobile.device.data.bean.DeviceOverviewInfo
import cn.u3.mobile.device.data.bean.DeviceSensorInfo
import cn.u3.mobile.device.data.bean.DeviceStorageInfo
import cn.u3.mobile.device.data.bean.DeviceStoragePercentage
import cn.u3.mobile.device.data.bean.DeviceTab
import cn.u3.mobile.device.data.bean.DeviceTemplate
import cn.u3.mobile.device.ui.fragment.DeviceAppFragment
import cn.u3.mobile.device.ui.fragment.DeviceBasisFragment
import cn.u3.mobile.device.ui.fragment.DeviceBatteryFragment
import cn.u3.mobile.device.ui.fragment.DeviceCameraFragment
import cn.u3.mobile.device.ui.fragment.DeviceCpuFragment
import cn.u3.mobile.device.ui.fragment.DeviceNetworkFragment
import cn.u3.mobile.device.ui.fragment.DeviceOverviewFragment
import cn.u3.mobile.device.ui.fragment.DeviceScreenFragment
import cn.u3.mobile.device.ui.fragment.DeviceSensorFragment
import cn.u3.mobile.device.ui.fragment.DeviceStorageFragment
import cn.u3.mobile.device.ui.fragment.DeviceSystemFragment
import cn.u3.mobile.device.ui.fragment.DeviceTempFragment
import cn.u3.mobile.device.ui.view.RingPercentageView
import cn.u3.mobile.device.utils.InstallAppUtils

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ShellUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.entity.node.BaseNode

import java.math.BigDecimal
import java.util.Locale

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch

/**
 * Each holder below is given a value at construction, so the many value!! reads in this class do
 * not throw on a fresh instance unless a holder is later set to null.
 */
class DeviceOverviewViewModel : BaseViewModel() {
    // 设备总览数据源
    val deviceOverviewInfo: UnPeekLiveData<DeviceOverviewInfo> = UnPeekLiveData<DeviceOverviewInfo>().apply {
        // Shared fields: RAM sizes from getPhoneDeviceInfo, GPU strings from notifyGpuInfo, and
        // battery level, voltage and temperature from notifyBatteryInfo. The storage, basis, CPU
        // and battery builders read them.
        value = DeviceOverviewInfo()
    }

    // 设备基本信息数据源
    val deviceBasisInfo: UnPeekLiveData<DeviceBasisInfo> = UnPeekLiveData<DeviceBasisInfo>().apply {
        // Holds two row lists. List 1 gets eight hardware rows and list 2 gets ten identity and
        // network rows. notifyReadPermission rewrites list-2 rows 1, 2 and 4, and notifyGpuInfo
        // rewrites list-1 row 6, so those positions must not move.
        value = DeviceBasisInfo()
    }

    // 设备系统数据源
    val deviceSystemInfo: UnPeekLiveData<MutableList<DeviceTemplate>> = UnPeekLiveData<MutableList<DeviceTemplate>>().apply {
        // Rows are built once by notifyPhoneSystemInfo and never refreshed afterwards.
        value = mutableListOf()
    }

    // 设备cpu数据源
    val deviceCpuInfo: UnPeekLiveData<MutableList<DeviceTemplate>> = UnPeekLiveData<MutableList<DeviceTemplate>>().apply {
        // Rows are built once by notifyPhoneCpuInfo from the overview fields present at that
        // moment.
        value = mutableListOf()
    }

    // 设备网络数据源
    val deviceNetworkInfo: UnPeekLiveData<DeviceNetworkInfo> = UnPeekLiveData<DeviceNetworkInfo>().apply {
        // Unlike most holders, its wifi and mobile row lists are cleared and rebuilt on every
        // notifyPhoneNetworkInfo call.
        value = DeviceNetworkInfo()
    }

    // 设备存储数据
    val deviceStorageInfo: UnPeekLiveData<DeviceStorageInfo> = UnPeekLiveData<DeviceStorageInfo>().apply {
        // storageInfo holds the text rows and storageOccupyInfo holds the ring segments that are
        // passed to the ring view.
        value = DeviceStorageInfo()
    }

    // 设备电池数据源
    val deviceBatteryInfo: UnPeekLiveData<DeviceBatteryInfo> = UnPeekLiveData<DeviceBatteryInfo>().apply {
        // batteryInfoList is built with eight rows. notifyBatteryInfo then updates rows 1, 2, 3,
        // 5, 6 and 7 in place, while rows 0 and 4 keep their first values.
        value = DeviceBatteryInfo()
    }

    // 设备屏幕数据源
    val deviceScreenInfo: UnPeekLiveData<MutableList<DeviceTemplate>> = UnPeekLiveData<MutableList<DeviceTemplate>>().apply {
        // Rows are built once by notifyPhoneScreenInfo.
        value = mutableListOf()
    }

    // 设备摄像头数据源
    val deviceCameraInfo: UnPeekLiveData<DeviceCameraInfo> = UnPeekLiveData<DeviceCameraInfo>().apply {
        // cameraList holds one entry per camera id. cameraDetail holds sixteen rows describing
        // whichever camera is currently selected.
        value = DeviceCameraInfo()
    }

    // 设备温度数据源
    val deviceTempInfo: UnPeekLiveData<MutableList<DeviceTempInfo>> = UnPeekLiveData<MutableList<DeviceTempInfo>>().apply {
        // Replaced with a fresh list through postValue on each notifyPhoneTempInfo call, rather
        // than mutated in place.
        value = mutableListOf()
    }

    // 设备传感器数据源
    val deviceSensorInfo: UnPeekLiveData<MutableList<DeviceSensorInfo>> = UnPeekLiveData<MutableList<DeviceSensorInfo>>().apply {
        // Cleared and refilled by notifyPhoneSensorInfo on each call.
        value = mutableListOf()
    }

    // 设备内部安装应用的原生信息
    private val deviceAppInfo: UnPeekLiveData<MutableList<DeviceAppGroup>> = UnPeekLiveData<MutableList<DeviceAppGroup>>().apply {
        // Private cache of app groups. Index 0 holds the installed group and index 1 the system
        // group, in the order the loader callback adds them. It is filled once per ViewModel.
        value = mutableListOf()
    }

    // 设备内部安装应用可查看的数据源
    var appAdapterData: UnPeekLiveData<MutableList<BaseNode>> = UnPeekLiveData<MutableList<BaseNode>>().apply {
        // Receives the cached group list cast to MutableList<BaseNode>. Each assignment notifies
        // the app screen, even when the list is the same object.
        value = mutableListOf()
    }

    // TAB 标签信息
    val tabInfo: UnPeekLiveData<MutableList<DeviceTab>> = UnPeekLiveData<MutableList<DeviceTab>>().apply {
        // Ordered tab titles paired with new fragment instances, rebuilt by notifyTabTitle.
        value = mutableListOf()
    }

    // 相机最后一次选择位置信息
    private var lastCameraSelect: Int = 0

    // 获取已连接的字符
    private val connectStr: String
        get() = try {
            // This getter alone falls back to an empty string if the resource lookup throws. The
            // other getters let any exception propagate, and all of them read the resource again
            // on each access.
            Utils.getApp().getString(R.string.device_connected)
        } catch (e: Exception) {
            ""
        }

    // 获取未连接的字符状态
    private val disconnectStr: String
        get() = Utils.getApp().getString(R.string.device_disconnected)

    // 获取前置摄像头字符
    private val frontStr: String
        get() = Utils.getApp().getString(R.string.device_info_front)

    // 获取后置摄像头字符
    private val backStr: String
        get() = Utils.getApp().getString(R.string.device_info_back)

    // 获取是字符
    private val yesStr: String
        get() = Utils.getApp().getString(R.string.device_info_yes)

    // 获取否字符
    private val noStr: String
        get() = Utils.getApp().getString(R.string.device_info_no)

    // 获取支持字符
    private val supportStr: String
        get() = Utils.getApp().getString(R.string.device_info_support)

    // 获取不支持字符
    private val notSupportStr: String
        get() = Utils.getApp().getString(R.string.device_info_not_support)

    // 获取电池字符
    private val batteryStr: String
        get() = Utils.getApp().getString(R.string.device_info_battery)

    // 获取英寸字符
    private val inchStr: String
        get() = Utils.getApp().getString(R.string.device_info_inch)

    /**
     * 通知UI界面显示tab 标题
     */
    fun notifyTabTitle() {
        // 获取温度信息
        val thermalInfo = ThermalInfoUtil.getThermalInfo()

        // 设置所有的标题
        tabInfo.value?.clear()
        // Tab order is fixed. The temperature tab is added only when thermal data exists, which
        // shifts later tabs: with it the sensor tab is index 10 and the app tab 11, without it
        // they are 9 and 10.
        tabInfo.value!!.add(DeviceTab(StringUtils.getString(R.string.device_title_overview), DeviceOverviewFragment()))
        tabInfo.value!!.add(DeviceTab(StringUtils.getString(R.string.device_title_device), DeviceBasisFragment()))
        tabInfo.value!!.add(DeviceTab(StringUtils.getString(R.string.device_title_system), DeviceSystemFragment()))
        tabInfo.value!!.add(DeviceTab(StringUtils.getString(R.string.device_title_cpu), DeviceCpuFragment()))
        tabInfo.value!!.add(DeviceTab(StringUtils.getString(R.string.device_title_network), DeviceNetworkFragment()))
        tabInfo.value!!.add(DeviceTab(StringUtils.getString(R.string.device_title_storage), DeviceStorageFragment()))
        tabInfo.value!!.add(DeviceTab(StringUtils.getString(R.string.device_title_battery), DeviceBatteryFragment()))
        tabInfo.value!!.add(DeviceTab(StringUtils.getString(R.string.device_title_screen), DeviceScreenFragment()))
        tabInfo.value!!.add(DeviceTab(StringUtils.getString(R.string.device_title_camera), DeviceCameraFragment()))
        // An empty thermal list means the temperature tab is left out entirely.
        if (thermalInfo.size > 0) {
            tabInfo.value!!.add(DeviceTab(StringUtils.getString(R.string.device_title_temperature), DeviceTempFragment()))
        }
        tabInfo.value!!.add(DeviceTab(StringUtils.getString(R.string.device_title_sensor), DeviceSensorFragment()))
        tabInfo.value!!.add(DeviceTab(StringUtils.getString(R.string.device_title_application), DeviceAppFragment()))

        // 通知UI更新TAB标题
        tabInfo.value = tabInfo.value
    }

    /**
     * 获取手机设备信息
     */
    fun getPhoneDeviceInfo() {
        // Memory figures are read on the calling thread. Only the copy into the overview object
        // runs inside launch, and no observer is notified, so readers pick up the values the next
        // time they read the object.
        val activityManager: ActivityManager = Utils.getApp()!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        deviceOverviewInfo.value?.let { deviceOverview ->
            launch(
                block = {
                    deviceOverview.ramTotalSize = memoryInfo.totalMem
                    deviceOverview.ramAvailSize = memoryInfo.availMem
                },
                success = {},
                error = { it.printStackTrace() }
            )
        }
    }

    /**
     * 通知UI基本设备信息显示
     */
    @SuppressLint("HardwareIds")
    fun notifyPhoneBasisInfo(context: Context) {
        // Each list is built only while empty, so repeated calls are cheap and do not duplicate
        // rows. The title arrays need at least 8 and 10 entries. CPU model and GPU renderer are
        // copied from the overview at build time, and notifyGpuInfo later patches row 6.
        val deviceBasis = deviceBasisInfo.value!!
        val deviceBasisTitle1 = StringUtils.getStringArray(R.array.device_basis_1)
        val deviceBasisTitle2 = StringUtils.getStringArray(R.array.device_basis_2)
        if (deviceBasis.deviceInfoList1.size == 0) {
            deviceBasis.deviceInfoList1.add(DeviceTemplate(deviceBasisTitle1[0], Build.DEVICE))
            deviceBasis.deviceInfoList1.add(DeviceTemplate(deviceBasisTitle1[1], Build.BRAND))
            deviceBasis.deviceInfoList1.add(DeviceTemplate(deviceBasisTitle1[2], Build.MODEL))
            deviceBasis.deviceInfoList1.add(DeviceTemplate(deviceBasisTitle1[3], Build.MANUFACTURER))
            deviceBasis.deviceInfoList1.add(DeviceTemplate(deviceBasisTitle1[4], Build.BOARD))
            deviceBasis.deviceInfoList1.add(DeviceTemplate(deviceBasisTitle1[5], deviceOverviewInfo.value!!.cpuModel))
            deviceBasis.deviceInfoList1.add(DeviceTemplate(deviceBasisTitle1[6], deviceOverviewInfo.value!!.gpuRenderer))
            deviceBasis.deviceInfoList1.add(DeviceTemplate(deviceBasisTitle1[7], BasisInfo.getBaseBandVersion()))
        }
        if (deviceBasis.deviceInfoList2.size == 0) {
            deviceBasis.deviceInfoList2.add(DeviceTemplate(deviceBasisTitle2[0], DeviceUtils.getAndroidID()))
            // MEID, IMEI and serial are read only while READ_PHONE_STATE is granted and are blank
            // otherwise. notifyReadPermission refills these rows once the permission state
            // changes.
            deviceBasis.deviceInfoList2.add(DeviceTemplate(deviceBasisTitle2[1], if (isReadPhonePermission(context)) PhoneUtils.getMEID() else ""))
            deviceBasis.deviceInfoList2.add(DeviceTemplate(deviceBasisTitle2[2], if (isReadPhonePermission(context)) PhoneUtils.getIMEI() else ""))
            deviceBasis.deviceInfoList2.add(DeviceTemplate(deviceBasisTitle2[3], BasisInfo.getBaseBandVersion()))
            deviceBasis.deviceInfoList2.add(DeviceTemplate(deviceBasisTitle2[4], if (isReadPhonePermission(context)) PhoneUtils.getSerial() else ""))
            // The blank row is added before the callback is registered, so index 5 exists even if
            // the callback fires immediately.
            deviceBasis.deviceInfoList2.add(DeviceTemplate(deviceBasisTitle2[5], ""))
            // 网络制式获取后回填到第 5 项
            NetworkInfo.getNetworkCellType { cellType -> deviceBasis.deviceInfoList2[5].info = cellType }
            // An empty operator string is shown as the literal text "null"; any other value is
            // kept as is.
            val operator = PhoneUtils.getSimOperatorByMnc().let {
                when (it) {
                    "" -> {
                        "null"
                    }
                    else -> it
                }
            }
            deviceBasis.deviceInfoList2.add(DeviceTemplate(deviceBasisTitle2[6], operator))
            deviceBasis.deviceInfoList2.add(DeviceTemplate(deviceBasisTitle2[7], NetworkInfo.getNetworkTypeName()))
            deviceBasis.deviceInfoList2.add(DeviceTemplate(deviceBasisTitle2[8], DevicesUtils.getMac()))
            deviceBasis.deviceInfoList2.add(DeviceTemplate(deviceBasisTitle2[9], NetworkInfo.getBtAddressByReflection()))
        }
    }

    /**
     * 通知UI更新读取权限
     */
    fun notifyReadPermission(context: Context) {
        // Does nothing until notifyPhoneBasisInfo has built list 2. After that it re-reads the
        // three permission-gated values into rows 1, 2 and 4, blanking them if the permission is
        // not held.
        val deviceBasis = deviceBasisInfo.value!!.deviceInfoList2
        if (deviceBasis.size > 0) {
            deviceBasis[1].info = if (isReadPhonePermission(context)) PhoneUtils.getMEID() else ""
            deviceBasis[2].info = if (isReadPhonePermission(context)) PhoneUtils.getIMEI() else ""
            deviceBasis[4].info = if (isReadPhonePermission(context)) PhoneUtils.getSerial() else ""
        }
    }

    /**
     * 通知UI手机系统信息
     */
    fun notifyPhoneSystemInfo() {
        // Built once; the title array must hold at least 21 entries (indices 0 to 20).
        val deviceSystemTitle = StringUtils.getStringArray(R.array.device_system)
        val deviceSystem = deviceSystemInfo.value!!
        if (deviceSystem.size == 0) {
            val properties = System.getProperties()
            // Resource lookup failure falls back to an empty suffix instead of throwing.
            val releaseTitle = try {
                Utils.getApp().getString(R.string.device_app_export_release_title)
            } catch (e: Exception) {
                ""
            }
            // The parentheses combine the system-bit text from CpuInfo with the release suffix,
            // placed right after the Android release string.
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[0], "Android ${Build.VERSION.RELEASE} (${CpuInfo.getSystemBit(properties)}$releaseTitle)"))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[1], "${Build.VERSION.SDK_INT}(Android ${Build.VERSION.RELEASE})"))
            // SECURITY_PATCH exists only from API 23. Older systems get an empty row so that later
            // rows keep their positions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                deviceSystem.add(DeviceTemplate(deviceSystemTitle[2], Build.VERSION.SECURITY_PATCH))
            } else {
                deviceSystem.add(DeviceTemplate(deviceSystemTitle[2], ""))
            }
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[3], DeviceUtils.getAndroidID()))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[4], Build.DISPLAY))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[5], Build.ID))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[6], BasisInfo.getBaseBandVersion()))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[7], Build.HOST))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[8], Build.FINGERPRINT))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[9], if (BasisInfo.isRoot()) yesStr else noStr))
            // The OS name and version are joined with no separator.
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[10], "${properties.getProperty("os.name")}${properties.getProperty("os.version")}"))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[11], "ART ${properties.getProperty("java.vm.version")}"))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[12], "Android Runtime ${properties.getProperty("java.specification.version")}"))
            // maxMemory is the largest heap this VM will attempt to use, not the device RAM.
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[13], FileOpenUtils.byte2FitMemorySize(Runtime.getRuntime().maxMemory(), 0)))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[14], properties.getProperty("os.arch")))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[15], "OpenGL ${BasisInfo.getOpenGLVersion()}"))
            // getenforce runs without root. Empty success output is shown as "Enforcing"; any
            // other output is shown verbatim.
            val seLinuxMode = ShellUtils.execCmd("getenforce", false).successMsg
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[16], if (seLinuxMode == "") "Enforcing" else seLinuxMode))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[17], properties.getProperty("android.openssl.version")))
            val locale = Locale.getDefault()
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[18], "${locale.language}-${locale.country}"))
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[19], DateTimeInfo.getTimeZone()))
            // Time since boot as hours:minutes:seconds; the hours go on past a day.
            val uptime = SystemClock.elapsedRealtime() / 1000
            // For example, an uptime of 90061 seconds gives 25, 1 and 1, so the row reads
            // 25:01:01.
            deviceSystem.add(DeviceTemplate(deviceSystemTitle[20], String.format("%02d:%02d:%02d", uptime / 3600, uptime / 60 % 60, uptime % 60)))
        }
    }

    /**
     * 获取手机 Cpu信息
     */
    fun notifyPhoneCpuInfo() {
        // Built once. Rows use titles 0, 1, 5, 6, 7 and 8, so the array needs at least nine
        // entries. The GPU rows copy the overview fields at build time, and notifyGpuInfo does not
        // update them afterwards.
        val deviceCpuTitle = StringUtils.getStringArray(R.array.device_cpu)
        val deviceCpu = deviceCpuInfo.value!!
        if (deviceCpu.size == 0) {
            deviceCpu.add(DeviceTemplate(deviceCpuTitle[0], deviceOverviewInfo.value!!.cpuModel))
            // Every ABI the device supports is joined into one comma-separated string.
            deviceCpu.add(DeviceTemplate(deviceCpuTitle[1], Build.SUPPORTED_ABIS.toDelimiterString(",")))
            ShellUtils.execCmd("getprop dalvik.vm.isa.arm.variant", false)
            deviceCpu.add(DeviceTemplate(deviceCpuTitle[5], ""))
            deviceCpu.add(DeviceTemplate(deviceCpuTitle[6], deviceOverviewInfo.value!!.gpuRenderer))
            deviceCpu.add(DeviceTemplate(deviceCpuTitle[7], deviceOverviewInfo.value!!.gpuVendor))
            deviceCpu.add(DeviceTemplate(deviceCpuTitle[8], deviceOverviewInfo.value!!.gpuVersion))
        }
    }

    /**
     * 获取手机 网络信息
     * @param networkConnectState Int  当前网络连接状态
     */
    fun notifyPhoneNetworkInfo(networkConnectState: Int) {
        // The wifi and mobile lists are cleared and rebuilt on each call, so their row counts
        // depend on the current state. State 1 is treated as mobile, 2 as wifi, and anything else
        // as not connected.
        val deviceNwWifiTitle = StringUtils.getStringArray(R.array.device_nw_wifi)
        val deviceNwMobileTitle = StringUtils.getStringArray(R.array.device_nw_mobile)
        deviceNetworkInfo.value?.let { deviceNetwork ->
            deviceNetwork.state = networkConnectState
            // The name is the SIM operator for mobile, the SSID for wifi, and otherwise a fixed
            // "未连接" text.
            deviceNetwork.name = when (deviceNetwork.state) {
                1 -> {
                    PhoneUtils.getSimOperatorByMnc()
                }
                2 -> {
                    NetworkUtils.getSSID()
                }
                else -> {
                    "未连接"
                }
            }
            // Signal strength is written later by the callback, which receives the current state.
            NetworkInfo.getMobileNetworkSignal(deviceNetwork.state) { signal -> deviceNetwork.signal = signal }
            deviceNetwork.wifiInfo.clear()
            // When connected to wifi the list gets eleven rows, indices 0 to 10. Otherwise it gets
            // two: the status row and the support row built from title 7.
            deviceNetwork.wifiInfo.add(DeviceTemplate(deviceNwWifiTitle[0], if (deviceNetwork.state == 2) connectStr else disconnectStr))
            if (deviceNetwork.state == 2) {
                // If the MAC address lookup returns empty, the BSSID of the connected access point
                // is shown instead.
                deviceNetwork.wifiInfo.add(DeviceTemplate(deviceNwWifiTitle[1], DeviceUtils.getMacAddress(null).ifEmpty { wifiManager.connectionInfo.bssid }))
                deviceNetwork.wifiInfo.add(DeviceTemplate(deviceNwWifiTitle[2], NetworkInfo.getIPAddress()))
                val dhcpInfo = wifiManager.dhcpInfo
                // DhcpInfo stores addresses as integers, and int2Ip turns them into dotted text
                // for the netmask and the two DNS servers.
                deviceNetwork.wifiInfo.add(DeviceTemplate(deviceNwWifiTitle[3], int2Ip(dhcpInfo.netmask)))
                deviceNetwork.wifiInfo.add(DeviceTemplate(deviceNwWifiTitle[4], int2Ip(dhcpInfo.dns1)))
                deviceNetwork.wifiInfo.add(DeviceTemplate(deviceNwWifiTitle[5], int2Ip(dhcpInfo.dns2)))
                // Placeholder at index 6 so the IPv6 callback has a row to write into.
                deviceNetwork.wifiInfo.add(DeviceTemplate(deviceNwWifiTitle[6], ""))
                // IPv6 地址获取后回填到第 6 项
                NetworkInfo.getLocalHostIpv6 { localIpv6, _ -> deviceNetwork.wifiInfo[6].info = localIpv6 }
                deviceNetwork.wifiInfo.add(DeviceTemplate(deviceNwWifiTitle[7], supportStr))
                val frequency: Int = wifiManager.connectionInfo.frequency
                // A frequency from 4901 to 5899 MHz counts as 5 GHz. For example, 5180 shows yes
                // and 2437 shows no.
                deviceNetwork.wifiInfo.add(DeviceTemplate(deviceNwWifiTitle[8], if (frequency in 4901..5899) yesStr else noStr))
                deviceNetwork.wifiInfo.add(DeviceTemplate(deviceNwWifiTitle[9], "${wifiManager.connectionInfo.linkSpeed}Mbps"))
                deviceNetwork.wifiInfo.add(DeviceTemplate(deviceNwWifiTitle[10], "$frequency mHz"))
            } else {
                deviceNetwork.wifiInfo.add(DeviceTemplate(deviceNwWifiTitle[7], supportStr))
            }
            deviceNetwork.wifiInfo = deviceNetwork.wifiInfo
            deviceNetwork.mobileInfo.clear()
            // When on mobile data the list gets seven rows, indices 0 to 6; otherwise it gets only
            // the status and support rows.
            deviceNetwork.mobileInfo.add(DeviceTemplate(deviceNwMobileTitle[0], if (deviceNetwork.state == 1) connectStr else disconnectStr))
            deviceNetwork.mobileInfo.add(DeviceTemplate(deviceNwMobileTitle[1], supportStr))
            if (deviceNetwork.state == 1) {
                deviceNetwork.mobileInfo.add(DeviceTemplate(deviceNwMobileTitle[2], ""))
                // 网络制式获取后回填到第 2 项
                NetworkInfo.getNetworkCellType { cellType -> deviceNetwork.mobileInfo[2].info = cellType }
                // This needs an active network while state is 1; if activeNetworkInfo is null, the
                // !! throws.
                deviceNetwork.mobileInfo.add(DeviceTemplate(deviceNwMobileTitle[3], connectManager.activeNetworkInfo!!.extraInfo))
                deviceNetwork.mobileInfo.add(DeviceTemplate(deviceNwMobileTitle[4], NetworkInfo.getIPAddress()))
                // Rows 5 and 6 start blank and are filled with the local and global IPv6 addresses
                // by the callback below.
                deviceNetwork.mobileInfo.add(DeviceTemplate(deviceNwMobileTitle[5], ""))
                deviceNetwork.mobileInfo.add(DeviceTemplate(deviceNwMobileTitle[6], ""))
                // IPv6 地址获取后回填到第 5、6 项
                NetworkInfo.getLocalHostIpv6 { localIpv6, globalIpv6 ->
                    deviceNetwork.mobileInfo[5].info = localIpv6
                    deviceNetwork.mobileInfo[6].info = globalIpv6
                }
            }
            deviceNetwork.mobileInfo = deviceNetwork.mobileInfo
        }
    }

    /**
     * 获取手机存储信息
     * @param deviceStorageRpv RingPercentageView  表示内部存储占比
     */
    fun notifyPhoneStorageInfo(deviceStorageRpv: RingPercentageView) {
        // Text rows (titles 3 and 4) and the ring segment are built only on the first call. Later
        // calls just redraw the ring from the stored segments, so the RAM and ROM text keeps its
        // first values.
        val deviceStorageTitle = StringUtils.getStringArray(R.array.device_storage)
        deviceStorageInfo.value?.let { deviceStorage ->
            if (deviceStorage.storageInfo.size == 0) {
                deviceOverviewInfo.value!!.let { deviceOverview ->
                    val ramUse = FileOpenUtils.byte2FitMemorySize(deviceOverview.ramTotalSize - deviceOverview.ramAvailSize, 2)
                    val ramTotal = FileOpenUtils.byte2FitMemorySize(deviceOverview.ramTotalSize, 2)
                    deviceStorage.storageInfo.add(DeviceTemplate(deviceStorageTitle[3], "$ramUse/$ramTotal"))
                    val romUse = FileOpenUtils.byte2FitMemorySize(deviceOverview.romTotalSize - deviceOverview.romAvailSize, 2)
                    val romTotal = FileOpenUtils.byte2FitMemorySize(deviceOverview.romTotalSize, 2)
                    deviceStorage.storageInfo.add(DeviceTemplate(deviceStorageTitle[4], "$romUse/$romTotal"))
                }
                // Segments are cleared and rebuilt inside launch, and the ring view is notified
                // only on success, using used ROM bytes as the total.
                launch(
                    block = {
                        deviceStorage.storageOccupyInfo.clear()
                        addDeviceStoragePercentage(0, deviceOverviewInfo.value!!.romTotalSize - deviceOverviewInfo.value!!.romAvailSize)
                    },
                    success = {
                        deviceStorageRpv.notify(deviceOverviewInfo.value!!.romTotalSize - deviceOverviewInfo.value!!.romAvailSize, deviceStorage.storageOccupyInfo)
                    },
                    error = { it.printStackTrace() }
                )
            } else {
                deviceStorageRpv.notify(deviceOverviewInfo.value!!.romTotalSize - deviceOverviewInfo.value!!.romAvailSize, deviceStorage.storageOccupyInfo)
            }
        }
    }

    /**
     * 添加存储环形图
     *
     * @param index Int 存储占比项的下标
     * @param size Long 存储环形图的大小
     */
    internal fun addDeviceStoragePercentage(index: Int, size: Long) {
        // Sizes of zero or below add no segment. If ROM total equals ROM available, for example,
        // the ring gets no segment at all.
        val deviceStorage = deviceStorageInfo.value!!
        if (size > 0) {
            deviceStorage.storageOccupyInfo.add(DeviceStoragePercentage(index, size))
        }
    }

    /**
     * 通知UI手机电池信息
     */
    fun notifyPhoneBatteryInfo() {
        // Built once, using the title array from index 0, 1 and 4 to 9, giving eight rows. Row 1
        // holds health, 2 level, 3 status, 4 the fixed battery text, 5 technology, 6 temperature
        // and 7 voltage, which matches the indices notifyBatteryInfo writes. The values come from
        // fields set by earlier notifyBatteryInfo calls.
        val deviceBatteryTitle = StringUtils.getStringArray(R.array.device_battery)
        deviceBatteryInfo.value?.let { deviceBattery ->
            if (deviceBattery.batteryInfoList.size == 0) {
                // Remaining-time strings are computed from the last stored level before the rows
                // are added.
                notifyAvailableInfo(deviceBattery.level)
                deviceBattery.batteryInfoList.add(DeviceTemplate(deviceBatteryTitle[0], "${BatteryInfo.getBatteryCapacity()}mAh"))
                deviceBattery.batteryInfoList.add(DeviceTemplate(deviceBatteryTitle[1], deviceBattery.batteryHealth))
                deviceBattery.batteryInfoList.add(DeviceTemplate(deviceBatteryTitle[4], deviceBattery.batteryLevel))
                deviceBattery.batteryInfoList.add(DeviceTemplate(deviceBatteryTitle[5], deviceBattery.batteryStatus))
                deviceBattery.batteryInfoList.add(DeviceTemplate(deviceBatteryTitle[6], batteryStr))
                deviceBattery.batteryInfoList.add(DeviceTemplate(deviceBatteryTitle[7], deviceBattery.batteryTechnology))
                // The text colour switches at 40 or above, based on the overview temperature in
                // whole degrees.
                deviceBattery.batteryInfoList.add(DeviceTemplate(deviceBatteryTitle[8], deviceBattery.batteryTemperature, if (deviceOverviewInfo.value!!.batteryTemperature >= 40) R.color.public_color_FF4A8E else R.color.public_color_60D4A1))
                deviceBattery.batteryInfoList.add(DeviceTemplate(deviceBatteryTitle[9], deviceBattery.batteryVoltage))
            }
        }
    }

    /**
     * 通知UI手机屏幕信息
     */
    fun notifyPhoneScreenInfo() {
        // Built once, using titles 0 to 3, 5 and 6, so the array needs at least seven entries.
        val deviceScreenTitle = StringUtils.getStringArray(R.array.device_screen)
        deviceScreenInfo.value?.let { deviceScreen ->
            if (deviceScreen.size == 0) {
                val displayInfo: DisplayMetrics = ScreenUtils.getDisplayMetrics()
                deviceScreen.add(DeviceTemplate(deviceScreenTitle[0], "${displayInfo.widthPixels} × ${displayInfo.heightPixels}"))
                deviceScreen.add(DeviceTemplate(deviceScreenTitle[1], "${ScreenUtils.getScreenPhysicalSize()} $inchStr"))
                // The refresh rate is truncated, not rounded; 59.94 is shown as 59 fps.
                deviceScreen.add(DeviceTemplate(deviceScreenTitle[2], "${ScreenUtils.getDisplay().refreshRate.toInt()} fps"))
                // 固定值
                deviceScreen.add(DeviceTemplate(deviceScreenTitle[3], "1.1.0"))
                deviceScreen.add(DeviceTemplate(deviceScreenTitle[5], "${displayInfo.densityDpi} dpi"))
                // Both physical densities are truncated to whole dpi values.
                deviceScreen.add(DeviceTemplate(deviceScreenTitle[6], "${displayInfo.xdpi.toInt()}/${displayInfo.ydpi.toInt()} dpi"))
            }
        }
    }

    /**
     * 通知UI手机摄像头信息
     */
    fun notifyPhoneCameraInfo() {
        deviceCameraInfo.value?.let { deviceCamera ->
            if (deviceCamera.cameraList.size == 0) {
                // Characteristics are read once per camera id on the first call only; later calls
                // reuse the stored entries.
                val cameraIdLists = cameraManager.cameraIdList
                for (cameraId in cameraIdLists) {
                    val cc = cameraManager.getCameraCharacteristics(cameraId)
                    val camera = DeviceCameraInfo.Camera()
                    camera.id = cameraId
                    camera.resolution = CameraInfo.getResolution(cc)
                    camera.megaPixel = CameraInfo.getMillionResolution(cc)
                    camera.focalLength = CameraInfo.getFocalLength(cc)
                    val facing = cc.get(CameraCharacteristics.LENS_FACING)
                    // Only LENS_FACING_FRONT counts as front, so back and external lenses both
                    // later show the back text.
                    camera.isFront = facing == CameraCharacteristics.LENS_FACING_FRONT
                    camera.aberrationMode = CameraInfo.getAberrationMode(cc)
                    camera.preventFlicker = CameraInfo.getFlashingMode(cc)
                    camera.flashMode = CameraInfo.getFlashMode(cc)
                    // The range and step are turned into text through string templates, so a
                    // missing key shows as "null".
                    camera.compensationRange = "${cc.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE)}"
                    camera.compensationRangeValue = "${cc.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP)}"
                    camera.autoFocus = CameraInfo.getAutoFocus(cc)
                    camera.specialEffects = CameraInfo.getSpecialEffects(cc)
                    // A missing flash key is treated the same as false, so it shows as not
                    // supported.
                    camera.flash = if (cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true) supportStr else notSupportStr
                    camera.aperture = CameraInfo.getAperture(cc)
                    camera.sensorSize = CameraInfo.getSensorSize(cc)
                    camera.timeSource = CameraInfo.getTimestampSource(cc)
                    // The sensor orientation is shown in degrees; a missing value reads "null
                    // deg".
                    camera.direction = "${cc.get(CameraCharacteristics.SENSOR_ORIENTATION)} deg"
                    camera.faceMode = CameraInfo.getFaceMode(cc)
                    deviceCamera.cameraList.add(camera)
                }
            }
            // The camera list is built only once, but every call resets the selection and the
            // detail rows to the first camera, when the device has one.
            if (deviceCamera.cameraList.isNotEmpty()) notifyCameraDetail(0)
        }
    }

    /**
     * 通知UI手机摄像头的详情信息
     * @param pos Int  要显示的相机的下标
     */
    fun notifyCameraDetail(pos: Int) {
        // pos must be a valid index into cameraList, or the lookup throws. The old selection is
        // cleared through lastCameraSelect before the new one is marked. For example, choosing 2
        // after 0 unmarks camera 0, marks camera 2 and stores 2. The first call creates sixteen
        // detail rows; later calls overwrite them in place, so the list object and row order stay
        // the same.
        val deviceCameraTitle = StringUtils.getStringArray(R.array.device_camera)
        deviceCameraInfo.value!!.let { deviceCamera ->
            val camera = deviceCamera.cameraList[pos]

            // 更改选中的状态
            deviceCamera.cameraList[lastCameraSelect].select = false
            camera.select = true
            lastCameraSelect = pos
            deviceCamera.cameraDetail.apply {
                // The title array must hold at least sixteen entries. The update branch below
                // writes the same fields into the same positions.
                if (deviceCamera.cameraDetail.size == 0) {
                    this.add(DeviceTemplate(deviceCameraTitle[0], camera.aberrationMode))
                    this.add(DeviceTemplate(deviceCameraTitle[1], camera.preventFlicker))
                    this.add(DeviceTemplate(deviceCameraTitle[2], camera.flashMode))
                    this.add(DeviceTemplate(deviceCameraTitle[3], camera.compensationRange))
                    this.add(DeviceTemplate(deviceCameraTitle[4], camera.compensationRangeValue))
                    this.add(DeviceTemplate(deviceCameraTitle[5], camera.autoFocus))
                    this.add(DeviceTemplate(deviceCameraTitle[6], camera.specialEffects))
                    this.add(DeviceTemplate(deviceCameraTitle[7], camera.flash))
                    this.add(DeviceTemplate(deviceCameraTitle[8], if (camera.isFront) frontStr else backStr))
                    this.add(DeviceTemplate(deviceCameraTitle[9], camera.aperture))
                    this.add(DeviceTemplate(deviceCameraTitle[10], camera.focalLength))
                    this.add(DeviceTemplate(deviceCameraTitle[11], camera.sensorSize))
                    this.add(DeviceTemplate(deviceCameraTitle[12], camera.resolution))
                    this.add(DeviceTemplate(deviceCameraTitle[13], camera.timeSource))
                    this.add(DeviceTemplate(deviceCameraTitle[14], camera.direction))
                    this.add(DeviceTemplate(deviceCameraTitle[15], camera.faceMode))
                } else {
                    deviceCamera.cameraDetail[0].info = camera.aberrationMode
                    deviceCamera.cameraDetail[1].info = camera.preventFlicker
                    deviceCamera.cameraDetail[2].info = camera.flashMode
                    deviceCamera.cameraDetail[3].info = camera.compensationRange
                    deviceCamera.cameraDetail[4].info = camera.compensationRangeValue
                    deviceCamera.cameraDetail[5].info = camera.autoFocus
                    deviceCamera.cameraDetail[6].info = camera.specialEffects
                    deviceCamera.cameraDetail[7].info = camera.flash
                    deviceCamera.cameraDetail[8].info = if (camera.isFront) frontStr else backStr
                    deviceCamera.cameraDetail[9].info = camera.aperture
                    deviceCamera.cameraDetail[10].info = camera.focalLength
                    deviceCamera.cameraDetail[11].info = camera.sensorSize
                    deviceCamera.cameraDetail[12].info = camera.resolution
                    deviceCamera.cameraDetail[13].info = camera.timeSource
                    deviceCamera.cameraDetail[14].info = camera.direction
                    deviceCamera.cameraDetail[15].info = camera.faceMode
                }
            }
        }
    }

    /**
     * 通知UI手机温度信息
     */
    fun notifyPhoneTempInfo() {
        // Each call loads fresh thermal data and posts a new list, which can be done from a
        // background thread.
        deviceTempInfo.postValue(ThermalInfoUtil.getThermalInfo())
    }

    /**
     * 通知UI手机传感器信息
     */
    fun notifyPhoneSensorInfo() {
        val sensorManager = Utils.getApp().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // TYPE_ALL returns every sensor the device reports, not just one type.
        val sensors = sensorManager.getSensorList(Sensor.TYPE_ALL)
        // The display name comes from the sensor type, with the sensor's own name passed
        // alongside. Power is shown as the raw float in milliamps. The list is rebuilt on each call.
        deviceSensorInfo.value!!.clear()
        sensors.forEach { sensor ->
            deviceSensorInfo.value!!.add(
                DeviceSensorInfo(
                    SensorUtils.type2SensorName(sensor.type, sensor.name), sensor.vendor, "${sensor.power}"
                )
            )
        }
        // Reassigning the same list is what notifies observers.
        deviceSensorInfo.value = deviceSensorInfo.value
    }

    /**
     * 通知UI手机应用程序安装信息
     */
    fun notifyInstallAppInfo() {
        // The groups are loaded once per ViewModel. Later calls republish the cached list without
        // reloading. The first call loads inside launch: the callback adds the installed group and
        // then the system group, and success publishes the filled list.
        if (deviceAppInfo.value!!.size > 0) {
            appAdapterData.value = deviceAppInfo.value as MutableList<BaseNode>
        } else {
            launch(
                block = {
                    deviceAppInfo.value?.also { list ->
                        InstallAppUtils.getInstallInfo { installApps, systemApps -> list.add(DeviceAppGroup(false, installApps)); list.add(DeviceAppGroup(true, systemApps)) }
                    }
                }, success = { appAdapterData.value = deviceAppInfo.value as MutableList<BaseNode> }, error = { it.printStackTrace() }
            )
        }
    }

    /**
     * 通知UI卸载应用程序的包名
     * @param packageName String 需要卸载的包名
     */
    fun notifyUninstallPackage(packageName: String) {
        // Entries are removed only from group 0, and only when that group is not the system group.
        // The list is republished even when nothing matched, so the app screen always refreshes.
        val data = deviceAppInfo.value
        if (data != null && data.size > 0) {
            if (!data[0].isSystemApp) {
                data[0].installData?.iteratorDel { it.packageName == packageName }
            }
        }
        appAdapterData.value = deviceAppInfo.value as MutableList<BaseNode>
    }

    /**
     * 通知UI设计剩余的信息
     * @param level Int 当前电量
     */
    private fun notifyAvailableInfo(level: Int) {
        // Each time value is shown as hours and minutes by dividing by 60 and taking the
        // remainder; a value of 135 becomes 2h 15m. The combined figure is the average of the
        // screen-on and screen-off values. This helper writes into the battery holder without
        // notifying observers.
        deviceBatteryInfo.value?.let { deviceBattery ->
            // 计算亮屏时间
            val screenOnTime = BatteryUtils.getScreenOnAvailableTime(level)

            // 计算熄屏时间
            val screenOffTime = BatteryUtils.getScreenOffAvailableTime(level)

            // 综合计算
            val totalTime = (screenOffTime + screenOnTime) / 2
            deviceBattery.screenOn = "${(screenOnTime / 60)}h ${(screenOnTime % 60)}m"
            deviceBattery.screenOff = "${(screenOffTime / 60)}h ${(screenOffTime % 60)}m"
            deviceBattery.combine = "${(totalTime / 60)}h ${(totalTime % 60)}m"
        }
    }

    /**
     * 获取cpu的运行信息
     */
    fun getCpuInfo(): List<DeviceOverviewInfo.DeviceCpu> {
        // A new list is built on every call, with one entry per core in the CpuInfo map (core id
        // as key, current frequency as value). Nothing is stored in the ViewModel.
        val cpuList = mutableListOf<DeviceOverviewInfo.DeviceCpu>()
        CpuInfo.getCurrentCPUKHz().forEach {
            val cpu = DeviceOverviewInfo.DeviceCpu()
            cpu.coreId = it.key
            cpu.coreFreq = it.value
            cpuList.add(cpu)
        }
        return cpuList
    }

    /**
     * 通知UI显示 Gpu的运行信息
     */
    fun notifyGpuInfo(gpuRenderer: String, gpuVendor: String, gpuVersion: String) {
        Logger.d("gpuRenderer > $gpuRenderer , gpuVendor > $gpuVendor , gpuVersion > $gpuVersion")
        // The GPU strings are stored so that basis and CPU rows built afterwards copy them. Of the
        // lists already built, only basis row 6 is updated here.
        deviceOverviewInfo.value!!.apply {
            this@apply.gpuRenderer = gpuRenderer
            this@apply.gpuVendor = gpuVendor
            this@apply.gpuVersion = gpuVersion
        }
        // 基本信息列表已填充时才更新 GPU 渲染器
        if (deviceBasisInfo.value!!.deviceInfoList1.size >= 5) {
            deviceBasisInfo.value!!.deviceInfoList1[6].info = gpuRenderer
        }
    }

    /**
     * 通知UI显示电池运行信息
     * @param level Int 电池的当前电量
     * @param voltage Int 当前电池的电压
     * @param temperature Int 当前电池的温度值
     * @param technology String 电池的技术名称
     * @param status String 电池的当前状态
     * @param health String 电池的当前健康状态
     */
    @SuppressLint("SetTextI18n")
    fun notifyBatteryInfo(level: Int, voltage: Int, temperature: Int, technology: String, status: String, health: String) {
        // Voltage is divided by 1000 and rounded half up to one decimal, so 3857 becomes 3.9.
        // Temperature is divided by 10 with integer division, so 365 becomes 36.
        deviceOverviewInfo.value?.let { deviceOverview ->
            deviceOverview.batteryLevel = level
            deviceOverview.batteryVoltage = (voltage / 1000f).toBigDecimal().setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
            deviceOverview.batteryTemperature = (temperature / 10)
        }
        // Rows are updated in place only after notifyPhoneBatteryInfo has built them. The bean
        // fields below are set on every call, so a later first build shows the latest values.
        deviceBatteryInfo.value!!.let { deviceBattery ->
            if (deviceBattery.batteryInfoList.size > 0) {
                // 获取电池温度值
                val batteryTemperature = deviceOverviewInfo.value!!.batteryTemperature

                // 添加最新的电池数据
                deviceBattery.batteryInfoList[1].info = health
                deviceBattery.batteryInfoList[2].info = "${level}%"
                deviceBattery.batteryInfoList[3].info = status
                deviceBattery.batteryInfoList[5].info = technology
                deviceBattery.batteryInfoList[6].apply {
                    // The colour and text are updated together so the row's highlight matches the
                    // temperature it shows.
                    changeColor = if (batteryTemperature >= 40) R.color.public_color_FF4A8E else R.color.public_color_60D4A1
                    info = getBatteryTemperature(batteryTemperature)
                }
                deviceBattery.batteryInfoList[7].info = "${deviceOverviewInfo.value!!.batteryVoltage}V"
            }
            // 通知电池的剩余可用时间
            notifyAvailableInfo(level)
            // These fields are what notifyPhoneBatteryInfo copies into the rows when it builds
            // them.
            deviceBattery.apply {
                this.level = level
                batteryLevel = "${level}%"
                batteryVoltage = "${deviceOverviewInfo.value!!.batteryVoltage}V"
                batteryTemperature = getBatteryTemperature(deviceOverviewInfo.value!!.batteryTemperature)
                batteryTechnology = technology
                batteryStatus = status
                batteryHealth = health
            }
        }

    }

    /**
     * 获取电池温度
     * @param batteryTemperature Int  电池的温度值
     * @return String 电池显示在界面上的温度字符串
     */
    fun getBatteryTemperature(batteryTemperature: Int): String {
        // The high-temperature suffix is added only above 40: 41 gives "41℃" followed by the
        // warning text, while 40 gives just "40℃".
        return if (batteryTemperature <= 40) "${batteryTemperature}℃"
        else "${batteryTemperature}℃${Utils.getApp().getString(R.string.device_info_temp_high)}"
    }

    /**
     * 是否拥有读取手机状态的权限
     */
    private fun isReadPhonePermission(context: Context): Boolean {
        // Checks the runtime grant of READ_PHONE_STATE for the given context, which gates the
        // MEID, IMEI and serial rows.
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PERMISSION_GRANTED
    }
}
