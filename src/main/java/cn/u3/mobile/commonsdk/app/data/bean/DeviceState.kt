/*
 * Records connection status, service host and ports as strings, and the connection mode, which
 * defaults to USB.
 */
package cn.u3.mobile.commonsdk.app.data.bean

data class DeviceState(
    var connect: Int = 0, //链接状态

    var serviceHost: String = "",
    var servicePort: String = "",
    var localPort: String = "",

    var connectMode: ConnectMode = ConnectMode.CONNECT_USB //链接模式
)
