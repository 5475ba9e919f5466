/*
 * Drives the Wi-Fi migration screens under Robolectric, with the old phone and the new phone in
 * one process. The fake phone has media files, SMS, granted permissions and a Wi-Fi Direct group
 * whose owner is loopback. The open helper collects the activities the app started from the shadow
 * application and builds the chosen one with its own intent. The tap helper finds a view by its
 * shown text and clicks its nearest clickable ancestor. waitFor runs the main looper in short
 * steps while the background transfer threads work, so checks on view models and screen texts see
 * their results. Before every test, a fresh port is picked and the P2P channel is initialized
 * again.
 */
package cn.u3.mobile.wifimigration

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.wifi.p2p.WifiP2pInfo
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.MainActivity
import cn.u3.mobile.Screens
import cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem
import cn.u3.mobile.wifimigration.ui.activity.WifiMigrationMainActivity
import cn.u3.mobile.wifimigration.ui.activity.i4_Code.Wifim3uQCodeActivity
import cn.u3.mobile.wifimigration.ui.activity.i4_Code.WifimScanCodeMigrationActivity
import cn.u3.mobile.wifimigration.ui.activity.new_receiving.WifimAcceptDataActivity
import cn.u3.mobile.wifimigration.ui.activity.new_receiving.WifimNewReceivingActivity
import cn.u3.mobile.wifimigration.ui.activity.old_send.WifimAlbumDetailActivity
import cn.u3.mobile.wifimigration.ui.activity.old_send.WifimPictureSelectionAlbumActivity
import cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectVideoActivity
import cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSendDataActivity
import cn.u3.mobile.wifimigration.ui.activity.old_send.WifimigrationOldSendActivity
import cn.u3.mobile.wifimigration.utils.WifiCommon
import cn.u3.mobile.wifimigration.utils.WifiHttpClient
import cn.u3.mobile.wifimigration.utils.wifi.WifiP2pUtils
import com.king.zxing.util.CodeUtils
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTelephony
import org.robolectric.shadows.WifiP2pGroupBuilder
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WifiMigrationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val started = ArrayList<Intent>()

    @Before
    fun freePort() {
        // The sender serves on this port of this machine (a free one, so parallel runs do not meet).
        WifiCommon.port = ServerSocket(0).use { it.localPort }
        // The P2P shadow answers through the handler of the latest initialize; the app keeps one channel a process.
        WifiP2pUtils.getInstance().wifiP2pManager!!.initialize(app, app.mainLooper, null)
    }

    /**
     * Polls done() until it holds, and fails with "timed out" once the deadline passes. The
     * default is 30 s, so the deadline is 30 * 1000 = 30000 ms ahead.
     */
    private fun waitFor(seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Posted UI work runs in 100 ms slices of looper time. The 20 ms real sleep gives
            // server and client threads time to progress.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Builds the activity of [cls] that the app started last. */
    private fun <T : Activity> open(cls: Class<T>): ActivityController<T> {
        // Drains every intent started since the last call into started. The sequence ends at the
        // first null, so no start is lost between calls.
        generateSequence { shadowOf(app).nextStartedActivity }.toCollection(started)
        // Takes the newest intent for the class and removes it. A later open of the same class
        // then gets an older one or fails with NoSuchElementException.
        val intent = started.last { it.component?.className == cls.name }.also { started.remove(it) }
        // setup creates, starts and resumes the activity with the app's own extras.
        return Robolectric.buildActivity(cls, intent).setup().also { Screens.idle() }
    }

    /** The last view showing [text] under [v]. */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
    else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Taps the view showing [text] where it takes the click. */
    private fun tap(root: View, text: String) {
        // On failure, lists every text on screen so the missing label is easy to spot.
        var v: View = find(root, text) ?: error("no $text in ${Screens.texts(root)}")
        // Labels are often plain TextViews inside a clickable row, so this climbs the parents
        // until one has a click listener.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        Screens.idle()
    }

    private fun Activity.tap(text: String) = tap(window.decorView, text)

    /**
     * Screens.texts gives entries that end in ": " plus the text, so a match is on that suffix and
     * not on a part of it.
     */
    private fun Activity.shows(text: String) = Screens.texts(this).any { it.endsWith(": $text") }

    private fun image(activity: Activity, id: Int): Bitmap? =
        (activity.findViewById<ImageView>(id).drawable as? BitmapDrawable)?.bitmap

    /**
     * The path is relative to the external storage root, and missing folders are created first.
     */
    private fun file(path: String, size: Int) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        // Bytes depend on the size (byte i is i * 7 + size), so files of different sizes differ in
        // content and a swapped copy fails the byte comparison.
        writeBytes(ByteArray(size) { (it * 7 + size).toByte() })
    }

    /** A user who agreed to the privacy terms and granted what the screens ask for, with these files and SMS. */
    private fun phone(media: Map<String, List<File>>, sms: List<Map<String, Any>> = emptyList()) {
        // The stored privacy consent keeps the agreement dialog from showing on the migration
        // screens.
        Hawk.put("key_user_privacy", true)
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CONTACTS, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.WRITE_CALENDAR, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The table is a process-wide static, so it is cleared here to keep one test's rows out of
        // the next.
        PhoneDataFake.rows.clear()
        PhoneDataFake.rows["sms"] = sms
        media.forEach { (kind, files) ->
            PhoneDataFake.rows[kind] = files.map {
                // These are the MediaStore columns the scanner reads. date_added is in seconds, so
                // a lastModified of 3000 ms gives 3.
                mapOf("_data" to it.path, "_size" to it.length(), "date_added" to it.lastModified() / 1000, "title" to it.nameWithoutExtension)
            }
        }
        // One provider class answers both authorities, and its query tells them apart by URI.
        Robolectric.setupContentProvider(PhoneDataFake::class.java, "media")
        Robolectric.setupContentProvider(PhoneDataFake::class.java, "sms")
        // Wi-Fi Direct: a formed group whose owner is this machine.
        val channel = WifiP2pUtils.getInstance().initialize()
        shadowOf(WifiP2pUtils.getInstance().wifiP2pManager).apply {
            setGroupInfo(channel, WifiP2pGroupBuilder.newBuilder().setNetworkName("DIRECT-u3").setPassphrase("12345678").build())
            setConnectionInfo(channel, WifiP2pInfo().apply {
                groupFormed = true
                isGroupOwner = true
                // Loopback as the group owner makes the new phone's connection reach the sender's
                // server in this same process.
                groupOwnerAddress = InetAddress.getByName("127.0.0.1")
            })
        }
    }

    /**
     * Opens the migration home screen and taps the role button with this label.
     */
    private fun migrationHome(button: String): Activity =
        Robolectric.buildActivity(WifiMigrationMainActivity::class.java).setup().get().apply { tap(button) }

    private fun oldPhoneScanned(): WifimigrationOldSendActivity =
        open(WifimigrationOldSendActivity::class.java).get().also { choose ->
            waitFor { choose.mViewModel.headerDataBean.allUpdateComplete }
            Screens.idle()
        }

    @Test
    fun newUserAgreesThenOpensMigrationFromHomeTools() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the startup dialogs appear before they are tapped.
        Screens.idle(2)
        tap(Screens.dialog()!!, "同意")
        tap(Screens.dialog()!!, "取消") // the storage request that follows: not now
        main.tap("数据迁移")
        val home = open(WifiMigrationMainActivity::class.java).get()
        // Consent was just given, so the home screen shows the old-phone and new-phone entries but
        // not the privacy terms.
        assertTrue(home.shows("我是旧手机") && home.shows("我是新手机") && !home.shows("用户协议与隐私政策"))

        home.tap(home.getString(R.string.wifim_download_app))
        val qr = open(Wifim3uQCodeActivity::class.java).get()
        // The QR bitmap is drawn asynchronously, so the test waits for the ImageView to get one.
        waitFor { image(qr, R.id.wifim_imageview2) != null }
        assertEquals("https://download.example/apk/index.html", CodeUtils.parseCode(image(qr, R.id.wifim_imageview2)!!))
    }

    @Test
    fun pickingOneImageOfAnAlbumSetsTheImageRowAndAnUncheckedVideoMonthCountsNothing() {
        // An earlier modification time makes b.jpg the newest in Camera, so it sorts first.
        val older = file("DCIM/Camera/a.jpg", 3000).apply { setLastModified(1_600_000_000_000) }
        phone(mapOf("images" to listOf(older, file("DCIM/Camera/b.jpg", 5000), file("Pictures/c.jpg", 7000)), "video" to listOf(file("DCIM/Camera/v.mp4", 2000))))
        migrationHome("我是旧手机")
        val choose = oldPhoneScanned()
        // There are three images and none are selected yet.
        assertTrue(choose.shows("0/3"))

        choose.tap("图片")
        val albums = open(WifimPictureSelectionAlbumActivity::class.java)
        // The album is named after the parent folder, so Camera holds a.jpg and b.jpg, while c.jpg
        // is in Pictures.
        albums.get().tap("Camera")
        val detail = open(WifimAlbumDetailActivity::class.java)
        // The newest image comes first: b.jpg, 5000 bytes.
        detail.get().findViewById<View>(R.id.wifim_child_check).performClick()
        Screens.idle()
        // 5000 bytes / 1024 = 4.8828, shown as 4.88KB.
        assertEquals("4.88KB", detail.get().findViewById<TextView>(R.id.wifim_group_size).text.toString())
        // Closing the detail and album screens returns to the chooser, which must then show the
        // selection it was given.
        detail.pause().stop().destroy()
        albums.pause().stop().destroy()
        Screens.idle()
        assertTrue(Screens.texts(choose).toString(), choose.shows("1/3") && choose.shows("4.88KB") && choose.shows("已选 4.88KB"))

        choose.tap("视频")
        val videos = open(WifimSelectVideoActivity::class.java).get()
        // The first click checks the month group holding the one 2000-byte video (2000 / 1024 =
        // 1.95KB). The second unchecks it, and the group shows 0.00B.
        for (size in listOf("1.95KB", "0.00B")) {
            videos.findViewById<View>(R.id.wifim_group_check).performClick()
            Screens.idle()
            assertEquals(size, videos.findViewById<TextView>(R.id.wifim_group_size).text.toString())
        }
    }

    @Test
    fun imagesAndADocumentMoveOnLoopbackWhileSmsWithoutTheRoleFails() {
        // The old phone's files (two images share a name) and an SMS, which the new phone may not write.
        val images = listOf(file("DCIM/Camera/a.jpg", 3000), file("Pictures/a.jpg", 5000))
        val doc = file("Documents/计划 书.pdf", 1234)
        phone(mapOf("images" to images, "file" to listOf(doc)), listOf(mapOf("address" to "10086", "body" to "hi", "date" to 1L, "type" to 1, "read" to 1)))
        // Another app is the default SMS handler, so the receiver cannot write the message and
        // reports that part as failed.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging")

        // Old phone: select images, documents and SMS, then show the code.
        migrationHome("我是旧手机")
        val choose = oldPhoneScanned()
        lateinit var rows: RecyclerView
        for (name in listOf("图片", "文档", "短信")) {
            // A row not yet laid out is absent from the view tree. rows is set from the first row
            // found, so the first label must be visible without scrolling.
            var row = find(choose.window.decorView, name) ?: run {
                rows.scrollToPosition(8) // the lower rows
                Screens.idle()
                find(choose.window.decorView, name)!!
            }
            // Climbs to the direct child of the list, because the item's checkbox is looked up by
            // id inside that row.
            while (row.parent !is RecyclerView) row = row.parent as View
            rows = row.parent as RecyclerView
            row.findViewById<View>(R.id.wifim_old_send_item_check).performClick()
            Screens.idle()
        }
        assertTrue(choose.shows("已选 9.08KB")) // 8000 + 1234 bytes of files, 66 of SMS
        choose.tap("下一步")
        val code = open(WifimScanCodeMigrationActivity::class.java).get()
        waitFor { image(code, R.id.wifim_scancode_qr_iv) != null }

        // New phone: scan the code, connect, receive.
        migrationHome("我是新手机")
        val scan = open(WifimNewReceivingActivity::class.java).get()
        // Feeds the old phone's QR bitmap straight to the scanner's analyzer in place of a camera
        // frame.
        scan.cameraScan.analyze(image(code, R.id.wifim_scancode_qr_iv)!!)
        // The old phone's code screen closes once the receiver connects, and the sending screen
        // takes its place.
        waitFor { code.isFinishing }
        val sending = open(WifimSendDataActivity::class.java)
        waitFor { scan.isFinishing }
        val receiving = open(WifimAcceptDataActivity::class.java)
        receiving.get().tap(app.getString(android.R.string.cancel)) // not the default SMS app, and it stays so
        // Both view models must report the end before files and screens are checked.
        waitFor { receiving.get().mViewModel.isEnd().value == true && sending.get().mViewModel.isEnd.value == true }
        Screens.idle()

        val got = File(WifiCommon.wifiDownloadImagePath)
        assertArrayEquals(images[0].readBytes(), File(got, "a.jpg").readBytes())
        // The second image of the same name gets the "(1)" suffix before its extension.
        assertArrayEquals(images[1].readBytes(), File(got, "a(1).jpg").readBytes())
        assertArrayEquals(doc.readBytes(), File(WifiCommon.wifiDownloadDocPath, "计划 书.pdf").readBytes())
        assertTrue(receiving.get().shows("失败"))
        // A file outside the migration set is not served.
        val privateFile = file("Documents/private.txt", 10)
        // Only paths in the migration set are served, so asking for another file on the sender
        // must fail.
        assertFalse(WifiHttpClient.runCatching { download(privateFile.path, File(app.cacheDir, "private.txt")) }.isSuccess)
        for (side in listOf(sending.get(), receiving.get())) {
            // 2/2 counts the images and 1/1 the document, on both sides.
            assertTrue(Screens.texts(side).toString(), side.shows("传输完成") && side.shows("2/2") && side.shows("1/1"))
            side.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
            assertFalse(side.isFinishing) // only back closes the finished screen
            side.tap("完成")
            assertTrue(side.isFinishing)
        }
        sending.pause().stop().destroy()
        receiving.pause().stop().destroy()
        // Once both screens are destroyed the sender's server no longer answers, so even the
        // heartbeat fails.
        assertFalse(WifiHttpClient.runCatching { get("/heartbeat") }.isSuccess)
    }

    @Test
    fun eachSideEndsInterruptedWhenTheOtherFallsSilent() {
        // Old phone: the receiver stops polling; three 5 s checks without a heartbeat end it.
        val sending = Robolectric.buildActivity(WifimSendDataActivity::class.java).setup()
        // There is no receiver at all. Status is still 0 (the test expects the transfer not yet
        // ended) before the last missed check.
        Screens.idle(19)
        assertEquals(0, sending.get().mViewModel.headerDataBean.transmissionAllStatus)
        Screens.idle(2)
        assertTrue(sending.get().shows("传输中断"))
        sending.pause().stop().destroy()

        // New phone: the sender is gone (nothing serves the port).
        WifiHttpClient.host = "127.0.0.1"
        // One selected image item is enough for the receiver to start fetching and then notice the
        // silence.
        val list = arrayListOf(WifiOldSendLoadItem(WifiCommon.ItemType.itemImage, "图片").apply { select = true; selectListSize = 1 })
        val intent = Intent(app, WifimAcceptDataActivity::class.java).putExtra("wifiOldSendLoadItem", list)
        val receiving = Robolectric.buildActivity(WifimAcceptDataActivity::class.java, intent).setup().get()
        waitFor { receiving.shows("传输中断") }
    }

    @Test
    fun newPhoneIgnoresAForeignCodeAndReportsAnUnreachableSender() {
        phone(emptyMap())
        migrationHome("我是新手机")
        val scan = open(WifimNewReceivingActivity::class.java).get()
        // A code that is not the migration JSON is ignored, so no connecting state appears.
        scan.cameraScan.analyze(CodeUtils.createQRCode("https://example.com/", 300, null, 0f))
        Screens.idle()
        assertFalse(scan.shows("正在连接…"))

        // Valid JSON for loopback and the free port, with no server there, so the connection
        // attempt must fail.
        scan.cameraScan.analyze(CodeUtils.createQRCode("""{"ip":"127.0.0.1","port":${WifiCommon.port}}""", 300, null, 0f))
        waitFor { scan.shows("连接失败，请重试") }
        // After a failure the scan screen stays open so the user can try again.
        assertFalse(scan.isFinishing)
    }
}
