package cn.u3.mobile.commonsdk.app.utils.mediadata

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.blankj.utilcode.util.Utils

object AudioUtils {
    /** 专辑封面，按 maxSize 缩放；没有封面时为 null */
    fun getAudioAlbumAvatar(albumId: Long, maxSize: Int): Bitmap? {
        val uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
        return try {
            val bitmap = Utils.getApp().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: return null
            val scale = maxSize.toFloat() / maxOf(bitmap.width, bitmap.height)
            if (scale >= 1f) bitmap
            else Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } catch (e: Exception) {
            null
        }
    }
}
