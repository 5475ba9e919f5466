package cn.u3.mobile.common

import android.Manifest
import android.widget.TextView
import backend.Backend
import cn.u3.mobile.MainActivity
import cn.u3.mobile.Screens
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the common tests share: the backend, MainActivity opened by a new user, the dialog's buttons, waiting for background work. */
object Kit {
    val backend: Backend get() = Backend.start()

    /** MainActivity as a new user opens it (INTERNET granted at install); the user grants storage when asked. */
    fun main(): ActivityController<MainActivity> {
        backend.logs.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { Screens.idle() }
    }

    /** Taps the showing dialog's button that reads [text]. */
    fun tapDialog(text: String) {
        Screens.find(Screens.dialog()!!) { it is TextView && it.text.toString() == text }!!.performClick()
        Screens.idle()
    }

    /** The last envelope of this point the backend received. */
    fun log(menuid: Double, seconds: Int = 10, match: (JsonObject) -> Boolean = { true }): JsonObject =
        Screens.waitFor(seconds) { backend.logs.lastOrNull { it["menuid"].asDouble == menuid && match(it) } }
}
