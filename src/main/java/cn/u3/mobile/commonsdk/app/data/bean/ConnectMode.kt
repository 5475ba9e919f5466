package cn.u3.mobile.commonsdk.app.data.bean

/**
 * DeviceState defaults to CONNECT_USB, the first constant here.
 */
enum class ConnectMode {
    //USB 数据线链接
    CONNECT_USB,
    //数字链接
    CONNECT_NUMBER,
    //扫码链接
    CONNECT_SCAN_CODE,
    //中继链接
    CONNECT_RELAY
}
