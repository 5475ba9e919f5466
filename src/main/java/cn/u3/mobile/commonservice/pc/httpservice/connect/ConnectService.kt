/*
 * Manages one shared phone-to-PC connection. connection() parses a JSON ServiceMessage into the
 * shared DeviceState, marks it connecting, arms a 6-second timeout and sends a first connect
 * request. sendHeartbeat repeats that request on an interval, and while the state is
 * DEVICE_CONNECT_SUCCESS three failures in a row tear the link down. Requests go through
 * commonApiService when NetworkInfo reports a network, with a relay set up first if the message
 * carries a token; otherwise they go as a plain HttpURLConnection GET. Every state change passes
 * through sendDeviceEventNotify, which allows only some transitions, and disConnection ends with a
 * disconnect request that stops the relay once it finishes.
 */
package cn.u3.mobile.commonservice.pc.httpservice.connect

import android.os.Looper

import cn.u3.mobile.commonsdk.app.data.bean.ConnectMode
import cn.u3.mobile.commonsdk.app.data.bean.DeviceState
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.isNotNullOrEmpty
import cn.u3.mobile.commonsdk.app.ext.requestLaunch
import cn.u3.mobile.commonsdk.app.ext.tryCatchError
import cn.u3.mobile.commonsdk.app.http.CommonApiService
import cn.u3.mobile.commonsdk.app.http.commonApiService
import cn.u3.mobile.commonsdk.app.service.relay.RelayClient
import cn.u3.mobile.commonsdk.app.service.relay.RelayServer
import cn.u3.mobile.commonsdk.app.utils.ConnectState
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.RxUtils
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.DevicesUtils
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.NetworkInfo
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.commonservice.R
import cn.u3.mobile.commonservice.pc.httpservice.common.ServiceMessage
import cn.u3.mobile.commonservice.pc.httpservice.http.HttpServer

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * deviceState sits in the companion, so every instance reads and writes the same state object; the
 * remaining fields belong to each instance, and INSTANCE is one lazily built shared instance.
 */
class ConnectService {

    /**
     * Last parsed message. Heartbeats and the disconnect request reuse it, and it stays null until
     * connection() has run.
     */
    private var serverMessage: ServiceMessage? = null

    /**
     * The heartbeat interval and the connect timeout; each is passed to RxUtils.disConnect before
     * being replaced.
     */
    private var heartbeatDisposable: Disposable? = null
    private var timeOutDisposable: Disposable? = null

    /**
     * Counts failed requests made while the state is DEVICE_CONNECT_SUCCESS. It is reset by a
     * successful request or after reaching CONNECT_ERROR_COUNT.
     */
    private var errorCount = 0
    /**
     * When true, the next heartbeat tick clears it and stops the heartbeat instead of sending; the
     * disconnect request clears it whether it succeeds or fails.
     */
    var isDisconnectRapid = false

    /**
     * Target of the connect request and the token sent with it. They are replaced only by the
     * direct branch or a fully successful relay setup, otherwise they keep their earlier values.
     */
    var sendToIp = ""
    var sendToPort = ""
    var serverToken = ""

    companion object {
        /**
         * Connection state codes stored in DeviceState.connect. DEVICE_CONNECT_ERROR is only sent
         * as an event payload; the shown code never stores it in connect.
         */
        const val CONNECT_ERROR_COUNT = 3
        const val DEVICE_NOT_CONNECT = 0
        const val DEVICE_CONNECTING = 1
        const val DEVICE_CONNECT_SUCCESS = 2
        const val DEVICE_CONNECT_ERROR = 3
        private val deviceState: UnPeekLiveData<DeviceState> = UnPeekLiveData<DeviceState>()

        val INSTANCE: ConnectService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ConnectService()
        }

        fun compRequestAddress(): String {
            val value = deviceState.value
            return if (value == null) "" else {
                "http://${if (value.serviceHost!="127.0.0.1") NetworkInfo.getIPAddress() else "127.0.0.1"}:${value.servicePort}"
            }
        }
    }

    fun getDeviceState(): UnPeekLiveData<DeviceState> {
        // Creates the state on first use. On the main thread it is set at once, but from another
        // thread postValue is used, so value is still null until the main thread applies it.
        if (deviceState.value == null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deviceState.value = DeviceState()
            } else {
                deviceState.postValue(DeviceState())
            }
        }
        return deviceState
    }

    /**
     * Changes connect on the existing object in place, then publishes the whole state under
     * "device_connect_notify".
     */
    private fun sendDeviceEvent(connect: Int) {
        getDeviceState().value?.apply {
            this.connect = connect
        }
        addEventLiveData("device_connect_notify", deviceState.value)
    }

    /**
     * Transition rules. NOT_CONNECT from SUCCESS publishes normally, while from CONNECTING it
     * resets silently and sends "device_connect_error" instead. CONNECTING is accepted from
     * NOT_CONNECT or CONNECTING, SUCCESS only from CONNECTING, and any other code is ignored.
     */
    fun sendDeviceEventNotify(connect: Int) {
        getDeviceState().value?.apply {
            when (connect) {
                DEVICE_NOT_CONNECT -> {
                    if(this.connect == DEVICE_CONNECT_SUCCESS){
                        sendDeviceEvent(connect = connect)
                    }else if (this.connect == DEVICE_CONNECTING) {
                        this@ConnectService.getDeviceState().value?.apply {
                            this.connect = DEVICE_NOT_CONNECT
                        }
                        addEventLiveData("device_connect_error", DEVICE_CONNECT_ERROR)
                    }
                }
                DEVICE_CONNECTING -> {
                    if (this.connect == DEVICE_NOT_CONNECT || this.connect == DEVICE_CONNECTING) {
                        sendDeviceEvent(connect = connect)
                    }
                }
                DEVICE_CONNECT_SUCCESS -> {
                    if (this.connect == DEVICE_CONNECTING) {
                        sendDeviceEvent(connect = connect)
                    }
                }
            }
        }
    }

    /**
     * 设备正在连接
     */
    fun connection(message: String, mode: ConnectMode = ConnectMode.CONNECT_USB) {
        // Only an established link is refused. A call made while already connecting overwrites the
        // message and restarts the timeout.
        if (getDeviceState().value!!.connect == DEVICE_CONNECT_SUCCESS) {
            ToastUtils.showShort(R.string.public_connect_repeat)
            return
        }
        Logger.d("connect info >>>> $message")
        serverMessage = GsonUtils.fromJson(message, ServiceMessage::class.java)
        getDeviceState().value?.run {
            this.serviceHost = serverMessage!!.ip
            this.servicePort = serverMessage!!.port
            // A forwardPort of 0 falls back to HttpServer.HTTP_SERVICE_PORT; forwardPort 9000
            // gives "9000".
            this.localPort =
                if (serverMessage!!.forwardPort == 0) HttpServer.HTTP_SERVICE_PORT.toString() else serverMessage!!.forwardPort.toString()
            this.connectMode = mode
            sendDeviceEventNotify(DEVICE_CONNECTING)
        }
        // Hands the same DeviceState object to ConnectState, so later changes to connect are
        // visible there too.
        ConnectState.deviceState.value = getDeviceState().value
        // Both timers are cleared first, so a timeout from an earlier attempt cannot end this one.
        RxUtils.disConnect(timeOutDisposable)
        RxUtils.disConnect(heartbeatDisposable)
        // If still connecting after 6 seconds, disConnection(false) sends no request; with the
        // state CONNECTING, that emits the connect-error event. The relay is then stopped.
        timeOutDisposable = Observable.timer(6,TimeUnit.SECONDS)
            .subscribe {
                if(deviceState.value?.connect == DEVICE_CONNECTING){
                    disConnection(isSendDis = false)
                    disRelay()
                }
            }
        // The first request goes out at once; the heartbeat only repeats it.
        registerDeviceConnectChange(message = serverMessage!!, isUsbConnect = mode == ConnectMode.CONNECT_USB)
    }

    /**
     * 发送心跳维持
     */
    fun sendHeartbeat() {
        // Starts only while connecting. The interval keeps running after the state changes, until
        // it is disposed elsewhere.
        if (getDeviceState().value!!.connect != DEVICE_CONNECTING) return
        RxUtils.disConnect(heartbeatDisposable)
        Logger.d("ConnectService > 请求心跳保持 ----- 开启心跳")
        // The period is 5 seconds when RelayServer.state is 0 and 2 seconds otherwise.
        // Observable.interval emits its first tick one period after subscribing, not at once.
        heartbeatDisposable = Observable.interval(
            if (RelayServer.state != null && RelayServer.state == 0) 5 else 2,
            TimeUnit.SECONDS
        )
            .subscribe({
                if (serverMessage != null) {
                    if (isDisconnectRapid) {
                        Logger.d("ConnectService > 状态已断开 >>>无法继续发送心跳")
                        isDisconnectRapid = false
                        RxUtils.disConnect(heartbeatDisposable)
                    } else {
                        // Re-reads connectMode on every tick; after the relay branch has switched
                        // it to CONNECT_RELAY, isUsbConnect becomes false.
                        registerDeviceConnectChange(
                            message = serverMessage!!,
                            isUsbConnect = getDeviceState().value!!.connectMode == ConnectMode.CONNECT_USB
                        )
                    }
                }
            }, {

            })
    }

    /**
     * 连接断开
     */
    @Point(pid = 42004.0,value = "PC端连接断开")
    fun disConnection(isSendDis: Boolean = true) {
        // The heartbeat is stopped before anything else, so no further connect request follows the
        // disconnect.
        RxUtils.disConnect(heartbeatDisposable)
        if (isSendDis) {
            // The PC is told only when the link was established; while still connecting, only the
            // local state changes.
            if (deviceState.value!!.connect == DEVICE_CONNECT_SUCCESS) {
                disDeviceConnectChange()
            }
        }
        sendDeviceEventNotify(DEVICE_NOT_CONNECT)
    }

    /**
     * 关闭服务
     */
    internal fun disRelay() {
        // Each relay side has its state set to null before it is stopped, and a side whose state
        // is already null is skipped, so repeated calls do nothing more.
        Logger.d("中继关闭")

        RelayClient.state?.let {
            RelayClient.state = null
            RelayClient.stopServer()
        }
        RelayServer.state?.let {
            RelayServer.state = null
            RelayServer.stopServer()
        }
    }

    /**
     * 注册设备连接
     * isUsbConnect -> true
     * 无线连接 -> false
     */
    private fun registerDeviceConnectChange(message: ServiceMessage, isUsbConnect: Boolean) {
        Logger.d("ConnectService > 开始发送连接请求 >>> $isUsbConnect")
        // When the state is already NOT_CONNECT, the heartbeat is stopped but this request is
        // still sent.
        if (getDeviceState().value!!.connect == DEVICE_NOT_CONNECT) {
            RxUtils.disConnect(heartbeatDisposable)
        }
        Logger.d("ConnectService > message：$message")
        if (NetworkInfo.isNetworkConnect()) {
            requestLaunch(
                easyRequest = {
                    if (message.token.isNotNullOrEmpty()) {
                        getDeviceState().value?.run {
                            this.connectMode = ConnectMode.CONNECT_RELAY
                            this.servicePort = RelayClient.lPort
                        }
                        // The code treats state 0 as started, so later heartbeats skip login and
                        // start. The server side is started only after the client reaches 0.
                        if (RelayClient.state != 0) {
                            RelayClient.sToken = message.token
                            RelayClient.login()
                            RelayClient.startServer()
                            if (RelayClient.state == 0) {
                                RelayServer.lPort = HttpServer.HTTP_SERVICE_PORT.toString()
                                RelayServer.login()
                                RelayServer.startServer()
                                // The relay address and token are used only when the server side
                                // is running and has a token.
                                if (RelayServer.state == 0 && RelayServer.token.isNotNullOrEmpty()) {
                                    sendToIp = RelayClient.lIp
                                    sendToPort = RelayClient.lPort
                                    serverToken = RelayServer.token
                                    Logger.d("ConnectService > 中继成功server！")
                                }
                            }
                        }
                    } else {
                        sendToIp = message.ip
                        sendToPort = message.port
                    }
                    Logger.d("ConnectService > sendToIp:${CommonApiService.connectAddress(sendToIp,sendToPort)}")
                    commonApiService.connectPcService(
                        address = CommonApiService.connectAddress(sendToIp,sendToPort),
                        localIp = if (isUsbConnect) {
                            "127.0.0.1"
                        } else {
                            // USB sends loopback and the message's forwardPort; Wi-Fi sends the
                            // Wi-Fi IP and HttpServer.HTTP_SERVICE_PORT.
                            NetworkUtils.getIpAddressByWifi()
                        },
                        localPort = if (isUsbConnect) {
                            "${message.forwardPort}"
                        } else {
                            HttpServer.HTTP_SERVICE_PORT.toString()
                        },
                        serverToken = serverToken,
                        stoken = RelayClient.sToken
                    )
                },
                success = {
                    if (deviceState.value?.connect == DEVICE_CONNECT_SUCCESS) {
                        // Any successful request while connected clears the failure streak.
                        errorCount = 0
                        Logger.d("ConnectService > 请求心跳保持")
                    }
                    Logger.d("ConnectService > result ----> $it , currentThread2 >>> ${Thread.currentThread().name}")
                },
                error = {
                    Logger.d("ConnectService >> connectError > ${it.message}")
                    if (deviceState.value?.connect == DEVICE_CONNECT_SUCCESS) {
                        // Example: three failures in a row while connected take errorCount to 3,
                        // which equals CONNECT_ERROR_COUNT, so disConnection runs and the count
                        // restarts at 0.
                        errorCount++
                        Logger.d("ConnectService > 请求无响应，次数>> $errorCount")
                        if (errorCount == CONNECT_ERROR_COUNT) {
                            disConnection()
                            errorCount = 0
                        }
                    }
                }
            )
        } else {
            // Fallback path when NetworkInfo reports no network. It builds the GET query by hand,
            // sending the Android ID as uuid or the MAC address when that ID is empty, and it
            // sends no tokens.
            GlobalScope.launch {
                val urlAddress = "${
                    CommonApiService.connectAddress(message.ip,message.port)
                }?ip=${if (isUsbConnect) "127.0.0.1" else NetworkUtils.getIpAddressByWifi()
                }&port=${if (isUsbConnect) "${message.forwardPort}" else "${HttpServer.HTTP_SERVICE_PORT}"
                }&version=" + "${AppUtils.getAppVersionName()}" +
                        "&uuid=${if (DeviceUtils.getAndroidID() == "") DevicesUtils.getMac() else DeviceUtils.getAndroidID()}"
                Logger.d("ConnectService > request address >>>> $urlAddress")
                val url = URL(urlAddress)
                var conn: HttpURLConnection? = null
                tryCatchError({
                    conn = (url.openConnection() as HttpURLConnection).apply {
                        connectTimeout = 10000
                        readTimeout = 10000
                        doInput = true
                        requestMethod = "GET"
                        connect()
                    }
                    val inputStream = conn?.inputStream
                    val reader = BufferedReader(InputStreamReader(conn?.inputStream))
                    val result = StringBuilder()
                    var line: String? = null
                    // Reads the body line by line and joins the lines without separators; the
                    // result is only logged.
                    while (reader.readLine().also {
                            line = it
                        } != null) {
                        result.append(line)
                    }
                    inputStream?.close()
                    // Same success and failure counting as the commonApiService branch above.
                    if (deviceState.value?.connect == DEVICE_CONNECT_SUCCESS) {
                        errorCount = 0
                        Logger.d("ConnectService > 请求心跳保持  >>> $result")
                    }
                }, {
                    Logger.d("connect pc error >>>> $it")
                    if (deviceState.value?.connect == DEVICE_CONNECT_SUCCESS) {
                        errorCount++
                        Logger.d("ConnectService > 请求无响应，次数>> $errorCount")
                        if (errorCount == CONNECT_ERROR_COUNT) {
                            disConnection()
                            errorCount = 0
                        }
                    }
                })
                // Runs after either outcome, so the connection is closed on both.
                conn?.disconnect()
            }
        }
    }

    /**
     * Does nothing when no message has been parsed yet.
     */
    private fun disDeviceConnectChange() {
        serverMessage?.run {
            disDeviceConnectChange(
                message = this,
                isUsbConnect = getDeviceState().value!!.connectMode == ConnectMode.CONNECT_USB
            )
        }
    }

    /**
     * 断开连接
     */
    private fun disDeviceConnectChange(message: ServiceMessage, isUsbConnect: Boolean) {
        Logger.d("ConnectService > 开始发送断开连接请求 >>> dis $isUsbConnect")
        GlobalScope.launch {
            // In relay mode the request goes to the relay client's local endpoint instead of the
            // PC's direct address.
            val isRelay = deviceState.value!!.connectMode == ConnectMode.CONNECT_RELAY
            val urlAddress = "${
                CommonApiService.disconnectAddress(
                    if(isRelay) RelayClient.lIp else message.ip,
                    if(isRelay) RelayClient.lPort else message.port,
                )
            }?ip=${if (isUsbConnect) "127.0.0.1" else NetworkUtils.getIpAddressByWifi()
            }&port=${if (isUsbConnect) "${message.forwardPort}" else "${HttpServer.HTTP_SERVICE_PORT}"
            }&token=${serverToken
            }&stoken=${RelayClient.sToken}&version=" + "${AppUtils.getAppVersionName()}"
            // The address is logged only up to "&token=", which keeps both token values out of the
            // log.
            Logger.d("ConnectService > 断开连接请求 address >>>> ${urlAddress.substringBefore("&token=")}")
            val url = URL(urlAddress)
            var conn: HttpURLConnection? = null
            tryCatchError({
                conn = (url.openConnection() as HttpURLConnection).apply {
                    connectTimeout = 10000
                    readTimeout = 10000
                    doInput = true
                    requestMethod = "GET"
                    connect()
                }
                val inputStream = conn?.inputStream
                val reader = BufferedReader(InputStreamReader(conn?.inputStream))
                // drain the response body
                while (reader.readLine() != null) {

                }
                inputStream?.close()
                // The flag is cleared on both outcomes, so a failed disconnect does not leave the
                // heartbeat blocked.
                isDisconnectRapid = false
                Logger.d("ConnectService > 断开PC端成功")
            }, {
                isDisconnectRapid = false
                Logger.d("ConnectService > 断开PC端失败 >>>> $it")
            })
            conn?.disconnect()
            // The relay is stopped only after the request has finished, because in relay mode the
            // request travels through it.
            disRelay()
        }
    }
}
