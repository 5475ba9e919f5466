/*
 * Checks the privacy consent dialog shown by MainActivity. Agreeing stores consent and lets
 * reports reach the backend. Disagreeing leaves the main screen open but closes a tool that asks
 * again. The policy link opens a bundled page. Each test starts from Kit.main, which clears the
 * backend's logs and grants permissions.
 */
package cn.u3.mobile.common

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.Screens
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.ui.activity.WebViewActivity
import cn.u3.mobile.commonsdk.app.utils.cache.system.HawkValue
import cn.u3.mobile.commonsdk.app.utils.statistics.point.PointMark
import cn.u3.mobile.wifimigration.ui.activity.WifiMigrationMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun agreeingStoresConsentAndRunsMainsPrivacyObservers() {
        Kit.main()
        // A real-time sleep lets background threads post their work before the looper is idled, so
        // the check below would see an early report if one had been sent.
        Thread.sleep(500)
        Screens.idle()
        // @CheckPrivacy held back externalStartConnect's connect report
        assertTrue(Kit.backend.logs.none { it["menuid"].asDouble == PointMark.ANDROID_CONNECT_TRY_CONNECT.toDouble() })
        Kit.tapDialog("同意")
        assertTrue(HawkValue.privacyCheck())
        // Kit.log polls for up to ten seconds and fails with an AssertionError if the report never
        // arrives.
        Kit.log(PointMark.ANDROID_DAY_ACTIVE_REPORT)
        Kit.main()
        // Consent persists across the second launch, so no dialog is showing.
        assertNull(Screens.dialog())
    }

    @Test
    fun disagreeingClosesTheToolThatAsked() {
        val main = Kit.main().get()
        Kit.tapDialog("不同意")
        assertFalse(main.isFinishing)
        val tools = main.findViewById<RecyclerView>(cn.u3.mobile.home.R.id.home_rv)
        // Child 1 is the second tool item; clicking it starts WifiMigrationMainActivity, which
        // asks for consent again.
        tools.getChildAt(1).findViewById<View>(cn.u3.mobile.home.R.id.home_tools_item_cl).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WifiMigrationMainActivity::class.java.name, intent.component?.className)
        val migration = Robolectric.buildActivity(WifiMigrationMainActivity::class.java, intent).setup().get()
        Screens.idle()
        Kit.tapDialog("不同意")
        assertTrue(migration.isFinishing)
        assertFalse(HawkValue.privacyCheck())
    }

    @Test
    fun policyLinkOpensTheBundledPage() {
        Kit.main()
        // The policy titles in the dialog text are marked by 《, and the span that starts latest is
        // the last link.
        val content = Screens.find(Screens.dialog()!!) { it is TextView && it.text is Spanned && it.text.contains("《") } as TextView
        val text = content.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).maxByOrNull { text.getSpanStart(it) }!!.onClick(content)
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val web = controller.get()
        assertEquals("隐私政策", web.findViewById<TextView>(R.id.public_toolbar_title).text.toString())
        // The id check skips the container itself, which find tests first, and picks the WebView
        // placed inside it.
        val page = Screens.find(web.findViewById(R.id.agent_web_view)) { it is WebView && it.id != R.id.agent_web_view } as WebView
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(app.assets.open(url.removePrefix("file:///android_asset/")).readBytes().isNotEmpty())
        // Back from another screen: still the one page.
        controller.pause().stop().restart().resume()
        assertEquals(1, web.findViewById<ViewGroup>(R.id.agent_web_view).childCount)
    }
}
