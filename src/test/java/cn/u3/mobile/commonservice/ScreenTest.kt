package cn.u3.mobile.commonservice

import android.app.Notification
import android.graphics.BitmapFactory
import cn.u3.mobile.MainActivity
import cn.u3.mobile.commonsdk.app.service.DurableRunService
import cn.u3.mobile.commonsdk.app.service.RemoteScreenOutputService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import pc.PcCompanion
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowMediaProjection::class])
class ScreenTest {

    @Test
    fun screenshotReachesPc() { Phone().use { phone ->
        phone.start()
        phone.connect()
        var shot: PcCompanion.Reply? = null
        // Run on a thread, since the answer can only come after the consent below.
        val pcCall = thread { shot = phone.pc.get("/screenshot") }
        phone.consent()
        assertTrue(phone.until(20) { !pcCall.isAlive })
        assertEquals("image/png", shot!!.type)
        val png = BitmapFactory.decodeByteArray(shot!!.body, 0, shot!!.body.size)
        // Frames are drawn from decorView, so a matching width ties the PNG to the app's window.
        assertEquals(phone.main.window.decorView.width, png.width)
    } }

    @Test
    fun castStreamsToPcAfterConsentUntilPcStopsIt() { Phone().use { phone ->
        phone.start()
        phone.connect()
        // refused: the stream ends empty
        var refused: Map<Int, Int>? = null
        var pcCall = thread { refused = phone.pc.cast() }
        phone.consent(granted = false)
        assertTrue(phone.until { !pcCall.isAlive })
        assertEquals(emptyMap<Int, Int>(), refused)

        // Each read waits 20 ms and reports the whole buffer filled, so audio keeps arriving at a
        // steady pace.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(20)
                return sizeInBytes
            }
        })
        val audio = AtomicInteger()
        // The callback counts packets whose type is 2 and returns true for every packet it gets.
        pcCall = thread { phone.pc.cast { type, _ -> if (type == 2) audio.incrementAndGet(); true } }
        phone.consent()
        // Phone.started waits up to ten seconds for the cast service's start intent and then
        // creates and starts the service.
        val cast = phone.started(RemoteScreenOutputService::class.java)
        assertTrue(shadowOf(cast.get()).lastForegroundNotification != null)
        assertTrue(phone.until { audio.get() >= 3 })
        phone.pc.get("/stopCastScreen")
        assertTrue(phone.until { !pcCall.isAlive })
        assertTrue(phone.stopped(RemoteScreenOutputService::class.java))
        // The controller that Phone.started built is destroyed by hand.
        cast.destroy()
    } }

    @Test
    fun keepAliveNoticeWhileConnected() { Phone().use { phone ->
        phone.start()
        phone.connect()
        // DurableRunService is expected to start once the connection is made.
        val durable = phone.started(DurableRunService::class.java).get()
        val notice = shadowOf(durable).lastForegroundNotification
        assertEquals("已连接电脑", notice.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(MainActivity::class.java.name, shadowOf(notice.contentIntent).savedIntent.component?.className)
        phone.pc.get("/disconnect")
        assertTrue(phone.stopped(DurableRunService::class.java))
    } }
}
