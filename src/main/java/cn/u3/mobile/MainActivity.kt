/*
 * Main screen of the app: four bottom tabs switch a swipe-locked ViewPager2 and their Lottie
 * icons, and the screen turns outside requests into calls on connectService. Those requests come
 * from launch intents (id 103 or 104), scan or number-entry results (resultCode 200), and named
 * event streams registered in registerObserver. The named events also request screen-capture
 * permission and start or stop the foreground cast and durable services. Once the Privacy observer
 * fires, the screen sends usage events, starts the heartbeat and runs the version check, whose
 * result opens a single reused update popup.
 */
package cn.u3.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.core.RouterHub
import cn.u3.mobile.commonsdk.app.data.bean.ConnectMode
import cn.u3.mobile.commonsdk.app.ext.COMMON_REQUEST_CODE_300
import cn.u3.mobile.commonsdk.app.ext.registerBatteryReceiver
import cn.u3.mobile.commonsdk.app.ext.startNewActivityForResult
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.startForegroundRunService
import cn.u3.mobile.commonsdk.app.ext.stopRunService
import cn.u3.mobile.commonsdk.app.ext.getScreenIntent
import cn.u3.mobile.commonsdk.app.service.DurableRunService
import cn.u3.mobile.commonsdk.app.service.RemoteScreenOutputService
import cn.u3.mobile.commonsdk.app.service.ScreenShotService
import cn.u3.mobile.commonsdk.app.ui.binding.LottieAnimationBindingAdapter
import cn.u3.mobile.commonsdk.app.ui.dialog.DialogShow
import cn.u3.mobile.commonsdk.app.ui.dialog.server.ServiceConnectDialogFragment
import cn.u3.mobile.commonsdk.app.ui.dialog.updata.UpdateDialog
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.cache.system.Privacy
import cn.u3.mobile.commonsdk.app.utils.record.ScreenShotUtils
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.CheckPrivacy
import cn.u3.mobile.commonsdk.app.utils.statistics.point.DevicesEvent
import cn.u3.mobile.commonsdk.app.utils.statistics.point.PointMark
import cn.u3.mobile.commonservice.pc.httpservice.connect.ConnectService
import cn.u3.mobile.commonservice.pc.httpservice.connect.StateChange
import cn.u3.mobile.commonservice.pc.httpservice.connect.connectService
import cn.u3.mobile.commonservice.pc.httpservice.http.HttpBinderService
import cn.u3.mobile.databinding.ActivityMainBinding
import cn.u3.mobile.utils.ext.initMain
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.decodeString

@Route(path = RouterHub.AppGroup.APP_MAINACTIVITY)
class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>() {

    //再按一次退出程序
    private var exitTime: Long = 0 //退出程序时间
    /**
     * Built together with updateDialogCustom the first time an update is reported, then shown
     * again on later reports without being rebuilt.
     */
    private var updateDialog: BasePopupView? = null
    private var updateDialogCustom: UpdateDialog? = null

    override fun layoutId(): Int = R.layout.activity_main

    /**
     * Order of steps: hide keyboard, base setup, ARouter injection, handling of the launching
     * intent, pager and tabs, the agreement dialog, then services and observers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.hideSoftInput(this)
        super.initView(savedInstanceState)
        // 实现服务注入
        ARouter.getInstance().inject(this)
        //处理外部启动连接
        externalStartConnect(intent)
        initViews()
        addUserProtocolDialog()
        init()
    }


    override fun initEvent() {
        // Tab containers 1 to 4 map to page indexes 0 to 3; the same index also picks which Lottie
        // icon counts as selected.
        selectedClickNoRepeat(findViewById<ConstraintLayout>(R.id.main_buttom_cl1), 0)
        selectedClickNoRepeat(findViewById<ConstraintLayout>(R.id.main_buttom_cl2), 1)
        selectedClickNoRepeat(findViewById<ConstraintLayout>(R.id.main_buttom_cl3), 2)
        selectedClickNoRepeat(findViewById<ConstraintLayout>(R.id.main_buttom_cl4), 3)
    }

    override fun createObserver() {
        //监听检查app是否需要更新
        downloadViewModel.isNeedUpdata.observeForever { data ->
            if (data.isNeedUpdata) {
                if (updateDialog == null) {
                    updateDialogCustom = UpdateDialog(this)
                    updateDialog = XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(false).asCustom(updateDialogCustom)
                }

                updateDialogCustom?.also {
                    // Filling the dialog with the new version data is posted to the dialog view's
                    // queue, so it runs after the current message rather than inline before
                    // show().
                    it.post { updateDialogCustom?.setViewInfos(data) }
                }
                updateDialog?.show()
            }
        }
        // Usage reporting and the version check wait for this Privacy callback, so none of them
        // run from initView directly.
        Privacy.addObserver(this) {
            Logger.d(javaClass.simpleName + "complete update")
            addPermissionRequest()
        }

    }

    //初始化一些服务和广播
    fun init() {
        // HttpBinderService is started before the event observers and the battery receiver are
        // registered.
        startService(Intent(this, HttpBinderService::class.java))
        registerObserver()
        registerBatteryReceiver()
    }

    /**
     * 添加协议更新弹窗 .
     */
    private fun addUserProtocolDialog() {
        DialogShow.sendAgreementPermissionDialog(this)
    }

    /**
     * 添加 用户行为上报
     * 添加 版本跟新
     */
    private fun addPermissionRequest() {
        //用户行为埋点数据上报用户每天使用流量
        DevicesEvent.sendAppEveryDayFlowEventLogRequest()
        // *心跳包
        DevicesEvent.sendHeartbeat10SecondEventLogRequest()

        addVersionUpdate()
    }

    /**
     * 添加版本跟新
     */
    @CheckPrivacy
    private fun addVersionUpdate() {
        downloadViewModel.apply {
            //检查App是否有更新版本
            getAppVersionName(false)
            //检测下载的App状态
            checkTaskStatus()
        }
    }

    /**
     * 初始化view.
     */
    private fun initViews() {
        findViewById<ViewPager2>(R.id.view_pager2).initMain(this)
        //影藏滑动
        findViewById<ViewPager2>(R.id.view_pager2).isUserInputEnabled = false
        setSelectViewPageAndTab(0)
    }

    private fun selectedClickNoRepeat(view: View, itemIndex: Int) {
        view.setOnClickListener { setSelectViewPageAndTab(itemIndex) }
    }

    private fun setSelectViewPageAndTab(itemIndex: Int) {
        // Jumps without smooth scrolling. Each of the four icons is then passed the selected index
        // and its own index; selecting 2 gives the calls (2,0), (2,1), (2,2) and (2,3).
        findViewById<ViewPager2>(R.id.view_pager2).setCurrentItem(itemIndex, false)
        //切换lottie动画状态
        LottieAnimationBindingAdapter.playAnimationControl(itemIndex, 0, findViewById<LottieAnimationView>(R.id.main_buttom_lottie1))
        LottieAnimationBindingAdapter.playAnimationControl(itemIndex, 1, findViewById<LottieAnimationView>(R.id.main_buttom_lottie2))
        LottieAnimationBindingAdapter.playAnimationControl(itemIndex, 2, findViewById<LottieAnimationView>(R.id.main_buttom_lottie3))
        LottieAnimationBindingAdapter.playAnimationControl(itemIndex, 3, findViewById<LottieAnimationView>(R.id.main_buttom_lottie4))
    }

    private fun registerObserver() {
        // A false USB state disconnects only when the current mode is CONNECT_USB. If the state
        // value is null the comparison is false, so nothing is disconnected.
        addEventLiveData<Boolean>("usb_connect_state", this@MainActivity, {
            if (!it) {
                //这条分支是断开连接执行
                val deviceState = connectService.getDeviceState().value
                if (deviceState?.connectMode == ConnectMode.CONNECT_USB) {
                    connectService.disConnection()
                }
            }
        })
        // A true Wi-Fi state disconnects every mode except CONNECT_USB. A null state counts as not
        // USB here, so it also disconnects.
        addEventLiveData<Boolean>("wifi_connect_state", this@MainActivity, {
            if (it) {
                //这条分支是wifi连接时候执行
                val deviceState = connectService.getDeviceState().value
                if (deviceState?.connectMode != ConnectMode.CONNECT_USB) {
                    connectService.disConnection()
                }
            }
        })

        // Asks the system for screen-capture permission. The returned code and data are packed
        // into a ScreenShotService intent, which is bound with ScreenShotUtils.INSTANCE as the
        // connection.
        addEventLiveData<Boolean>("start_screen_shot", this@MainActivity, {
            val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            val screenIntent = manager.createScreenCaptureIntent()
            startNewActivityForResult(screenIntent, COMMON_REQUEST_CODE_300) { code, data ->
                //下面的 ScreenShotUtils 表示是 传给 与之绑定的服务
                bindService(this@MainActivity.getScreenIntent(code, data, ScreenShotService::class.java), ScreenShotUtils.INSTANCE, Context.BIND_AUTO_CREATE)
            }
        })

        addEventLiveData<Boolean>("start_cast_screen_service", this@MainActivity, {
            val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            val screenIntent = manager.createScreenCaptureIntent()
            startNewActivityForResult(screenIntent, COMMON_REQUEST_CODE_300) { code, data ->
                when (code) {
                    Activity.RESULT_OK -> {
                        val screenIntentService = getScreenIntent(code, data, RemoteScreenOutputService::class.java)
                        //在此处传递的数据是 Intent  这个Intent封装着用户彻底关闭所需要调转到的 activity
                        val intent = Intent(this@MainActivity, MainActivity::class.java)
                        screenIntentService.putExtra("event", intent)
                        screenIntentService.startForegroundRunService(this@MainActivity, screenIntentService)
                    }
                    Activity.RESULT_CANCELED -> {
                        //发送广播
                        StateChange.sendScreenDialogChangeEvent()
                    }
                }
            }
        })
        addEventLiveData<Boolean>("start_http_durable_run_service", this@MainActivity, {
            val intent = Intent(this@MainActivity, DurableRunService::class.java)
            //在此处传递的数据是 Intent  这个Intent封装着用户彻底关闭所需要调转到的 activity
            val extraIntent = Intent(this@MainActivity, MainActivity::class.java)
            intent.putExtra("event", extraIntent)
            intent.startForegroundRunService(this@MainActivity, intent)
        })
        addEventLiveData<Boolean>("stop_http_durable_run_service", this@MainActivity, {
            //关闭常驻服务和投屏服务
            this@MainActivity.stopRunService(DurableRunService::class.java)
            this@MainActivity.stopRunService(RemoteScreenOutputService::class.java)
        })
        addEventLiveData<Boolean>("stop_cast_screen", this@MainActivity, {
            this@MainActivity.stopRunService(RemoteScreenOutputService::class.java)
        })

    }

    /**
     * Intents delivered to the running instance go through the same connection handling as the
     * launching intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        externalStartConnect(intent)
    }

    /** 添加外部数据 .*/
    @CheckPrivacy
    /**
     * 外部启动连接
     *
     * @param intent 意图
     */
    private fun externalStartConnect(intent: Intent?) {
        //第一步：记录 用户尝试连接 设备功能运营数据 ---------------------------------------------
        //1 表示外部启动连接（带连接请求 id 103 时）
        if (intent?.getIntExtra("id", -1) == 103) DevicesEvent.sendOperateEventLogRequest(PointMark.ANDROID_CONNECT_TRY_CONNECT, 1)
        //第二步：开始连接----------------------------------------------------------------------
        if (intent != null) {
            // A null intent or an id other than 103 or 104 leaves the connection untouched.
            when (intent.getIntExtra("id", -1)) {
                // u3 端传来加密的字符串
                103 -> connectService.connection(decodeString(intent.getStringExtra("data")))
                // For 104 the only case that keeps the link is a state whose connect equals
                // DEVICE_CONNECT_SUCCESS; any other value, or a null state, leads to
                // disConnection().
                104 -> intent.apply {
                    //如果当前的状态不是连接状态的话，再次再通知一下 原来的activity 断开连接
                    connectService.getDeviceState().value?.also {
                        if (it.connect != ConnectService.DEVICE_CONNECT_SUCCESS) {
                            connectService.disConnection()
                        }
                    } ?: let {
                        connectService.disConnection()
                    }
                }
            }
        }

    }

    /**
     * 在这里处理 扫码结果
     *
     * @param requestCode 主要是调转给采集
     * @param resultCode  200 是采集回来的回到主页
     * @param data        .
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 200 is handled, whatever the requestCode. A null data or a missing
        // numberCode skips both the connection and the event.
        when (resultCode) {
            200 -> {
                val cameraAddress = data?.getStringExtra("numberCode")
                // A missing mode defaults to 1. Mode 1 connects as CONNECT_SCAN_CODE and logs 2;
                // any other value, e.g. 0, connects as CONNECT_NUMBER and logs 3.
                val mode = data?.getIntExtra("mode", 1)
                //当采集扫码采集回来跳转回来
                cameraAddress?.also { address ->
                    // 此时调转进行连接
                    connectService.connection(address, if (mode != null && mode == 1) ConnectMode.CONNECT_SCAN_CODE else ConnectMode.CONNECT_NUMBER)
                    //数据埋点数据上报 3 手动输入，2 二维码扫描
                    DevicesEvent.sendOperateEventLogRequest(PointMark.ANDROID_CONNECT_TRY_CONNECT, if (mode != null && mode == 1) 2 else 3)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The connect dialog is dismissed through supportFragmentManager each time the screen
        // pauses.
        ServiceConnectDialogFragment().dismissDialog(this.supportFragmentManager)
    }

    /** 返回桌面 . */
    override fun onBackKeyDown() {
        // A press more than 2000 ms after the last recorded press only records the time; a press
        // within 2000 ms goes to the home screen. Pressing at 10000 then 11500 goes home (gap
        // 1500), but pressing at 10000 then 12500 only records 12500. With exitTime starting at 0,
        // the first press only records.
        if (System.currentTimeMillis() - exitTime > 2000L) {
            exitTime = System.currentTimeMillis()
        } else {
            // The activity is not finished; it is sent behind the launcher by starting the HOME
            // category intent.
            startActivity(Intent(Intent.ACTION_MAIN).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addCategory(Intent.CATEGORY_HOME))
        }
    }


}
