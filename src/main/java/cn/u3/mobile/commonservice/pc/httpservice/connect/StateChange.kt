/*
 * Shared cast-authorization state: a refusal sets the volatile flag first, then posts a
 * screen_dialog_change event carrying false.
 */
package cn.u3.mobile.commonservice.pc.httpservice.connect

import cn.u3.mobile.commonsdk.app.ext.addEventLiveData

/**
 * 投屏相关的状态变化
 */
object StateChange {

    /** 投屏授权被拒绝时为 true，下一次 /castScreen 时清除 */
    @Volatile
    var screenDialogRefused = false

    /** 用户拒绝了投屏授权 */
    fun sendScreenDialogChangeEvent() {
        screenDialogRefused = true
        addEventLiveData("screen_dialog_change", false)
    }
}
