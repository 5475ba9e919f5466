package cn.u3.mobile.commonsdk.app.data.bean

/**
 * 通用的 {code, msg} 返回
 */
data class ResultData(val code: Int = 0, val msg: String? = null)
