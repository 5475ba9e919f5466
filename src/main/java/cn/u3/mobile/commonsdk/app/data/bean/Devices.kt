/*
 * Holds one process-wide set of device fields, read once when obtain() first runs, so sessionid
 * stays the same until the process restarts.
 */
package cn.u3.mobile.commonsdk.app.data.bean

import android.os.Build
import cn.u3.mobile.commonsdk.app.utils.cache.system.ApplicationValue
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import java.util.UUID

/**
 * 埋点上报的公共信息
 */
class Devices private constructor() {
    var deviceid: String = DeviceUtils.getAndroidID()
    var model: String = Build.MODEL
    var brand: String = Build.BRAND
    var osversion: String = Build.VERSION.RELEASE
    var appversion: String = AppUtils.getAppVersionName()
    var channel: String = ApplicationValue.getMetaChannelNumber()
    var sessionid: String = UUID.randomUUID().toString()
    var type: Int = 0
    var menuid: Double = 0.0
    var time: Long = 0

    /**
     * Both setters change the shared instance and return it for chaining. setMenuid also stamps
     * time with the current millis, which setType does not.
     */
    fun setType(type: Int): Devices = apply { this.type = type }

    fun setMenuid(menuid: Double): Devices = apply {
        this.menuid = menuid
        time = System.currentTimeMillis()
    }

    companion object {
        private val devices by lazy { Devices() }

        @JvmStatic
        fun obtain(): Devices = devices
    }
}
