package cn.u3.mobile

import android.app.Activity
import backend.Backend
import cn.u3.mobile.ui.activity.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: the backend stand-in (Backend.start() points the app at it), then the app from its launcher (AppApplication, LaunchActivity's splash, then
 * MainActivity), or the activity named by -Dstart.activity after that; prints what the screen shows
 * and writes its PNG to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Backend.start()
        val splash = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        show(splash)
        Screens.idle(10)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        Screens.idle(2)
        val name = System.getProperty("start.activity")
        if (name.isNullOrBlank()) show(main) else {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup().get()
            Screens.idle(2)
            show(activity)
        }
        System.getProperty("pc.connect")?.takeIf { it.isNotBlank() }?.let { cn.u3.mobile.commonservice.PcRun.run(main, it) }
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.name}")
        Screens.texts(activity).forEach { println("  $it") }
        println("  screenshot: " + Screens.png(activity.window.decorView, File("target/screens/${activity.javaClass.simpleName}.png")))
        Screens.dialog()?.let { println("  dialog: " + Screens.png(it, File("target/screens/${activity.javaClass.simpleName}-dialog.png"))) }
    }
}
