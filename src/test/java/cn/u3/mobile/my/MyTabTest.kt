/*
 * Robolectric tests for the "me" tab. They seed the photo and audio tables of ComDatabase and open
 * the main screen. They read the numbers on its photo and ringtone cards, then follow the photo
 * card into MyPhotoActivity and delete one saved wallpaper there. photo() gives each PhotoEntity a
 * real one-byte file, so a deletion can be checked on disk as well as in the table.
 */
package cn.u3.mobile.my

import android.view.ViewGroup
import android.widget.TextView
import cn.u3.mobile.Screens
import cn.u3.mobile.commonsdk.app.data.room.database.ComDatabase
import cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity
import cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity
import cn.u3.mobile.my.ui.activity.MyPhotoActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    private val db get() = ComDatabase.getInstance()
    /**
     * A getter, so each read queries the photo table again instead of keeping an earlier list.
     */
    private val saved get() = Me.io { db.photoDao().getAll() }

    /**
     * status defaults to 0. The tests add rows with status 4 or 3, which neither the card count
     * nor the list shows: three rows with one at status 4 give "2".
     */
    private fun photo(name: String, status: Int = 0) = PhotoEntity().apply {
        this.status = status
        photoUrl = "http://x/$name.png"
        photoPath = File(Me.app.filesDir, "$name.png").apply { writeBytes(byteArrayOf(1)) }.absolutePath
        fileName = name
    }

    /**
     * Takes the card's first child as a TextView, so the number must stay the first child of that
     * layout.
     */
    private fun count(main: android.app.Activity, card: Int) =
        (main.findViewById<ViewGroup>(card).getChildAt(0) as TextView).text.toString()

    @Test
    fun meTabCountsSavedPhotosAndRingtonesAgainOnResume() {
        val main = Me.open(before = {
            db.photoDao().insertAll(photo("a"), photo("b"), photo("c", status = 4))
            db.audioDao().insertAll(AudioEntity().apply { audioUrl = "u1" })
        })
        Me.waitFor { count(main, R.id.my_photo_sl) == "2" }
        assertEquals("1", count(main, R.id.my_ring_sl))

        // A second audio row is added while the tab is showing; the ringtone card moves from "1"
        // to "2" only after the pause and resume below.
        Me.io { db.audioDao().insertAll(AudioEntity().apply { audioUrl = "u2" }) }
        Me.main.pause().resume()
        Me.waitFor { count(main, R.id.my_ring_sl) == "2" }
    }

    @Test
    fun myPhotosListsSavedWallpapersAndDeleteRemovesRowAndFile() {
        val main = Me.open(before = { db.photoDao().insertAll(photo("a"), photo("b"), photo("c", status = 3)) })
        val photos = Me.go(main, R.id.my_photo_sl, MyPhotoActivity::class.java)
        val rv = photos.findViewById<RecyclerView>(R.id.my_photo_rv)
        Me.waitFor { rv.childCount == 2 }
        // Read before the delete, because its id and photoPath are needed once the row is gone. It
        // assumes the first status-0 row in table order is the one at adapter position 0.
        val first = saved.first { it.status == 0 }
        (rv.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(1).performClick()
        Screens.idle()
        // The click above goes to the row's second child as its delete control; "OK" confirms it
        // on the photos screen.
        Me.tap("OK", photos)
        Me.waitFor { rv.childCount == 1 }
        assertFalse(File(first.photoPath!!).exists())
        // Three rows were seeded and one deleted, so two remain, one of them the status-3 row the
        // list never showed.
        assertEquals(2, saved.size)
        assertFalse(saved.any { it.id == first.id })
    }
}
