/*
 * Exercises the scan-to-connect page through both of its inputs: a generated QR bitmap fed to the
 * page's cameraScan, and a number code typed after the camera permission is refused. Each path
 * ends with the page finishing with result code 200 and two extras: a numberCode string and a mode
 * int, 1 for a scan and 2 for a typed code. The first test then hands that result back to the main
 * activity and checks the shared connectService. The @After hook disconnects so connection state
 * does not carry into the next test.
 */
package cn.u3.mobile.home

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import cn.u3.mobile.Screens
import cn.u3.mobile.commonservice.pc.httpservice.connect.ConnectService
import cn.u3.mobile.commonservice.pc.httpservice.connect.connectService
import cn.u3.mobile.home.ui.activity.HomeScanConnectActivity
import com.blankj.utilcode.util.StringUtils
import com.king.zxing.util.CodeUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ScanConnectTest {

    @After
    fun dropConnection() = connectService.disConnection(false)

    /**
     * Renders the text as a 400-pixel QR bitmap with no logo (null bitmap, ratio 0), which
     * analyze() then decodes.
     */
    private fun qr(text: String) = CodeUtils.createQRCode(text, 400, null, 0f)

    @Test
    fun qrCodeOfThePcEndsInMainConnecting() {
        val main = HomeKit.main()
        // Camera is granted before the page is built, unlike the second test, where a denial
        // brings up number entry instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        HomeKit.tap(HomeKit.home(main).requireView(), "扫码连接")
        val request = shadowOf(main).nextStartedActivityForResult.intent
        // The page is built from the exact intent the Home tab started, so the extras it carried
        // reach the page.
        val scan = Robolectric.buildActivity(HomeScanConnectActivity::class.java, request).setup().get()

        // a code without param is refused and scanning goes on
        assertEquals(StringUtils.getString(R.string.home_scan_not_correct), HomeKit.toastOf { scan.cameraScan.analyze(qr("https://links.example/pc?id=1")) })
        assertFalse(scan.isFinishing)

        val message = JSONObject().put("ip", "127.0.0.1").put("port", "9").put("forwardPort", 10022).toString()
        scan.cameraScan.analyze(qr("https://links.example/pc?v=2&param=" + Base64.getEncoder().encodeToString(message.toByteArray())))
        assertTrue(scan.isFinishing)
        val result = shadowOf(scan)
        assertEquals(200, result.resultCode)
        assertEquals(message, result.resultIntent.getStringExtra("numberCode"))
        assertEquals(1, result.resultIntent.getIntExtra("mode", 0))

        // receiveResult delivers the scan result to main under the original request. That must
        // move the shared state to DEVICE_CONNECTING, with the payload's ip as serviceHost.
        shadowOf(main).receiveResult(request, result.resultCode, result.resultIntent)
        val state = connectService.getDeviceState().value!!
        assertEquals(ConnectService.DEVICE_CONNECTING, state.connect)
        assertEquals("127.0.0.1", state.serviceHost)
    }

    @Test
    fun deniedCameraLeavesNumberEntryWhichChecksTheCode() {
        HomeKit.main()
        val scan = Robolectric.buildActivity(HomeScanConnectActivity::class.java).setup().get()
        // Request code 1 with PERMISSION_DENIED goes straight to the callback, after which the
        // home_scan_number block must be VISIBLE.
        scan.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        Screens.idle()
        assertEquals(View.VISIBLE, scan.findViewById<View>(R.id.home_scan_number).visibility)
        val code = scan.findViewById<EditText>(R.id.home_scan_number_et)

        // Each of these three codes must be refused with the same home_number_not_correct toast
        // and leave the page open. The code is passed as the assertion message so a failure names
        // it.
        for (bad in listOf("19216800110", "3001680010051002", "19216800a00510020")) {
            code.setText(bad)
            Screens.idle(1)
            val toast = HomeKit.toastOf { scan.findViewById<View>(R.id.home_scan_number_connect).performClick() }
            assertEquals(bad, StringUtils.getString(R.string.home_number_not_correct), toast)
            assertFalse(scan.isFinishing)
        }
        code.setText("19216800100510020")
        Screens.idle(1)
        scan.findViewById<View>(R.id.home_scan_number_connect).performClick()
        val result = shadowOf(scan)
        assertEquals(200, result.resultCode)
        assertEquals(2, result.resultIntent.getIntExtra("mode", 0))
        val message = JSONObject(result.resultIntent.getStringExtra("numberCode")!!)
        assertEquals("192.168.1.5", message.getString("ip"))
        assertEquals("10020", message.getString("port"))
    }
}
