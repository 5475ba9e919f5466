/*
 * Runs the device overview home page, which shows an agreement dialog first and starts collecting
 * data only when it is accepted; otherwise the page closes. initBinding connects each data source
 * to DeviceOverviewViewModel: a package-removal receiver, a one-second CPU polling timer, a
 * permission request, a battery-change receiver and a GLSurfaceView whose renderer only reads GPU
 * strings. Each source pushes its values through a notify method or a field of the view model, and
 * the bound layout displays them. onDestroy releases the two receivers and the timer, which stay
 * null if the agreement was declined.
 */
package cn.u3.mobile.device.ui.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.opengl.GLSurfaceView
import android.os.BatteryManager
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.registerReceiverService
import cn.u3.mobile.commonsdk.app.ui.dialog.DialogShow
import cn.u3.mobile.commonsdk.app.utils.RxUtils
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.BatteryInfo
import cn.u3.mobile.commonsdk.app.utils.permission.Permission3u
import cn.u3.mobile.commonsdk.app.utils.permission.addPermissionRequests
import cn.u3.mobile.commonsdk.app.utils.permission.permission
import cn.u3.mobile.device.R
import cn.u3.mobile.device.databinding.DeviceActivityMainBinding
import cn.u3.mobile.device.state.DeviceOverviewViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * desc： Home page
 */
@Route(path = "/device/DeviceMainActivity")
class DeviceMainActivity : BaseActivity<DeviceOverviewViewModel, DeviceActivityMainBinding>() {
    /**
     * Both receivers and the timer are set only in initBinding, so they are null when the
     * agreement dialog was declined.
     */
    private var uninstallReceiver: BroadcastReceiver? = null
    private var batteryReceiver: BroadcastReceiver? = null
    var cpuDisposable: Disposable? = null

    @LayoutRes
    override fun layoutId(): Int = R.layout.device_activity_main

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ARouter.getInstance().inject(this)
        mDatabind.data = mViewModel
        mDatabind.click = DeviceProxyClick()

        DialogShow.sendAgreementPermissionDialog(this, {
            initBinding()
        }, {
            finish()
        })
    }

    private fun initBinding() {
        observerUninstallResult()
        mViewModel.notifyTabTitle()
        timeNotifyCpuInfo()

        permission.apply {
            setPriorityState(Permission3u.PriorityState.FREE_BACK)
        }.addPermissionRequests(this,
                arrayOf(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )) {
            // Callback of addPermissionRequests for the four permissions above. It passes this
            // activity to the view model.
            mViewModel.notifyReadPermission(this@DeviceMainActivity)
        }
        registerBattery()

        val mSurfaceView = mDatabind.deviceGlSf
        // Client version 1 matches the GL10 calls in the renderer. An 8-bit RGBA config without
        // depth or stencil buffers is enough because nothing is drawn. Both settings must be made
        // before setRenderer.
        mSurfaceView.setEGLContextClientVersion(1)
        mSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 0)
        mSurfaceView.setRenderer(object : GLSurfaceView.Renderer {
            override fun onDrawFrame(gl: GL10?) {}
            override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {}
            // Runs on the GL thread once a context exists, which glGetString needs. The other two
            // callbacks do nothing.
            override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
                if (gl != null) {
                    val gpuRenderer = gl.glGetString(GL10.GL_RENDERER)
                    val gpuVendor = gl.glGetString(GL10.GL_VENDOR)
                    val gpuVersion = gl.glGetString(GL10.GL_VERSION)
                    mViewModel.notifyGpuInfo(gpuRenderer, gpuVendor, gpuVersion)
                }
            }
        })
    }

    private fun timeNotifyCpuInfo() {
        // interval emits every second on RxJava's computation scheduler, so getCpuInfo runs off
        // the main thread. Each tick replaces cpuInfoArray on the current overview object, until
        // onDestroy disposes the subscription.
        cpuDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribe {
                    mViewModel.deviceOverviewInfo.value!!.cpuInfoArray = mViewModel.getCpuInfo()
                }
    }

    fun registerBattery() {
        batteryReceiver = registerReceiverService(this@DeviceMainActivity, arrayOf(Intent.ACTION_BATTERY_CHANGED)) { _, intent ->
            if (intent != null) {
                if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
                    val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
                    val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: ""
                    var status = BatteryInfo.getBatteryStatus(intent.getIntExtra("status", 0))
                    // Below 20 the low-power text replaces the mapped status. So level 15 while
                    // charging still shows low power, while level 20 keeps the mapped status.
                    if (level < 20) status = Utils.getApp().getString(R.string.device_info_low_power)
                    val health = BatteryInfo.getHealthStatus(intent.getIntExtra("health", 0))
                    mViewModel.notifyBatteryInfo(level, voltage, temperature, technology, status, health)
                }
            }
        }
    }

    private fun observerUninstallResult() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        }
        uninstallReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) {
                    val uninstallApp: String? = intent.dataString
                    if (uninstallApp != null) {
                        // dataString has the form package:com.example.app. Dropping its first 8
                        // characters, the length of "package:", leaves the package name.
                        mViewModel.notifyUninstallPackage(uninstallApp.substring(8))
                    }
                }
            }
        }
        registerReceiver(uninstallReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null-safe calls skip receivers that were never registered because initBinding did
        // not run.
        uninstallReceiver?.run { unregisterReceiver(this) }
        batteryReceiver?.run { unregisterReceiver(this) }
        RxUtils.disConnect(cpuDisposable)
    }

    inner class DeviceProxyClick {
        var back: View.OnClickListener = View.OnClickListener {
            finish()
        }
    }
}
