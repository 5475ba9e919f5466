package cn.u3.mobile.commonsdk.app.utils.record

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import cn.u3.mobile.commonsdk.app.service.ScreenShotService
import cn.u3.mobile.commonsdk.app.utils.Logger
import com.blankj.utilcode.util.Utils

/**
 * 与 ScreenShotService 的绑定：连上后截一张图，截完解除绑定
 */
class ScreenShotUtils private constructor() : ServiceConnection {

    companion object {
        @JvmField
        val INSTANCE = ScreenShotUtils()

        /** 最近一次截图（PNG） */
        @Volatile
        var lastScreenShot: ByteArray? = null
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        (service as? ScreenShotService.ShotBinder)?.shot { png ->
            lastScreenShot = png
            Logger.d("screenshot size >> ${png?.size}")
            Utils.getApp().unbindService(this)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {}
}
