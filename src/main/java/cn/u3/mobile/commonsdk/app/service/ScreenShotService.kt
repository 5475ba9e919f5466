/*
 * Bound service that captures single screenshots. onBind posts a foreground notification and turns
 * the code and data extras into a MediaProjection. ShotBinder.shot mirrors the screen into an
 * ImageReader for one frame and returns it as PNG bytes. onUnbind stops the projection and removes
 * the notification.
 */
package cn.u3.mobile.commonsdk.app.service

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.ext.setForegroundNotify
import java.io.ByteArrayOutputStream

/**
 * 截屏服务：绑定时带上 MediaProjection 授权，shot 截取一帧为 PNG
 */
class ScreenShotService : Service() {

    private var projection: MediaProjection? = null

    inner class ShotBinder : Binder() {
        fun shot(result: (ByteArray?) -> Unit) {
            // Without a grant, or after the system revoked it, the callback gets null at once.
            val mp = projection ?: return result(null)
            val dm = resources.displayMetrics
            // A new reader and virtual display are made for each shot and released once the first
            // frame has been read.
            val reader = ImageReader.newInstance(dm.widthPixels, dm.heightPixels, PixelFormat.RGBA_8888, 2)
            val display = mp.createVirtualDisplay(
                "ScreenShot", dm.widthPixels, dm.heightPixels, dm.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, null
            )
            // The listener runs on the main looper, so conversion, PNG compression and the result
            // callback all happen on the main thread.
            reader.setOnImageAvailableListener({ r ->
                val image = r.acquireNextImage() ?: return@setOnImageAvailableListener
                val plane = image.planes[0]
                // Rows may be padded, so the bitmap width is rowStride / pixelStride. A stride of
                // 4352 bytes at 4 bytes a pixel gives 1088 columns for a 1080-wide screen, and the
                // crop below cuts it back to 1080.
                val bitmap = Bitmap.createBitmap(
                    plane.rowStride / plane.pixelStride, image.height, Bitmap.Config.ARGB_8888
                )
                bitmap.copyPixelsFromBuffer(plane.buffer)
                image.close()
                // Clearing the listener first keeps later frames from running this code after the
                // reader is closed.
                r.setOnImageAvailableListener(null, null)
                display.release()
                reader.close()
                val png = ByteArrayOutputStream().also {
                    Bitmap.createBitmap(bitmap, 0, 0, dm.widthPixels, dm.heightPixels)
                        .compress(Bitmap.CompressFormat.PNG, 100, it)
                }.toByteArray()
                result(png)
            }, Handler(Looper.getMainLooper()))
        }
    }

    /**
     * Android calls onBind once per distinct Intent and reuses the returned binder, so the grant
     * comes from the first bind.
     */
    override fun onBind(intent: Intent): IBinder {
        setForegroundNotify(
            "screen_shot", 1002, getString(R.string.public_durable_title),
            getString(R.string.public_durable_content), Intent()
        )
        val data = intent.getParcelableExtra<Intent>("data")
        val code = intent.getIntExtra("code", Activity.RESULT_CANCELED)
        if (data != null && code == Activity.RESULT_OK) {
            projection = (getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
                .getMediaProjection(code, data)?.apply {
                    // 授权被收回后不再截图
                    registerCallback(object : MediaProjection.Callback() {
                        override fun onStop() {
                            this@ScreenShotService.projection = null
                        }
                    }, Handler(Looper.getMainLooper()))
                }
        }
        return ShotBinder()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        projection?.stop()
        projection = null
        stopForeground(true)
        // Returning false asks for no onRebind call.
        return false
    }
}
