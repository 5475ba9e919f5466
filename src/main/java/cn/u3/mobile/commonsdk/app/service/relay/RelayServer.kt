/*
 * Keeps the server side of the relay as shared mutable state: a status, a local forward address
 * and port, and two tokens. login logs the token, startServer logs the state, and stopServer
 * returns at once when token is empty.
 */
package cn.u3.mobile.commonsdk.app.service.relay

import cn.u3.mobile.commonsdk.app.utils.Logger

/**
 * Mirrors RelayClient, but with isServer set to true and a different default forward port.
 */
object RelayServer {

    // 服务端状态
    var state: Int? = null

    // 服务端本地地址
    var lIp: String = "127.0.0.1"

    // 服务端转发端口
    var lPort: String = "10024"

    // 肯定是服务端
    var isServer = true

    // 服务端token
    var token: String = ""

    // 客户端token
    var stoken: String = ""

    fun login() {
        Logger.d("RelayServer > token:$token")
    }

    /**
     * 启动服务
     */
    fun startServer() {
        Logger.d("RelayServer > state:$state")
    }

    /**
     * 停止服务
     */
    fun stopServer() {
        if (token.isNullOrEmpty()) return
    }

}
