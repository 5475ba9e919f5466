package cn.u3.mobile.commonsdk.app.utils.deviceinfo

/**
 * 启动页从 GL 读取的 GPU 信息，供设备信息上报给 PC
 */
object RemoteRequest {
    var gpuRenderer: String? = null
    var gpuVendor: String? = null
    var gpuVersion: String? = null
}
