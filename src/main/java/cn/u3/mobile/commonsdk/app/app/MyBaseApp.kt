/*
 * Application base that sets up shared libraries in a fixed order in onCreate: utilities and
 * screen density first, then Hawk storage, routing and load-state pages, and last the activity
 * lifecycle hooks. ComDatabase and commonApiService read Utils.getApp() and Hawk, so these steps
 * must stay ahead of any code that uses them.
 */
package cn.u3.mobile.commonsdk.app.app

import cn.u3.mobile.commonsdk.app.core.ActivityLifecycleCallbacksImpl
import cn.u3.mobile.commonsdk.app.ui.view.loadCallBack.EmptyCallback
import cn.u3.mobile.commonsdk.app.ui.view.loadCallBack.ErrorCallback
import cn.u3.mobile.commonsdk.app.ui.view.loadCallBack.LoadingCallback
import cn.u3.mobile.commonsdk.app.ui.view.loadCallBack.SearchEmptyCallback
import cn.u3.mobile.commonsdk.app.utils.DebugUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.orhanobut.hawk.Hawk
import me.hgj.jetpackmvvm.base.BaseApp
import me.jessyan.autosize.AutoSizeCompat

/**
 * 应用基类：初始化工具库、缓存、路由、加载状态页，并登记页面生命周期回调
 */
open class MyBaseApp : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        Hawk.init(this).build()
        // ARouter's log and debug switches take effect only when they are set before ARouter.init.
        if (DebugUtils.isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        // With SuccessCallback as the default, a new LoadService shows the real content until
        // another state is asked for.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(SearchEmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl())
    }
}
