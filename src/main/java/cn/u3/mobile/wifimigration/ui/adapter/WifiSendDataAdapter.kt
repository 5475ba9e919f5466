package cn.u3.mobile.wifimigration.ui.adapter

/**
 * 发送进度：与接收进度同样的行
 */
class WifiSendDataAdapter : WifiAcceptDataAdapter()
