/*
 * Serves the rows a test puts in the shared table as a read-only content provider. The test
 * registers the provider under the "media" and "sms" authorities, and each query returns one
 * kind's rows as a cursor over the columns asked for.
 */
package cn.u3.mobile.wifimigration

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/** The phone's own data providers (media index, SMS): rows the test gives, by kind ("images", "file", ..., "sms"). */
class PhoneDataFake : ContentProvider() {
    companion object {
        /**
         * Kept in the companion so that every registered instance reads the same table. Tests
         * clear and refill it before registering.
         */
        val rows = HashMap<String, List<Map<String, Any>>>()
    }

    override fun onCreate() = true

    // content://media/external/<kind>/... or content://<kind>
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply {
            // The kind is the second path segment (images in media/external/images/...), or the
            // authority when there is no path (sms). A row that lacks a column gives null there.
            rows[uri.pathSegments.getOrNull(1) ?: uri.authority].orEmpty().forEach { row -> addRow(projection!!.map { row[it] }) }
        }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
