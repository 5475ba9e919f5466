/*
 * Blocking HTTP client built on HttpURLConnection. Each call builds its URL from host and
 * WifiCommon.port, requires status 200 or throws IOException, hands the connection to a reader,
 * and always disconnects in finally.
 */
package cn.u3.mobile.wifimigration.utils

import android.net.Uri
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * 新机访问旧机 HTTP 服务（WiFiHttpServer）的客户端，需在子线程调用
 */
object WifiHttpClient {

    //旧机地址，连接成功后设置
    @Volatile
    var host: String = ""

    private fun open(path: String): HttpURLConnection =
        (URL("http://$host:${WifiCommon.port}$path").openConnection() as HttpURLConnection).apply {
            // Allows 5 s to connect and 15 s between reads. A timeout reaches the caller as an
            // exception.
            connectTimeout = 5000
            readTimeout = 15000
        }

    private fun <T> request(path: String, read: (HttpURLConnection) -> T): T {
        val connection = open(path)
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                // For example, a 404 on /getAllFileJson throws IOException("/getAllFileJson:
                // 404").
                throw java.io.IOException("$path: ${connection.responseCode}")
            }
            return read(connection)
        } finally {
            connection.disconnect()
        }
    }

    fun get(path: String): String = request(path) { it.inputStream.bufferedReader().use { reader -> reader.readText() } }

    /**
     * 下载旧机上的 filePath（空格编码为 %20：旧机解码时保留 +） 到 target，返回字节数
     */
    fun download(filePath: String, target: File): Long = request("/downloadFile?filePath=" + Uri.encode(filePath)) {
        // Creates missing parent folders and overwrites an existing target. The result is the byte
        // count that copyTo returns.
        target.parentFile?.mkdirs()
        it.inputStream.use { input -> target.outputStream().use { output -> input.copyTo(output) } }
    }

    /**
     * 告诉旧机又收完了 itemType 的一个文件（或一类记录）
     */
    fun updatesSentNumber(itemType: String, fileSize: Long) {
        get("/updatesSentNumber?itemType=$itemType&fileSize=$fileSize")
    }
}
