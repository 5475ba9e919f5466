/*
 * Keeps the MediaStore in step with files on external storage. It lists folder entries, asks the
 * media scanner to index a file or a whole folder tree, and deletes the media rows for a path and
 * everything under it. Both folder scans and single-file notifies end in sendNotifyFile.
 */
package cn.u3.mobile.commonsdk.app.utils.mediadata

import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import cn.u3.mobile.commonsdk.app.ext.tryCatchError
import cn.u3.mobile.commonsdk.app.utils.Logger
import com.blankj.utilcode.util.Utils
import java.io.File

object FileMediaUtils {

    /**
     * The path is appended to the storage root as is, so it needs a leading slash; if listFiles
     * returns null the callback never runs.
     */
    fun getFileLevelPathListFiles(path: String, result: (File, String) -> Unit) {
        val rootPath = Environment.getExternalStorageDirectory().toString()
        File(rootPath + path).listFiles()?.forEach {
            result(it, rootPath)
        }
    }

    fun notifyMediaDataBase(filePath: String) = sendNotifyFile(filePath)

    /**
     * 当参数是具体的file路径时，只能删除本身
     * 只有当删除为文件路径为文件夹时，才会删除文件夹内所以的媒体文件
     */
    fun deleteMediaDataBase(filePath: String) {
        val where = "${MediaStore.MediaColumns.DATA} = ? or ${MediaStore.MediaColumns.DATA} like ? escape '\\'"
        // The path itself, and with "/%" every row beneath a folder path, from the image, audio and
        // video tables. % and _ in the path are escaped, so they match only themselves.
        val whereArgs = arrayOf(filePath, filePath.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "/%")
        Utils.getApp().contentResolver.run {
            delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, whereArgs)
            delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, where, whereArgs)
            delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, where, whereArgs)
        }
    }

    /**
     * Recurses depth first and hands each regular file to sendNotifyFile; a path that is not a
     * directory does nothing.
     */
    fun scanAllFileFolder(path: String) {
        val file = File(path)
        if (file.isDirectory) {
            file.listFiles()?.forEach {
                if (it.isFile) {
                    sendNotifyFile(it.absolutePath)
                } else {
                    scanAllFileFolder(it.absolutePath)
                }
            }
        }
    }

    /**
     * 触发 mediaprovider 的更新
     */
    fun sendNotifyFile(filePath: String) {
        // With null MIME types and a null callback, the scanner infers the types itself and
        // reports nothing back; errors go to the logging block.
        tryCatchError({
            MediaScannerConnection.scanFile(Utils.getApp(), arrayOf(File(filePath).absolutePath), null, null)
        }) {
            Logger.d("notify media database error ===>$it")
        }
    }

}
