/*
 * Holds a mutable SDK init flag and the fixed relay server host and port, both kept as strings.
 */
package cn.u3.mobile.commonsdk.app.service.relay

object I4Relay {

    // SDK是否已初始化
    var isInit = false

    // 中继服务器
    val domain: String = "203.0.113.10"
    // 中继服务端口
    val port: String = "9394"

}
