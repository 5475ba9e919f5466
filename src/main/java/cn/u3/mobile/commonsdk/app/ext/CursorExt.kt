/*
 * Media-store query helpers. They run a query on the application's content resolver and close the
 * cursor through use when done. A null cursor means no callbacks.
 */
package cn.u3.mobile.commonsdk.app.ext

import android.database.Cursor
import android.net.Uri
import com.blankj.utilcode.util.Utils

/** 查询媒体库，逐行回调，结束后关闭游标 */
fun Uri.moveToNextMediaStore(
    projection: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    block: Cursor.(Cursor) -> Unit
) {
    Utils.getApp().contentResolver.query(this, projection, selection, selectionArgs, sortOrder)?.use {
        while (it.moveToNext()) it.block(it)
    }
}

/** 分页查询：跳过前 begin 行，最多回调 take 行 */
fun Uri.moveToNextMediaStorePager(
    begin: Int,
    take: Int,
    projection: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    block: (Cursor) -> Unit
) {
    Utils.getApp().contentResolver.query(this, projection, selection, selectionArgs, sortOrder)?.use {
        // This return leaves the whole function, and use still closes the cursor. With begin 20
        // and take 10, rows 20 to 29 are passed. A 25-row result stops after row 24, and a begin
        // past the end passes nothing.
        if (!it.moveToPosition(begin)) return
        var count = 0
        do {
            block(it)
        } while (++count < take && it.moveToNext())
    }
}

fun Cursor.getColumnString(column: String): String = getString(getColumnIndexOrThrow(column)) ?: ""

fun Cursor.getColumnInt(column: String): Int = getInt(getColumnIndexOrThrow(column))

fun Cursor.getColumnLong(column: String): Long = getLong(getColumnIndexOrThrow(column))
