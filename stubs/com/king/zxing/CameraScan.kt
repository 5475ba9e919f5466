// Stand-in for the camera part of ZXingLite 2.x (com.king.zxing: CameraScan, DefaultCameraScan,
// DecodeConfig). The library itself is served, but it needs CameraX 1.0.x, which is not. Kept
// minimal: there is no camera here, so DefaultCameraScan decodes the frames (Bitmaps) handed to
// analyze() by its caller or a test with the real zxing decoder, and reports a found code like the
// library: to the result callback, and when that does not take it (returns false), back to the
// activity as RESULT_OK with SCAN_RESULT, finishing it (unless the callback already did). Beep, vibration, zoom and light settings
// have no device to act on.
package com.king.zxing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.zxing.DecodeHintType
import com.google.zxing.Result
import com.king.zxing.analyze.Analyzer
import com.king.zxing.config.CameraConfig

class DecodeConfig {
    /** Hints for the zxing reader; no POSSIBLE_FORMATS means every format. */
    var hints: Map<DecodeHintType, Any> = mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.CHARACTER_SET to "UTF-8")
}

abstract class CameraScan {

    fun interface OnScanResultCallback {
        /** True takes the result; false lets the scan return it to the activity and finish it. */
        fun onScanResultCallback(result: Result?): Boolean
    }

    protected var resultCallback: OnScanResultCallback? = null
    protected var analyzer: Analyzer? = null
    protected var analyzeImage = true

    fun setOnScanResultCallback(callback: OnScanResultCallback?): CameraScan = apply { resultCallback = callback }

    fun setAnalyzer(analyzer: Analyzer?): CameraScan = apply { this.analyzer = analyzer }

    fun setAnalyzeImage(analyze: Boolean): CameraScan = apply { analyzeImage = analyze }

    // Camera, feedback and light settings: no device here to apply them to.
    fun setCameraConfig(config: CameraConfig?): CameraScan = this

    fun setPlayBeep(play: Boolean): CameraScan = this

    fun setVibrate(vibrate: Boolean): CameraScan = this

    fun setNeedAutoZoom(need: Boolean): CameraScan = this

    fun setNeedTouchZoom(need: Boolean): CameraScan = this

    fun setDarkLightLux(lux: Float): CameraScan = this

    fun setBrightLightLux(lux: Float): CameraScan = this

    abstract fun startCamera()

    companion object {
        const val SCAN_RESULT = "SCAN_RESULT"
    }
}

/** previewView stands for the camera preview (a CameraX PreviewView in the library); it is not used. */
class DefaultCameraScan(private val activity: FragmentActivity, previewView: View?) : CameraScan() {

    private var started = false
    private var resultHandled = false

    override fun startCamera() {
        started = true
    }

    /** Decodes one camera frame; returns the code found, or null (also before startCamera). */
    fun analyze(frame: Bitmap): Result? {
        if (!started || !analyzeImage || resultHandled) return null
        val result = analyzer?.analyze(frame) ?: return null
        resultHandled = true
        if (resultCallback?.onScanResultCallback(result) == true) {
            // Taken by the callback: scanning goes on.
            resultHandled = false
        } else if (!activity.isFinishing) {
            // A device keeps the result of the first finish(); one set by the callback wins.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(SCAN_RESULT, result.text))
            activity.finish()
        }
        return result
    }
}
