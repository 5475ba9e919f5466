/*
 * Runs the base application's setup, then initializes the crash handler with this application
 * instance.
 */
package cn.u3.mobile.app

import cn.u3.mobile.commonsdk.app.app.MyBaseApp
import cn.u3.mobile.commonsdk.app.utils.crash.CrashHandler

class AppApplication : MyBaseApp(){
    override fun onCreate() {
        super.onCreate()
        CrashHandler.getInstance().init(this)
    }
}
