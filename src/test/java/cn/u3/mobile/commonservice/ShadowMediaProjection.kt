/*
 * Stands in for the display compositor during screen capture. The shadow lets MediaProjection
 * create its virtual display as usual, then paints one frame of the shared screen view onto the
 * display's surface. projectionToken builds the consent result whose binder a MediaProjection can
 * be made from. Phone.start sets screen before any capture, and a frame appears only once the main
 * looper runs the posted drawing.
 */
package cn.u3.mobile.commonservice

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.display.VirtualDisplay
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import android.view.Surface
import android.view.View
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.lang.reflect.Proxy

/** The device's compositor for screen capture: each capture display gets a frame of [screen]. */
@Implements(MediaProjection::class)
class ShadowMediaProjection {
    @RealObject
    lateinit var real: MediaProjection

    @Implementation
    protected fun createVirtualDisplay(
        name: String, width: Int, height: Int, dpi: Int, flags: Int, surface: Surface?, callback: VirtualDisplay.Callback?, handler: Handler?
    ): VirtualDisplay {
        // Calls the unshadowed method through the reflector, since calling
        // real.createVirtualDisplay here would come back into this shadow.
        val display = reflector(Real::class.java, real).createVirtualDisplay(name, width, height, dpi, flags, surface, callback, handler)
        // Posted to the main looper, so the caller gets its display first; with no surface, no
        // frame is drawn.
        if (surface != null) Handler(Looper.getMainLooper()).post {
            val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // With no screen set, the frame stays a blank bitmap of the requested size.
            screen?.draw(Canvas(frame))
            val canvas = surface.lockHardwareCanvas()
            canvas.drawBitmap(frame, 0f, 0f, null)
            surface.unlockCanvasAndPost(canvas)
        }
        return display
    }

    @ForType(MediaProjection::class)
    interface Real {
        /**
         * Direct makes the call run the framework's own code rather than this shadow.
         */
        @Direct
        fun createVirtualDisplay(
            name: String, width: Int, height: Int, dpi: Int, flags: Int, surface: Surface?, callback: VirtualDisplay.Callback?, handler: Handler?
        ): VirtualDisplay
    }

    companion object {
        var screen: View? = null
    }
}

/** What the system's capture consent screen hands back when the user allows it: a projection token. */
fun projectionToken(): Intent {
    // lateinit because the binder and the proxy each refer to the other.
    lateinit var token: IMediaProjection
    val binder = object : Binder() {
        // Any descriptor gets the proxy, so the binder resolves to this token within the process.
        override fun queryLocalInterface(descriptor: String): IInterface = token
    }
    token = Proxy.newProxyInstance(IMediaProjection::class.java.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, args ->
        when (method.returnType) {
            android.os.IBinder::class.java -> binder
            Boolean::class.javaPrimitiveType -> true
            // applyVirtualDisplayFlags hands the flags back unchanged; every other int method gets
            // 0.
            Int::class.javaPrimitiveType -> if (method.name == "applyVirtualDisplayFlags") args[0] else 0
            else -> null
        }
    } as IMediaProjection
    return Intent().putExtras(Bundle().apply { putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder) })
}
