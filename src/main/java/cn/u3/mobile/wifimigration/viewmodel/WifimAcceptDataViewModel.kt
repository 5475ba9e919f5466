/*
 * Runs the new phone's side of a transfer. It polls the old phone's heartbeat, pulls each selected
 * category in turn, and reports every finished file or record batch back to the old phone. Files
 * are saved under WifiCommon's download folders, and contacts, SMS, call logs and calendar events
 * go into the system providers. `requestSenderData` drives all categories except SMS one after
 * another. SMS waits for the page to call either `receiveSMS` or `setSMSnotPermission`. After each
 * path, `checkEnd` decides whether everything is done. `cancelled` is read from IO threads and
 * stops the loops between files.
 */
package cn.u3.mobile.wifimigration.viewmodel

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.provider.CalendarContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.Telephony
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.u3.mobile.wifimigration.broadcast.WifiStateBroadcastReceiver
import cn.u3.mobile.wifimigration.broadcast.listener.WiFStateActionListener
import cn.u3.mobile.wifimigration.data.bean.TransmissionHeaderBean
import cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem
import cn.u3.mobile.wifimigration.utils.MyHttpServerStatus
import cn.u3.mobile.wifimigration.utils.WifiCommon
import cn.u3.mobile.wifimigration.utils.WifiCommon.ItemType
import cn.u3.mobile.wifimigration.utils.WifiHttpClient
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * 新机：向旧机发心跳，逐类拉取选中的数据，文件存入 WifiCommon 的下载目录（用旧机给的 fileNewName），
 * 记录类写入系统，每收完一项回报旧机。
 */
class WifimAcceptDataViewModel : BaseViewModel(), WiFStateActionListener {

    private val TAG = "WifimAcceptDataViewModel"

    /**
     * The receiver is built with this view model as its listener, so Wi-Fi state changes arrive at
     * wiFiEnabled.
     */
    val wifiStateBroadcastReceiver = WifiStateBroadcastReceiver(this)

    val headerDataBean = TransmissionHeaderBean(false)

    val wifiOldSendLoadItems = MutableLiveData<MutableList<WifiOldSendLoadItem>>()

    //需要写短信（须为默认短信应用）
    val smsTag = MutableLiveData(false)

    /**
     * Receives SERVER_WIFI_NOT_OPEN when Wi-Fi goes off, heartbeats fail or a receive hits an
     * IOException.
     */
    val myHttpServerStatus = MutableLiveData<Int>()

    private val end = MutableLiveData(false)

    fun isEnd(): LiveData<Boolean> = end

    @Volatile
    private var cancelled = false

    /**
     * This guard lets requestSenderData start the receive loop only once per instance.
     */
    private var requested = false

    private var heartbeatJob: Job? = null

    override fun wiFiEnabled(enabled: Boolean) {
        // Only a switch-off is reported. Turning Wi-Fi back on sends nothing.
        if (!enabled) myHttpServerStatus.value = MyHttpServerStatus.SERVER_WIFI_NOT_OPEN
    }

    /**
     * 定时请求 /heartbeat；连续失败视为服务断开
     */
    fun heartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = viewModelScope.launch {
            var miss = 0
            // The loop ends on its own once the transfer has ended or been cancelled.
            while (!cancelled && end.value != true) {
                // Any exception or a reply other than "OK" counts as a miss.
                val ok = withContext(Dispatchers.IO) { runCatching { WifiHttpClient.get("/heartbeat") == "OK" }.getOrDefault(false) }
                miss = if (ok) 0 else miss + 1
                // Three misses in a row at 2500 ms spacing, plus request time, report the server
                // as lost and stop polling.
                if (miss >= WifiScanCodeViewModel.HEARTBEAT_MISS) {
                    myHttpServerStatus.value = MyHttpServerStatus.SERVER_WIFI_NOT_OPEN
                    break
                }
                delay(WifiScanCodeViewModel.HEARTBEAT_INTERVAL / 2)
            }
        }
    }

    /**
     * 只收旧机选中且非空的各类（与旧机的 setAdapterAndHeader 一致）
     */
    fun setAdapterAndHeader(list: MutableList<WifiOldSendLoadItem>) {
        // The filter matches the sender's, so both sides hold the same categories in the same
        // order.
        wifiOldSendLoadItems.value = list.filter { it.select && it.selectListSize > 0 }.toMutableList()
    }

    fun initHeaderData() {
        val items = wifiOldSendLoadItems.value.orEmpty()
        headerDataBean.start(items.sumOf { it.selectListSize }, items.sumOf { it.selectTotalSizeLong })
    }

    /**
     * 依次接收各类；短信交给页面先申请默认短信应用
     */
    fun requestSenderData() {
        if (requested) return
        requested = true
        val items = wifiOldSendLoadItems.value.orEmpty()
        // SMS writing requires this app to be the default SMS app. The page sees smsTag and later
        // calls receiveSMS or setSMSnotPermission.
        if (items.any { it.itemType == ItemType.itemSMS }) smsTag.value = true
        viewModelScope.launch {
            // Categories run one at a time inside one coroutine. Each receive suspends until its
            // category is finished or has failed.
            items.filter { it.itemType != ItemType.itemSMS }.forEach {
                if (!cancelled) receive(it)
            }
            // If SMS is in the list it is still pending at this point, so this check does not end
            // the transfer yet.
            checkEnd()
        }
    }

    fun receiveSMS() {
        val item = wifiOldSendLoadItems.value?.firstOrNull { it.itemType == ItemType.itemSMS } ?: return
        viewModelScope.launch {
            receive(item)
            checkEnd()
        }
    }

    /**
     * 没有短信写入权限：短信记为失败，仍回报旧机以便其结束
     */
    fun setSMSnotPermission() {
        val item = wifiOldSendLoadItems.value?.firstOrNull { it.itemType == ItemType.itemSMS } ?: return
        viewModelScope.launch {
            // The old phone gets a 0-byte report, so its updateItem credits all remaining SMS and
            // its list can complete. A failed report is ignored.
            withContext(Dispatchers.IO) { runCatching { WifiHttpClient.updatesSentNumber(item.itemType, 0) } }
            item.addTransmission(item.selectListSize, 0)
            headerDataBean.add(item.selectListSize, 0)
            // Status 3 still satisfies checkEnd's `>= 2` test, so a denied SMS category does not
            // block the end.
            item.transmissionStatus = 3
            checkEnd()
        }
    }

    private fun checkEnd() {
        if (cancelled || end.value == true) return
        // Failed (3) counts as finished. For example, image=2, contacts=2, SMS=3 ends with overall
        // status 1.
        if (wifiOldSendLoadItems.value.orEmpty().all { it.transmissionStatus >= 2 }) {
            heartbeatJob?.cancel()
            headerDataBean.transmissionAllStatus = 1
            end.value = true
        }
    }

    /**
     * This does not set `end`, so isEnd observers are not notified. Running loops stop at their
     * next `cancelled` check.
     */
    fun cancelAll() {
        cancelled = true
        heartbeatJob?.cancel()
        headerDataBean.transmissionAllStatus = 2
    }

    /**
     * The item and header counters change on the main thread, the same thread as the status writes
     * and checkEnd.
     */
    private suspend fun progress(item: WifiOldSendLoadItem, count: Int, size: Long) = withContext(Dispatchers.Main) {
        item.addTransmission(count, size)
        headerDataBean.add(count, size)
    }

    /**
     * Every network and provider call below runs on Dispatchers.IO. Status updates switch back to
     * Main.
     */
    private suspend fun receive(item: WifiOldSendLoadItem) = withContext(Dispatchers.IO) {
        withContext(Dispatchers.Main) { item.transmissionStatus = 1 }
        // The five file categories and the four record categories each map to a server route, and
        // the file categories also map to a JSON path key and a target folder.
        try {
            when (item.itemType) {
                ItemType.itemImage -> receiveFiles(item, "/getImage", "imagePath", WifiCommon.wifiDownloadImagePath)
                ItemType.itemVideo -> receiveFiles(item, "/getVideo", "videoPath", WifiCommon.wifiDownloadVideoPath)
                ItemType.itemAudio -> receiveFiles(item, "/getAudio", "path", WifiCommon.wifiDownloadAudioPath)
                ItemType.documentShow -> receiveFiles(item, "/getDoc", "filePath", WifiCommon.wifiDownloadDocPath)
                ItemType.itemApk -> receiveFiles(item, "/getApk", "appFilePath", WifiCommon.wifiDownloadDocPath)
                ItemType.itemContactPerson -> receiveRecords(item, "/getContactPerson") { writeContacts(it) }
                ItemType.itemSMS -> receiveRecords(item, "/getSMS") { insert(it, Telephony.Sms.CONTENT_URI) }
                ItemType.itemCallRecords -> receiveRecords(item, "/getCallRecords") { insert(it, CallLog.Calls.CONTENT_URI) }
                ItemType.itemCalendar -> receiveRecords(item, "/getCalendar") { writeCalendar(it) }
            }
        } catch (e: Exception) {
            // Any exception, including bad JSON, marks only this category as failed. Later
            // categories are still tried.
            LogUtils.e(TAG, "接收 ${item.itemType} 失败 $e")
            withContext(Dispatchers.Main) {
                item.transmissionStatus = 3
                // 连不上旧机：服务断开
                if (e is IOException) myHttpServerStatus.value = MyHttpServerStatus.SERVER_WIFI_NOT_OPEN
            }
        }
    }

    /**
     * 文件类：列表中的每个文件下载到 dir 下，以旧机给的 fileNewName 命名（应用为 应用名.apk，只收选中的）
     */
    private suspend fun receiveFiles(item: WifiOldSendLoadItem, route: String, pathKey: String, dir: String) {
        // The whole listing is fetched first. Each entry then gives the sender-side path under
        // pathKey.
        val array = JSONArray(WifiHttpClient.get(route))
        for (i in 0 until array.length()) {
            // Cancelling returns without marking the category finished.
            if (cancelled) return
            val obj = array.getJSONObject(i)
            // For apps, unselected entries are skipped, and the file is named after the app
            // instead of fileNewName.
            if (item.itemType == ItemType.itemApk && !obj.optBoolean("selected")) continue
            val name = if (item.itemType == ItemType.itemApk) obj.optString("appName") + ".apk" else obj.optString("fileNewName")
            // A failed download is logged and counted as 0 bytes. It is still reported and counted
            // as 1, so the sender's count keeps moving.
            val size = runCatching { WifiHttpClient.download(obj.getString(pathKey), File(dir, name)) }
                .onFailure { LogUtils.e(TAG, "下载失败 $name $it") }.getOrDefault(0L)
            // A failed report throws out of receiveFiles, and receive then marks the category
            // failed.
            WifiHttpClient.updatesSentNumber(item.itemType, size)
            progress(item, 1, size)
        }
        // 列表比已选条数少时也结束该类
        withContext(Dispatchers.Main) { if (item.transmissionStatus < 2) item.transmissionStatus = 2 }
    }

    /**
     * 记录类：整类拉取、写入，回报一次
     */
    private suspend fun receiveRecords(item: WifiOldSendLoadItem, route: String, write: (JSONObject) -> Unit) {
        // One request returns the whole category. Each element is one record.
        val text = WifiHttpClient.get(route)
        val array = JSONArray(text)
        for (i in 0 until array.length()) {
            // A record that fails to write is logged and skipped, so one bad row does not lose the
            // rest.
            runCatching { write(array.getJSONObject(i)) }.onFailure { LogUtils.e(TAG, "写入失败 $it") }
        }
        // The size reported is the UTF-8 byte length of the response text, not the size of the
        // stored data.
        val size = text.toByteArray().size.toLong()
        WifiHttpClient.updatesSentNumber(item.itemType, size)
        // The whole selected count is credited at once, however many records were written.
        progress(item, item.selectListSize, size)
    }

    /**
     * Each JSON key becomes a column holding the value's string form, so the sender's keys must
     * match the target provider's column names.
     */
    private fun values(obj: JSONObject) = ContentValues().apply { obj.keys().forEach { put(it, obj.optString(it)) } }

    private fun insert(obj: JSONObject, uri: android.net.Uri) {
        Utils.getApp().contentResolver.insert(uri, values(obj))
    }

    private fun writeContacts(obj: JSONObject) {
        // The raw contact has no account. Every data row points back to operation 0 for its
        // RAW_CONTACT_ID, so one applyBatch creates the contact with its name and all its phones.
        val ops = arrayListOf(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, obj.optString("name")).build()
        )
        val phones = obj.optJSONArray("phones") ?: JSONArray()
        for (i in 0 until phones.length()) {
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phones.getString(i)).build()
            )
        }
        Utils.getApp().contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    /**
     * 日历事件写入本机第一个日历
     */
    private fun writeCalendar(obj: JSONObject) {
        // The first row of the calendars query is used. If there is no calendar or the query
        // returns null, the event is silently skipped.
        val calendarId = Utils.getApp().contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return
        Utils.getApp().contentResolver.insert(
            CalendarContract.Events.CONTENT_URI,
            values(obj).apply { put(CalendarContract.Events.CALENDAR_ID, calendarId) }
        )
    }
}
