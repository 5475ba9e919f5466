/*
 * Handles the PC client's HTTP requests on the phone: each annotated method reads query
 * parameters, gathers device data, files or media, and answers with JSON, text or a byte stream.
 * Long operations share flags with their stop requests: stopTransfer lets /stop cut download and
 * upload streams, and stopJunkScan lets /stopScanJunkFile end the storage walk. Casting joins two
 * threads through castPackets and casting: encoder callbacks push framed packets and the
 * /castScreen response drains them. /deviceinfo moves a connecting device to connected, and
 * /screenshot polls ScreenShotUtils.lastScreenShot after posting its start event.
 */
package cn.u3.mobile.commonservice.pc.httpservice.http

import android.app.ActivityManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.RingtoneManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.ContactsContract
import cn.u3.mobile.commonsdk.app.ext.activityManager
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.batteryIntent
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.commonsdk.app.utils.WallpaperUtils
import cn.u3.mobile.commonsdk.app.utils.cache.hawk.HawkKey
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.BasisInfo
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.BatteryInfo
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.BatteryUtils
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.PackageUtils
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.RemoteRequest
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.SensorUtils
import cn.u3.mobile.commonsdk.app.utils.mediadata.DocumentUtils
import cn.u3.mobile.commonsdk.app.utils.mediadata.FileMediaUtils
import cn.u3.mobile.commonsdk.app.utils.mediadata.ImageUtils
import cn.u3.mobile.commonsdk.app.service.RemoteScreenOutputService
import cn.u3.mobile.commonsdk.app.utils.record.ScreenShotUtils
import cn.u3.mobile.commonsdk.app.utils.record.video.ScreenCastEncoderListener
import cn.u3.mobile.commonservice.pc.httpservice.connect.ConnectService
import cn.u3.mobile.commonservice.pc.httpservice.connect.StateChange
import cn.u3.mobile.commonservice.pc.httpservice.connect.connectService
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.orhanobut.hawk.Hawk
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FilterInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

val server: Server
    get() = Server.INSTANCE

/**
 * PC 端请求的处理：每个 @Uri 路径对应一个方法，由 HttpServer 按注解分发
 */
class Server {
    companion object {
        /**
         * Built on first use under a lock, so concurrent first calls share one instance.
         */
        val INSTANCE: Server by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { Server() }

        /**
         * Matched case-insensitively against the end of file names, so crash.LOG counts as junk.
         */
        private val junkSuffix = listOf(".log", ".tmp", ".temp", ".bak", ".dmp")
    }

    /**
     * Shared by every stoppable stream: /stop sets it, and each download or upload clears it when
     * it starts.
     */
    private val stopTransfer = AtomicBoolean(false)
    /**
     * Cleared when a scan starts and set by /stopScanJunkFile; the walk checks it before entering
     * each directory.
     */
    private val stopJunkScan = AtomicBoolean(false)
    /**
     * Bounded at 256 packets; offer drops new packets when the queue is full instead of blocking
     * the encoder callback.
     */
    private val castPackets = LinkedBlockingQueue<ByteArray>(256)
    /**
     * Written by request threads and read by encoder callbacks and the stream reader, hence
     * volatile.
     */
    @Volatile private var casting = false

    fun className(): String = this.javaClass.name

    private fun param(session: IHTTPSession, name: String): String? =
        ResponseExt.parseQueryParams(session)[name]

    private fun sendJson(json: Any) = ResponseExt.send(json.toString(), mimeType = "application/json")

    private fun sendBytes(bytes: ByteArray, mime: String) =
        ResponseExt.sendStream(ByteArrayInputStream(bytes), bytes.size.toLong(), mimeType = mime)

    /**
     * Encodes as PNG; the quality argument has no effect on lossless PNG.
     */
    private fun Bitmap.png(): ByteArray =
        ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /** 数据传输中途可被 /stop 截断的流 */
    private fun InputStream.stoppable(): InputStream = object : FilterInputStream(this) {
        // Checked on every bulk read: once stopTransfer is set, the reader sees end of stream and
        // stops as if the data were complete.
        override fun read(b: ByteArray, off: Int, len: Int): Int = if (stopTransfer.get()) -1 else super.read(b, off, len)
    }

    /** 设备信息；PC 端的第一个请求，收到后连接成功并开始心跳 */
    @Uri(path = "/deviceinfo")
    fun sendDeviceInfo(session: IHTTPSession): Response {
        // Missing GPU strings become empty ones, so those keys are present in every answer.
        val json = JSONObject()
            .put("brand", Build.BRAND).put("model", Build.MODEL).put("device", Build.DEVICE)
            .put("androidVersion", Build.VERSION.RELEASE).put("sdk", Build.VERSION.SDK_INT)
            .put("abi", Build.SUPPORTED_ABIS.joinToString(","))
            .put("uuid", DeviceUtils.getAndroidID()).put("appVersion", AppUtils.getAppVersionName())
            .put("kernel", BasisInfo.getKernelVersion()).put("baseBand", BasisInfo.getBaseBandVersion())
            .put("root", BasisInfo.isRoot()).put("openGL", BasisInfo.getOpenGLVersion())
            .put("gpuRenderer", RemoteRequest.gpuRenderer ?: "").put("gpuVendor", RemoteRequest.gpuVendor ?: "")
            .put("gpuVersion", RemoteRequest.gpuVersion ?: "")
            .put("batteryLevel", BatteryInfo.getBatteryLevel())
            .put("sensors", JSONArray(SensorUtils.getSensorList()))
        // Only a device still in the connecting state starts the heartbeat and is reported
        // connected; later calls just return the info.
        if (connectService.getDeviceState().value?.connect == ConnectService.DEVICE_CONNECTING) {
            connectService.sendHeartbeat()
            connectService.sendDeviceEventNotify(ConnectService.DEVICE_CONNECT_SUCCESS)
        }
        return sendJson(json)
    }

    @Uri(path = "/battery")
    fun getBattery(session: IHTTPSession): Response {
        // Prefers the cached battery intent, then a freshly fetched one; with neither, the request
        // is answered as bad.
        val intent = batteryIntent ?: BatteryUtils.getBatteryInfoIntent() ?: return ResponseExt.sendBad()
        val level = BatteryUtils.getBatteryPowerPercentage(intent)
        return sendJson(
            JSONObject().put("level", level)
                .put("status", BatteryInfo.getBatteryStatus(BatteryUtils.getBatteryExtraStatus(intent)))
                .put("health", BatteryInfo.getHealthStatus(BatteryUtils.getBatteryExtraHealth(intent)))
                .put("plugged", BatteryUtils.getBatteryExtraPlugged(intent))
                .put("temperature", intent.getIntExtra("temperature", 0) / 10.0)
                .put("voltage", intent.getIntExtra("voltage", 0))
                .put("capacity", BatteryInfo.getBatteryCapacity())
                .put("screenOnTime", BatteryUtils.getScreenOnAvailableTime(level))
                .put("screenOffTime", BatteryUtils.getScreenOffAvailableTime(level))
        )
    }

    @Uri(path = "/memoryinfo")
    fun getMemoryInfo(session: IHTTPSession): Response {
        val mem = ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }
        val stat = StatFs(Environment.getDataDirectory().path)
        return sendJson(
            JSONObject().put("ramTotal", mem.totalMem).put("ramAvail", mem.availMem)
                .put("romTotal", stat.totalBytes).put("romAvail", stat.availableBytes)
        )
    }

    @Uri(path = "/getRootPath")
    fun getRootPath(session: IHTTPSession): Response =
        ResponseExt.send(Environment.getExternalStorageDirectory().path)

    /** 列出目录：path 为相对存储根目录的路径，如 /DCIM */
    @Uri(path = "/fileManager")
    fun fileManager(session: IHTTPSession): Response {
        val array = JSONArray()
        // For each entry the callback passes, root is stripped from the absolute path, so with
        // root /storage/emulated/0 the file /storage/emulated/0/DCIM/a.jpg is sent as /DCIM/a.jpg.
        FileMediaUtils.getFileLevelPathListFiles(param(session, "path") ?: "") { file, root ->
            array.put(
                JSONObject().put("name", file.name).put("path", file.absolutePath.removePrefix(root))
                    .put("isDirectory", file.isDirectory).put("size", file.length()).put("lastModified", file.lastModified())
            )
        }
        return sendJson(array)
    }

    /** 下载手机文件：path 为绝对路径 */
    @Uri(path = "/download")
    fun download(session: IHTTPSession): Response {
        // A missing path, a directory or a nonexistent file all answer bad request.
        val file = File(param(session, "path") ?: return ResponseExt.sendBad())
        if (!file.isFile) return ResponseExt.sendBad()
        // Cleared first so an earlier /stop does not end this download at once.
        stopTransfer.set(false)
        return ResponseExt.sendStream(FileInputStream(file).stoppable(), file.length(), mimeType = "application/octet-stream")
    }

    /** PC 上传文件到 Imports 目录：name 为文件名，请求体为文件内容 */
    @Uri(path = "/upload")
    fun upload(session: IHTTPSession): Response {
        // Only the last path component is kept, so a name of dir/a.txt is saved as a.txt in the
        // import folder.
        val name = File(param(session, "name") ?: return ResponseExt.sendBad()).name
        // The body length must come from a numeric content-length header; without one the request
        // is rejected before anything is written.
        val length = session.headers["content-length"]?.toLongOrNull() ?: return ResponseExt.sendBad()
        val target = File(CommonUtils.httpImportPath, name)
        stopTransfer.set(false)
        // Reads the body through the stoppable wrapper, so a /stop ends the read early.
        ResponseExt.writeFile(session.inputStream.stoppable(), target, length)
        // A stop seen after writing means the file may be partial, so it is deleted and the upload
        // reported as failed.
        if (stopTransfer.get()) {
            target.delete()
            return ResponseExt.sendBad()
        }
        FileMediaUtils.notifyMediaDataBase(target.absolutePath)
        return ResponseExt.send(target.absolutePath)
    }

    /** 中止正在进行的上传 / 下载 */
    @Uri(path = "/stop")
    fun stopDataTransfer(session: IHTTPSession): Response {
        stopTransfer.set(true)
        return ResponseExt.send(HttpServer.SUCCESS_MESSAGE)
    }

    @Uri(path = "/uninstall")
    fun uninstall(session: IHTTPSession): Response {
        val pkg = param(session, "packageName") ?: return ResponseExt.sendBad()
        // Opens the system uninstall prompt from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK; success means the prompt was launched, not that the app was
        // removed.
        Utils.getApp().startActivity(
            Intent(Intent.ACTION_DELETE, android.net.Uri.parse("package:$pkg")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return ResponseExt.send(HttpServer.SUCCESS_MESSAGE)
    }

    @Uri(path = "/appIcon")
    fun getAppIcon(session: IHTTPSession): Response {
        val drawable = PackageUtils.getAppIcon(param(session, "packageName")) ?: return ResponseExt.sendBad()
        // Drawables without an intrinsic size report -1 and createBitmap rejects sizes below 1, so
        // each side is clamped to at least 1 pixel.
        val bitmap = Bitmap.createBitmap(
            maxOf(drawable.intrinsicWidth, 1), maxOf(drawable.intrinsicHeight, 1), Bitmap.Config.ARGB_8888
        )
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return sendBytes(bitmap.png(), "image/png")
    }

    /** 联系人头像：id 为联系人 id */
    @Uri(path = "/contactPhoto")
    fun contactPhoto(session: IHTTPSession): Response {
        // The id must parse as a long; it is appended to the contacts URI to address that contact.
        val id = param(session, "id")?.toLongOrNull() ?: return ResponseExt.sendBad()
        val uri = android.content.ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
        // No photo gives a null stream and a bad request; otherwise the stream is read fully and
        // closed by use.
        val bytes = ContactsContract.Contacts.openContactPhotoInputStream(Utils.getApp().contentResolver, uri)
            ?.use { it.readBytes() } ?: return ResponseExt.sendBad()
        return sendBytes(bytes, "image/jpeg")
    }

    /** 图片缩略图：id 为媒体库图片 id */
    @Uri(path = "/thumbnail")
    fun getThumbnail(session: IHTTPSession): Response {
        val id = param(session, "id") ?: return ResponseExt.sendBad()
        val bytes = ImageUtils.getThumbnailsFromImageId(id)
        return if (bytes.isEmpty()) ResponseExt.sendBad() else sendBytes(bytes, "image/jpeg")
    }

    @Uri(path = "/wallpaper")
    fun getWallpaper(session: IHTTPSession): Response =
        sendBytes(WallpaperUtils.getDesktopWallpaperBitmap().png(), "image/png")

    /**
     * 设置：type 为 wallpaper（桌面）、lockWallpaper（锁屏）或 ringtone，path 为手机上的文件
     */
    @Uri(path = "/setter")
    fun setter(session: IHTTPSession): Response {
        val path = param(session, "path") ?: return ResponseExt.sendBad()
        if (!File(path).isFile) return ResponseExt.sendBad()
        // Starts true and is overwritten by the wallpaper callback's result; the ringtone branch
        // leaves it true.
        var ok = true
        // Any type other than the three listed answers bad request before anything is changed.
        when (param(session, "type")) {
            "wallpaper", "lockWallpaper" ->
                WallpaperUtils.setDevicesWallpaper(path, param(session, "type") == "lockWallpaper") { ok = it }
            "ringtone" -> RingtoneManager.setActualDefaultRingtoneUri(
                Utils.getApp(), RingtoneManager.TYPE_RINGTONE, android.net.Uri.fromFile(File(path))
            )
            else -> return ResponseExt.sendBad()
        }
        return if (ok) ResponseExt.send(HttpServer.SUCCESS_MESSAGE) else ResponseExt.sendBad()
    }

    @Uri(path = "/deviceLastSlimmingDate")
    fun deviceLastSlimmingDate(session: IHTTPSession): Response =
        ResponseExt.send(Hawk.get(HawkKey.KEY_LAST_SLIMMING_DATE, 0L).toString())

    /**
     * 媒体统计：带 begin、take 时返回该页文档列表，否则返回图片与文档的数量和大小
     */
    @Uri(path = "/query")
    fun queryCountInfo(session: IHTTPSession): Response {
        val begin = param(session, "begin")?.toIntOrNull()
        val take = param(session, "take")?.toIntOrNull()
        // Both begin and take must parse as integers to get a page of documents; if either is
        // missing or invalid, counts and sizes are sent instead.
        if (begin != null && take != null) return ResponseExt.send(DocumentUtils.getDocumentData(begin, take), mimeType = "application/json")
        return sendJson(
            JSONObject().put("photoCount", ImageUtils.getPhotoTotalLength()).put("photoSize", ImageUtils.getPhotoTotalSize())
                .put("documentCount", DocumentUtils.getDocumentDataLength()).put("documentSize", DocumentUtils.getDocumentDataSize())
        )
    }

    /** 扫描存储中的垃圾文件（日志、临时文件、备份） */
    @Uri(path = "/deviceJunkFile")
    fun deviceJunkFile(session: IHTTPSession): Response {
        stopJunkScan.set(false)
        val array = JSONArray()
        var total = 0L
        // onEnter returning false skips a directory's contents, so after a stop no further
        // directories are entered, though files from listings already open can still come through.
        Environment.getExternalStorageDirectory().walkTopDown()
            .onEnter { !stopJunkScan.get() }
            .filter { it.isFile && junkSuffix.any { s -> it.name.endsWith(s, true) } }
            .forEach {
                total += it.length()
                array.put(JSONObject().put("path", it.absolutePath).put("size", it.length()))
            }
        // stopped true marks the file list and totalSize as partial.
        return sendJson(JSONObject().put("totalSize", total).put("files", array).put("stopped", stopJunkScan.get()))
    }

    @Uri(path = "/stopScanJunkFile")
    fun stopScanJunkFile(session: IHTTPSession): Response {
        stopJunkScan.set(true)
        return ResponseExt.send(HttpServer.SUCCESS_MESSAGE)
    }

    /**
     * 投屏：请用户授权后开始，应答即投屏数据流，直到 /stopCastScreen、用户拒绝授权或连接断开。
     * 每包为 1 字节类型（1 视频 H.264，2 音频 PCM）、4 字节长度和数据
     */
    @Uri(path = "/castScreen")
    fun castScreen(session: IHTTPSession): Response {
        // The refusal flag and old packets are cleared and casting is set before the outputs are
        // installed, so the first encoded packets are not dropped by buffer's casting check.
        StateChange.screenDialogRefused = false
        castPackets.clear()
        casting = true
        RemoteScreenOutputService.videoOutput = castOutput(1)
        RemoteScreenOutputService.audioOutput = castOutput(2)
        addEventLiveData("start_cast_screen", true)
        // A chunked response has no length; it ends when read returns -1.
        return NanoHTTPD.newChunkedResponse(Response.Status.OK, "application/octet-stream", object : InputStream() {
            // Current packet and read offset; the empty start forces a poll on the first read.
            private var packet = ByteArray(0)
            private var pos = 0

            // Single-byte reads go through the bulk read and mask to 0-255, so a byte of 0xFF is
            // returned as 255, not the -1 end marker.
            override fun read(): Int = ByteArray(1).let { if (read(it, 0, 1) < 0) -1 else it[0].toInt() and 0xff }

            override fun read(b: ByteArray, off: Int, len: Int): Int {
                // Loops while the current packet is used up; each pass rechecks stop, refusal and
                // connection state, and the 200 ms poll timeout means these are noticed within
                // about 200 ms even when no packets arrive.
                while (pos == packet.size) {
                    if (!casting || StateChange.screenDialogRefused ||
                        connectService.getDeviceState().value?.connect != ConnectService.DEVICE_CONNECT_SUCCESS
                    ) return -1
                    packet = castPackets.poll(200, TimeUnit.MILLISECONDS) ?: continue
                    pos = 0
                }
                // A packet may span several reads: a 305-byte packet read with len 256 returns
                // 256, then 49.
                val n = minOf(len, packet.size - pos)
                System.arraycopy(packet, pos, b, off, n)
                pos += n
                return n
            }
        })
    }

    /**
     * Frames each chunk as a type byte, a big-endian 4-byte length and the data, so a 300-byte
     * video chunk becomes 305 bytes starting 01 00 00 01 2C.
     */
    private fun castOutput(type: Int) = object : ScreenCastEncoderListener {
        override fun buffer(data: ByteArray?) {
            // Null chunks and anything arriving after casting ends are ignored.
            if (data != null && casting) {
                castPackets.offer(ByteBuffer.allocate(5 + data.size).put(type.toByte()).putInt(data.size).put(data).array())
            }
        }
    }

    @Uri(path = "/stopCastScreen")
    fun stopCastScreen(session: IHTTPSession): Response {
        // Makes the stream's next read return -1 and buffer drop further data; packets still
        // queued are cleared by the next /castScreen.
        casting = false
        addEventLiveData("stop_cast_screen", true)
        return ResponseExt.send(HttpServer.SUCCESS_MESSAGE)
    }

    /** 截屏：等待用户授权并截图（最多 15 秒），返回 PNG */
    @Uri(path = "/screenshot")
    fun screenShot(session: IHTTPSession): Response {
        // Cleared before the event so an earlier screenshot is not returned.
        ScreenShotUtils.lastScreenShot = null
        addEventLiveData("start_screen_shot", true)
        // 150 checks 100 ms apart add up to 15 s; the first image seen is returned, and none by
        // then answers bad request.
        repeat(150) {
            ScreenShotUtils.lastScreenShot?.let { return sendBytes(it, "image/png") }
            Thread.sleep(100)
        }
        return ResponseExt.sendBad()
    }

    /** PC 端主动断开 */
    @Uri(path = "/disconnect")
    fun disconnect(session: IHTTPSession): Response {
        // The flag is set before disConnection(false) runs, so that call already sees it.
        connectService.isDisconnectRapid = true
        connectService.disConnection(false)
        return ResponseExt.send(HttpServer.SUCCESS_MESSAGE)
    }
}
