/*
 * Drives the search page opened from the Home search box. Typing a word shows related words, and
 * submitting it with the IME search action fills the tab pages and the history list. The wallpaper
 * and ringtone tabs are then checked for paging, an empty state and playback. Tab pages are
 * reached through mViewModel.searchViewPagerData by index, as used here 0 for tools, 1 for
 * wallpapers and 2 for ringtones, and their lists are found inside each fragment's view. Results
 * that arrive later are polled with Screens.waitFor, whose lambdas return null until their
 * condition holds.
 */
package cn.u3.mobile.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.Screens
import cn.u3.mobile.commonsdk.app.ui.dialog.ringtone.RingDialogFragment
import cn.u3.mobile.device.ui.activity.DeviceMainActivity
import cn.u3.mobile.home.ui.activity.HomeSearchActivity
import cn.u3.mobile.home.ui.adapter.HomeSearchAdapter
import cn.u3.mobile.home.ui.fragment.search.HomeSearchRingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /** The search page as the Home search box opens it. */
    private fun open(): HomeSearchActivity {
        val main = HomeKit.main()
        HomeKit.home(main).requireView().findViewById<View>(R.id.home_appCompatEditText).performClick()
        // The page is built from the intent the search box started, not a fresh one.
        // Screens.idle(2) is called before the page is handed back.
        val search = Robolectric.buildActivity(HomeSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        Screens.idle(2)
        return search
    }

    private fun HomeSearchActivity.search(word: String) {
        // setText followed by onEditorAction(IME_ACTION_SEARCH) submits the word as the keyboard's
        // search key would, rather than only typing it.
        findViewById<EditText>(R.id.home_include_search_et).apply { setText(word) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Screens.idle()
    }

    /**
     * Finds a list by view id inside the fragment of tab [tab]. requireView throws if that
     * fragment has no view yet.
     */
    private fun HomeSearchActivity.list(tab: Int, id: Int) = mViewModel.searchViewPagerData[tab].fragment.requireView().findViewById<RecyclerView>(id)

    /**
     * Counts items in the adapter's data, which can be more than the number of laid-out child
     * views.
     */
    private fun RecyclerView.size() = (adapter as BaseQuickAdapter<*, *>).data.size

    @Test
    fun searchingAToolShowsRelatedWordsListsItAndOpensIt() {
        val search = open()
        // Only typing, with no search action, must already show the related-words block with an
        // entry ending in 设备信息.
        search.findViewById<EditText>(R.id.home_include_search_et).setText("设备")
        Screens.idle()
        val related = search.findViewById<View>(R.id.home_search_activity_include2)
        assertEquals(View.VISIBLE, related.visibility)
        assertTrue(Screens.texts(related).any { it.endsWith("设备信息") })

        search.search("设备")
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.home_search_activity_include3).visibility)
        // Exactly one tool result is expected, and its text must end with ": 设备信息".
        val tools = search.list(0, R.id.home_search_rv_tool)
        assertEquals(1, tools.size())
        assertTrue(Screens.texts(tools).any { it.endsWith(": 设备信息") })
        val history = search.findViewById<RecyclerView>(R.id.home_search_history_rv).adapter as HomeSearchAdapter
        // The test polls until the history's first entry is the word just searched, so the history
        // save need not finish before this line.
        Screens.waitFor { history.data.firstOrNull()?.takeIf { it.name == "设备" } }

        HomeKit.tap(tools, "设备信息")
        assertEquals(DeviceMainActivity::class.java.name, shadowOf(search).nextStartedActivity.component?.className)
    }

    @Test
    fun historyListsNewestFirstOnceEachAndClears() {
        val search = open()
        val history = search.findViewById<RecyclerView>(R.id.home_search_history_rv).adapter as HomeSearchAdapter
        // 钢琴 is searched twice, with 星空 in between and a 5 ms pause after each save. Newest first,
        // with no duplicates, must then give [钢琴, 星空].
        for (word in listOf("钢琴", "星空", "钢琴")) {
            search.search(word)
            Screens.waitFor { history.data.firstOrNull()?.takeIf { it.name == word } }
            Thread.sleep(5)
        }
        assertEquals(listOf("钢琴", "星空"), history.data.take(2).map { it.name })
        assertEquals(1, history.data.count { it.name == "钢琴" })

        // Clearing takes two taps: home_clean_search, then the 清空 text inside
        // home_search_activity_include1. The list must then become empty.
        search.findViewById<View>(R.id.home_clean_search).performClick()
        Screens.idle()
        HomeKit.tap(search.findViewById(R.id.home_search_activity_include1), "清空")
        Screens.waitFor { history.data.takeIf { it.isEmpty() } }
    }

    @Test
    fun wallpapersComePagedFromTheBackendWithAnEmptyState() {
        val search = open()
        search.search("风景")
        HomeKit.tap(search.window.decorView, "壁纸")
        val wallpapers = search.list(1, R.id.home_search_rv_wallpaper)
        // The first page for 风景 must hold 21 wallpapers, and autoLoadMore on the refresh layout
        // must bring the count to 24.
        Screens.waitFor { wallpapers.size().takeIf { it == 21 } }
        search.mViewModel.searchViewPagerData[1].fragment.requireView().findViewById<SmartRefreshLayout>(R.id.home_search_sr_wallpaper).autoLoadMore()
        Screens.waitFor { wallpapers.size().takeIf { it == 24 } }

        search.search("无此壁纸")
        // A word with no wallpapers must show layout_empty_tv. The ?. keeps polling while that
        // view is still absent.
        Screens.waitFor { search.mViewModel.searchViewPagerData[1].fragment.requireView().findViewById<View>(R.id.layout_empty_tv)?.takeIf { it.isShown } }
    }

    @Test
    fun ringtoneRowPlaysAndPausesAndItsMenuOpensTheSheet() {
        // Every MediaPlayer reports a 2000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        val search = open()
        search.search("钢琴")
        HomeKit.tap(search.window.decorView, "铃声")
        val fragment = search.mViewModel.searchViewPagerData[2].fragment as HomeSearchRingFragment
        // Waits until the view model holds 21 ringtones and keeps that list, so player states can
        // be asserted on its items directly.
        val rings = Screens.waitFor { fragment.mViewModel.audioData.value?.takeIf { it.size == 21 } }
        val list = Screens.find(fragment.requireView()) { it is RecyclerView } as RecyclerView
        Screens.idle()

        // player reads 2 on the playing row and 0 otherwise. Tapping 钢琴 2 must move playback off
        // 钢琴 1, and tapping it again must stop it.
        HomeKit.tap(list, "钢琴 1")
        assertEquals(2, rings[0].player)
        HomeKit.tap(list, "钢琴 2")
        assertEquals(listOf(0, 2), rings.take(2).map { it.player })
        HomeKit.tap(list, "钢琴 2")
        assertEquals(0, rings[1].player)

        // The row menu must add a RingDialogFragment tagged "RingDialogFragment" to the fragment's
        // child manager, holding the very same object as rings[0].
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.home_search_ring_menu).performClick()
        Screens.idle()
        assertSame(rings[0], (fragment.childFragmentManager.findFragmentByTag("RingDialogFragment") as RingDialogFragment).ringtoneItem)
    }
}
