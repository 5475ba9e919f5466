package cn.u3.mobile.common

import android.view.View
import cn.u3.mobile.Screens
import cn.u3.mobile.commonsdk.app.data.bean.Devices
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.commonsdk.app.utils.statistics.point.DevicesEvent
import cn.u3.mobile.commonsdk.app.utils.statistics.point.PointMark
import cn.u3.mobile.ui.activity.LaunchActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TelemetryTest {

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        Schedulers.computation().start()
    }

    @Test
    fun pointClickReachesTheBackendAsTheEnvelopeTheAppBuilt() {
        val main = Kit.main().get()
        Kit.tapDialog("同意")
        main.findViewById<View>(cn.u3.mobile.R.id.main_buttom_cl2).performClick()
        Screens.idle()
        main.findViewById<View>(cn.u3.mobile.my.R.id.my_sl_share).performClick()
        val envelope = Kit.log(46006.0)
        val devices = Devices.obtain()
        assertEquals(32, envelope["type"].asInt)
        assertEquals(devices.sessionid, envelope["sessionid"].asString)
        assertEquals(devices.deviceid, envelope["deviceid"].asString)
        assertEquals("1.13.12", envelope["appversion"].asString)
        assertEquals("1", envelope["channel"].asString)
    }

    @Test
    fun crashIsUploadedAtTheNextStartAndDeleted() {
        Kit.main()
        Kit.tapDialog("同意")
        Thread { throw IllegalStateException("boom for upload") }.apply { start(); join() }
        // No check of the file here: an upload timer left by an earlier test's start may take it already.
        val dir = File(CommonUtils.exceptionPath)
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        Screens.idle(10)
        // One file each 8 s: crash files of earlier tests may go first.
        Kit.log(PointMark.ANDROID_ERROR_RESULT, 40) { it["dump"].asString.contains("boom for upload") }
        Screens.waitFor { dir.listFiles()!!.none { it.readText().contains("boom for upload") }.takeIf { it } }
    }

    @Test
    fun heartbeatAfterLongBackgroundStartsANewSession() {
        val clock = TestScheduler()
        // Heartbeats of earlier tests' starts tick on the real clock and share the session: stop them.
        Schedulers.computation().shutdown()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        Kit.main()
        Kit.tapDialog("同意")
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        // This start's own heartbeat, not a late one of an earlier test's start.
        val first = Kit.log(PointMark.ANDROID_HEARTBEAT_RESULT) { it["sessionid"].asString == Devices.obtain().sessionid }["sessionid"].asString
        DevicesEvent.backgroundTime = 610 // back in front after 610 s in the background
        Kit.backend.logs.clear()
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        val back = Kit.log(PointMark.ANDROID_HEARTBEAT_RESULT) { it["sessionid"].asString != first }
        assertEquals(Devices.obtain().sessionid, back["sessionid"].asString)
    }
}
