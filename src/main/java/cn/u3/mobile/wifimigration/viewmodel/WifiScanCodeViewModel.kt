/*
 * Runs the old phone's side of a transfer: it starts the local HTTP server, opens a link the new
 * phone can join, and shows the join details as a QR code. It then tracks send progress from the
 * new phone's reports and ends the transfer if heartbeats stop. `startServerAndLink` starts the
 * server and then picks either a Wi-Fi Direct group or a local-only hotspot; both paths finish in
 * `showCode`. On the send page, `setAdapterAndHeader` must run before `initHeaderData`, and
 * `heartbeat` arms the watchdog. `updateItem` and `setHeartbeatTag` are fed from outside. `end` is
 * the single exit that cancels the watchdog and raises `isEnd`.
 */
package cn.u3.mobile.wifimigration.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.data.bean.TransmissionHeaderBean
import cn.u3.mobile.wifimigration.data.bean.WiFiInfoBean
import cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem
import cn.u3.mobile.wifimigration.data.bean.WifimSendDataSuccessBean
import cn.u3.mobile.wifimigration.service.WiFiHttpServerUtils
import cn.u3.mobile.wifimigration.service.myServer
import cn.u3.mobile.wifimigration.utils.MyHttpServerStatus
import cn.u3.mobile.wifimigration.utils.WifiCommon
import cn.u3.mobile.wifimigration.utils.wifi.WifiP2pUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.json.JSONObject

/**
 * 旧机：建立连接（Wi-Fi Direct 组或热点）、启动 HTTP 服务并展示二维码；之后展示发送进度、心跳看门狗。
 * 二维码页与发送页各有一个实例，热点只能放在伴生对象里跨页关闭。
 */
class WifiScanCodeViewModel : BaseViewModel() {

    /**
     * State kept here is shared by every instance, so the hotspot opened from the QR page's
     * instance can be closed from the send page's instance.
     */
    companion object {
        //心跳检查间隔；连续 HEARTBEAT_MISS 次收不到心跳视为断开
        const val HEARTBEAT_INTERVAL = 5000L
        /**
         * Sender and receiver both read these, so the receiver polls at half this interval and
         * both sides give up after the same number of misses.
         */
        const val HEARTBEAT_MISS = 3

        private var hotspotReservation: WifiManager.LocalOnlyHotspotReservation? = null
        private val hotspotInfo = MutableLiveData<WiFiInfoBean?>()

        /**
         * These categories arrive as one whole batch, so a single report credits every remaining
         * record at once (see updateItem).
         */
        private val recordTypes = listOf(
            WifiCommon.ItemType.itemContactPerson, WifiCommon.ItemType.itemSMS,
            WifiCommon.ItemType.itemCallRecords, WifiCommon.ItemType.itemCalendar
        )
    }

    //二维码页

    val qrCode = MutableLiveData<Bitmap>()

    /**
     * Receives either MyHttpServerStatus.SERVER_START_SUCCESS or SERVER_START_FAIL from the
     * linking steps.
     */
    val myHttpServerStatus = MutableLiveData<Int>()

    val wiFiInfoBean: LiveData<WiFiInfoBean?> get() = hotspotInfo

    /**
     * 启动服务，再按接收方系统建组或开热点，成功后生成二维码
     */
    fun startServerAndLink() {
        // A server that is already alive is left running. A start that throws reports failure and
        // skips linking, because the new phone would have nothing to connect to.
        try {
            WiFiHttpServerUtils.instance.getMyHttpServer()?.let { if (!it.isAlive) it.start() }
        } catch (e: Exception) {
            LogUtils.e("WifiScanCodeViewModel", "服务启动失败 $e")
            myHttpServerStatus.value = MyHttpServerStatus.SERVER_START_FAIL
            return
        }
        // Success is reported once the server is up, before the group or hotspot exists, so a
        // later link failure can still post SERVER_START_FAIL.
        myHttpServerStatus.value = MyHttpServerStatus.SERVER_START_SUCCESS
        // True takes the Wi-Fi Direct group path. False takes the local-only hotspot path, which
        // has no group-owner device address.
        if (WifiCommon.connectionAndroidOrIos) {
            WifiP2pUtils.getInstance().createGroup { group ->
                if (group == null) {
                    myHttpServerStatus.value = MyHttpServerStatus.SERVER_START_FAIL
                    return@createGroup
                }
                // The group owner's host address comes from the connection info and may be null.
                // The network name, passphrase and owner MAC come from the created group.
                WifiP2pUtils.getInstance().requestConnectionInfo { info ->
                    showCode(group.networkName, group.passphrase, info?.groupOwnerAddress?.hostAddress, group.owner?.deviceAddress)
                }
            }
        } else {
            startWiFiAp()
        }
    }

    @SuppressLint("MissingPermission")
    private fun startWiFiAp() {
        // startLocalOnlyHotspot exists only from Android 8.0 (API 26), so older devices fail
        // straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            myHttpServerStatus.value = MyHttpServerStatus.SERVER_START_FAIL
            return
        }
        val wifiManager = Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The callbacks are delivered on the main looper, which makes the direct LiveData `.value`
        // writes inside them legal.
        wifiManager.startLocalOnlyHotspot(object : WifiManager.LocalOnlyHotspotCallback() {
            override fun onStarted(reservation: WifiManager.LocalOnlyHotspotReservation) {
                // Keeping the reservation keeps the hotspot alive until closeWiFiAp closes it.
                hotspotReservation = reservation
                val config = reservation.wifiConfiguration
                hotspotInfo.value = WiFiInfoBean(config?.SSID, config?.preSharedKey)
                // NetworkUtils.getIPAddress(true) gives this device's IPv4 address. The device
                // address is null because a hotspot has no group owner MAC.
                showCode(config?.SSID, config?.preSharedKey, NetworkUtils.getIPAddress(true), null)
            }

            override fun onFailed(reason: Int) {
                myHttpServerStatus.value = MyHttpServerStatus.SERVER_START_FAIL
            }
        }, Handler(Looper.getMainLooper()))
    }

    /**
     * 二维码内容：新机加入所需的网络名、密码、群主设备地址，以及服务地址和端口
     */
    private fun showCode(ssid: String?, password: String?, ip: String?, deviceAddress: String?) {
        // Android's JSONObject.put drops the key when the value is null. With a hotspot, for
        // example, the code has no "deviceAddress" key at all.
        val content = JSONObject()
            .put("ssid", ssid).put("password", password).put("deviceAddress", deviceAddress)
            .put("ip", ip).put("port", WifiCommon.port).toString()
        // The bitmap is built on Dispatchers.Default. The assignment runs after withContext
        // returns to viewModelScope's main dispatcher.
        viewModelScope.launch {
            qrCode.value = withContext(Dispatchers.Default) {
                val logo = ConvertUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.mipmap.ic_launcher))
                CodeUtils.createQRCode(content, SizeUtils.dp2px(220f), logo, .2777778f)
            }
        }
    }

    //发送页

    val headerDataBean = TransmissionHeaderBean(true)

    /**
     * This is the send list after filtering and with its counters reset. updateItem changes these
     * items in place.
     */
    val itemList = MutableLiveData<MutableList<WifiOldSendLoadItem>>()

    val isEnd = MutableLiveData(false)

    /**
     * The flag starts true, so the watchdog's first tick counts as a heartbeat received rather
     * than a miss.
     */
    private var heartbeatTag = true

    private var heartbeatJob: Job? = null

    /**
     * 发送列表：旧机选中且非空的各类（与新机的 setAdapterAndHeader 一致）
     */
    fun setAdapterAndHeader() {
        // Items come from the selection view model held by myServer, and an empty list is used if
        // any link is null. Each kept item has its counters zeroed, so reopening the page starts
        // every category from 0.
        itemList.value = myServer.wifiOldSendViewModel?.wifiOldSendLoadItemList?.value.orEmpty()
            .filter { it.select && it.selectListSize > 0 }
            .onEach {
                it.transmissionNumber = 0
                it.transmissionFileSize = 0
                it.progressRate = 0
                it.transmissionStatus = 0
            }.toMutableList()
    }

    /**
     * Totals are summed from the filtered list. For example, items with 3 and 5 selected entries
     * start the header at 8 entries.
     */
    fun initHeaderData() {
        val items = itemList.value.orEmpty()
        headerDataBean.start(items.sumOf { it.selectListSize }, items.sumOf { it.selectTotalSizeLong })
    }

    /**
     * 新机每收完一个文件（记录类为整类）回报一次
     */
    fun updateItem(bean: WifimSendDataSuccessBean) {
        // A report for a category that is not in the list is ignored.
        val item = itemList.value?.firstOrNull { it.itemType == bean.itemType } ?: return
        // For record types the whole remainder is credited. For example, 120 selected contacts
        // with 0 sent gives count 120. Each file report counts 1.
        val count = if (bean.itemType in recordTypes) item.selectListSize - item.transmissionNumber else 1
        item.addTransmission(count, bean.fileSize)
        headerDataBean.add(count, bean.fileSize)
        // The transfer ends with status 1 only when every listed item reports status 2. An empty
        // list also passes `all`.
        if (itemList.value.orEmpty().all { it.transmissionStatus == 2 }) {
            end(1)
        }
    }

    /**
     * Status 1 marks completion and 2 marks lost or cancelled. Cancelling the job first keeps the
     * watchdog from ending the transfer a second time.
     */
    private fun end(status: Int) {
        heartbeatJob?.cancel()
        headerDataBean.transmissionAllStatus = status
        isEnd.value = true
    }

    fun setHeartbeatTag(tag: Boolean) {
        heartbeatTag = tag
    }

    /**
     * 看门狗：一段时间收不到新机心跳则结束
     */
    fun heartbeat() {
        // Calling again replaces the running watchdog, so only one loop ever checks the flag.
        heartbeatJob?.cancel()
        heartbeatJob = viewModelScope.launch {
            var miss = 0
            while (true) {
                delay(HEARTBEAT_INTERVAL)
                // Each tick clears the flag, so setHeartbeatTag(true) must arrive within every
                // 5000 ms window. Three windows in a row without it is about 15 s, which reaches
                // HEARTBEAT_MISS and calls end(2).
                miss = if (heartbeatTag) 0 else miss + 1
                heartbeatTag = false
                if (miss >= HEARTBEAT_MISS) {
                    end(2)
                    break
                }
            }
        }
    }

    /**
     * The transfer is marked ended before the server stops.
     */
    fun cancelAll() {
        end(2)
        stopMyHttpServer()
    }

    fun stopMyHttpServer() {
        // The server is stopped and its held data cleared before WiFiHttpServerUtils drops its
        // reference.
        WiFiHttpServerUtils.instance.httpServer?.let {
            it.stop()
            it.cleanDatas()
        }
        WiFiHttpServerUtils.instance.cleanMyHttpServer()
    }

    fun closeWiFiAp() {
        // Closing the shared reservation stops the hotspot. Nulling hotspotInfo clears
        // wiFiInfoBean on every instance.
        hotspotReservation?.close()
        hotspotReservation = null
        hotspotInfo.value = null
    }
}
