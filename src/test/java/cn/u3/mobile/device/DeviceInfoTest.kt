/*
 * Opens the device-information hub the way a new user reaches it and checks what its tabs show
 * against values planted in Robolectric's shadows: a sensor, a front camera, memory, storage,
 * uptime, battery broadcasts and installed packages. openHub walks the splash, Home and the
 * privacy dialog; tab selects a page by fragment type and reads back its texts; find and click
 * locate views by exact text. Some rows fill in later, so two waits poll in real time with
 * deadlines. The apps test also follows an app's detail screen through export and uninstall.
 */
package cn.u3.mobile.device

import android.Manifest
import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.u3.mobile.MainActivity
import cn.u3.mobile.Screens
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.ThermalInfoUtil
import cn.u3.mobile.device.data.bean.DeviceAppChild
import cn.u3.mobile.device.state.DeviceOverviewViewModel
import cn.u3.mobile.device.ui.activity.DeviceAppDetailActivity
import cn.u3.mobile.device.ui.activity.DeviceMainActivity
import cn.u3.mobile.device.ui.fragment.DeviceAppFragment
import cn.u3.mobile.device.ui.fragment.DeviceBatteryFragment
import cn.u3.mobile.device.ui.fragment.DeviceCameraFragment
import cn.u3.mobile.device.ui.fragment.DeviceOverviewFragment
import cn.u3.mobile.device.ui.fragment.DeviceSensorFragment
import cn.u3.mobile.device.ui.fragment.DeviceStorageFragment
import cn.u3.mobile.device.ui.fragment.DeviceSystemFragment
import cn.u3.mobile.ui.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

// A tall screen, so that a tab's rows are all on it.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DeviceInfoTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Kept so the first test can recreate the hub as a rotation would.
     */
    private lateinit var hubController: ActivityController<DeviceMainActivity>

    /** A new user: splash, Home's tool "设备信息", the privacy dialog's "同意" (permissions granted by the system). */
    private fun openHub(): DeviceMainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        // The splash is idled before its started intent is read back, and that intent then builds
        // MainActivity.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        Screens.idle(10)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Screens.idle(2)
        val tools = main.findViewById<RecyclerView>(cn.u3.mobile.home.R.id.home_rv)
        click(tools, "设备信息")
        // Tapping the tool only records a start intent; the hub is built from it here.
        hubController = Robolectric.buildActivity(DeviceMainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val hub = hubController.get()
        Screens.idle()
        // The hub shows a new user the privacy dialog, and tapping 同意 accepts it.
        click(Screens.dialog()!!, "同意")
        Screens.idle(2)
        return hub
    }

    /**
     * Depth-first: a TextView whose whole text matches, else the first match among a group's
     * children in order, else null.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun assertShows(texts: List<String>, vararg expected: String) = assertTrue("$texts", texts.containsAll(expected.toList()))

    private fun click(root: View, text: String) {
        var v = find(root, text)!!
        // Climbs from the text to its nearest clickable ancestor, since the row rather than its
        // label may hold the click.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        Screens.idle()
    }

    /**
     * Temperature is in tenths of a degree and voltage in millivolts, so 415 and 4168 show as 41℃
     * and 4.2V; the idle lets receivers update the views.
     */
    private fun battery(level: Int, temperature: Int) = app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_VOLTAGE, 4168)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        .also { Screens.idle() }

    /** Selects the tab of page type F and returns the texts its page shows. */
    private inline fun <reified F : Fragment> DeviceMainActivity.tab(): List<String> {
        val pager = findViewById<ViewPager>(R.id.device_vp)
        val page = supportFragmentManager.fragments.filterIsInstance<F>().single()
        // Finds the page's index by asking the adapter for each item and comparing identity, so it
        // relies on the adapter handing back the same fragment instance the manager holds.
        pager.setCurrentItem((0 until pager.adapter!!.count).first { (pager.adapter as FragmentPagerAdapter).getItem(it) === page }, false)
        Screens.idle(2)
        // Rows read "label: value" and only the value is kept; texts without ": " stay whole.
        return Screens.texts(page.requireView()).map { it.substringAfter(": ") }
    }

    @Test
    fun hubShowsTheDevicesSensorCameraMemoryAndLiveBattery() {
        // Sensor has no public setters, so name and vendor are written into its fields by
        // reflection.
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        ReflectionHelpers.setField(sensor, "mName", "Test Accel")
        ReflectionHelpers.setField(sensor, "mVendor", "Acme")
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(sensor)
        // Only LENS_FACING is set, so the camera tab below shows a front camera.
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", camera)
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        // Robolectric's StatFs counts 4096-byte blocks: 1000 blocks are 4,096,000 bytes, shown as
        // 3.91MB, and the 750 not free are 3,072,000 bytes, shown as 2.93MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        ShadowSystemClock.advanceBy(Duration.ofHours(26)) // up for more than a day

        val hub = openHub()
        val titles = (hub.findViewById<ViewPager>(R.id.device_vp).adapter!!).let { a -> (0 until a.count).map { "${a.getPageTitle(it)}" } }
        // The temperature tab exists only when the thermal utility reads something, so the
        // expected titles follow it.
        val temp = if (ThermalInfoUtil.getThermalInfo().isEmpty()) emptyList() else listOf("温度")
        assertEquals(listOf("总览", "设备", "系统", "CPU", "网络", "存储", "电池", "屏幕", "摄像头") + temp + listOf("传感器", "应用"), titles)

        // The sensor is named by its type, not by the name field set above, and the vendor row
        // carries Acme with a 0.0 mA draw.
        assertShows(hub.tab<DeviceSensorFragment>(), "加速度传感器", "Acme  0.0 mA")
        assertShows(hub.tab<DeviceCameraFragment>(), "前置 ", "像差校正")
        assertShows(hub.tab<DeviceSystemFragment>(), "35(Android 15)")
        val uptime = ViewModelProvider(hub)[DeviceOverviewViewModel::class.java].deviceSystemInfo.value!!.single { it.title == "开机时长" }.info!!
        // With the clock advanced 26 hours, uptime must read 26:mm:ss.
        assertTrue(uptime, uptime.matches(Regex("26:\\d\\d:\\d\\d")))
        assertShows(hub.tab<DeviceStorageFragment>(), "3.00GB/4.00GB", "2.93MB/3.91MB")

        battery(55, 415)
        // The CPU rows come from a one-second timer on RxJava's own thread (real time).
        val end = System.currentTimeMillis() + 5000
        // Polls the overview for up to five seconds of wall time, selecting the tab again on each
        // pass so its texts are read fresh.
        while ("cpu0" !in hub.tab<DeviceOverviewFragment>() && System.currentTimeMillis() < end) Thread.sleep(100)
        assertShows(hub.tab<DeviceOverviewFragment>(), "1.00GB / 4.00GB", "55%  4.2V  41℃", "cpu0")
        assertShows(hub.tab<DeviceBatteryFragment>(), "55%", "充电中", "41℃（温度偏高）", "4.2V")
        battery(15, 300)
        // Level 15 is shown as 电量低, and 300 as a plain 30℃ with no high-temperature note.
        assertShows(hub.tab<DeviceBatteryFragment>(), "15%", "电量低", "30℃")

        // Turned: the tabs are built again on the same data, and each sensor is listed once.
        val turned = hubController.recreate().get()
        Screens.idle(2)
        val sensors = ViewModelProvider(turned)[DeviceOverviewViewModel::class.java].deviceSensorInfo.value!!
        assertEquals(1, sensors.count { it.sensorName == "加速度传感器" })
    }

    /**
     * Writes a small fake APK under filesDir and installs a package whose source dir points at it,
     * so export has real bytes to copy.
     */
    private fun install(pkg: String, label: String, flags: Int = 0) = File(app.filesDir, "$pkg.apk").also { apk ->
        apk.writeText("$pkg apk bytes")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg; versionName = "1.2"
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg; nonLocalizedLabel = label; this.flags = flags; sourceDir = apk.path; publicSourceDir = apk.path
            }
        })
    }

    @Test
    fun appsTabGroupsAppsAndDetailExportsAndUninstalls() {
        install("com.example.bad", "Bad Source")
        app.packageManager.setInstallerPackageName("com.example.bad", "com.example.gone.store") // an installer no longer there
        install("com.example.demo", "Demo App")
        install("com.example.sys", "Sys Tool", ApplicationInfo.FLAG_SYSTEM)
        // No camera is given: the hub must still open.
        val hub = openHub()
        // With no camera added, the camera tab shows no rows.
        assertEquals(emptyList<String>(), hub.tab<DeviceCameraFragment>())
        hub.tab<DeviceAppFragment>()
        val page = hub.supportFragmentManager.fragments.filterIsInstance<DeviceAppFragment>().single().requireView()
        val until = System.currentTimeMillis() + 20000
        // The list fills in later, so it is polled for up to 20 seconds, idling between checks.
        while (find(page, "Demo App") == null && System.currentTimeMillis() < until) { Thread.sleep(100); Screens.idle() }
        var apps = Screens.texts(page).map { it.substringAfter(": ") }
        val systemGroup = apps.indexOfFirst { it.startsWith("系统应用") }
        // Expected order: the user header at 0, Demo App after it and before the system header,
        // Sys Tool after that; where Bad Source lands is not checked.
        assertTrue("$apps", apps.indexOf("Demo App") in 1 until systemGroup && apps.indexOf("Sys Tool") > systemGroup)
        assertTrue(apps[0].startsWith("用户应用"))

        click(page, "Demo App")
        // The row click only records an intent, from which the detail screen is built.
        val detail = Robolectric.buildActivity(DeviceAppDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Screens.idle()
        assertShows(Screens.texts(detail).map { it.substringAfter(": ") }, "Demo App", "com.example.demo", "1.2")

        click(detail.window.decorView, "更多")
        click(detail.window.decorView, "导出安装包")
        // The copy is named package_version.apk under CommonUtils.exportPath, here
        // com.example.demo_1.2.apk.
        val exported = File(CommonUtils.exportPath + "com.example.demo_1.2.apk")
        assertEquals("com.example.demo apk bytes", exported.readText())
        // The export dialog's 复制路径 puts that same path on the clipboard.
        click(Screens.dialog()!!, "复制路径")
        assertEquals(exported.path, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        // The system's uninstaller takes the package's delete intent.
        val delete = Intent(Intent.ACTION_DELETE, Uri.parse("package:com.example.demo"))
        // Registers an activity that resolves the delete intent, as the system uninstaller would.
        shadowOf(app.packageManager).addResolveInfoForIntent(delete, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Uninstaller" } })
        click(detail.window.decorView, "更多")
        click(detail.window.decorView, "卸载")
        // filterEquals compares action and data, not extras, so only the package URI has to match.
        assertTrue(shadowOf(app).nextStartedActivity.filterEquals(delete))
        // Removing the package and broadcasting PACKAGE_REMOVED stands for the uninstall
        // finishing; the detail screen then closes and the list drops the app.
        shadowOf(app.packageManager).removePackage("com.example.demo")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.demo")))
        Screens.idle()
        assertTrue(detail.isFinishing)
        apps = Screens.texts(page).map { it.substringAfter(": ") }
        assertTrue("$apps", !apps.contains("Demo App") && apps.contains("Sys Tool"))
    }

    @Test
    fun exportOfAMissingApkSaysItFailed() {
        // Built by hand with an APK path that does not exist and handed to the detail screen under
        // the detail key.
        val gone = DeviceAppChild().apply { packageName = "com.example.gone"; installPackagePath = "/nowhere/base.apk" }
        val detail = Robolectric.buildActivity(DeviceAppDetailActivity::class.java,
            Intent(app, DeviceAppDetailActivity::class.java).putExtra("detail", gone)).setup().get()
        Screens.idle()
        click(detail.window.decorView, "更多")
        click(detail.window.decorView, "导出安装包")
        // The failure toast's view carries 导出失败, so it is searched by text.
        assertTrue(find(ShadowToast.getLatestToast().view!!, "导出失败") != null)
    }
}
