/*
 * Keeps the client side of the relay as shared mutable state: a status, a local forward address
 * and port, and two tokens. login does nothing, startServer only logs the state, and stopServer
 * returns at once when token is empty.
 */
package cn.u3.mobile.commonsdk.app.service.relay

import cn.u3.mobile.commonsdk.app.utils.Logger

object RelayClient {


    // 肯定是客户端
    var isServer = false;

    // 客户端状态
    var state: Int? = null

    // 客户端本地地址
    var lIp: String = "127.0.0.1"

    // 客户端转发端口
    var lPort: String = "10023"

    // 客户端token
    var token: String = ""

    // 服务端token
    var sToken: String = ""


    fun login() {
    }

    /**
     * 启动服务
     */
    fun startServer() {
        // state starts as null, so the log shows null until some caller assigns it.
        Logger.d("RelayClient > state:$state")
    }

    /**
     * 停止服务
     */
    fun stopServer() {
        if (token.isNullOrEmpty()) return
    }

}
