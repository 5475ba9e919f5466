/*
 * Checks that Home polls the backend's clone switches on a ten-second interval and shows the
 * virtual-location state they decide, offline case included. A TestScheduler replaces the
 * computation scheduler, so each poll runs only when the test moves its clock, and restore puts
 * the plugins and both switches back for the next test.
 */
package cn.u3.mobile.home

import android.net.ConnectivityManager
import cn.u3.mobile.Screens
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FeatureSwitchTest {

    @After
    fun restore() {
        RxJavaPlugins.reset()
        HomeKit.backend.cloneSwitch.virtualLocationSwitch = 0
        HomeKit.backend.testCloneSwitch.virtualLocationSwitch = 1
    }

    @Test
    fun homeFollowsTheBackendCloneSwitchEveryTenSeconds() {
        val clock = TestScheduler()
        // Set before Home is built, so its timer is created on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val backend = HomeKit.backend
        // 0 defers to the test-version switch, which is on
        backend.cloneSwitch.virtualLocationSwitch = 0
        backend.testCloneSwitch.virtualLocationSwitch = 1
        val fragment = HomeKit.home(HomeKit.main())
        val home = fragment.mViewModel
        // triggerActions runs only what is due at time zero, the first poll, without moving the
        // clock.
        clock.triggerActions()
        // takeIf yields null until the state matches, so waitFor gets a value only then.
        Screens.waitFor { home.virtualSwitchState.takeIf { it } }

        backend.testCloneSwitch.virtualLocationSwitch = 0
        // One interval later the next poll sees the test switch at 0, so the state turns off.
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        Screens.waitFor { home.virtualSwitchState.takeIf { !it } }

        // A clone switch of 1 turns the state on whatever the test switch says.
        backend.cloneSwitch.virtualLocationSwitch = 1
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        Screens.waitFor { home.virtualSwitchState.takeIf { it } }
        // the clone-location page is not in this app, so no tile is added for it
        assertEquals(5, fragment.appViewModel.toolsData.size)

        // offline the switch counts as open; back online, the next "off" reply closes it
        backend.cloneSwitch.virtualLocationSwitch = 0
        // The clone switch is 0 again and the test switch is still 0, so the state turns off.
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        Screens.waitFor { home.virtualSwitchState.takeIf { !it } }
        val connectivity = fragment.requireContext().applicationContext.getSystemService(ConnectivityManager::class.java)
        val online = connectivity.activeNetworkInfo
        val network = shadowOf(connectivity)
        network.setActiveNetworkInfo(null)
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        Screens.waitFor { home.virtualSwitchState.takeIf { it } }
        network.setActiveNetworkInfo(online)
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        Screens.waitFor { home.virtualSwitchState.takeIf { !it } }
    }
}
