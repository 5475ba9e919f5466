/*
 * Old-device state for the send screen. startScanAllData loads every category listed in
 * wifiOldSendLoadItemList concurrently and stores each category's data in its LiveData. Selection
 * lives on the loaded objects: updateChildSelectionStatus pushes a whole-category toggle down to
 * them, and changeSelectionData reads a picker's result back into the row's count and bytes.
 * calculateTotalSizeAndTime sums the selected rows into the header's size and estimated time.
 * Contacts, SMS, call records and calendar are JSON arrays that are counted only as a whole.
 */
package cn.u3.mobile.wifimigration.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.u3.mobile.commonsdk.app.data.bean.ApplicationBean
import cn.u3.mobile.commonsdk.app.data.bean.AudioDataShow
import cn.u3.mobile.commonsdk.app.data.bean.DocumentShow
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode2
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode2
import cn.u3.mobile.wifimigration.data.bean.WifiOldSendHeaderBean
import cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem
import cn.u3.mobile.wifimigration.data.repository.WifiOldSendRepository
import cn.u3.mobile.wifimigration.utils.WifiBus
import cn.u3.mobile.wifimigration.utils.WifiCommon.ItemType
import com.blankj.utilcode.util.ConvertUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.json.JSONArray

/**
 * 旧机：扫描各类数据，保存选择与合计，供 MyServer 发送
 */
class WifiOldSendViewModel : BaseViewModel() {

    companion object {
        //估算耗时用的传输速度（字节/秒）
        const val ESTIMATED_SPEED = 5L * 1024 * 1024
    }

    val wifiOldSendRepository = WifiOldSendRepository()

    val headerDataBean = WifiOldSendHeaderBean()

    val wifiOldSendLoadItemList = MutableLiveData<MutableList<WifiOldSendLoadItem>>()

    val imageList = MutableLiveData<List<ImageNode2>>()
    val videoList = MutableLiveData<List<VideoNode2>>()
    val audioList = MutableLiveData<List<AudioDataShow>>()
    val documentShowList = MutableLiveData<List<DocumentShow>>()
    val appDataList = MutableLiveData<List<ApplicationBean>>()
    val contactPersonList = MutableLiveData<JSONArray>()
    val SMSList = MutableLiveData<JSONArray>()
    val callRecordsList = MutableLiveData<JSONArray>()
    val calendarList = MutableLiveData<JSONArray>()

    /**
     * 并行扫描全部分类，每类扫完即更新该行；全部完成后 allUpdateComplete = true
     */
    fun startScanAllData() {
        // Cleared before the launch, so the header reads as incomplete while any category is still
        // loading.
        headerDataBean.allUpdateComplete = false
        viewModelScope.launch {
            // If the rows have not been set, nothing is scanned and allUpdateComplete stays false.
            val items = wifiOldSendLoadItemList.value ?: return@launch
            items.map { item ->
                async {
                    load(item.itemType)
                    // Counts every loaded entry, checked or not. For record categories this is the
                    // array length.
                    item.allListSize = countOf(item.itemType, false).first
                    // status 1 enables the row's check box in WifiOldSendSelectFileAdapter.
                    item.status = 1
                }
            }.forEach { it.await() }
            headerDataBean.allUpdateComplete = true
            calculateTotalSizeAndTime()
        }
    }

    private suspend fun <T> io(block: WifiOldSendRepository.() -> T): T =
        withContext(Dispatchers.IO) { wifiOldSendRepository.block() }

    //在 IO 线程读取，回到主线程赋值
    private suspend fun load(itemType: String) {
        when (itemType) {
            // Each value is assigned after io returns. An itemType not listed here loads nothing
            // and later counts as 0 entries.
            ItemType.itemImage -> imageList.value = io { getImages() }
            ItemType.itemVideo -> videoList.value = io { getVideos() }
            ItemType.itemAudio -> audioList.value = io { getAudios() }
            ItemType.documentShow -> documentShowList.value = io { getDocuments() }
            ItemType.itemApk -> appDataList.value = io { getApps() }
            ItemType.itemContactPerson -> contactPersonList.value = io { getContacts() }
            ItemType.itemSMS -> SMSList.value = io { getSMS() }
            ItemType.itemCallRecords -> callRecordsList.value = io { getCallRecords() }
            ItemType.itemCalendar -> calendarList.value = io { getCalendar() }
        }
    }

    /**
     * Only the four record categories have arrays here, and every other type returns null.
     */
    private fun records(itemType: String): JSONArray? = when (itemType) {
        ItemType.itemContactPerson -> contactPersonList.value
        ItemType.itemSMS -> SMSList.value
        ItemType.itemCallRecords -> callRecordsList.value
        ItemType.itemCalendar -> calendarList.value
        else -> null
    }

    /**
     * 条数与字节数；onlyChecked 为 true 时只算已勾选的
     */
    private fun countOf(itemType: String, onlyChecked: Boolean): Pair<Int, Long> {
        fun <T> List<T>?.sum(check: (T) -> Boolean, size: (T) -> Long) =
            orEmpty().filter { !onlyChecked || check(it) }.let { list -> list.size to list.sumOf(size) }
        // Record categories ignore onlyChecked. Their count is the array length and their size is
        // the UTF-8 byte length of the JSON text.
        return when (itemType) {
            ItemType.itemImage -> imageList.value.sum({ it.check }, { it.imageSize })
            ItemType.itemVideo -> videoList.value.sum({ it.check }, { it.videoSize })
            ItemType.itemAudio -> audioList.value.sum({ it.check }, { it.size })
            ItemType.documentShow -> documentShowList.value.sum({ it.check }, { it.fileSize })
            ItemType.itemApk -> appDataList.value.sum({ it.getSelected() }, { it.getAppFileSize() })
            else -> records(itemType)?.let { it.length() to it.toString().toByteArray().size.toLong() } ?: (0 to 0L)
        }
    }

    /**
     * 整类勾选/取消：同步到该类的每一条数据，并记下选中的字节数
     */
    fun updateChildSelectionStatus(item: WifiOldSendLoadItem) {
        val select = item.select
        // Record categories have no flag per entry, so only the row's size changes for them.
        when (item.itemType) {
            ItemType.itemImage -> imageList.value?.forEach { it.check = select }
            ItemType.itemVideo -> videoList.value?.forEach { it.check = select }
            ItemType.itemAudio -> audioList.value?.forEach { it.check = select }
            ItemType.documentShow -> documentShowList.value?.forEach { it.check = select }
            ItemType.itemApk -> appDataList.value?.forEach { it.setSelected(select) }
        }
        // Selecting stores the category's full byte size, and deselecting stores 0.
        item.selectTotalSizeLong = if (select) countOf(item.itemType, false).second else 0L
    }

    /**
     * 选择页关闭后（key 为其 refresh_data 事件值）按勾选结果重算该类
     */
    fun changeSelectionData(key: String) {
        // Keys are the ones the picker pages post, for example WIFIM_APP_DATA from the app picker
        // or REFRESH_DATA_IMAGE from the album list. Any other key returns without change.
        val itemType = when (key) {
            WifiBus.WIFIM_DOC_DATA -> ItemType.documentShow
            WifiBus.WIFIM_AUDIO_DATA -> ItemType.itemAudio
            WifiBus.REFRESH_DATA_VIDEO -> ItemType.itemVideo
            WifiBus.REFRESH_DATA_IMAGE -> ItemType.itemImage
            WifiBus.WIFIM_APP_DATA -> ItemType.itemApk
            else -> return
        }
        val item = wifiOldSendLoadItemList.value?.firstOrNull { it.itemType == itemType } ?: return
        val (count, size) = countOf(itemType, true)
        // A row counts as selected while at least one entry is checked. For example, 0 of 20 apps
        // checked clears select and sets the size to 0.
        item.select = count > 0
        item.selectListSize = count
        item.selectTotalSizeLong = size
        item.totalSize = ConvertUtils.byte2FitMemorySize(size, 2)
        calculateTotalSizeAndTime()
    }

    /**
     * 头部：已选总大小与按 ESTIMATED_SPEED 估算的耗时
     */
    fun calculateTotalSizeAndTime() {
        // Only rows with select set count, and selectTotalSizeLong is ignored while select is
        // false.
        val total = wifiOldSendLoadItemList.value.orEmpty().filter { it.select }.sumOf { it.selectTotalSizeLong }
        val size = ConvertUtils.byte2FitMemorySize(total, 2)
        // Splits the formatted text at its first letter, so a value like "1.50MB" becomes "1.50"
        // and "MB".
        val unitIndex = size.indexOfFirst { it.isLetter() }
        headerDataBean.allDataSize = size.substring(0, unitIndex)
        headerDataBean.allDataSizeUnit = size.substring(unitIndex)
        // Integer division truncates. For example, 59 s gives 59 s, 3599 s gives 59 min, and 7300
        // s gives 2 h.
        val seconds = total / ESTIMATED_SPEED
        when {
            seconds < 60 -> { headerDataBean.allDataTime = seconds.toString(); headerDataBean.allDataTimeUnit = "s" }
            seconds < 3600 -> { headerDataBean.allDataTime = (seconds / 60).toString(); headerDataBean.allDataTimeUnit = "min" }
            else -> { headerDataBean.allDataTime = (seconds / 3600).toString(); headerDataBean.allDataTimeUnit = "h" }
        }
    }
}
