package cn.u3.mobile.slimming

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * The phone's media store for tests (Robolectric has none): one files table behind the "media"
 * authority, as the platform keeps it; images/audio/video URIs are that table filtered by media_type.
 */
class MediaRows : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, mime_type TEXT," +
                " _size INTEGER, date_added INTEGER, date_modified INTEGER, media_type INTEGER, album_id INTEGER," +
                " album TEXT, artist TEXT, year TEXT, duration INTEGER)"
        )
        return true
    }

    /** 0 for external/file (every row), else the media_type of images (1), audio (2), video (3) */
    private fun type(uri: Uri) = listOf("file", "images", "audio", "video").indexOf(uri.pathSegments[1])

    private fun where(uri: Uri, selection: String?) = type(uri).let { t ->
        if (t <= 0) selection else "media_type = $t" + (selection?.let { " AND ($it)" } ?: "")
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        db.query("files", projection, where(uri, selection), args, null, null, sort)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values).apply { if (type(uri) > 0) put("media_type", type(uri)) }
        return ContentUris.withAppendedId(uri, db.insert("files", null, row))
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete("files", where(uri, selection), args)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update("files", values, where(uri, selection), args)

    override fun getType(uri: Uri): String? = null
}
