package cn.u3.mobile.device.ui.adapter

import android.view.View
import cn.u3.mobile.device.R
import cn.u3.mobile.device.data.bean.DeviceCameraInfo
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 摄像头列表
 */
class DeviceCameraAdapter : DeviceDataAdapter<DeviceCameraInfo.Camera>(R.layout.device_adapter_camera) {

    /**
     * 点击某个摄像头时回调（视图, 位置），返回本适配器以便直接赋值
     */
    fun setOnItemClickListener(listener: (View, Int) -> Unit): DeviceCameraAdapter {
        setOnItemClickListener(OnItemClickListener { _, view, position -> listener(view, position) })
        return this
    }
}
