package cn.u3.mobile.commonsdk.app.data.bean

/**
 * 版本检查结果
 */
data class UpdateData(
    var isNeedUpdata: Boolean = false,
    var versionName: String? = null,
    var content: String? = null,
    var urlX32: String? = null
)
