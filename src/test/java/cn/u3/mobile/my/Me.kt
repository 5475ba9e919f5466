package cn.u3.mobile.my

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView
import backend.Backend
import cn.u3.mobile.MainActivity
import cn.u3.mobile.R
import cn.u3.mobile.Screens
import cn.u3.mobile.commonsdk.app.data.room.database.ComDatabase
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.ui.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The user's way in: the app's start, the Me tab, and the screens its rows open. */
object Me {
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var main: ActivityController<MainActivity>

    /** Splash, MainActivity (agreeing in its privacy dialog when [agree]), then the Me tab; the database starts empty. */
    fun open(agree: Boolean = true, before: () -> Unit = {}): MainActivity {
        Backend.start()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        File(CommonUtils.downloadPath).deleteRecursively() // the start lists files found there into the database
        io { ComDatabase.getInstance().clearAllTables(); before() }
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        Screens.idle(10)
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val main = main.get()
        Screens.idle(2)
        if (agree) tap("同意")
        main.findViewById<View>(R.id.main_buttom_cl2).performClick()
        waitFor { main.findViewById<View>(R.id.my_ring_sl)?.isShown == true }
        return main
    }

    /** Taps the view [id] of [from] and sets up the activity it starts. */
    fun <T : Activity> go(from: Activity, id: Int, cls: Class<T>): T {
        from.findViewById<View>(id).performClick()
        Screens.idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { Screens.idle() }
    }

    /** Taps the shown text [text] in the showing dialog, else in [activity] (popups live in its window). */
    fun tap(text: String, activity: Activity? = null) {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val view = (Screens.dialog()?.let(::find) ?: find(activity!!.window.decorView))!!
        val list = view.parent as? AbsListView
        if (list != null) list.performItemClick(view, list.getPositionForView(view), 0) else view.performClick()
        Screens.idle()
    }

    /** Runs [block] off the main thread (Room refuses the main thread). */
    fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        kotlin.concurrent.thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Idles the main looper until [done] holds (background work runs on its own threads). */
    fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        repeat(seconds * 20) { if (done()) return; Screens.idle(); Thread.sleep(50) }
        check(done()) { "timed out" }
    }

    /** The device's media store: files added by path (or, without one, under the app's album folder), found by path or uri, read and written. */
    class FakeMedia : ContentProvider() {
        val paths = linkedMapOf<String, String>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.parse("$uri/${paths.size + 1}").also {
            paths[it.toString()] = values!!.getAsString(MediaStore.MediaColumns.DATA)
                ?: File(context!!.filesDir, "album/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).apply { parentFile!!.mkdirs() }.path
        }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf("_id", "_data")).apply {
            paths.filter { it.key == uri.toString() || it.value == a?.firstOrNull() }.forEach { addRow(arrayOf(Uri.parse(it.key).lastPathSegment, it.value)) }
        }
        override fun getType(uri: Uri) = if (uri.toString() in paths) "audio/wav" else null
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(paths[uri.toString()]!!), ParcelFileDescriptor.parseMode(mode))
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }
}
