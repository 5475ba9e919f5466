package cn.u3.mobile.commonsdk.app.utils

import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build

/**
 * 个别机型设置壁纸的适配
 */
object WallpaperAdaptation {
    fun isRedmiNote4XMobile(): Boolean =
        Build.MANUFACTURER.equals("Xiaomi", true) && Build.MODEL.contains("Redmi Note 4X", true)

    fun setXiaoMiWallpaper(context: Context, path: String) {
        WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeFile(path))
    }
}
