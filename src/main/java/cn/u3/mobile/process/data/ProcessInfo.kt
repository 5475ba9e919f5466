package cn.u3.mobile.process.data

/**
 * 一个应用；group 为 true 时是按首字母分组的标题行
 * isUsed：加速列表里是否勾选（勾选的才会被结束后台）
 */
data class ProcessInfo(
    val packageName: String = "",
    val appName: String = "",
    var select: Boolean = false,
    val group: Boolean = false,
    val firstLetter: String = "",
    var isUsed: Boolean = true
)
