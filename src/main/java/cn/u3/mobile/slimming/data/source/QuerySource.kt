/*
 * Scans the MediaStore for audio, documents, videos and images, and turns each cursor row into an
 * app model. Rows whose file path fails isValidMediaFile are skipped. Audio and document queries
 * gather their rows into a list that is returned at the end. Video and image queries pass each
 * model to a callback while the cursor is still being read. Every query shares recycleDir, so
 * files under the app's Recycle folder never appear in any result.
 */
package cn.u3.mobile.slimming.data.source

import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore

import cn.u3.mobile.commonsdk.app.ext.getColumnInt
import cn.u3.mobile.commonsdk.app.ext.getColumnLong
import cn.u3.mobile.commonsdk.app.ext.getColumnString
import cn.u3.mobile.commonsdk.app.ext.moveToNextMediaStore
import cn.u3.mobile.commonsdk.app.ext.path2Name
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.commonsdk.app.utils.LetterUtils
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.mediadata.AudioUtils
import cn.u3.mobile.commonsdk.app.utils.mediadata.DocumentUtils
import cn.u3.mobile.commonsdk.app.utils.mediadata.ImageUtils
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.database.AudioTable
import cn.u3.mobile.slimming.data.mode.DocEntity
import cn.u3.mobile.slimming.data.mode.ImageChild
import cn.u3.mobile.slimming.data.mode.VideoEntity

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ResourceUtils

import java.io.File

object QuerySource {

    /**
     * The trailing separator makes the prefix check match only paths inside this folder, not a
     * sibling folder whose name merely begins with "Recycle".
     */
    private var recycleDir = CommonUtils.appDir + "Recycle" + File.separator

    /**
     * 文件存在、非空且不在回收站目录下
     */
    fun String.isValidMediaFile(): Boolean {
        val file = File(this)
        // exists() drops rows that MediaStore still lists after the file was deleted, and length()
        // > 0 drops zero-byte files.
        return file.exists() && file.length() > 0L && !startsWith(recycleDir)
    }

    fun queryAudioSource(): List<AudioTable> {
        val list = mutableListOf<AudioTable>()
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.moveToNextMediaStore(
            sortOrder = "date_modified desc"
        ) {
            val audio = AudioTable()
            audio.path = getColumnString(MediaStore.Audio.Media.DATA)
            // The path is checked before any other column is read, so a rejected row costs only
            // one column lookup.
            if (audio.path.isValidMediaFile()) {
                audio.id = getColumnInt(MediaStore.Audio.Media._ID)
                audio.albumId = getColumnInt(MediaStore.Audio.Media.ALBUM_ID)
                audio.name = getColumnString(MediaStore.Audio.Media.TITLE).trim()
                audio.album = getColumnString(MediaStore.Audio.Media.ALBUM)
                audio.artist = getColumnString(MediaStore.Audio.Media.ARTIST)
                audio.displayName = getColumnString(MediaStore.Audio.Media.DISPLAY_NAME)
                audio.year = getColumnString(MediaStore.Audio.Media.YEAR)
                audio.duration = getColumnInt(MediaStore.Audio.Media.DURATION)
                // Only the first character of the trimmed title is passed to getSpells; an empty
                // title passes an empty string instead of throwing on substring.
                audio.firstLetter = LetterUtils.getSpells(if (audio.name.isNotEmpty()) audio.name.substring(0, 1) else "")
                // MediaStore reports duration in milliseconds; it is stored here in seconds, e.g.
                // 215000 becomes 215. Zero or negative values are left unchanged.
                if (audio.duration > 0) audio.duration /= 1000
                audio.size = getColumnLong(MediaStore.Audio.Media.SIZE)
                list.add(audio)
            }
        }
        return list
    }

    /**
     * Decoded once when the object is initialized. The same Bitmap instance is returned for every
     * album that has no artwork.
     */
    private val headBitmap = ConvertUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.mipmap.slimming_png_album))

    fun getAudioAlbumAvatar(albumId: Long, maxSize: Int = 200): Bitmap {
        val bitmap = AudioUtils.getAudioAlbumAvatar(albumId, maxSize)
        // Used whenever AudioUtils yields null for the album.
        return bitmap ?: headBitmap
    }

    fun queryDocumentSource(): List<DocEntity> {
        val list = mutableListOf<DocEntity>()
        MediaStore.Files.getContentUri("external").moveToNextMediaStore(
            projection = DocumentUtils.projection,
            selection = DocumentUtils.selectionWithTxt,
            selectionArgs = DocumentUtils.selectionArgsWithTxt,
            sortOrder = "date_modified desc"
        ) {
            val doc = DocEntity()
            doc.filePath = getColumnString(MediaStore.Files.FileColumns.DATA)
            if (doc.filePath.isValidMediaFile()) {
                // With no "/" in the path, lastIndexOf returns -1, so the substring starts at 0
                // and the whole path becomes the name.
                doc.fileName = doc.filePath.substring(doc.filePath.lastIndexOf("/") + 1, doc.filePath.length)
                doc.fileSize = getColumnLong(MediaStore.Files.FileColumns.SIZE)
                // The creation time comes from the file's last-modified time on disk, in epoch
                // milliseconds, not from a MediaStore column.
                doc.createTime = File(doc.filePath).lastModified()
                doc.firstLetter = LetterUtils.getSpells(if (doc.fileName.isNotEmpty()) doc.fileName.substring(0, 1) else "")
                list.add(doc)
            }
        }
        return list
    }

    fun queryVideoSource(result: (video: VideoEntity) -> Unit) {
        // No sortOrder is given, so rows arrive in the provider's default order, unlike the other
        // queries.
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI.moveToNextMediaStore(projection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED)) {
            val video = VideoEntity()
            video.filePath = getColumnString(MediaStore.Video.Media.DATA)
            if (video.filePath.isValidMediaFile()) {
                video.fileName = video.filePath.substring(video.filePath.lastIndexOf("/") + 1, video.filePath.length)
                video.fileSize = getColumnLong(MediaStore.Video.Media.SIZE)
                video.createTime = File(video.filePath).lastModified()
                // Duration is read only on API 29 and later; on older versions it keeps
                // VideoEntity's default. Unlike audio, it stays in milliseconds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // 适配android 10
                    video.duration = getColumnLong(MediaStore.Video.Media.DURATION)
                }
                val segments = video.filePath.split("/")
                // The album is the parent folder. For example, "/sdcard/DCIM/Camera/a.mp4" gives
                // "Camera". A path with no "/" has one segment and gives "未知文件". "/a.mp4" splits
                // into "" and "a.mp4", so its album name is empty.
                video.albumName = if (segments.size > 1) segments[segments.size - 2] else "未知文件"
                // The callback runs inside the cursor loop, on the thread that called
                // queryVideoSource.
                result(video)
            }
        }
    }

    /**
     * 读取媒体库图片文件
     */
    fun queryImageSource(result: (image: ImageChild) -> Unit) {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI.moveToNextMediaStore(
            sortOrder = "date_modified desc"
        ) {
            val image = ImageChild()
            image.filePath = getColumnString(MediaStore.Images.Media.DATA)
            if (image.filePath.isValidMediaFile()) {
                image.id = getColumnLong(MediaStore.Images.Media._ID)
                image.fileName = image.filePath.path2Name()
                image.fileSize = getColumnLong(MediaStore.Images.Media.SIZE)
                image.createTime = File(image.filePath).lastModified()
                val segments = image.filePath.split("/")
                image.albumName = if (segments.size > 1) segments[segments.size - 2] else "未知文件"
                Logger.d("文件管理===${image.filePath}")
                result(image)
            }
        }
    }

    /**
     * 按 MIME 类型读取图片文件
     */
    fun queryOtherImageSource(result: (image: ImageChild) -> Unit) {
        // The selection has three placeholders, so ImageUtils.selectionArgs must supply exactly
        // three MIME types.
        MediaStore.Files.getContentUri("external").moveToNextMediaStore(
            projection = DocumentUtils.projection,
            selection = "mime_type = ?  or mime_type = ?  or mime_type = ? ",
            selectionArgs = ImageUtils.selectionArgs,
            sortOrder = "date_modified desc"
        ) {
            val other = ImageChild()
            other.filePath = getColumnString(MediaStore.Files.FileColumns.DATA)
            if (other.filePath.isValidMediaFile()) {
                other.fileName = other.filePath.substring(other.filePath.lastIndexOf("/") + 1, other.filePath.length)
                other.fileSize = getColumnLong(MediaStore.Files.FileColumns.SIZE)
                other.createTime = File(other.filePath).lastModified()
                // Unlike queryImageSource, this path sets no id and marks media as 0.
                other.media = 0
                result(other)
            }
        }
    }

}
