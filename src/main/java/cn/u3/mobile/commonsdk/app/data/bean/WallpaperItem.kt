package cn.u3.mobile.commonsdk.app.data.bean

/**
 * 壁纸条目：缩略图与原图地址
 */
data class WallpaperItem(
    var id: String = "",
    var name: String = "",
    var middleUrl: String? = null,
    var maxUrl: String? = null
)
