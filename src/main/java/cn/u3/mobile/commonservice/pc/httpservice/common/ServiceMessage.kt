package cn.u3.mobile.commonservice.pc.httpservice.common

/**
 * PC 端给出的连接信息（二维码、数字码、USB 或外部启动）
 * forwardPort 为 USB 模式下 adb 转发到手机的端口，token 为中继模式的令牌
 */
data class ServiceMessage(
    val ip: String = "",
    val port: String = "",
    val forwardPort: Int = 0,
    val token: String = ""
)
