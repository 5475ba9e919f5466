/*
 * Covers four pages reached from the Me tab: feedback, settings with its permission list, about,
 * and share. Each starts through Me.open and Me.go, so the app runs from its splash with an empty
 * database and a started Backend. Views without a known id are found by walking the whole view
 * tree, and toasts are read from the latest one shown. Image picking and the share dialog's save
 * resolve through Me.FakeMedia registered under MediaStore.AUTHORITY, and the feedback test reads
 * what the Backend recorded.
 */
package cn.u3.mobile.my

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import cn.u3.mobile.Screens
import cn.u3.mobile.commonsdk.app.ui.activity.WebViewActivity
import cn.u3.mobile.commonsdk.app.utils.cache.hawk.HawkCommon
import cn.u3.mobile.my.ui.activity.MyAboutUsActivity
import cn.u3.mobile.my.ui.activity.MyFeedbackActivity
import cn.u3.mobile.my.ui.activity.MySettingActivity
import cn.u3.mobile.my.ui.activity.PermissionSettingActivity
import cn.u3.mobile.my.ui.dialog.MyShareDialog
import com.blankj.utilcode.util.AppUtils
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyPagesTest {

    /**
     * Pre-order walk: the root first, then each child's subtree in index order, so views<T>
     * returns matches in layout order.
     */
    private fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty())

    private inline fun <reified T : View> views(root: View): List<T> = all(root).filterIsInstance<T>()

    /**
     * Text of the latest toast's android.R.id.message view. Null when no toast was shown or the
     * toast has no such view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun feedbackAsksForFourCharactersThenReachesTheBackendEncrypted() {
        val form = Me.go(Me.open(), R.id.my_sl_problem, MyFeedbackActivity::class.java)
        // Takes the first two EditTexts in tree order as the feedback text and the contact field;
        // any further EditText is ignored.
        val (text, contact) = views<EditText>(form.window.decorView)
        // A two-character text must be refused with the my_feedback_too_short toast.
        text.setText("卡顿")
        form.findViewById<View>(R.id.my_feedback_submit).performClick()
        Screens.idle()
        assertEquals(form.getString(R.string.my_feedback_too_short), toast())

        val rv = form.findViewById<RecyclerView>(R.id.my_feedback_rv)
        rv.getChildAt(0).findViewById<View>(R.id.my_feedback_activity_item_iv).performClick()
        Screens.idle()
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val image = File(Me.app.filesDir, "shot.png").apply { writeBytes(byteArrayOf(1)) }
        // A file Uri result is accepted: the first slot gets the file's path and an empty slot
        // follows, giving [path, null].
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        Screens.idle()
        assertEquals(listOf(image.path, null), form.mViewModel.selectImage.value!!.map { it.imagePath })
        // A picked image the media store has no row for leaves the selection as it was.
        Robolectric.setupContentProvider(Me.FakeMedia::class.java, MediaStore.AUTHORITY)
        // The second slot asks again, and the result is a content Uri with id 9, for which
        // FakeMedia has no row. The list must stay [path, null].
        rv.getChildAt(1).findViewById<View>(R.id.my_feedback_activity_item_iv).performClick()
        Screens.idle()
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media/external/images/media/9")))
        Screens.idle()
        assertEquals(listOf(image.path, null), form.mViewModel.selectImage.value!!.map { it.imagePath })

        text.setText("连接电脑时卡顿")
        contact.setText("qq 12345")
        Screens.idle()
        form.findViewById<View>(R.id.my_feedback_submit).performClick()
        // Polls until the form finishes, then expects the my_feedback_submitted_success toast.
        Me.waitFor { form.isFinishing }
        assertEquals(form.getString(R.string.my_feedback_submitted_success), toast())
        // The last feedback the backend recorded must carry the two typed fields as content and
        // contactWay.
        val got = Backend.start().feedbacks.last()
        assertEquals(listOf("连接电脑时卡顿", "qq 12345"), listOf(got["content"].asString, got["contactWay"].asString))
    }

    @Test
    fun settingsClearTheCacheSwitchNotificationsAndOpenThePrivacyPolicyAboutShowsTheVersion() {
        val main = Me.open()
        // A 4096-byte file in cacheDir gives the cache-size label something to drop. Clearing must
        // change the label and delete the file.
        val cache = File(Me.app.cacheDir, "junk").apply { writeBytes(ByteArray(4096)) }
        val settings = Me.go(main, R.id.my_sl_setting, MySettingActivity::class.java)
        val size = settings.findViewById<TextView>(R.id.my_appcompattextview3)
        Me.waitFor { size.text.isNotEmpty() }
        val before = size.text.toString()
        settings.findViewById<View>(R.id.my_setting_cl3).performClick()
        Me.waitFor { size.text.toString() != before }
        assertFalse(cache.exists())

        // single() fails unless the page has exactly one SwitchCompat. It starts checked, and
        // my_setting_cl1 must uncheck it and store false under HawkCommon.notificationSettings,
        // read here with default true.
        val switch = views<SwitchCompat>(settings.window.decorView).single()
        assertTrue(switch.isChecked)
        settings.findViewById<View>(R.id.my_setting_cl1).performClick()
        Screens.idle()
        assertFalse(switch.isChecked)
        assertFalse(Hawk.get(HawkCommon.notificationSettings, true))

        // my_setting_cl5 must start WebViewActivity with the bundled privacyPolicy.html asset as
        // its url extra.
        settings.findViewById<View>(R.id.my_setting_cl5).performClick()
        Screens.idle()
        val page = shadowOf(Me.app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("file:///android_asset/web/privacyPolicy.html", page.getStringExtra("url"))

        val about = Me.go(main, R.id.my_sl_about_us, MyAboutUsActivity::class.java)
        // The version label must equal my_version filled with the installed version name.
        assertEquals(about.getString(R.string.my_version, AppUtils.getAppVersionName()), about.findViewById<TextView>(R.id.my_about_version).text.toString())
    }

    @Test
    fun permissionsShowTheirGrantedStateAndATapRequestsTheGroup() {
        val settings = Me.go(Me.open(), R.id.my_sl_setting, MySettingActivity::class.java)
        val perms = Me.go(settings, R.id.my_setting_cl2, PermissionSettingActivity::class.java)
        val rows = perms.mViewModel.adapterDatas.value!!
        // The storage row is matched by membership, since its member list may hold several
        // permissions; the camera row must hold exactly CAMERA. With storage granted by Me.open
        // and camera not, the states read [true, false].
        val storage = rows.first { Manifest.permission.READ_EXTERNAL_STORAGE in it.member!! }
        val camera = rows.first { it.member == listOf(Manifest.permission.CAMERA) }
        assertEquals(listOf(true, false), listOf(storage.allowPermissions, camera.allowPermissions))
        val rv = perms.findViewById<RecyclerView>(R.id.my_permission_rv)
        // Tapping the already granted storage row must request nothing, so lastRequestedPermission
        // stays null.
        rv.findViewHolderForAdapterPosition(rows.indexOf(storage))!!.itemView.performClick()
        Screens.idle()
        assertEquals(null, shadowOf(perms).lastRequestedPermission)
        rv.findViewHolderForAdapterPosition(rows.indexOf(camera))!!.itemView.performClick()
        Screens.idle()
        val request = shadowOf(perms).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // CAMERA is granted on the application before the callback is delivered. The camera row
        // must then read allowPermissions true.
        shadowOf(Me.app).grantPermissions(Manifest.permission.CAMERA)
        perms.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Screens.idle()
        assertTrue(camera.allowPermissions)
    }

    @Test
    fun shareShowsTheQrCodeAndSavesItToTheAlbum() {
        // Writes to image id 1 under both the external and the internal images Uri go to the same
        // buffer. FakeMedia.insert hands out id 1 for its first insert, so the save is caught on
        // either volume.
        val media = Robolectric.setupContentProvider(Me.FakeMedia::class.java, MediaStore.AUTHORITY)
        val saved = ByteArrayOutputStream()
        listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
            .forEach { shadowOf(Me.app.contentResolver).registerOutputStream(Uri.parse("$it/1"), saved) }
        val main = Me.open()
        main.findViewById<View>(R.id.my_sl_share).performClick()
        Screens.idle()
        val share = views<MyShareDialog>(main.window.decorView).single()
        Me.waitFor { share.qrCode != null }
        share.findViewById<View>(R.id.my_dialog_share_save_photo).performClick()
        Screens.idle()
        // Bytes must have been written, and the toast must end with the single path FakeMedia
        // recorded. With no DATA value, that path is filesDir/album/ plus the display name.
        assertTrue(saved.size() > 0)
        assertTrue(toast()!!.endsWith(media.paths.values.single()))
    }
}
