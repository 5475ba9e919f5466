/*
 * Queries the external MediaStore files table for Word, PowerPoint, Excel and PDF documents by
 * MIME type. It can return their summed size, their row count, or one page of them as JSON text.
 * The init block builds the selection strings and their argument arrays once, the first time the
 * object is used. All three queries share them, along with the projection and a
 * newest-modified-first order. Each selection has one placeholder per MIME type, so a string and
 * its array must grow together.
 */
package cn.u3.mobile.commonsdk.app.utils.mediadata

import android.provider.MediaStore
import cn.u3.mobile.commonsdk.app.ext.moveToNextMediaStore
import cn.u3.mobile.commonsdk.app.ext.moveToNextMediaStorePager
import com.blankj.utilcode.util.Utils
import org.json.JSONArray
import org.json.JSONObject

object DocumentUtils {

    /**
     * Seven MIME_TYPE = ? tests joined by or, which the seven entries of selectionArgs fill in
     * order.
     */
    val selection: String
    val selectionArgs: Array<String>

    /**
     * 在 selection 的基础上增加 text/plain
     */
    val selectionWithTxt: String
    /**
     * Holds the same types as selectionArgs, with text/plain placed first, for eight entries in
     * all.
     */
    val selectionArgsWithTxt: Array<String>

    /**
     * SIZE feeds the totals, while TITLE, DATA and SIZE fill each JSON entry.
     */
    val projection = arrayOf(
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.TITLE,
        MediaStore.Files.FileColumns.SIZE
    )


    init {
        val mimeType = listOf(
            "application/msword",   //doc
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  //docx
            "application/pdf",   //pdf
            "application/vnd.ms-powerpoint",   //ppt
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", //pptx
            "application/vnd.ms-excel", //xls
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", //xlsx
        )

        selection = "${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? "

        selectionArgs = mimeType.toTypedArray()

        val mimeTypeWithTxt = mutableListOf(
            "text/plain", //txt
        )
        // Appending after text/plain keeps the seven original types in their order behind it.
        mimeTypeWithTxt.addAll(mimeType)

        // Eight placeholders to match the eight entries of mimeTypeWithTxt.
        selectionWithTxt = "${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? " +
                " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? "

        selectionArgsWithTxt = mimeTypeWithTxt.toTypedArray()

    }

    /**
     * Adds the SIZE of every row passed to the block, so only matching documents count; with no
     * matches the result is 0.
     */
    fun getDocumentDataSize(): Long {
        var size: Long = 0
        val queryUri = MediaStore.Files.getContentUri("external")
        queryUri.moveToNextMediaStore(
            projection,
            selection,
            selectionArgs,
            "date_modified desc"
        ) {
            size += it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
        }

        return size
    }

    /**
     * Returns the cursor's row count, and use closes the cursor; a null cursor from the resolver
     * gives 0.
     */
    fun getDocumentDataLength() = Utils.getApp().contentResolver.query(
        MediaStore.Files.getContentUri("external"),
        projection,
        selection,
        selectionArgs,
        "date_modified desc"
    )?.use { it.count } ?: 0

    /**
     * Builds one object with keys name, filePath and fileSize for each row in the page set by
     * begin and take. Returns the array as text, which is [] for an empty page.
     */
    fun getDocumentData(begin: Int, take: Int): String {
        val jsonArray = JSONArray()
        MediaStore.Files.getContentUri("external")
            .moveToNextMediaStorePager(
                begin, take,
                projection,
                selection,
                selectionArgs,
                "date_modified desc"
            ) {
                JSONObject().apply {
                    put("name", it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)))
                    put("filePath", it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)))
                    put("fileSize", it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)))
                }.also { obj ->
                    jsonArray.put(obj)
                }
            }
        return jsonArray.toString()
    }
}
