/*
 * Checks a cold start under Robolectric: the splash hands over to MainActivity and finishes, and
 * the main screen then shows its bottom bar, the first pager page and the home tool list.
 */
package cn.u3.mobile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.u3.mobile.ui.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun splashEndsInMainWithBottomBarAndHome() {
        val splash = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Ten seconds of main-looper time lets the splash's delayed hand-over run; without it, no
        // started intent is queued.
        Screens.idle(10)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Starting MainActivity with the captured intent gives it the splash's extras.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        Screens.idle(2)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.main_buttom_cl1).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.main_buttom_cl2).visibility)
        assertEquals(0, main.findViewById<ViewPager2>(R.id.view_pager2).currentItem)
        val tools = main.findViewById<RecyclerView>(cn.u3.mobile.home.R.id.home_rv)
        // childCount counts laid-out item views, five here.
        assertTrue(tools.isShown && tools.childCount == 5)
    }
}
