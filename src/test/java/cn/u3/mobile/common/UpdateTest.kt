/*
 * Checks the update flow against the test backend: a newer release shows the dialog and downloads
 * the APK, and a manual check with no newer release reports that the app is current. The first
 * test restores release 1.13.12 in finally so that the second sees no newer version.
 */
package cn.u3.mobile.common

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.u3.mobile.Screens
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    @Test
    fun newerVersionShowsTheDialogAndInstallsTheDownload() {
        Kit.backend.release("1.14.0", "修复了若干问题")
        // Registers 1 shl 20 blocks, with 1 shl 19 of them, that is 524288, both free and
        // available.
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 19, 1 shl 19) // storage with room for the download
        try {
            val main = Kit.main().get()
            Kit.tapDialog("同意")
            // ifEmpty turns an empty title into null, so waitFor keeps polling until the dialog is
            // filled in.
            assertEquals("发现新版本 V1.14.0", Screens.waitFor { main.findViewById<TextView>(R.id.textView2)?.text?.toString()?.ifEmpty { null } })
            assertEquals("修复了若干问题", main.findViewById<TextView>(R.id.update_data_dialog_new_version_info).text.toString())
            main.findViewById<View>(R.id.update_data_dialog_now).performClick()
            // nextStartedActivity removes each intent it returns, so intents that are not installs
            // are dropped while waiting for ACTION_VIEW.
            val install = Screens.waitFor(20) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            assertEquals("application/vnd.android.package-archive", install.type)
            val apk = File(CommonUtils.downloadPath + "3uTools1.14.0_32.apk")
            // The saved file must match the served APK byte for byte.
            assertArrayEquals(URL(Kit.backend.baseUrl + "files/app/mobile_1.14.0.apk").readBytes(), apk.readBytes())
            Kit.log(44007.0)
        } finally {
            Kit.backend.release("1.13.12", "")
        }
    }

    @Test
    fun checkFromMeTabWithoutNewerVersionSaysSo() {
        val main = Kit.main().get()
        main.findViewById<View>(cn.u3.mobile.R.id.main_buttom_cl2).performClick()
        Screens.idle()
        main.findViewById<View>(cn.u3.mobile.my.R.id.my_sl_updata).performClick()
        assertEquals("已是最新版本", Screens.waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() })
        assertEquals("V1.13.12", main.findViewById<TextView>(cn.u3.mobile.my.R.id.my_app_new_version).text.toString())
    }
}
