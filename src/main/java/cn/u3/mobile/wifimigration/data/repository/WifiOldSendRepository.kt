/*
 * Reads everything the old phone can send. It gives the fixed list of nine categories and reads
 * media, documents and installed user apps. Contacts, SMS, call log and calendar are returned as
 * JSON arrays. Every content provider read goes through query, which catches exceptions and logs
 * them, so a missing permission or provider gives an empty or partial result instead of a crash.
 * MediaStore DATE_ADDED is in seconds and is multiplied by 1000 to give milliseconds.
 */
package cn.u3.mobile.wifimigration.data.repository

import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Telephony
import cn.u3.mobile.commonsdk.app.data.bean.ApplicationBean
import cn.u3.mobile.commonsdk.app.data.bean.AudioDataShow
import cn.u3.mobile.commonsdk.app.data.bean.DocumentShow
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode2
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode2
import cn.u3.mobile.commonsdk.app.utils.mediadata.DocumentUtils
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem
import cn.u3.mobile.wifimigration.utils.WifiCommon.ItemType
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * 旧机可发送的数据：分类列表与各类数据的读取
 */
class WifiOldSendRepository {

    /**
     * Nine categories in display order, with names taken from string resources. Each starts
     * unscanned with nothing selected.
     */
    fun getWifiOldSendAdapterData(): MutableList<WifiOldSendLoadItem> = mutableListOf(
        WifiOldSendLoadItem(ItemType.itemImage, StringUtils.getString(R.string.wifim_item_image)),
        WifiOldSendLoadItem(ItemType.itemVideo, StringUtils.getString(R.string.wifim_item_video)),
        WifiOldSendLoadItem(ItemType.itemAudio, StringUtils.getString(R.string.wifim_item_audio)),
        WifiOldSendLoadItem(ItemType.documentShow, StringUtils.getString(R.string.wifim_item_doc)),
        WifiOldSendLoadItem(ItemType.itemApk, StringUtils.getString(R.string.wifim_item_apk)),
        WifiOldSendLoadItem(ItemType.itemContactPerson, StringUtils.getString(R.string.wifim_item_contact)),
        WifiOldSendLoadItem(ItemType.itemSMS, StringUtils.getString(R.string.wifim_item_sms)),
        WifiOldSendLoadItem(ItemType.itemCallRecords, StringUtils.getString(R.string.wifim_item_call_records)),
        WifiOldSendLoadItem(ItemType.itemCalendar, StringUtils.getString(R.string.wifim_item_calendar))
    )

    /**
     * 逐行读取；没有权限或没有对应的 provider 时视为没有数据
     */
    private fun query(uri: Uri, projection: Array<String>, selection: String? = null, args: Array<String>? = null, row: (Cursor) -> Unit) {
        // The catch also covers SecurityException from a missing permission. Rows handled before a
        // failure stay in the caller's result, so a failure partway through gives a partial list.
        try {
            // A null cursor means no rows. use closes the cursor even when the row callback
            // throws.
            Utils.getApp().contentResolver.query(uri, projection, selection, args, null)?.use {
                while (it.moveToNext()) row(it)
            }
        } catch (e: Exception) {
            LogUtils.e("WifiOldSendRepository", "query $uri 失败: $e")
        }
    }

    /**
     * A missing column makes getColumnIndexOrThrow throw, which query catches. A null value
     * becomes "".
     */
    private fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column)) ?: ""

    private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

    fun getImages(): List<ImageNode2> {
        val list = ArrayList<ImageNode2>()
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED)) {
            list.add(ImageNode2().apply {
                imagePath = it.string(MediaStore.MediaColumns.DATA)
                imageSize = it.long(MediaStore.MediaColumns.SIZE)
                // DATE_ADDED is in seconds; multiplying by 1000 gives milliseconds.
                createTime = it.long(MediaStore.MediaColumns.DATE_ADDED) * 1000
            })
        }
        return list
    }

    fun getVideos(): List<VideoNode2> {
        val list = ArrayList<VideoNode2>()
        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED)) {
            list.add(VideoNode2().apply {
                videoPath = it.string(MediaStore.MediaColumns.DATA)
                videoSize = it.long(MediaStore.MediaColumns.SIZE)
                createTime = it.long(MediaStore.MediaColumns.DATE_ADDED) * 1000
            })
        }
        return list
    }

    fun getAudios(): List<AudioDataShow> {
        val list = ArrayList<AudioDataShow>()
        query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DISPLAY_NAME)) {
            list.add(AudioDataShow().apply {
                path = it.string(MediaStore.MediaColumns.DATA)
                size = it.long(MediaStore.MediaColumns.SIZE)
                displayName = it.string(MediaStore.MediaColumns.DISPLAY_NAME)
            })
        }
        return list
    }

    /**
     * 文档：txt、office、pdf 以及 apk 安装包
     */
    fun getDocuments(): List<DocumentShow> {
        val list = ArrayList<DocumentShow>()
        // Adds the APK MIME type as one more OR condition with a ? placeholder. The matching value
        // has to be appended to the argument array in the same position.
        val selection = DocumentUtils.selectionWithTxt + " or ${MediaStore.Files.FileColumns.MIME_TYPE} = ? "
        // Array plus String returns a new array with the APK MIME type appended as the last
        // argument.
        val args = DocumentUtils.selectionArgsWithTxt + "application/vnd.android.package-archive"
        query(MediaStore.Files.getContentUri("external"), DocumentUtils.projection, selection, args) {
            val path = it.string(MediaStore.Files.FileColumns.DATA)
            list.add(DocumentShow().apply {
                filePath = path
                // File(path).name takes the last path segment, and an empty path gives an empty
                // name.
                fileName = File(path).name
                fileSize = it.long(MediaStore.Files.FileColumns.SIZE)
                creationTime = it.long(MediaStore.Files.FileColumns.DATE_ADDED) * 1000
                // path2Drawable chooses the document icon from the file path.
                path2Drawable(path)
            })
        }
        return list
    }

    /**
     * 已安装的第三方应用（不含本应用）
     */
    fun getApps(): List<ApplicationBean> {
        val pm = Utils.getApp().packageManager
        return pm.getInstalledApplications(0).filter {
            // Keeps only apps whose FLAG_SYSTEM bit is clear, so updated system apps, which keep
            // that flag, are left out as well. This app's own package is also excluded.
            it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != AppUtils.getAppPackageName()
        }.map {
            ApplicationBean().apply {
                setAppName(it.loadLabel(pm).toString())
                setAppIcon(it.loadIcon(pm))
                setAppFilePath(it.sourceDir)
                // A null sourceDir becomes File(""), whose length is 0.
                setAppFileSize(File(it.sourceDir ?: "").length())
            }
        }
    }

    /**
     * 通讯录：[{"name":"张三","phones":["123"]}]
     */
    fun getContacts(): JSONArray {
        // Phone rows are grouped by display name, in the order first seen. Rows (A,1), (B,2),
        // (A,3) give [{"name":"A","phones":["1","3"]},{"name":"B","phones":["2"]}]. Two contacts
        // with the same name merge into one entry, and a repeated number appears twice.
        val map = LinkedHashMap<String, JSONArray>()
        query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)) {
            map.getOrPut(it.string(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) { JSONArray() }
                .put(it.string(ContactsContract.CommonDataKinds.Phone.NUMBER))
        }
        return JSONArray().apply { map.forEach { (name, phones) -> put(JSONObject().put("name", name).put("phones", phones)) } }
    }

    /**
     * One JSON object per message, keyed by these column names.
     */
    fun getSMS(): JSONArray = rows(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE, Telephony.Sms.TYPE, Telephony.Sms.READ))

    /**
     * One JSON object per call, keyed by these column names.
     */
    fun getCallRecords(): JSONArray = rows(CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE))

    /**
     * One JSON object per calendar event, with its title, description, location, start, end and
     * time zone.
     */
    fun getCalendar(): JSONArray = rows(
        CalendarContract.Events.CONTENT_URI,
        arrayOf(CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND, CalendarContract.Events.EVENT_TIMEZONE)
    )

    /**
     * 每行一个 JSON 对象，键为列名
     */
    private fun rows(uri: Uri, projection: Array<String>): JSONArray {
        // Every column is read with getString, so numeric columns such as dates come out as
        // strings. A null value passed to JSONObject.put removes that key, so null columns are
        // missing from the object.
        val array = JSONArray()
        query(uri, projection) { cursor ->
            array.put(JSONObject().apply { projection.forEach { put(it, cursor.getString(cursor.getColumnIndexOrThrow(it))) } })
        }
        // An empty array means no rows were found, or the query failed and was logged.
        return array
    }
}
