/*
 * Keeps the camera list and the detail rows in plain lists that send no change events; only each
 * camera's select flag is observable.
 */
package cn.u3.mobile.device.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import cn.u3.mobile.device.BR

/**
 * 摄像头页：摄像头列表与当前选中摄像头的详情行
 */
class DeviceCameraInfo {
    val cameraList: MutableList<Camera> = mutableListOf()
    val cameraDetail: MutableList<DeviceTemplate> = mutableListOf()

    /**
     * 一个摄像头的参数文字；select 为是否选中
     */
    class Camera : BaseObservable() {
        var id: String = ""
        var resolution: String = ""
        var megaPixel: String = ""
        var focalLength: String = ""
        var isFront: Boolean = false
        var aberrationMode: String = ""
        var preventFlicker: String = ""
        var flashMode: String = ""
        var compensationRange: String = ""
        var compensationRangeValue: String = ""
        var autoFocus: String = ""
        var specialEffects: String = ""
        var flash: String = ""
        var aperture: String = ""
        var sensorSize: String = ""
        var timeSource: String = ""
        var direction: String = ""
        var faceMode: String = ""

        @get:Bindable
        var select: Boolean by bindable(false, BR.select)
    }
}
