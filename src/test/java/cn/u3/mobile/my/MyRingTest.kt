/*
 * Tests the My ringtones page and the download flow that feeds it. Room's audio DAO is the record
 * of what the app saved, Me.FakeMedia the media store the phone ringtone points into, and
 * FakeContacts the contacts provider. openRings seeds rows into the cleared database before the
 * app starts, opens the page, and waits until the list shows every row whose status is 0. Database
 * reads go through Me.io, and most checks poll with Me.waitFor because saves and downloads finish
 * on other threads.
 */
package cn.u3.mobile.my

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.ContactsContract.Contacts
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import cn.u3.mobile.Screens
import cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem
import cn.u3.mobile.commonsdk.app.data.room.database.ComDatabase
import cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity
import cn.u3.mobile.commonsdk.app.ui.dialog.ringtone.RingDialogFragment
import cn.u3.mobile.commonsdk.app.ui.dialog.ringtone.RingtoneContactSetActivity
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.my.ui.activity.MyRingActivity
import cn.u3.mobile.my.ui.activity.MyRingDownloadActivity
import cn.u3.mobile.slimming.MediaRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MyRingTest {
    /**
     * A getter, so each use asks ComDatabase.getInstance() again instead of holding one DAO.
     */
    private val dao get() = ComDatabase.getInstance().audioDao()
    private lateinit var media: Me.FakeMedia
    /**
     * The phone's default ringtone Uri, null until one has been set.
     */
    private fun ringtone(rings: MyRingActivity) = RingtoneManager.getActualDefaultRingtoneUri(rings, RingtoneManager.TYPE_RINGTONE)

    /**
     * Builds an entity backed by a one-byte file under filesDir named after [name]. status is not
     * set here.
     */
    private fun ring(name: String) = AudioEntity().apply {
        audioUrl = "http://x/$name.wav"
        audioPath = File(Me.app.filesDir, "$name.wav").apply { writeBytes(byteArrayOf(1)) }.absolutePath
        fileName = name
    }

    /** A new user opens My ringtones from the Me tab: agreeing in its own privacy dialog lists the rows, which then play. */
    private fun openRings(vararg rows: AudioEntity): MyRingActivity {
        // Every MediaPlayer reports a 60 000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        media = Robolectric.setupContentProvider(Me.FakeMedia::class.java, MediaStore.AUTHORITY)
        // agree = false leaves the main activity's privacy dialog unanswered. The ringtone page
        // shows its own, answered by Me.tap("同意") once the page is open. The rows are inserted
        // inside before, after the tables are cleared.
        val main = Me.open(agree = false, before = { dao.insertAll(*rows) })
        val rings = Me.go(main, R.id.my_ring_sl, MyRingActivity::class.java)
        Me.tap("同意")
        val rv = rings.findViewById<RecyclerView>(R.id.my_ring_rv)
        // The list must show exactly the rows with status 0. With no rows, this holds at once.
        Me.waitFor { rv.childCount == rows.count { it.status == 0 } }
        return rings
    }

    private fun row(rings: MyRingActivity, position: Int) =
        rings.findViewById<RecyclerView>(R.id.my_ring_rv).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun myRingtonesPlayStopAndDeleteSelectedRowsWithFiles() {
        val rings = openRings(ring("a"), ring("b"))
        val list = rings.mViewModel.audioDatas.value!!
        row(rings, 1).performClick()
        // player 2 marks the playing row, and a second tap must set it back to 0.
        Me.waitFor { list[1].player == 2 }
        row(rings, 1).performClick()
        Screens.idle()
        assertEquals(0, list[1].player)

        // public_toolbar_end_rl must show the select bar my_ring_activity_cl2. Select-all then
        // delete asks for confirmation, answered by tapping OK in the activity window.
        rings.findViewById<View>(R.id.public_toolbar_end_rl).performClick()
        Screens.idle()
        assertTrue(rings.findViewById<View>(R.id.my_ring_activity_cl2).isShown)
        rings.findViewById<View>(R.id.my_select_all).performClick()
        rings.findViewById<View>(R.id.my_delete_all).performClick()
        Screens.idle()
        Me.tap("OK", rings)
        // Deletion must empty the table and remove each row's file. list still holds the entities
        // read before deleting, so their paths can be checked.
        Me.waitFor { Me.io { dao.getAll() }.isEmpty() }
        assertFalse(list.any { File(it.audioPath!!).exists() })
    }

    @Test
    fun rowMenuSetsPhoneRingtoneAndContactRingtone() {
        val rings = openRings(ring("a"))
        row(rings, 0).findViewById<View>(R.id.my_ring_menu).performClick()
        Screens.idle()
        // Setting the phone ringtone goes through FakeMedia, and the ringtone Uri left behind must
        // map there to the row's own audioPath.
        Me.tap("设为来电铃声")
        Me.waitFor { ringtone(rings) != null }
        val uri = ringtone(rings).toString()
        assertEquals(Me.io { dao.getAll() }.single().audioPath, media.paths[uri])

        // FakeContacts is registered under com.android.contacts with read and write granted.
        // Picking the second of its two contacts must set only contact 2 to the same Uri, leaving
        // contact 1 null.
        val contacts = Robolectric.setupContentProvider(FakeContacts::class.java, "com.android.contacts")
        shadowOf(Me.app).grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS)
        row(rings, 0).findViewById<View>(R.id.my_ring_menu).performClick()
        Screens.idle()
        Me.tap("设为联系人铃声")
        // Waits until an activity start is queued, then builds the contact picker from that
        // intent.
        Me.waitFor { shadowOf(Me.app).peekNextStartedActivity() != null }
        val set = Robolectric.buildActivity(RingtoneContactSetActivity::class.java, shadowOf(Me.app).nextStartedActivity).setup().get()
        val rv = set.findViewById<RecyclerView>(cn.u3.mobile.commonsdk.R.id.ringtone_contact_rv)
        Me.waitFor { rv.childCount == 2 }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        set.findViewById<View>(cn.u3.mobile.commonsdk.R.id.ringtone_contact_enter).performClick()
        Me.waitFor { set.isFinishing }
        assertEquals(mapOf(1L to null, 2L to uri), contacts.ringtones)
    }

    @Test
    fun searchResultSheetDownloadsTheRingtoneIntoMyRingtonesBeforeSetting() {
        val rings = openRings()
        // A file the test backend serves. Choosing 设为来电铃声 in the sheet must first save it to the
        // database with status 0 and the item's url, name and person.
        val url = Backend.start().baseUrl + "files/ringtone/r0_1.wav"
        RingDialogFragment().show(rings.supportFragmentManager, RingtoneItem(name = "钢琴 1", person = "林夕", duration = 2, url = url))
        Screens.idle()
        Me.tap("设为来电铃声")
        Me.waitFor { ringtone(rings) != null }
        val saved = Me.io { dao.getAll() }.single()
        assertEquals(saved.audioPath, media.paths[ringtone(rings).toString()])
        assertEquals(listOf(url, "钢琴 1", "林夕", 0), listOf(saved.audioUrl, saved.fileName, saved.audioArtistName, saved.status))
        // The saved file must begin with the four bytes "RIFF", so the downloaded content was
        // written, not an empty file.
        assertTrue(File(saved.audioPath!!).readBytes().copyOfRange(0, 4).contentEquals("RIFF".toByteArray()))
        Me.waitFor { rings.findViewById<RecyclerView>(R.id.my_ring_rv).childCount == 1 }
    }

    @Test
    fun failedDownloadIsRetriedFromTheDownloadsPageAndLandsInMyRingtones() {
        val backend = Backend.start()
        // Since nothing is served at this URL yet, the first download fails, and the row must end
        // at status 3.
        val url = backend.baseUrl + "files/ringtone/later.wav" // not served yet
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 19, 1 shl 19) // storage with room for the download
        val rings = openRings()
        RingDialogFragment().show(rings.supportFragmentManager, RingtoneItem(name = "吉他 2", person = "林夕", duration = 2, url = url))
        Screens.idle()
        Me.tap("设为来电铃声")
        Me.waitFor { Me.io { dao.getAll() }.singleOrNull()?.status == 3 }
        // The page summary must read 1首铃声下载失败 for the single failed row, and my_ring_activity_cl
        // opens the downloads page that lists it.
        Me.waitFor { rings.findViewById<TextView>(R.id.my_ring_activity_tv).text.toString() == "1首铃声下载失败" }
        val downloads = Me.go(rings, R.id.my_ring_activity_cl, MyRingDownloadActivity::class.java)
        val rv = downloads.findViewById<RecyclerView>(R.id.my_ring_download_rv)
        Me.waitFor { rv.childCount == 1 }

        File(CommonUtils.downloadRingtonePath).deleteRecursively() // the retry makes the ringtone folder again
        // The missing file is now served with the bytes of r1_2.wav, so the retry tapped on
        // my_appcompatimageview14 can succeed.
        backend.file("ringtone/later.wav").writeBytes(URL(backend.baseUrl + "files/ringtone/r1_2.wav").readBytes())
        rv.getChildAt(0).findViewById<View>(R.id.my_appcompatimageview14).performClick()
        // Status 4 is awaited first. The downloads list is then refreshed with getDownloadAudio on
        // every poll, for up to 30 s, until no row remains.
        Me.waitFor { Me.io { dao.getAll() }.single().status == 4 }
        Me.waitFor(30) { downloads.mViewModel.getDownloadAudio(); Screens.idle(); rv.childCount == 0 }
        val saved = Me.io { dao.getAll() }.single()
        // The finished row must be status 0, and its file must equal what the URL now serves, byte
        // for byte.
        assertEquals(0, saved.status)
        assertTrue(URL(url).readBytes().contentEquals(File(saved.audioPath!!).readBytes()))
        Me.waitFor { rings.findViewById<RecyclerView>(R.id.my_ring_rv).childCount == 1 }
    }

    @Test
    fun firstStartListsTheRingtoneFolderIntoMyRingtonesAlsoWithoutADuration() {
        // A file already in the ringtone folder at first start must be listed. Its media-store row
        // gives SIZE 3 and no duration, so the entity must get fileName "local", audioDuration
        // null and audioSize 3.
        val tone = File(CommonUtils.downloadRingtonePath + "local.mp3")
        // The media store has the file, with no duration.
        Robolectric.setupContentProvider(MediaRows::class.java, MediaStore.AUTHORITY).insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DATA, tone.absolutePath); put(MediaStore.MediaColumns.SIZE, 3) })
        Me.open(before = { tone.parentFile!!.mkdirs(); tone.writeBytes(byteArrayOf(1, 2, 3)) })
        Me.waitFor { Me.io { dao.getAll() }.isNotEmpty() }
        val row = Me.io { dao.getAll() }.single()
        assertEquals(listOf(tone.absolutePath, "local", null, 3L), listOf(row.audioPath, row.fileName, row.audioDuration, row.audioSize))
    }

    /** The contacts provider of the device: two contacts, the first with no ringtone set. */
    class FakeContacts : ContentProvider() {
        /**
         * Two contacts, ids 1 and 2, both without a ringtone. update writes into this map, and the
         * test compares the map whole.
         */
        val ringtones = linkedMapOf<Long, String?>(1L to null, 2L to null)
        override fun onCreate() = true
        /**
         * Only Contacts.CONTENT_URI is answered. Each row's values are added as id, a name of 联系人
         * plus the id, then the ringtone, so the caller's projection must list its columns in that
         * order.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            if (uri != Contacts.CONTENT_URI) null
            else MatrixCursor(p).apply { ringtones.forEach { (id, tone) -> addRow(arrayOf(id, "联系人$id", tone)) } }
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?): Int {
            // The contact id is the Uri's last path segment, and the stored value is its
            // CUSTOM_RINGTONE; a non-numeric segment throws.
            ringtones[uri.lastPathSegment!!.toLong()] = values!!.getAsString(Contacts.CUSTOM_RINGTONE)
            return 1
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }
}
