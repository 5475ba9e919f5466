package cn.u3.mobile.commonservice

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.Intent
import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import cn.u3.mobile.MainActivity
import cn.u3.mobile.Screens
import cn.u3.mobile.commonservice.pc.httpservice.connect.connectService
import cn.u3.mobile.commonservice.pc.httpservice.http.HttpBinderService
import androidx.test.platform.app.InstrumentationRegistry
import cn.u3.mobile.ui.activity.LaunchActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import fi.iki.elonen.NanoHTTPD
import pc.PcCompanion

/**
 * The app as a user who has agreed to the privacy terms finds it (MainActivity, its HTTP server for
 * the PC, Wi-Fi address 127.0.0.2, another loopback address; battery at 57 %, charging) and the PC
 * stand-in on loopback.
 */
class Phone : AutoCloseable {
    val app = RuntimeEnvironment.getApplication()
    val pc = PcCompanion().apply { start(5000, true); show() }
    private var controller: ActivityController<MainActivity>? = null
    lateinit var main: MainActivity

    /** Starts MainActivity, or takes the [started] one, and agrees to the privacy terms a new user is shown. */
    fun start(started: MainActivity? = null): MainActivity {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO
        )
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0200007f })
        // the device's battery and memory
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        )
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 3L shl 29 })
        System.setProperty("robolectric.bindRealServices", "true")
        main = started ?: Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        ShadowMediaProjection.screen = main.window.decorView
        Screens.idle()
        Screens.tap(Screens.dialog()!!, "同意")
        // MainActivity.init started the server's service
        started(HttpBinderService::class.java)
        return main
    }

    fun newIntent(intent: Intent) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent)
        Screens.idle()
    }

    /** The PC's start intent (id 103) as it comes in over adb: the splash hands it on to MainActivity. */
    fun startFromPc() {
        Robolectric.buildActivity(LaunchActivity::class.java, Intent().putExtra("id", 103).putExtra("data", pc.startData())).setup().destroy()
        newIntent(startedActivity { it.getIntExtra("id", -1) == 103 })
    }

    /** Result 200 of the scan screen into MainActivity: the connect message, mode 1 scan or 2 number code. */
    fun connect(mode: Int = 1) {
        shadowOf(main).callOnActivityResult(0, 200, Intent().putExtra("numberCode", pc.message()).putExtra("mode", mode))
        check(until { state == 2 && pc.deviceInfo != null })
    }

    /** Answers the capture consent screen MainActivity opened. */
    fun consent(granted: Boolean = true) {
        check(until { shadowOf(main).peekNextStartedActivityForResult() != null })
        val request = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(request, if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED, projectionToken())
        Screens.idle()
    }

    /** The next activity the app started that [match]es. */
    fun startedActivity(match: (Intent) -> Boolean): Intent =
        generateSequence { shadowOf(app).nextStartedActivity }.first(match)

    /** The next service the app started of class [cls], as the system would create it. */
    fun <T : Service> started(cls: Class<T>): ServiceController<T> {
        var intent: Intent? = null
        check(until { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == cls.name }?.also { intent = it } != null })
        return Robolectric.buildService(cls, intent).create().startCommand(0, 1)
    }

    fun stopped(cls: Class<*>) = until { generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == cls.name } }

    /** Idles the main looper until [done] holds or [seconds] pass. */
    fun until(seconds: Int = 10, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            if (done()) return true
            Screens.idle(0)
            Thread.sleep(100)
            Screens.idle(0)
        }
        return done()
    }

    val state get() = connectService.getDeviceState().value!!.connect

    /** The text the connection dialog shows, if it shows. */
    fun dialogText(): String? = Screens.dialog()?.let { Screens.texts(it).joinToString() }

    override fun close() {
        System.clearProperty("robolectric.bindRealServices")
        connectService.disConnection(false)
        pc.stop()
        controller?.pause()?.stop()?.destroy()
        Screens.idle()
        // the app's process ends, and its HTTP server with it (the next test's service starts a new one)
        HttpBinderService::class.java.getDeclaredField("httpServer").apply { isAccessible = true }.let { (it.get(null) as NanoHTTPD?)?.stop(); it.set(null, null) }
    }
}
