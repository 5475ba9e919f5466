/*
 * Robolectric tests for the phone-acceleration tool, reached from MainActivity's home list, and
 * for its whitelist pages. device() fakes the phone before each test: three installed packages,
 * usage stats for five packages, usage access granted, and 4 GiB of memory with 1.5 GiB free. The
 * screens are Compose, so the helpers find every ViewRootForTest in the view tree and collect its
 * semantics nodes. Through those nodes they read text, click actions and row positions.
 * KillRecorder catches each kill request, so a test can check exactly which packages were killed.
 */
package cn.u3.mobile.process

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import cn.u3.mobile.MainActivity
import cn.u3.mobile.Screens
import cn.u3.mobile.process.ui.page.add_ignore.AddWhitelistActivity
import cn.u3.mobile.process.ui.page.home.ProcessHomeActivity
import cn.u3.mobile.process.ui.page.home.ProcessHomeViewModel
import cn.u3.mobile.process.ui.page.ignore.IgnoreListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowUsageStatsManager

/** Records every package whose background processes are killed (the stock shadow keeps the last only). */
@Implements(ActivityManager::class)
class KillRecorder : ShadowActivityManager() {
    @Implementation
    override fun killBackgroundProcesses(packageName: String) {
        killed.add(packageName)
    }

    /**
     * Kept in a companion object, so the list lives across tests; device() empties it before each
     * one.
     */
    companion object { val killed = mutableListOf<String>() }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KillRecorder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // draws, so Compose lays its rows out (see top)
class ProcessTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of AppOpsManager, used to turn usage-stats access on or off for this app's uid and
     * package.
     */
    private val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))

    @Before
    fun device() {
        // lastProcess is read through the class itself, so it outlasts a single test; it is
        // cleared so a kill from an earlier test cannot shape this test's scan.
        ProcessHomeViewModel.lastProcess.clear()
        KillRecorder.killed.clear()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Usage access is allowed by default; withoutUsageAccess… switches it to MODE_IGNORED
        // before opening the page.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        install("com.example.alpha", "Alpha")
        install("com.tencent.mm", "微信")
        // FLAG_SYSTEM marks this package as a system app, which neither the scan nor the
        // add-whitelist list shows.
        install("com.android.phone", "Phone", ApplicationInfo.FLAG_SYSTEM)
        // used lately: two user apps, a system app, this app and an app no longer installed
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // Five packages: the scan should list only the two user apps and leave out the system app,
        // this app and "com.example.gone", which has no installed package.
        for (name in listOf("com.example.alpha", "com.tencent.mm", "com.android.phone", app.packageName, "com.example.gone")) {
            // First time 0 and last time Long.MAX_VALUE, so each entry falls inside whatever range
            // the scan queries.
            usage.addUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(name).setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE).build()
            )
        }
        // totalMem = 4L shl 30 = 4 GiB and availMem = 3L shl 29 = 1.5 GiB, so the "2.50 GB"
        // asserted later equals 4 − 1.5.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 3L shl 29 })
    }

    /** Compose's UI dispatcher outlives the test: let it run its pending frame, or later tests never recompose. */
    @After
    fun settle() = Screens.idle()

    @Test
    fun speedUpKillsBothListedUserApps() {
        val screen = openAcceleration()
        val shown = texts(screen)
        // "2 个" counts the two listed user apps.
        assertTrue(shown.containsAll(listOf("com.example.alpha", "com.tencent.mm", "2 个", "2.50 GB")))
        assertFalse(shown.any { it in listOf("com.android.phone", app.packageName, "com.example.gone") })
        // Different row tops show the two apps on separate rows.
        assertTrue(top(screen, "com.tencent.mm") != top(screen, "com.example.alpha"))

        tap(screen, "一键加速")
        // Read before idling: the in-progress text must show right after the tap, and the done
        // text only after Screens.idle(4).
        assertTrue("正在加速…" in texts(screen))
        Screens.idle(4)
        assertTrue("手机已加速完成" in texts(screen))
        // Compared as a set, since the order of the kills is not checked.
        assertEquals(setOf("com.example.alpha", "com.tencent.mm"), KillRecorder.killed.toSet())
    }

    @Test
    fun onlyCheckedAppsAreKilledAndKilledAppsLeaveTheNextScan() {
        val screen = openAcceleration()
        // each row: the package name, then its checkbox
        val all = nodes(screen)
        // drop keeps the nodes from the "com.tencent.mm" text onward, and the first node with a
        // ToggleableState after it is that row's box; clicking it unchecks the app.
        all.drop(all.indexOfFirst { it.text() == "com.tencent.mm" }).first { SemanticsProperties.ToggleableState in it.config }.click()
        tap(screen, "一键加速")
        Screens.idle(4)
        // Compared as a list, so exactly one kill took place, of the still-checked app.
        assertEquals(listOf("com.example.alpha"), KillRecorder.killed)

        // A new ProcessHomeActivity runs a fresh scan: the killed "com.example.alpha" is gone from
        // it, and the unchecked "com.tencent.mm" is still listed.
        val again = Robolectric.buildActivity(ProcessHomeActivity::class.java).setup().get()
        Screens.idle(2)
        assertEquals(listOf("com.tencent.mm"), again.mViewModel.uiState.value.posts.map { it.packageName })
    }

    @Test
    fun withoutUsageAccessTheDialogOpensSettingsAndTheScanRunsOnReturn() {
        // With usage access off, the page shows the "权限申请" dialog instead of scanning.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val screen = openAcceleration()
        assertTrue(texts(screen).containsAll(listOf("权限申请", "去授权")))
        tap(screen, "去授权")
        // "去授权" starts the usage-access settings screen for a result; only the intent's action is
        // checked.
        val settings = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.action)

        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Access is turned back on before the result comes back, and the list then shows even
        // though the result code is RESULT_CANCELED.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        Screens.idle(2)
        val shown = texts(screen)
        assertTrue(shown.containsAll(listOf("com.example.alpha", "com.tencent.mm")))
        assertFalse("去授权" in shown)
    }

    @Test
    fun whitelistedAppIsLeftOutOfTheScanUntilRemoved() {
        val screen = openAcceleration()
        tap(screen, "白名单")
        // The whitelist page is built from the very intent that the "白名单" tap started.
        val list = Robolectric.buildActivity(IgnoreListActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        Screens.idle()
        assertTrue("暂无数据" in texts(list))

        tap(list, "添加白名单")
        val request = shadowOf(list).nextStartedActivityForResult
        // AddWhitelistActivity is built from the intent the list page started for a result, and
        // receiveResult below hands that request back to the list.
        val add = Robolectric.buildActivity(AddWhitelistActivity::class.java, request.intent).setup().get()
        Screens.idle()
        val offered = texts(add)
        // "A" and "W" are group letters shown with their labels; "Phone" is a system app and is
        // not offered.
        assertTrue(offered.containsAll(listOf("A", "Alpha", "W", "微信")))
        assertFalse("Phone" in offered)
        // The first node reading "W" lies below "Alpha", so the W group follows the A group.
        assertTrue(top(add, "W") > top(add, "Alpha"))
        // Tapping "微信" selects it, and "添加" saves it and finishes the page, as isFinishing shows.
        tap(add, "微信")
        tap(add, "添加")
        assertTrue(add.isFinishing)
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        Screens.idle()
        // After the result, the list shows "微信", and a fresh scan leaves that package out.
        assertTrue("微信" in texts(list))
        assertEquals(listOf("com.example.alpha"), scan())

        // "移除" removes the only whitelisted app, so the list is empty again and both user apps
        // come back in a scan.
        tap(list, "移除")
        Screens.idle()
        assertTrue("暂无数据" in texts(list))
        assertEquals(setOf("com.example.alpha", "com.tencent.mm"), scan().toSet())
    }

    @Test
    fun letterIndexScrollsToItsGroup() {
        // Twenty apps under Z put enough rows after the W group for the list to scroll W up to the
        // top.
        for (i in 1..20) install("com.example.z$i", "Zoo $i")
        val add = Robolectric.buildActivity(AddWhitelistActivity::class.java).setup().get()
        Screens.idle()
        // Where the "A" group starts before any scroll; this is the list's first row position.
        val listTop = top(add, "A")
        assertTrue(top(add, "W") != listTop)
        tap(add, "W")
        // After the index letter "W" is tapped, the W group sits where "A" was.
        assertEquals(listTop, top(add, "W"))
    }

    /** What a new scan lists. */
    private fun scan(): List<String> {
        // Each call builds a new ProcessHomeActivity, so the scan reflects the whitelist and kills
        // made so far.
        val screen = Robolectric.buildActivity(ProcessHomeActivity::class.java).setup().get()
        Screens.idle(2)
        return screen.mViewModel.uiState.value.posts.map { it.packageName }
    }

    /** The user's way in: MainActivity, "同意" on the privacy dialog, then the Home tool "手机加速". */
    private fun openAcceleration(): ProcessHomeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.idle(2)
        // The !! fails the test if no privacy dialog is showing at this point.
        Screens.tap(Screens.dialog()!!, "同意")
        Screens.idle()
        Screens.tap(main.findViewById(cn.u3.mobile.home.R.id.home_rv), "手机加速")
        Screens.idle()
        // The intent started by the tool's tap; its target is checked before the activity is built
        // from that intent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ProcessHomeActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ProcessHomeActivity::class.java, intent).setup().get().also { Screens.idle(2) }
    }

    /**
     * The label is given through nonLocalizedLabel and the flags on ApplicationInfo, which is
     * where system apps are told apart.
     */
    private fun install(name: String, label: String, flags: Int = 0) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = name
        applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = label; this.flags = flags }
    })

    /**
     * Walks the tree depth-first and keeps every view that is a ViewRootForTest, including roots
     * nested inside other views.
     */
    private fun composeRoots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    /** The Compose nodes of the activity and of its showing dialog. */
    private fun nodes(activity: Activity): List<SemanticsNode> =
        listOfNotNull(activity.window.decorView, Screens.dialog()).flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /**
     * Joins the node's Text entries into one string; a node with no Text gives null, which texts()
     * drops.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    /**
     * Runs the node's OnClick action, then idles; the !! fails on an action with no lambda.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke().also { Screens.idle() }
    private fun texts(activity: Activity) = nodes(activity).mapNotNull { it.text() }
    /**
     * Needs both the exact text and an OnClick action, so a clickable node is picked over plain
     * text with the same words.
     */
    private fun tap(activity: Activity, text: String) = nodes(activity).first { it.text() == text && SemanticsActions.OnClick in it.config }.click()
    /** Where the text's row starts on screen, after a draw has laid the Compose views out. */
    private fun top(activity: Activity, text: String): Float {
        // The bitmap takes the decor view's own size, so the window must already have a nonzero
        // width and height, or createBitmap fails.
        activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        // Row tops are compared only within one activity, each read right after its own draw.
        return nodes(activity).first { it.text() == text }.boundsInRoot.top
    }

}
