package cn.u3.mobile.wifimigration.data.bean

/**
 * 接收端每收完一个文件（或一类记录）上报的数据
 */
data class WifimSendDataSuccessBean(val itemType: String, val fileSize: Long)
