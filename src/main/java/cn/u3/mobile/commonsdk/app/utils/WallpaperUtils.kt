/*
 * Reads the current home-screen wallpaper as a Bitmap and sets a new wallpaper from an image file
 * path. When WallpaperAdaptation matches the device, setting is handed to WallpaperAdaptation.
 * Otherwise it goes through WallpaperManager.setStream, which on API 24 and above can target
 * either the lock screen or the home screen and reports the outcome through the result callback.
 */
package cn.u3.mobile.commonsdk.app.utils

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import java.io.FileInputStream
import java.io.IOException

/**
 *
 * 手机壁纸 工具类
 *
 */
object WallpaperUtils {

    // 得到桌面的背景
    fun getDesktopWallpaperBitmap(): Bitmap {
        // A wallpaper drawable that is not a BitmapDrawable, as with a live wallpaper, is drawn
        // into a bitmap.
        val wallpaperManager = WallpaperManager.getInstance(Utils.getApp())
        // 通过 WallpaperManager获取壁纸的 BitmapDrawable 对象
        val drawable = wallpaperManager.drawable
        return (drawable as? BitmapDrawable)?.bitmap ?: ImageUtils.drawable2Bitmap(drawable)
    }

    // 桌面壁纸来自设置中普通壁纸或者动态壁纸可以设置
    @Throws(IOException::class)
    fun setDevicesWallpaper(wallpaperPath: String, isLock: Boolean, result: (Boolean) -> Unit = {
    }) {
        // On the device matched here, WallpaperAdaptation does the whole job and the result
        // callback is not called on this path.
        if (WallpaperAdaptation.isRedmiNote4XMobile()) {
            WallpaperAdaptation.setXiaoMiWallpaper(Utils.getApp(), wallpaperPath)
        } else {
            val wallpaperManager = WallpaperManager.getInstance(Utils.getApp())
            // The decoded bitmap is used only for its width and height, so that the crop rectangle
            // covers the whole image.
            val bm = BitmapFactory.decodeFile(wallpaperPath)
            FileInputStream(wallpaperPath).use { inputStream ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // setStream returns the new wallpaper id, which is positive on success and 0
                    // on failure, so result receives true only when an id was assigned; the false
                    // argument turns off backup of the wallpaper.
                    result.invoke(wallpaperManager.setStream(inputStream, Rect(0, 0, bm.width, bm.height), false,
                        // WallpaperManager.FLAG_LOCK 锁屏
                        // WallpaperManager.FLAG_SYSTEM 主屏
                        (if (isLock) WallpaperManager.FLAG_LOCK else WallpaperManager.FLAG_SYSTEM)) > 0)
                } else {
                    // Before API 24 there is no lock-screen target, so isLock has no effect, and
                    // success is reported as soon as setStream returns without throwing.
                    wallpaperManager.setStream(inputStream)
                    result.invoke(true)
                }
            }
        }
    }
}
