/*
 * Drives the Home tab of the main activity and checks where each control leads. After every tap or
 * click, the test reads the started intent back from the main activity's shadow, so expected
 * starts are taken in the order they were made. The bottom-bar clicks are checked by reading the
 * pager's current item after Screens.idle. The second test pushes connection events through the
 * shared connectService and watches the disconnect prompt's visibility follow them.
 */
package cn.u3.mobile.home

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.u3.mobile.R
import cn.u3.mobile.Screens
import cn.u3.mobile.commonservice.pc.httpservice.connect.ConnectService
import cn.u3.mobile.commonservice.pc.httpservice.connect.connectService
import cn.u3.mobile.device.ui.activity.DeviceMainActivity
import cn.u3.mobile.home.ui.activity.HomeScanConnectActivity
import cn.u3.mobile.home.ui.activity.HomeSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Test
    fun tilesSearchBoxAndBottomBarOpenTheirPages() {
        val main = HomeKit.main()
        val home = HomeKit.home(main).requireView()
        HomeKit.tap(home, "设备信息")
        assertEquals(DeviceMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        HomeKit.tap(home, "扫码连接")
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(HomeScanConnectActivity::class.java.name, scan.intent.component?.className)
        // The scan page must be started for a result with request code 100. ScanConnectTest hands
        // its result back through the same started intent.
        assertEquals(100, scan.requestCode)

        home.findViewById<View>(cn.u3.mobile.home.R.id.home_appCompatEditText).performClick()
        val search = shadowOf(main).nextStartedActivityForResult
        assertEquals(HomeSearchActivity::class.java.name, search.intent.component?.className)
        // The search page must be started with non-null options, which the assertion message ties
        // to a shared-element transition.
        assertNotNull("shared-element options", search.options)

        // main_buttom_cl2 must select pager page 1 and main_buttom_cl1 page 0. Screens.idle is
        // called between each click and the read.
        main.findViewById<View>(R.id.main_buttom_cl2).performClick()
        Screens.idle()
        assertEquals(1, main.findViewById<ViewPager2>(R.id.view_pager2).currentItem)
        main.findViewById<View>(R.id.main_buttom_cl1).performClick()
        Screens.idle()
        assertEquals(0, main.findViewById<ViewPager2>(R.id.view_pager2).currentItem)
    }

    @Test
    fun disconnectPromptFollowsTheConnectionAndDisconnects() {
        val main = HomeKit.main()
        val prompt = HomeKit.home(main).requireView().findViewById<View>(cn.u3.mobile.home.R.id.home_disconnect)
        // Both events are sent, CONNECTING first, and the prompt is expected VISIBLE only after
        // the idle that follows.
        connectService.sendDeviceEventNotify(ConnectService.DEVICE_CONNECTING)
        connectService.sendDeviceEventNotify(ConnectService.DEVICE_CONNECT_SUCCESS)
        Screens.idle()
        assertEquals(View.VISIBLE, prompt.visibility)

        // Tapping the prompt must do two things: reset the shared state to DEVICE_NOT_CONNECT and
        // make the prompt INVISIBLE rather than GONE.
        prompt.performClick()
        Screens.idle()
        // The state value is force-unwrapped, so a null state fails with a NullPointerException
        // instead of an assertion message.
        assertEquals(ConnectService.DEVICE_NOT_CONNECT, connectService.getDeviceState().value!!.connect)
        assertEquals(View.INVISIBLE, prompt.visibility)
    }
}
