package cn.u3.mobile.home

import android.Manifest
import android.view.View
import android.widget.TextView
import backend.Backend
import cn.u3.mobile.MainActivity
import cn.u3.mobile.Screens
import cn.u3.mobile.home.ui.fragment.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the home tests share: MainActivity opened by a new user who agrees, taps by text, waiting for background work. */
object HomeKit {
    val backend: Backend get() = Backend.start()

    fun main(): MainActivity {
        backend
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.idle()
        tap(Screens.dialog()!!, "同意")
        return main
    }

    fun home(main: MainActivity) = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    /** Taps the view under [root] that shows [text] (or the clickable view holding it). */
    fun tap(root: View, text: String) {
        var v: View? = Screens.find(root) { it is TextView && it.isShown && it.text.toString() == text }!!
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        Screens.idle()
    }

    /** The text of the next toast shown while [action] runs. */
    fun toastOf(action: () -> Unit): String {
        val shown = ShadowToast.shownToastCount()
        action()
        return Screens.waitFor { ShadowToast.getLatestToast()?.takeIf { ShadowToast.shownToastCount() > shown } }
            .view!!.findViewById<TextView>(android.R.id.message).text.toString()
    }
}
