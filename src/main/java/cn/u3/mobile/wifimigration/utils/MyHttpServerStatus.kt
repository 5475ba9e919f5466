/*
 * Status codes 0x01 to 0x0B for the server start, the Wi-Fi state, the connection results and the
 * connection timeout. Every value is distinct, so each one identifies a single outcome.
 */
package cn.u3.mobile.wifimigration.utils

object MyHttpServerStatus {
    const val SERVER_NOT_ALLOW_START = 0x01    //服务器不允许启动
    const val SERVER_ALLOW_START = 0x02    //服务器允许启动
    const val SERVER_START_SUCCESS = 0x03    //服务器启动成功,等待连接
    const val SERVER_START_FAIL = 0x04    //服务器启动失败
    const val WIFI_CONNECT_SUCCESS = 0x05    //WIFI连接成功
    const val WIFI_CONNECT_FAIL = 0x06    //WIFI连接失败
    const val SERVER_CONNECT_SUCCESS = 0x07  //服务端连接成功
    const val SERVER_CONNECT_FAIL = 0x08  //服务端连接失败
    const val SERVER_WIFI_OPEN = 0x09  //WIFI开启成功
    const val SERVER_WIFI_NOT_OPEN = 0x0A  //WIFI未开启
    const val WIFI_CONNECT_TIME_OUT = 0x0B  //WIFI连接超时
}
