/*
 * Converts the static properties of one camera2 device into short display strings for a
 * device-information screen. Each function reads a single CameraCharacteristics key and returns ""
 * when the key is absent, except getSpecialEffects, which falls back to the "off" label. Mode-list
 * functions append one label plus a comma per reported mode, then remove the final comma through
 * dropTrailingComma. Localized labels come from Int.toResString, which reads from the application
 * returned by Utils.getApp(). For that reason, Utils must be initialized before these functions
 * can produce labels.
 */
package cn.u3.mobile.commonsdk.app.utils.deviceinfo

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest

import cn.u3.mobile.commonsdk.R

import com.blankj.utilcode.util.Utils

/**
 *Description:获取相机的信息
 */
object CameraInfo {

    /**
     * 获取脸部识别
     */
    fun getFaceMode(cameraCharacteristics: CameraCharacteristics): String {
        var value = ""
        // A null array leaves value empty, so the function returns "" instead of throwing.
        val availableFaceDetectModes =
            cameraCharacteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES)
        availableFaceDetectModes?.forEach {
            when (it) {
                // OFF, SIMPLE and FULL are written as fixed English text, while any other value
                // uses the localized "unknown" label.
                CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF ->
                    value += "OFF,"

                CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE ->
                    value += "SIMPLE,"

                CaptureRequest.STATISTICS_FACE_DETECT_MODE_FULL ->
                    value += "FULL,"

                else -> value += "${R.string.public_unknown.toResString()},"
            }
        }
        // For example, modes [OFF, FULL] build "OFF,FULL," and return "OFF,FULL".
        return dropTrailingComma(value)
    }

    /**
     * 获取时间戳的来源
     */
    fun getTimestampSource(cameraCharacteristics: CameraCharacteristics): String {
        var value = ""
        // When the key is missing, let is skipped and "" is returned, which is different from the
        // "unknown" label used for values it does not recognize.
        cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE)?.let {
            value = when (it) {
                CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME -> {
                    R.string.public_real_time.toResString()
                }
                else -> {
                    // Every source other than REALTIME, including the "unknown" constant, is
                    // mapped to this label.
                    R.string.public_unknown.toResString()

                }
            }
        }
        return value
    }

    /**
     * 获取主摄像头像素
     */
    fun getResolution(cameraCharacteristics: CameraCharacteristics): String {

        cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
            ?.run {
                // The size is measured from the active array Rect's edges, so Rect(0, 0, 4000,
                // 3000) gives "4000 × 3000".
                return "${this.right - this.left} × ${this.bottom - this.top}"
            }
        return ""
    }

    /**
     * 获取iso范围
     */
    fun getIsoRange(cameraCharacteristics: CameraCharacteristics): String {

        cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)
            ?.run {
                // For example, Range(100, 3200) is shown as "100 - 3200".
                return "${this.lower} - ${this.upper}"
            }
        return ""
    }

    /**
     * 获取感光元件尺寸
     */
    fun getSensorSize(cameraCharacteristics: CameraCharacteristics): String {

        cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
            ?.run {
                // The SizeF floats are printed exactly as Kotlin formats them, and no unit is
                // added.
                return "${this.width} × ${this.height}"
            }
        return ""
    }

    /**
     * 获取焦距
     */
    fun getFocalLength(cameraCharacteristics: CameraCharacteristics): String {
        cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
            ?.run {
                // Only the first listed focal length is shown, and an empty array falls through to
                // "".
                if (this.isNotEmpty()) {
                    // For example, an array [4.38] produces "4.38 mm".
                    return "${this[0]} mm"
                }
            }
        return ""
    }

    /**
     * 获取光圈
     */
    fun getAperture(cameraCharacteristics: CameraCharacteristics): String {
        cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES)
            ?.run {
                if (this.isNotEmpty()) {
                    // The first listed aperture is printed as a bare number, with no "f/" prefix
                    // or unit.
                    return "${this[0]}"
                }
            }
        return ""
    }

    /**
     * 获取支持的自动对焦
     */
    fun getAutoFocus(cameraCharacteristics: CameraCharacteristics): String {
        var value = ""
        cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
            ?.forEach {
                // Each branch reassigns value to the old text plus the new label, so labels appear
                // in the order the camera lists the modes.
                value = when (it) {
                    CameraCharacteristics.CONTROL_AF_MODE_OFF ->
                        value + "${R.string.camera_option_off.toResString()},"
                    CameraCharacteristics.CONTROL_AF_MODE_AUTO ->
                        value + "${R.string.camera_option_auto.toResString()},"
                    CameraCharacteristics.CONTROL_AF_MODE_MACRO ->
                        value + "${R.string.camera_option_macro.toResString()},"
                    CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_VIDEO ->
                        value + "${R.string.camera_option_video_focus.toResString()},"
                    CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE ->
                        value + "${R.string.camera_option_photo_focus.toResString()},"
                    CameraCharacteristics.CONTROL_AF_MODE_EDOF ->
                        value + "${R.string.camera_option_edof.toResString()},"
                    else -> value + "${R.string.public_unknown.toResString()},"
                }
            }
        return dropTrailingComma(value)
    }

    /**
     * 获取畸变矫正
     */
    fun getAberrationMode(cameraCharacteristics: CameraCharacteristics): String {
        var value = ""
        cameraCharacteristics.get(CameraCharacteristics.COLOR_CORRECTION_AVAILABLE_ABERRATION_MODES)
            ?.forEach {
                // Off, fast and high-quality are the recognized modes, and every other value adds
                // the "unknown" label.
                value = when (it) {
                    CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_OFF ->
                        value + "${R.string.camera_option_off.toResString()},"
                    CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_FAST ->
                        value + "${R.string.camera_option_fast.toResString()},"
                    CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY ->
                        value + "${R.string.camera_option_high.toResString()},"
                    else -> value + "${R.string.public_unknown.toResString()},"
                }
            }
        return dropTrailingComma(value)
    }

    /**
     *  获取特殊效果
     */
    fun getSpecialEffects(cameraCharacteristics: CameraCharacteristics): String {
        cameraCharacteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_EFFECTS)
            ?.run {
                // Only element 0 decides the result. An empty array, or a list whose first entry
                // is OFF, gives "off" even when later entries name other effects.
                return if (this.isNotEmpty() && this[0] != CameraCharacteristics.CONTROL_EFFECT_MODE_OFF) {
                    R.string.common_sdk_on.toResString()
                } else {
                    R.string.common_sdk_off.toResString()
                }
            }
        // When the key is absent, the result is also the "off" label rather than "".
        return R.string.common_sdk_off.toResString()
    }

    /**
     * 获取百万像素
     */
    fun getMillionResolution(cameraCharacteristics: CameraCharacteristics): String {
        cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
            ?.run {
                // The pixel count is computed as an Int and then divided by one million. For
                // example, 4000 × 3000 = 12,000,000 gives "12.0 MP". format uses the default
                // locale, so the decimal separator follows that locale.
                return "${"%.1f".format(((this.right - this.left) * (this.bottom - this.top)).toFloat() / 1000000)} MP"
            }
        return ""
    }

    /**
     * 获取闪烁模式
     */
    fun getFlashingMode(cameraCharacteristics: CameraCharacteristics): String {
        var value = ""
        // These are the anti-banding modes. The 50HZ and 60HZ labels are fixed text, while off and
        // auto use resources.
        cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES)
            ?.forEach {
                value = when (it) {
                    CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_OFF -> {
                        value + "${R.string.common_sdk_off.toResString()},"
                    }

                    CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_50HZ -> {
                        "${value}50HZ,"
                    }

                    CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_60HZ -> {
                        "${value}60HZ,"
                    }

                    CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO -> {
                        value + "${R.string.common_sdk_auto.toResString()},"

                    }

                    else -> "${value}${R.string.public_unknown.toResString()},"
                }
            }
        return dropTrailingComma(value)
    }

    /**
     * 获取闪关灯模式
     */
    fun getFlashMode(cameraCharacteristics: CameraCharacteristics): String {
        var value = ""
        // Unrecognized auto-exposure modes use flash_option_unknown instead of public_unknown,
        // unlike the other list functions.
        cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES)
            ?.forEach {
                value = when (it) {
                    CaptureRequest.CONTROL_AE_MODE_OFF -> {
                        value + "${R.string.flash_option_off.toResString()},"
                    }

                    CaptureRequest.CONTROL_AE_MODE_ON -> {
                        value + "${R.string.flash_option_on.toResString()},"
                    }

                    CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH -> {
                        value + "${R.string.flash_option_auto_flash.toResString()},"
                    }

                    CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH -> {
                        value + "${R.string.flash_option_always_flash.toResString()},"
                    }

                    CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE -> {
                        value + "${R.string.flash_option_red_eye_reduction.toResString()},"
                    }

                    CaptureRequest.CONTROL_AE_MODE_ON_EXTERNAL_FLASH -> {
                        value + "${R.string.flash_option_external_flash.toResString()},"
                    }

                    else -> value + "${R.string.flash_option_unknown.toResString()},"
                }
            }
        return dropTrailingComma(value)
    }

    /**
     * Removes exactly the last character without checking that it is a comma, and returns "" for
     * empty input. Callers must therefore pass either "" or text that ends with a comma.
     */
    private fun dropTrailingComma(outValue: String): String {
        if (outValue.isEmpty()) {
            return ""
        }
        // For example, "Off,Auto," has length 9, so substring(0, 8) gives "Off,Auto".
        return outValue.substring(0, outValue.length - 1)
    }

    /**
     * 读取字符串资源，失败时返回空串
     */
    private fun Int.toResString(): String {
        var getStr = ""
        try {
            // Any exception raised by the lookup is swallowed, leaving getStr as "". A label that
            // fails still gets its comma in the list functions, so the result can contain empty
            // entries.
            getStr = Utils.getApp().getString(this)
        } catch (e: Exception) {
        }
        return getStr
    }
}
