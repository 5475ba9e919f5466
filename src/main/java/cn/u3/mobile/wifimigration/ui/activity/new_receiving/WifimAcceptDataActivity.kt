/*
 * Runs the receiving screen on the new device while data arrives over Wi-Fi. initData keeps the
 * screen on, registers the view model's Wi-Fi state receiver, hands the item list from the
 * launching intent to the view model and starts its heartbeat. The observers react to the view
 * model's state: a non-empty item list requests the sender's data, smsTag starts the
 * default-SMS-app check, isEnd reports the completed types, and a Wi-Fi-not-open server status
 * cancels the transfer. The back key, the back button and the binding's cancel button all go
 * through returnProcessing. onDestroy undoes the receiver registration, the screen flag and the
 * P2P group.
 */
package cn.u3.mobile.wifimigration.ui.activity.new_receiving

import android.app.role.RoleManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.setTileBackImageColor
import cn.u3.mobile.commonsdk.app.ext.setTileColor
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.commonsdk.app.utils.statistics.point.DevicesEvent
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.broadcast.WifiBroadcastReceiver
import cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem
import cn.u3.mobile.wifimigration.databinding.WifimAcceptDataActivityBinding
import cn.u3.mobile.wifimigration.ui.adapter.WifiAcceptDataAdapter
import cn.u3.mobile.wifimigration.utils.MyHttpServerStatus
import cn.u3.mobile.wifimigration.utils.WifiCommon
import cn.u3.mobile.wifimigration.utils.wifi.WifiP2pUtils
import cn.u3.mobile.wifimigration.viewmodel.WifimAcceptDataViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import org.json.JSONArray
import org.json.JSONObject

class WifimAcceptDataActivity : BaseActivity<WifimAcceptDataViewModel, WifimAcceptDataActivityBinding>() {

    /**
     * Last value read from Telephony.Sms.getDefaultSmsPackage. In both checks a null value is
     * treated like this app being the default, so SMS receiving starts.
     */
    private var defaultSmsApp: String? = "" //默认短信应用包名
    /**
     * Matched in onActivityResult for both the role request and the change-default intent.
     */
    private val setSmsAppRequestCode = 1001
    /**
     * Built on the first cancel request and reused afterwards; isEnd dismisses it if it is still
     * open when the transfer ends.
     */
    private var cancelReceivingDialog: ConfirmPopupView? = null

    override fun layoutId(): Int = R.layout.wifim_accept_data_activity

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Cleared by clearFlags, which runs on cancel and again in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //沉浸式
        findViewById<View>(R.id.wifim_accept_data_include)?.apply {
            setTileBackImageColor(R.color.public_white)
            setTileColor(resources.getColor(R.color.public_white))
            setBackgroundColor(resources.getColor(R.color.public_color_transparent))
        }
        mDatabind.wifimAcceptDataViewModel = mViewModel
        mDatabind.wifiAcceptDataAdapter = WifiAcceptDataAdapter()
        // ProxyClick.cancelOrConfirm is bound to the layout button and sends it through the same
        // returnProcessing path as the back key.
        mDatabind.click = ProxyClick()
    }

    override fun initData() {
        super.initData()
        // Paired with unregisterReceiver in onDestroy, which throws if this registration never
        // ran.
        registerReceiver(mViewModel.wifiStateBroadcastReceiver, mViewModel.wifiStateBroadcastReceiver.getIntentFilter())
        // Precondition: the launching intent must carry this list, because casting a missing extra
        // (null) to the non-null list type throws.
        val listData = intent.getSerializableExtra("wifiOldSendLoadItem") as MutableList<WifiOldSendLoadItem>
        mViewModel.heartbeat()
        mViewModel.setAdapterAndHeader(listData)
        mViewModel.initHeaderData()
        ToastUtils.showLong(R.string.wifim_prompt_during_transmission)
    }

    override fun createObserver() {
        mViewModel.wifiOldSendLoadItems.observe(this, Observer {
            // An empty list or a null list requests nothing from the sender.
            if (it != null && it.isNotEmpty()) mViewModel.requestSenderData()
        })

        mViewModel.smsTag.observe(this, Observer {
            if (it) {
                //短信转移
                defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(this)
                LogUtils.e(TAG, "defaultSmsApp==${defaultSmsApp}")
                // Example: if the default package belongs to another messaging app, the user is
                // asked to switch it; if it is this app's package or null, receiveSMS runs at
                // once.
                if (defaultSmsApp != null && defaultSmsApp.equals(AppUtils.getAppPackageName()).not()
                ) {
                    //没有获取到权限
                    showSmsDialog()
                } else {
                    mViewModel.receiveSMS()
                }
            }
        })

        mViewModel.isEnd().observe(this, Observer {
            //数据传输完成
            if (it) {
                cancelReceivingDialog?.dismiss()
                requestUploadCompletionType()
            }
        })

        mViewModel.myHttpServerStatus.observe(this, Observer {
            // 服务断开
            if (it != null && it == MyHttpServerStatus.SERVER_WIFI_NOT_OPEN) {
                cancelTransmission()
            }
        })
    }

    /**
     * 上报接收完成类型
     */
    private fun requestUploadCompletionType() {
        // Sends {"wifi_transport_complete_type": [...]} built from the itemType of each selected
        // item. With selected types 1 and 3 the array is [1,3]; with no selection or a null list
        // it is empty.
        DevicesEvent.sendEventLogRequest(60007.0, JSONObject().apply {
            put("wifi_transport_complete_type", JSONArray().apply {
                mViewModel.wifiOldSendLoadItems.value?.forEach { item ->
                    if (item.select) {
                        put(item.itemType)
                    }
                }
            })
        })
    }

    //显示取消接收对话框
    private fun showCancelReceivingDialog() {
        if (cancelReceivingDialog == null) {
            cancelReceivingDialog = XPopup.Builder(this)
                .asConfirm(
                    getString(R.string.wifim_cancel_receiving_reminder),
                    getString(R.string.wifim_cancel_reminder)
                ) {
                    // Confirming the dialog runs the same teardown as a lost Wi-Fi server.
                    cancelTransmission()
                }
        }
        cancelReceivingDialog?.show()
    }


    //取消接收数据
    @Point(pid = 60006.0, value = "新机接收数据中点击取消接收")
    private fun cancelTransmission() {
        mViewModel.cancelAll()
        // The P2P listener and group are removed only when connectionAndroidOrIos is true;
        // otherwise only the view model is cancelled and the screen flag cleared.
        if (WifiCommon.connectionAndroidOrIos) {
            WifiBroadcastReceiver.instance.deleteListener()
            WifiP2pUtils.getInstance().removeGroup()
        }
        clearFlags()
    }

    /**
     * 请求更改默认短信应用
     */
    private fun showSmsDialog() {
        XPopup.Builder(this).asConfirm(
            "",
            String.format(getString(R.string.wifim_request_sms_change_default_tips), AppUtils.getAppName()),
            {
                // Confirming starts the system request, whose answer comes back through
                // onActivityResult; declining marks SMS as not permitted right away.
                setAppAsTheDefaultSMSApp(AppUtils.getAppPackageName())
            },
            { mViewModel.setSMSnotPermission() }
        ).show()
    }

    /**
     * 更改默认短信
     */
    private fun setAppAsTheDefaultSMSApp(packageName: String) {
        LogUtils.e(TAG, "packageName==${packageName}")
        // Above Android 9 (API 28) the SMS role is requested through RoleManager; on Android 9 and
        // below the change-default intent names the package directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val roleManager = getSystemService(RoleManager::class.java)
            val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
            startActivityForResult(intent, setSmsAppRequestCode)
        } else {
            //启动设置用短信应用程序
            val intent = Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName)
            startActivityForResult(intent, setSmsAppRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            setSmsAppRequestCode -> {
                // Reads the default package again instead of using resultCode, so the outcome
                // follows the actual system setting, with the same null rule as the smsTag
                // observer.
                defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(this)
                LogUtils.e(TAG, "defaultSmsApp==${defaultSmsApp}")
                if (defaultSmsApp != null && defaultSmsApp.equals(AppUtils.getAppPackageName()).not()
                ) {
                    mViewModel.setSMSnotPermission()
                } else {
                    mViewModel.receiveSMS()
                }
            }
        }
    }

    /**
     * 处理点击取消按钮
     * 如果传输未完成则弹出对话框取消接收
     * 反之退出
     */
    private fun returnProcessing() {
        // A status of 0 needs the user to confirm cancelling first; any other value closes the
        // screen directly.
        if (mViewModel.headerDataBean.transmissionAllStatus == 0) {
            showCancelReceivingDialog()
        } else {
            finish()
        }
    }


    //代理事件
    inner class ProxyClick {

        /**
         * 取消或确定
         */
        fun cancelOrConfirm() {
            returnProcessing()
        }
    }

    override fun onBackPressed() {
        returnProcessing()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys other than back get default handling; back is sent to returnProcessing and is not
        // passed on to the superclass.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        returnProcessing()
        return false
    }

    /**
     * 清除屏幕常亮
     */
    private fun clearFlags() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        unregisterReceiver(mViewModel.wifiStateBroadcastReceiver)
        // Runs after the receiver is removed and before super.onDestroy, so the screen flag and
        // the P2P group are released even if the user never cancelled.
        releaseScreenAndGroup()
        super.onDestroy()
    }

    /**
     * Does the same teardown as cancelTransmission but does not call cancelAll on the view model.
     */
    private fun releaseScreenAndGroup() {
        clearFlags()
        if (WifiCommon.connectionAndroidOrIos) {
            WifiBroadcastReceiver.instance.deleteListener()
            WifiP2pUtils.getInstance().removeGroup()
        }
    }
}
