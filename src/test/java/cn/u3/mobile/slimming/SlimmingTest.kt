/*
 * Robolectric tests for the phone-slimming tool: scanning photos and documents, moving them into
 * the recycle bin and back, deleting them for good, previewing and dragging photos, playing
 * recycled audio, and showing an app's storage. mediaStore() registers MediaRows as the "media"
 * provider. media() writes a real file of the given size together with its row, so results can be
 * checked in the scan and on disk. fromHome grants storage, opens SlimmingNewHomeActivity and
 * clicks one item; started() and open() then build the page that click launched. waitFor polls
 * while idling, because scan and file-move results arrive after the click returns.
 */
package cn.u3.mobile.slimming

import android.Manifest
import android.app.Activity
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Process
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.u3.mobile.MainActivity
import cn.u3.mobile.Screens
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.commonservice.pc.httpservice.http.Server
import cn.u3.mobile.slimming.data.database.AudioTable
import cn.u3.mobile.slimming.data.mode.DocEntity
import cn.u3.mobile.slimming.data.source.RecycleManage
import cn.u3.mobile.slimming.data.source.RecycleType
import cn.u3.mobile.slimming.ui.page.app.SlimmingAppClearActivity
import cn.u3.mobile.slimming.ui.page.app.SlimmingAppManagerActivity
import cn.u3.mobile.slimming.ui.page.audio.SlimmingPlayerActivity
import cn.u3.mobile.slimming.ui.page.doc.SlimmingDocActivity
import cn.u3.mobile.slimming.ui.page.home.SlimmingNewHomeActivity
import cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoBigActivity
import cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoOtherActivity
import cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity
import cn.u3.mobile.slimming.ui.page.recycle.SlimmingRecycleActivity
import cn.u3.mobile.slimming.ui.view.ScrollImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.hawk.Hawk
import fi.iki.elonen.NanoHTTPD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStorageStatsManager
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.lang.reflect.Proxy
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SlimmingTest {
    /**
     * A getter, so each access reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val root = CommonUtils.rootPath
    /**
     * MediaRows filters the images URI to media_type 1, while the files URI sees every row.
     */
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val files = MediaStore.Files.getContentUri("external")
    /**
     * 1 MiB in bytes; big photos below are given multiples of it.
     */
    private val mb = 1024 * 1024

    @Before
    fun mediaStore() {
        // Runs before each test, so MediaRows starts with an empty table.
        Robolectric.setupContentProvider(MediaRows::class.java, "media")
    }

    @Test
    fun homeToolOpensSlimmingWhichScansPhotosForItsPages() {
        // 3 MiB counts as big and 2000 bytes does not. The photo under RecycleManage.type2Path(0)
        // is in neither count, so the big count reads "1张" and the other count "2张".
        val big = media(images, "$root/DCIM/big.jpg", 3 * mb, "image/jpeg")
        media(images, "$root/DCIM/small.png", 2000, "image/png")
        media(images, RecycleManage.type2Path(0) + "gone.jpg", 3 * mb, "image/jpeg")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.idle(2)
        Screens.tap(main.findViewById(cn.u3.mobile.home.R.id.home_rv), "手机瘦身")
        val home = open<SlimmingNewHomeActivity>(started())
        // Tapping "去授权" on the dialog makes the home request storage permission, which the next
        // lines read back.
        dialogClick("去授权")
        val asked = shadowOf(home).lastRequestedPermission
        assertTrue(Manifest.permission.READ_EXTERNAL_STORAGE in asked.requestedPermissions)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // The shadow only records the request, so the test grants the permissions and calls the
        // callback itself; an IntArray of zeros reads as all granted, since PERMISSION_GRANTED is
        // 0.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // Waiting on the other-photos text is enough for both counts, which are read together
        // right after.
        waitFor { text(home, R.id.sli_home_other_info).isNotEmpty() }
        assertTrue(text(home, R.id.sli_home_big_info).startsWith("1张"))
        assertTrue(text(home, R.id.sli_home_other_info).startsWith("2张"))

        home.findViewById<View>(R.id.sli_home_big).performClick()
        val page = open<SlimmingPhotoBigActivity>(started())
        // The big page's source holds only the 3 MiB photo outside the bin folder.
        assertEquals(listOf(big.path), page.mViewModel.bigSource.value!!.map { it.filePath })
    }

    @Test
    fun documentIsListedUnderItsTabRecycledAndRestoredToItsPath() {
        // Each type goes to its own tab: the .docx goes to the document list and the .txt to the
        // text list, and the pdf list stays empty.
        val doc = media(files, "$root/Documents/plan.docx", 2048, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        media(files, "$root/Download/readme.txt", 10, "text/plain")
        // A fixed modification time, which the successful restore below must keep.
        doc.setLastModified(1_600_000_000_000)
        val page = fromHome<SlimmingDocActivity>(R.id.sli_home_doc)
        waitFor { page.mDatabind.docAdapter!!.data.isNotEmpty() }
        assertEquals(listOf("plan.docx"), docs(page.mDatabind.docAdapter))
        assertEquals(listOf("readme.txt"), docs(page.mDatabind.txtAdapter))
        assertTrue(page.mDatabind.pdfAdapter!!.data.isEmpty())

        page.findViewById<View>(R.id.sli_doc_delete).performClick()
        // With nothing selected, delete opens no dialog.
        assertNull(Screens.dialog())
        page.findViewById<View>(R.id.sli_doc_select).performClick()
        page.findViewById<View>(R.id.sli_doc_delete).performClick()
        dialogClick("删除")
        waitFor { page.mDatabind.docAdapter!!.data.isEmpty() }
        assertFalse(doc.exists())
        // Recycling moves the file into the type-3 bin folder under its own file name.
        assertTrue(File(RecycleManage.type2Path(3) + "plan.docx").exists())

        val bin = fromHome<SlimmingRecycleActivity>(R.id.sli_home_recycle)
        // Index 3 of the bin pager is the page backed by fileEntity, where the document's row
        // shows.
        bin.findViewById<ViewPager>(R.id.sli_recycle_view_pager).currentItem = 3
        waitFor { bin.mViewModel.fileEntity.value.orEmpty().any { it.delFrontName == doc.path } }
        val rv = bin.findViewById<View>(R.id.sli_recycle_file).findViewById<RecyclerView>(R.id.sli_recycle_rv)
        // restore() finds the bin row by its original path (delFrontName), ticks it, taps restore,
        // and waits until fileEntity holds a different list object.
        fun restore() {
            val rows = bin.mViewModel.fileEntity.value!!
            rv.findViewHolderForAdapterPosition(rows.indexOfFirst { it.delFrontName == doc.path })!!.itemView.findViewById<View>(R.id.sli_doc_check).performClick()
            bin.findViewById<View>(R.id.sli_recycle_restore).performClick()
            waitFor { bin.mViewModel.fileEntity.value !== rows } // the bin reads its rows again
        }
        // A file where its folder was: the copy back fails, and the document stays in the bin.
        val folder = doc.parentFile!!.apply { deleteRecursively(); writeText("") }
        // Documents is now a plain file, so this restore cannot bring the file back.
        restore()
        // The bin row and the file in the bin folder both survive the failed restore.
        assertTrue(bin.mViewModel.fileEntity.value!!.any { it.delFrontName == doc.path })
        assertTrue(File(RecycleManage.type2Path(3) + "plan.docx").exists())
        folder.delete()
        // With the blocking file gone, the restore works: the row leaves the bin, the file returns
        // at 2048 bytes with its old modification time, and the bin copy is gone.
        restore()
        assertTrue(bin.mViewModel.fileEntity.value!!.none { it.delFrontName == doc.path })
        assertEquals(2048L, doc.length())
        assertEquals(1_600_000_000_000, doc.lastModified())
        assertFalse(File(RecycleManage.type2Path(3) + "plan.docx").exists())

        // A file where the bin's folder goes: a document that cannot be copied there stays, with no bin row.
        val memo = media(files, "$root/Documents/memo.docx", 100, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        // type2Path(3) is turned into a plain file, so no bin folder for documents can exist while
        // memo.docx is recycled.
        File(RecycleManage.type2Path(3)).apply { deleteRecursively(); writeText("") }
        val again = fromHome<SlimmingDocActivity>(R.id.sli_home_doc)
        waitFor { "memo.docx" in docs(again.mDatabind.docAdapter) }
        again.findViewById<View>(R.id.sli_doc_select).performClick()
        again.findViewById<View>(R.id.sli_doc_delete).performClick()
        dialogClick("删除")
        // The document list still empties; what matters is on disk and in the table, checked next.
        waitFor { again.mDatabind.docAdapter!!.data.isEmpty() }
        var rows = emptyList<String?>()
        // The bin table is read on its own thread and joined before rows is used.
        thread { rows = RecycleManage.getTable(RecycleType.File).map { it.delFrontName } }.join()
        assertTrue(memo.exists() && memo.path !in rows)
    }

    @Test
    fun bigPhotosSortAndRecycleAndPreviewDragsOneOntoTheBin() {
        // Sizes 5, 3 and 4 MiB with times a < c < b, so newest first is b, c, a and largest first
        // is a, c, b, as the asserts below expect.
        val a = media(images, "$root/DCIM/a.jpg", 5 * mb, "image/jpeg").apply { setLastModified(1_000_000_000_000) }
        val b = media(images, "$root/DCIM/b.jpg", 3 * mb, "image/jpeg").apply { setLastModified(1_500_000_000_000) }
        val c = media(images, "$root/DCIM/c.jpg", 4 * mb, "image/jpeg").apply { setLastModified(1_200_000_000_000) }
        val page = fromHome<SlimmingPhotoBigActivity>(R.id.sli_home_big)
        fun names() = page.mViewModel.bigSource.value!!.map { it.fileName }
        page.findViewById<View>(R.id.sli_big_sort_tv).performClick()
        Screens.idle()
        // The sort label opens the menu; choosing size closes it and renames the label "按大小排序".
        assertTrue(page.findViewById<View>(R.id.sli_big_sort_menu).isShown)
        page.findViewById<View>(R.id.sli_big_sort_time).performClick()
        assertEquals(listOf("b.jpg", "c.jpg", "a.jpg"), names())
        page.findViewById<View>(R.id.sli_big_sort_size).performClick()
        Screens.idle()
        assertFalse(page.findViewById<View>(R.id.sli_big_sort_menu).isShown)
        assertEquals(listOf("a.jpg", "c.jpg", "b.jpg"), names())
        assertEquals("按大小排序", text(page, R.id.sli_big_sort_tv))

        val rv = page.findViewById<RecyclerView>(R.id.sli_big_rv)
        Screens.idle()
        // After the size sort, position 0 is a.jpg, the photo that gets recycled.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.sli_photo_check).performClick()
        // Taken just before the delete, so the stored slimming time must fall between this and the
        // moment it is read.
        val recycled = System.currentTimeMillis()
        page.findViewById<View>(R.id.sli_big_delete).performClick()
        dialogClick("删除")
        waitFor { names() == listOf("c.jpg", "b.jpg") }
        // A proxy session whose every method returns null; only the reply body is used.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NanoHTTPD.IHTTPSession::class.java)) { _, _, _ -> null } as NanoHTTPD.IHTTPSession
        // The body is read as text, parsed as a millisecond time, and must lie within the delete's
        // time window.
        assertTrue(Server.INSTANCE.deviceLastSlimmingDate(session).data.reader().readText().toLong() in recycled..System.currentTimeMillis())
        assertFalse(a.exists())
        assertTrue(File(RecycleManage.type2Path(0) + "a.jpg").exists())

        Screens.idle()
        // Row 1 of the remaining c, b is b.jpg; the click passes pos 1 and channel 6 to the
        // preview.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = started()
        assertEquals(1, opened.getIntExtra("pos", -1))
        assertEquals(6, opened.getIntExtra("channel", -1))
        val preview = open<SlimmingPhotoPreviewActivity>(opened)
        // Each of the three guide layers is visible in turn and closes on click. After the last
        // one, Hawk holds true for "slimming_image_preview_scroll_hint".
        listOf(R.id.slimming_preview_guide1, R.id.slimming_preview_guide2, R.id.slimming_preview_guide3).forEach {
            assertEquals(View.VISIBLE, preview.findViewById<View>(it).visibility)
            preview.findViewById<View>(it).performClick()
            Screens.idle()
        }
        assertEquals(true, Hawk.get<Boolean>("slimming_image_preview_scroll_hint"))
        val pager = preview.findViewById<ViewPager>(R.id.sli_preview_viewpager)
        // The pager child whose left edge equals scrollX is the page now on screen.
        val shown = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX } as ScrollImageView
        // The short drag from 1500 to 1000 removes nothing, and both photos stay in the preview.
        drag(shown, 1500f, 1000f)
        assertEquals(2, preview.mViewModel.previewSource.value!!.size)
        // The longer drag up to 300 moves b.jpg into the bin folder and out of the preview's
        // source.
        drag(shown, 1500f, 300f)
        waitFor { !b.exists() }
        assertTrue(File(RecycleManage.type2Path(0) + "b.jpg").exists())
        assertEquals(listOf("c.jpg"), preview.mViewModel.previewSource.value!!.map { it.fileName })
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.slimming_preview_deleted).visibility)
        preview.findViewById<View>(R.id.slimming_preview_deleted).performClick()
        // The deleted-photos link opens the recycle bin.
        assertEquals(SlimmingRecycleActivity::class.java.name, started().component?.className)

        preview.findViewById<View>(R.id.slimming_preview_back).performClick()
        Screens.idle()
        // Back on the big page, only c.jpg is left, so the delete made in the preview shows there
        // too.
        assertEquals(listOf("c.jpg"), names())
    }

    @Test
    fun recycleBinPreviewsAndDeletesPhotosForGoodAndPlaysAudio() {
        val photo = media(images, "$root/Pictures/meme.gif", 4000, "image/gif")
        // The gif is the only photo, and it lists on the other-photos page.
        val other = fromHome<SlimmingPhotoOtherActivity>(R.id.sli_home_other)
        assertEquals(listOf(photo.path), other.mViewModel.otherSource.value!!.map { it.filePath })
        other.findViewById<View>(R.id.sli_other_select).performClick()
        other.findViewById<View>(R.id.sli_other_delete).performClick()
        dialogClick("删除")
        waitFor { !photo.exists() }

        // The audio is placed straight into the bin folder and given a row. The row names the
        // original path under Music, and delRearName points at the bin copy.
        val song = File(RecycleManage.audioPath + "song.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(500)) }
        val audio = AudioTable().apply { path = "$root/Music/song.mp3"; name = "song"; delRearName = song.path; size = 500 }
        thread { RecycleManage.insertAudio(listOf(audio)) }.join()
        // Registers 60 000 ms of media with no preparation delay for the bin copy's path, so the
        // shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), ShadowMediaPlayer.MediaInfo(60_000, 0))

        val bin = fromHome<SlimmingRecycleActivity>(R.id.sli_home_recycle)
        waitFor { bin.mViewModel.photoEntity.value.orEmpty().any { it.delFrontName == photo.path } }
        val photos = bin.findViewById<View>(R.id.sli_recycle_photo).findViewById<RecyclerView>(R.id.sli_recycle_rv)
        val at = bin.mViewModel.photoEntity.value!!.indexOfFirst { it.delFrontName == photo.path }
        photos.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        val preview = open<SlimmingPhotoPreviewActivity>(started())
        // Opened from the bin, the preview uses channel 7 and has no state.
        assertEquals(7, preview.mViewModel.channelId.value)
        assertNull(preview.mViewModel.state.value)
        assertEquals(RecycleManage.type2Path(0) + "meme.gif", preview.mViewModel.previewSource.value!![at].filePath)
        // The drag that recycles on the big page deletes nothing in the bin preview: deletedPhotos
        // stays empty.
        drag(preview.findViewById<ViewPager>(R.id.sli_preview_viewpager).getChildAt(0), 1500f, 300f)
        assertTrue(preview.mViewModel.deletedPhotos.isEmpty())

        photos.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.sli_photo_check).performClick()
        bin.findViewById<View>(R.id.sli_recycle_delete).performClick()
        Screens.idle()
        // While the confirm dialog is open the bin copy still exists; only "删除" removes it.
        assertTrue(File(RecycleManage.type2Path(0) + "meme.gif").exists())
        dialogClick("删除")
        waitFor { bin.mViewModel.photoEntity.value.orEmpty().none { it.delFrontName == photo.path } }
        assertFalse(File(RecycleManage.type2Path(0) + "meme.gif").exists())
        assertFalse(photo.exists())

        // Pager index 2 is the audio page.
        bin.findViewById<ViewPager>(R.id.sli_recycle_view_pager).currentItem = 2
        Screens.idle()
        val songs = bin.findViewById<View>(R.id.sli_recycle_audio).findViewById<RecyclerView>(R.id.sli_recycle_rv)
        val pos = bin.mViewModel.audioEntity.value!!.indexOfFirst { it.path == audio.path }
        songs.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        val player = open<SlimmingPlayerActivity>(started())
        assertEquals("song", text(player, R.id.sli_player_name))
        // The player is playing as soon as it opens.
        assertEquals(true, player.mViewModel.isPlaying.value)
    }

    @Test
    fun appManagerSplitsUserAndSystemAppsAndShowsAnAppsStorage() {
        install("com.example.notes", "Notes", 0)
        install("com.example.phone", "Phone", ApplicationInfo.FLAG_SYSTEM)
        // StorageStats is created and its byte fields set through reflection: 30 MiB code, 12 MiB
        // data, 2 MiB cache.
        val stats = StorageStats::class.java.getDeclaredConstructor().newInstance()
        mapOf("codeBytes" to 30L * mb, "dataBytes" to 12L * mb, "cacheBytes" to 2L * mb).forEach { (f, v) ->
            StorageStats::class.java.getDeclaredField(f).setLong(stats, v)
        }
        // Registered for "com.example.notes" on the default volume and this user, which must match
        // the package's storageUuid set in install().
        Shadow.extract<ShadowStorageStatsManager>(app.getSystemService(StorageStatsManager::class.java))
            .addStorageStats(StorageManager.UUID_DEFAULT, "com.example.notes", Process.myUserHandle(), stats)

        val page = fromHome<SlimmingAppManagerActivity>(R.id.sli_home_app)
        waitFor { page.mViewModel.singleApps.value != null }
        assertTrue(page.mViewModel.singleApps.value!!.any { it.packageName == "com.example.notes" })
        assertTrue(page.mViewModel.systemApps.value!!.map { it.packageName } == listOf("com.example.phone"))
        val list = page.findViewById<RecyclerView>(R.id.sli_app_manager_single_rv)
        val at = page.mViewModel.singleApps.value!!.indexOfFirst { it.packageName == "com.example.notes" }
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        val clear = open<SlimmingAppClearActivity>(started())
        waitFor { text(clear, cn.u3.mobile.commonsdk.R.id.public_toolbar_title) == "Notes" }
        // Cleanable shows the cache alone, 2.00MB. The total of 42.00MB is code plus data (30 +
        // 12), so the cache is not added a second time.
        assertEquals("2.00MB", text(clear, R.id.sli_app_clear_cleanable_value))
        assertEquals("42.00MB", text(clear, R.id.sli_app_clear_all_value))

        clear.findViewById<View>(R.id.sli_app_clear_btn).performClick()
        val system = started()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.action)
        // The clear button opens the system details page for this package.
        assertEquals(Uri.parse("package:com.example.notes"), system.data)
    }

    private fun install(pkg: String, label: String, flags: Int) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            this.flags = flags
            // Must equal the UUID the StorageStats were registered under, or the stats would not
            // be found for this app.
            storageUuid = StorageManager.UUID_DEFAULT
        }
    })

    /** A file on the phone's storage with its media store row */
    private fun media(uri: Uri, path: String, size: Int, mime: String): File {
        // The file gets size zero bytes so its length matches _size; date_modified is stored in
        // seconds from the file's time at creation.
        val file = File(path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }
        app.contentResolver.insert(uri, ContentValues().apply {
            put("_data", path)
            put("_size", size)
            put("mime_type", mime)
            put("date_modified", file.lastModified() / 1000)
        })
        return file
    }

    /**
     * intent may be null for a plain start; the page is set up and idled once before it is
     * returned.
     */
    private inline fun <reified A : Activity> open(intent: Intent?): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get().also { Screens.idle() }

    /**
     * Pops the application's next started intent; each call consumes one, so call it after the
     * click that starts the page.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** The slimming home (storage already allowed) and the page its item [id] opens */
    private inline fun <reified A : Activity> fromHome(id: Int): A {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = open<SlimmingNewHomeActivity>(null)
        // otherPhotos becomes non-null once the home has finished its scan, and the click comes
        // after that.
        waitFor { home.mViewModel.otherPhotos.value != null }
        home.findViewById<View>(id).performClick()
        return open(started())
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 10 s, sleeping 20 ms and idling between checks; past the deadline, check
        // throws "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            Screens.idle()
        }
    }

    /**
     * Casts each item to DocEntity, so the adapter must hold only documents.
     */
    private fun docs(adapter: BaseQuickAdapter<*, *>?) = adapter!!.data.map { (it as DocEntity).fileName }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun dialogClick(text: String) = Screens.tap(Screens.dialog()!!, text)

    /** Drags [view] up from [fromY] to [toY] and lets it go */
    private fun drag(view: View, fromY: Float, toY: Float) {
        // Four events at x = 200: down at fromY, a move halfway, a move at toY, and up at toY.
        // With toY below fromY in value, the drag goes up the screen.
        listOf(MotionEvent.ACTION_DOWN to fromY, MotionEvent.ACTION_MOVE to (fromY + toY) / 2, MotionEvent.ACTION_MOVE to toY, MotionEvent.ACTION_UP to toY)
            .forEach { (action, y) -> view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 200f, y, 0)) }
        Screens.idle(1)
    }
}
