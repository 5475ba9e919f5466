/*
 * Drives a PC connection end to end through Phone and its pc peer, checking the requests the peer
 * receives and the state connectService reports. The tests pair phone.state 2 with the connected
 * dialog, and 0 with the disconnected or failed one. Each test wraps Phone in use, so it is closed
 * even when an assertion fails.
 */
package cn.u3.mobile.commonservice

import android.content.Intent
import cn.u3.mobile.commonsdk.app.data.bean.ConnectMode
import cn.u3.mobile.commonservice.pc.httpservice.connect.connectService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowMediaProjection::class])
class ConnectTest {

    @Test
    fun externalStartConnectsOverUsbAndPcDisconnects() {
        Phone().use { phone ->
            phone.start()
            val pc = phone.pc
            phone.startFromPc()
            assertTrue(phone.until { phone.state == 2 && phone.dialogText()?.contains("已连接电脑") == true })
            // The request is also the assertion message, so a failure prints what the peer
            // received.
            assertTrue(pc.requests[0], pc.requests[0].startsWith("/connect?ip=127.0.0.1&port=10022&"))
            // Robolectric reports the device model as robolectric, and the device info sent to the
            // peer must carry it.
            assertTrue(pc.deviceInfo!!.contains("\"model\":\"robolectric\""))
            assertEquals(ConnectMode.CONNECT_USB, connectService.getDeviceState().value!!.connectMode)
            // heartbeat: the registration is repeated
            assertTrue(phone.until { pc.requests.count { it.startsWith("/connect") } >= 2 })

            // Here the peer asks the phone to disconnect; the next test disconnects from the phone
            // side instead.
            pc.get("/disconnect")
            assertTrue(phone.until { phone.state == 0 && phone.dialogText()?.contains("已断开") == true })
        }
    }

    @Test
    fun scanAndNumberResultsConnectOverWifiAndPhoneDisconnects() {
        Phone().use { phone ->
            phone.start()
            val pc = phone.pc
            phone.connect(mode = 1)
            assertEquals(ConnectMode.CONNECT_SCAN_CODE, connectService.getDeviceState().value!!.connectMode)
            assertTrue(pc.requests[0], pc.requests[0].startsWith("/connect?ip=127.0.0.2&port=10022&"))

            connectService.disConnection()
            assertTrue(phone.until { phone.state == 0 && pc.requests.last().startsWith("/disconnect") })
            // The phone's disconnect request repeats the scan-mode address and port and ends with
            // the app version.
            assertTrue(pc.requests.last(), pc.requests.last().matches(Regex("/disconnect\\?ip=127.0.0.2&port=10022&.*&version=1.13.12")))

            phone.connect(mode = 2)
            assertEquals(ConnectMode.CONNECT_NUMBER, connectService.getDeviceState().value!!.connectMode)
        }
    }

    @Test
    fun attemptWithoutAnswerFailsOnTimeoutOrId104() {
        Phone().use { phone ->
            phone.start()
            phone.pc.stop()
            // mode 2 selects the number-code path, as the last connect in the previous test shows.
            val result = Intent().putExtra("numberCode", phone.pc.message()).putExtra("mode", 2)
            shadowOf(phone.main).callOnActivityResult(0, 200, result)
            assertTrue(phone.until { phone.dialogText()?.contains("正在连接电脑") == true })
            // the PC gives up (id 104): the attempt ends at once
            phone.newIntent(Intent().putExtra("id", 104))
            assertTrue(phone.until(2) { phone.state == 0 && phone.dialogText()?.contains("连接电脑失败") == true })

            // otherwise the attempt is dropped after 6 s
            shadowOf(phone.main).callOnActivityResult(0, 200, result)
            // Waiting for state 1 first makes sure the next check sees the new attempt fail, not
            // the earlier failure still on screen.
            assertTrue(phone.until { phone.state == 1 })
            assertTrue(phone.until(8) { phone.state == 0 && phone.dialogText()?.contains("连接电脑失败") == true })
        }
    }

    @Test
    fun lostHeartbeatsDisconnect() {
        Phone().use { phone ->
            phone.start()
            phone.connect()
            // With the peer stopped, the repeated registrations go unanswered.
            phone.pc.stop()
            assertTrue(phone.until(15) { phone.state == 0 && phone.dialogText()?.contains("已断开") == true })
        }
    }
}
