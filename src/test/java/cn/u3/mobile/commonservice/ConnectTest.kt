package cn.u3.mobile.commonservice

import android.content.Intent
import cn.u3.mobile.Screens
import cn.u3.mobile.ui.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowMediaProjection::class])
class ConnectTest {

    @Test
    fun externalStartConnectsOverUsbAndPcDisconnects() { Phone().use { phone ->
        phone.start()
        val pc = phone.pc
        Robolectric.buildActivity(LaunchActivity::class.java, Intent().putExtra("id", 103).putExtra("data", pc.startData())).setup()
        var fwd = shadowOf(phone.app).nextStartedActivity; while (fwd != null) { println("fwd: $fwd ${fwd.extras?.keySet()} ${fwd.getIntExtra("id", -1)}"); if (fwd.hasExtra("id")) break; fwd = shadowOf(phone.app).nextStartedActivity }
        phone.controller.newIntent(fwd)
        assertTrue(phone.until { phone.state == 2 })
        println("dialog: " + phone.dialogText())
        assertTrue(pc.lastRegister, pc.lastRegister.startsWith("ip=127.0.0.1&port=10022"))
        assertTrue(pc.deviceInfo!!.contains("\"model\""))
        assertTrue(phone.until { pc.registers.get() >= 2 })
        pc.get("/disconnect")
        assertTrue(phone.until { phone.state == 0 })
        println("dialog: " + phone.dialogText())
    } }
}
