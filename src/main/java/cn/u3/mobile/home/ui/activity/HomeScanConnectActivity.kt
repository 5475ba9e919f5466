/*
 * Returns a connection target to the caller and then finishes, taking it either from a camera scan
 * or from a typed numeric code. mDatabind.type selects the screen mode: 1 for scanning and 2 for
 * typing. The scanner is built only after camera permission is granted, and its results come back
 * through scanResult as mode 1. A typed code is turned into JSON by numberCodeMessage and returned
 * as mode 2.
 */
package cn.u3.mobile.home.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import cn.u3.mobile.home.R
import cn.u3.mobile.home.databinding.HomeActivityScanConnectBinding
import cn.u3.mobile.home.life.CameraScanResultLifecycle
import com.blankj.utilcode.util.ToastUtils
import com.king.zxing.DefaultCameraScan
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import org.json.JSONObject

/**
 * 扫码 / 输入连接码连接电脑，结果 200（numberCode 为连接信息，mode 1 扫码、2 连接码）交给 MainActivity 连接
 */
class HomeScanConnectActivity : BaseActivity<BaseViewModel, HomeActivityScanConnectBinding>() {

    /**
     * Handed to CameraScanResultLifecycle in startScan and observed in createObserver, where each
     * value ends the activity.
     */
    private val scanResult = UnPeekLiveData<String>()

    override fun layoutId(): Int = R.layout.home_activity_scan_connect

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.type = 1
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScan()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    lateinit var cameraScan: DefaultCameraScan

    private fun startScan() {
        cameraScan = DefaultCameraScan(this, findViewById<View>(R.id.home_scan_preview))
        lifecycle.addObserver(CameraScanResultLifecycle(cameraScan, scanResult))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 没有相机权限时只能输入连接码
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startScan() else mDatabind.type = 2
    }

    override fun createObserver() {
        scanResult.observe(this) { backConnect(it, 1) }
    }

    override fun initEvent() {
        findViewById<View>(R.id.home_scan_bottom_scan).clickNoRepeat { mDatabind.type = 1 }
        findViewById<View>(R.id.home_scan_bottom_number).clickNoRepeat { mDatabind.type = 2 }
        findViewById<View>(R.id.home_scan_number_connect).clickNoRepeat {
            val message = numberCodeMessage(findViewById<EditText>(R.id.home_scan_number_et).text.toString().trim())
            if (message == null) ToastUtils.showShort(R.string.home_number_not_correct) else backConnect(message, 2)
        }
    }

    private fun backConnect(message: String, mode: Int) {
        // The result code is 200, not RESULT_OK, so the caller must match that value.
        setResult(200, Intent().putExtra("numberCode", message).putExtra("mode", mode))
        finish()
    }

    /**
     * 连接码：电脑 IPv4 地址四段各补足三位数字，后接端口，如 192168001005 + 10020
     */
    private fun numberCodeMessage(code: String): String? {
        // At least 13 digits are required: 12 for the address and one or more for the port.
        if (code.length < 13 || !code.all { it.isDigit() }) return null
        val ip = (0 until 4).map { code.substring(it * 3, it * 3 + 3).toInt() }
        if (ip.any { it > 255 }) return null
        return JSONObject().put("ip", ip.joinToString(".")).put("port", code.substring(12)).toString()
    }
}
