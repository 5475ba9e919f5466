/*
 * Wires app-wide activity lifecycle handling: each created activity subscribes to
 * device-connection, connect-error and screen-cast events and registers USB and Wi-Fi broadcast
 * receivers that turn system broadcasts into named events. Started activities get their shared
 * toolbar title and back button set up once per intent. The most recently started activity is kept
 * in lastActivity, so error dialogs and cast permission prompts appear only in that activity, not
 * in every live one. A pending cast flag in ScreenCastEncoder is checked on each resume and
 * re-sends the cast start event.
 */
package cn.u3.mobile.commonsdk.app.core

import android.Manifest
import android.app.Activity
import android.app.Application
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import cn.u3.mobile.commonsdk.app.data.bean.DeviceState
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.findViewByName
import cn.u3.mobile.commonsdk.app.ext.registerReceiverService
import cn.u3.mobile.commonsdk.app.ui.dialog.server.ServiceConnectDialogFragment
import cn.u3.mobile.commonsdk.app.utils.DebugUtils
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.permission.addPermissionRequests
import cn.u3.mobile.commonsdk.app.utils.permission.getPermission
import cn.u3.mobile.commonsdk.app.utils.permission.requestConnectPermission
import cn.u3.mobile.commonsdk.app.utils.record.video.ScreenCastEncoder
import com.blankj.utilcode.util.LogUtils
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * Must be registered with the Application to receive these callbacks for every activity.
 */
class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {

    /**
     * Set in onActivityStarted, so it holds the most recently started activity; never cleared on
     * destroy.
     */
    var lastActivity: Activity? = null


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.i("$activity - onActivityCreated${activity.componentName}")
        // Runs once per created activity, so several live activities each hold their own observers
        // and receivers.
        addServiceConnectObserver(activity)

    }

    //监听开启连接服务状态
    private fun addServiceConnectObserver(activity: Activity) {
        // Only AppCompatActivity supplies the supportFragmentManager and lifecycle owner these
        // dialog observers need.
        if (activity is AppCompatActivity) {
            addEventLiveData("device_connect_notify", activity, Observer<DeviceState> { state ->
                Logger.d("device_connect_notify状态=${state.connect}activity==${activity.javaClass.simpleName}")
                if (DebugUtils.isAppForeground) {
                    val dialog = ServiceConnectDialogFragment()
                    dialog.show(activity.supportFragmentManager, state.connect)
                }
                // Only state 2 asks for connect permission; any other state clears the pending
                // cast flag, so the next onActivityResumed will not restart casting.
                if (state.connect == 2) {
                    requestConnectPermission(this, activity)
                } else {
                    Logger.d("改变状态${state.connect}")
                    ScreenCastEncoder.saveForegroundState.set(false)
                }
                // 0 stops and 2 starts the durable service; e.g. state 1 shows the dialog and
                // clears the flag but sends no service event.
                when (state.connect) {
                    0 -> addEventLiveData(
                        "stop_http_durable_run_service",
                        true
                    )
                    2 -> addEventLiveData(
                        "start_http_durable_run_service",
                        true
                    )
                    else -> {}
                }
            })
            addEventLiveData("device_connect_error", activity, Observer<Int> { error ->
                lastActivity?.let { top ->
                    val activityName = activity.componentName
                    Logger.d("显示异常=>${activityName} , ${top.componentName}")
                    // Comparing componentName limits the dialog to the activity matching
                    // lastActivity; every live activity receives this event.
                    if (activityName == top.componentName) {
                        val dialog = ServiceConnectDialogFragment()
                        dialog.show(activity.supportFragmentManager, error)
                    }
                }
            })
            addEventLiveData("start_cast_screen", activity, Observer<Boolean> {
                lastActivity?.let { top ->
                    val activityName = activity.componentName
                    if (activityName == top.componentName) {
                        // Casting starts only after RECORD_AUDIO is granted, and only from the
                        // activity matching lastActivity.
                        addPermissionRequests(getPermission(),top, Manifest.permission.RECORD_AUDIO){
                            addEventLiveData("start_cast_screen_service",true)
                        }
                    }
                }
            })
        }
        activity.registerReceiverService(arrayOf("android.hardware.usb.action.USB_STATE")) { _, intent ->
            intent?.let {
                // A USB broadcast without extras or without a connected value sends no event.
                val usbConnect = intent.extras?.getBoolean("connected")
                usbConnect?.let {
                    addEventLiveData("usb_connect_state", it)
                }
            }
        }
        activity.registerReceiverService(arrayOf(WifiManager.NETWORK_STATE_CHANGED_ACTION)) { _, intent ->
            val networkInfo = intent!!.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
            // Only a disconnect produces an event; connect and other state changes are ignored.
            if (networkInfo?.state == NetworkInfo.State.DISCONNECTED) {
                addEventLiveData("wifi_connect_state", true)
            }
        }
    }


    override fun onActivityStarted(activity: Activity) {
        lastActivity = activity
        LogUtils.i("$activity - onActivityStarted")
        val intent = activity.intent
        // The extra marks the intent so toolbar setup runs on the first start only, not on every
        // restart; onActivityDestroyed removes it.
        if (!intent.getBooleanExtra("isInitToolbar", false)) {
            //设置标题
            intent.putExtra("isInitToolbar", true)
            if (activity is AppCompatActivity){
                // Looks up the toolbar views by resource name; the nullable cast and safe calls
                // skip layouts that lack them.
                val title =
                    findViewByName(activity.applicationContext, activity, "public_toolbar_title")
                (title as TextView?)?.text = activity.title

                val back =
                    findViewByName(activity.applicationContext, activity, "public_toolbar_back")
                back?.clickNoRepeat {
                    activity.onBackPressed()
                }
            }

        }

    }

    override fun onActivityResumed(activity: Activity) {
        LogUtils.d("当前栈 ： ${lastActivity?.componentName}")
        LogUtils.i("$activity - onActivityResumed")
        addScreenStartSaveStateChange()
    }

    private fun addScreenStartSaveStateChange() {
        // The flag is reset before sending, so a later resume does not send start_cast_screen
        // again; the event reaches the observer registered in addServiceConnectObserver.
        if (ScreenCastEncoder.saveForegroundState.get()) {
            Logger.d("saveForegroundState >> ${ScreenCastEncoder.saveForegroundState.get()}")
            ScreenCastEncoder.saveForegroundState.set(false)
            addEventLiveData("start_cast_screen", true)
        }

    }

    override fun onActivityPaused(activity: Activity) {
        LogUtils.i("$activity - onActivityPaused")

    }

    override fun onActivityStopped(activity: Activity) {
        LogUtils.i("$activity - onActivityStopped")

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogUtils.i("$activity - onActivitySaveInstanceState")

    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtils.i("$activity - onActivityDestroyed")
        // Removes the marker so a reused intent sets up the toolbar again.
        activity.intent.removeExtra("isInitToolbar")

    }
}
