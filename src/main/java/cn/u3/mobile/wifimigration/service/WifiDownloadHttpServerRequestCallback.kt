/*
 * Serves a file download or records a send acknowledgment, depending on which query parameters
 * arrive. onRequest parses the raw query with WifiResponseExt.parseQueryParams and passes the map
 * to resolveResponse. A filePath request is URL-decoded and checked against MyServer's migration
 * list: a listed file is streamed as an attachment, and any other path gets 403. A request
 * carrying both itemType and fileSize posts a WifimSendDataSuccessBean on the WifiBus channel and
 * replies "1". Every other request gets 404.
 */
package cn.u3.mobile.wifimigration.service

import cn.u3.mobile.commonsdk.app.ext.getMimeType
import cn.u3.mobile.wifimigration.data.bean.WifimSendDataSuccessBean
import cn.u3.mobile.wifimigration.utils.WifiBus
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class WifiDownloadHttpServerRequestCallback : WifiHttpResponseCallBack {

    companion object {
        const val FILE_PATH = "filePath"
        const val ITEM_TYPE = "itemType"
        const val FILE_SIZE = "fileSize"
    }

    @Throws(FileNotFoundException::class)
    override fun onRequest(session: NanoHTTPD.IHTTPSession):NanoHTTPD.Response = resolveResponse(WifiResponseExt.parseQueryParams(session))

    @Throws(FileNotFoundException::class)
    private fun resolveResponse(params: Map<String, String>?): NanoHTTPD.Response {
        if (params != null) {
            if (params.containsKey(FILE_PATH)) {
                val fileString = params.getValue(FILE_PATH)
                LogUtils.e("请求的文件地址","filePath=="+fileString)
                // The parser leaves values encoded, so decoding must happen before the
                // migration-list check and File lookup; e.g. "%2Fsdcard%2Fa.jpg" becomes
                // "/sdcard/a.jpg".
                val filePath: String = EncodeUtils.urlDecode(fileString)
                LogUtils.e("请求的文件地址解码","filePath=="+filePath)
                // 只发送迁移列表中的文件
                if (!MyServer.INSTANCE.isMigrationFile(filePath)) {
                    return WifiResponseExt.send(NanoHTTPD.Response.Status.FORBIDDEN.name, NanoHTTPD.Response.Status.FORBIDDEN)
                }
                val file = File(filePath)
                // Opened outside the try, so a missing file throws FileNotFoundException out of
                // onRequest, as the @Throws declares, instead of falling through to 404.
                val stream = FileInputStream(file)
                try {
                    // NanoHTTPD reads exactly file.length() bytes from the stream; the content
                    // type passed here is "text/plain", and a separate Content-type header from
                    // filePath.getMimeType() is added below.
                    val rsp = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/plain", stream, file.length())
                    rsp.addHeader("Content-type", filePath.getMimeType())
                    rsp.addHeader("Content-length", file.length().toString())
                    // Only the file's base name is offered to the client, never the full device
                    // path.
                    rsp.addHeader("Content-Disposition", "attachment;filename=${file.name}")
                    return rsp
                } catch (e: Exception) {
                    // After logging, control falls out of the branch to the 404 reply at the end.
                    LogUtils.e("发送失败","download >>>>> " + e)
                }
            } else if (params.containsKey(ITEM_TYPE) && params.containsKey(FILE_SIZE)) {
                // fileSize is parsed with toLong, so it must be a plain decimal integer.
                LiveEventBus.get<Any>(WifiBus.WIFIM_SEND_DATA_SUCCESS).post(WifimSendDataSuccessBean(itemType = params.getValue(
                    ITEM_TYPE
                ),fileSize = params.getValue(FILE_SIZE).toLong()))
                return WifiResponseExt.send("1")
            }
        }
        // Reached when params is null, when neither key set matches, or when building the file
        // response threw.
        return WifiResponseExt.send(NanoHTTPD.Response.Status.NOT_FOUND.name, NanoHTTPD.Response.Status.NOT_FOUND)
    }

}
