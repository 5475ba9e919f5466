package cn.u3.mobile.commonsdk.app.utils.statistics.point

import cn.u3.mobile.commonsdk.app.data.bean.Devices
import cn.u3.mobile.commonsdk.app.ext.requestLaunch
import cn.u3.mobile.commonsdk.app.http.commonApiService
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.commonsdk.app.utils.DateUtils
import cn.u3.mobile.commonsdk.app.utils.DebugUtils
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.RxUtils
import cn.u3.mobile.commonsdk.app.utils.cache.hawk.HawkKey
import cn.u3.mobile.commonsdk.app.utils.cache.system.ApplicationValue
import cn.u3.mobile.commonsdk.app.utils.encrypt.DESKeySpec
import cn.u3.mobile.commonsdk.app.utils.encrypt.GsonUtils
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.CheckPrivacy

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.orhanobut.hawk.Hawk

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

object DevicesEvent {
    const val DES_KEY = "YOUR_DES_KEY"

    private const val CLICK_JOIN_PAGER_TYPE = 31
    private const val APP_DAY_FIRST = 30
    private const val CLICK_EVENT_LOG_TYPE = 32
    private const val APP_BACKGROUND_TIME_OUT = 600

    var throwableDisposable: Disposable? = null
    var sessionDuration: Long = 0 // User visits App time (hour minute second) count each time
    var backgroundTime = 0L

    /**
     * Click an operation point to submit data
     * @param pointId
     * @param connectType
     */
    @CheckPrivacy
    fun sendOperateEventLogRequest(pointId: Int, connectType: Int) {
        if (DebugUtils.isDebug) return
        val jsonObject = JSONObject()
        try {
            jsonObject.put("connecttype", connectType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendKeySpecRequest(
            CLICK_JOIN_PAGER_TYPE,
            pointId.toDouble(),
            jsonObject
        )
    }

    /**
     * App count the number of operating users per day
     */
    @CheckPrivacy
    fun sendAppEveryDayFlowEventLogRequest() {
        if (DebugUtils.isDebug) return
        val currentDate = DateUtils.getDateToString(System.currentTimeMillis(), DateUtils.FORMAT_YEAR_MONTH_DAY)
        val launch = Hawk.get<String>(HawkKey.KEY_DATE_FIRST_OPEN_APP)
        if (launch == null || launch != currentDate) {
            Hawk.put(HawkKey.KEY_DATE_FIRST_OPEN_APP, currentDate)
            val channelNumber = ApplicationValue.getMetaChannelNumber()
            var json: JSONObject? = null
            try {
                json = JSONObject().put("channelType", channelNumber)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            sendKeySpecRequest(APP_DAY_FIRST, PointMark.ANDROID_DAY_ACTIVE_REPORT, json)
        }
    }

    /**
     * Click event that only carries the point id, without extra data
     * @param pointId
     */
    @CheckPrivacy
    @JvmStatic
    fun sendSingleClickEventLogRequest(pointId: Double) {
        if (DebugUtils.isDebug) return
        sendKeySpecRequest(CLICK_EVENT_LOG_TYPE, pointId, null)
    }

    /**
     * Click an operation point to submit data
     * @param pointId
     * @param jsonObjectExt : json format
     */
    @CheckPrivacy
    fun sendEventLogRequest(pointId: Double, jsonObjectExt: JSONObject?) {
        if (DebugUtils.isDebug) return
        sendKeySpecRequest(CLICK_EVENT_LOG_TYPE, pointId, jsonObjectExt)
    }


    /**
     * Statistical user foreground operation time log upload
     * Every 10 seconds the session duration is sent; after more than 600 seconds in the background it is reset
     */
    @CheckPrivacy
    fun sendHeartbeat10SecondEventLogRequest() {
        if (DebugUtils.isDebug) return
        Observable.interval(10, 10, TimeUnit.SECONDS)
                .subscribe({
                    val isAppForeground = DebugUtils.isAppForeground
                    sessionDuration += 10
                    if (isAppForeground) {
                        // Back from more than 600 seconds in the background: reassign the session id
                        if (backgroundTime > APP_BACKGROUND_TIME_OUT) {
                            Devices.obtain().sessionid = UUID.randomUUID().toString()
                        }
                        backgroundTime = 0
                    } else {
                        backgroundTime += 10
                    }
                    Logger.d("app在后台的时间 >> $backgroundTime")

                    // More than 600 seconds in the background clears the sessionDuration time

                    if (backgroundTime > APP_BACKGROUND_TIME_OUT) {
                        sessionDuration = 0
                    } else {
                        val channelNumber = ApplicationValue.getMetaChannelNumber()
                        val jsonObject = JSONObject()
                        jsonObject.put("channelType", channelNumber)
                        jsonObject.put("sessionDuration", sessionDuration)
                        Logger.d("start sessionDuration >> $sessionDuration")
                        sendKeySpecRequest(
                                APP_DAY_FIRST, PointMark.ANDROID_HEARTBEAT_RESULT,
                                jsonObject
                        )
                    }
                }, { throwable ->
                    com.blankj.utilcode.util.LogUtils.d("Heartbeat error >>> $throwable")
                })
    }

    /**
     * Uploads the locally stored exception logs, one file every 8 seconds, until none is left
     */
    @CheckPrivacy
    fun sendThrowableEventLogRequest() {
        if (DebugUtils.isDebug) return
        val file = File(CommonUtils.exceptionPath)
        if (!file.exists()) {
            return
        }
        throwableDisposable = Observable.interval(8, 8, TimeUnit.SECONDS)
                .subscribe({
                    val listFiles = file.listFiles()
                    if (listFiles.isNullOrEmpty()) {
                        com.blankj.utilcode.util.LogUtils.d("上传错误日志 >> 错误日志上传完成")
                        RxUtils.disConnect(throwableDisposable)
                        return@subscribe
                    }
                    val dumpInfo = FileIOUtils.readFile2String(listFiles[0])
                    val json = JSONObject().put("dump", dumpInfo)
                    // The file is deleted once the backend has taken it; a failed upload leaves it, and
                    // the rest, for the next start.
                    sendKeySpecRequest(
                            CLICK_EVENT_LOG_TYPE,
                            PointMark.ANDROID_ERROR_RESULT,
                            json
                    ) { uploaded -> if (uploaded) FileUtils.delete(listFiles[0]) else RxUtils.disConnect(throwableDisposable) }
                    com.blankj.utilcode.util.LogUtils.d("上传错误日志 >> $dumpInfo")
                }, { throwable ->
                    com.blankj.utilcode.util.LogUtils.d("sendThrowableEventLogRequest >>>  $throwable")
                })
    }

    /**
     * Request packaging format data to send
     * @param type
     * @param pointId
     * @param jsonObjectExt
     * @param uploaded told whether the backend took the log
     */
    fun sendKeySpecRequest(type: Int, pointId: Double, jsonObjectExt: JSONObject?, uploaded: (Boolean) -> Unit = {}) {

        //  For different data formats, create the baseline entity class instance at the time of extension
        val dataToKeySpec = dataToKeySpec(type, pointId, jsonObjectExt)

        requestLaunch({ commonApiService.sendDevicesLog("log/info/uploadLog.go", type, dataToKeySpec) },
                {
                    val result = if (it == 1.00) "成功" else "失败"
                    uploaded(it == 1.00)
                    Logger.d("type:${type},pointId:${pointId},日志上传结果:${result}")
                },
                {
                    uploaded(false)
                    Logger.d("request error >>>" + it)
                })
    }

    fun dataToKeySpec(type: Int, pointId: Double, jsonObjectExt: JSONObject?): String {
        val devices = Devices.obtain().setType(type).setMenuid(pointId)
        var toJson = GsonUtils.toJson(devices)
        if (jsonObjectExt != null) {
            try {
                val combineJson = GsonUtils.combineJson(JSONObject(toJson), jsonObjectExt)
                toJson = combineJson.toString()
                Logger.i("send log >> $toJson")
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }
        }
        try {
            return DESKeySpec.encryptMode(toJson, DES_KEY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
