/*
 * Reads image data from the MediaStore images table: the summed byte size, the row count through
 * MediaDataBaseResolver, and a mini thumbnail encoded as bytes.
 */
package cn.u3.mobile.commonsdk.app.utils.mediadata

import cn.u3.mobile.commonsdk.app.ext.moveToNextMediaStore
import cn.u3.mobile.commonsdk.app.utils.mediadata.base.MediaDataBaseResolver
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.Utils
import android.provider.MediaStore

object ImageUtils {

    /**
     * Three placeholders, filled in order by the three MIME types in selectionArgs.
     */
    const val selection = "${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
            " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
            " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? "

    val selectionArgs = arrayOf("image/png", "image/gif", "image/jpeg")

    fun getPhotoTotalSize(): Long {
        var size: Long = 0
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI.moveToNextMediaStore {
            size += it.getLong(it.getColumnIndex(MediaStore.Images.Media.SIZE))
        }
        return size
    }

    fun getPhotoTotalLength() =
        MediaDataBaseResolver.getQueryDataBaseDataCount(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)


    /**
     * The id must parse as a Long, or toLong throws. If no thumbnail bitmap comes back, an empty
     * array is returned.
     */
    fun getThumbnailsFromImageId(imageId: String): ByteArray {
        val bitmap = MediaStore.Images.Thumbnails.getThumbnail(
            Utils.getApp().contentResolver, imageId.toLong(), MediaStore.Images.Thumbnails.MINI_KIND, null
        )
        return if (bitmap == null) {
            byteArrayOf()
        } else ConvertUtils.bitmap2Bytes(bitmap)
    }


}
