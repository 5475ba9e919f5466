package cn.u3.mobile.wifimigration.data.bean

/**
 * 热点信息
 */
data class WiFiInfoBean(val ssid: String?, val password: String?)
