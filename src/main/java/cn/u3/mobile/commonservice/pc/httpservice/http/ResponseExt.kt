/*
 * Static helpers for NanoHTTPD handlers: they parse query strings, build fixed-length text or
 * stream responses, and copy request data to a file.
 */
package cn.u3.mobile.commonservice.pc.httpservice.http

import fi.iki.elonen.NanoHTTPD

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLDecoder

class ResponseExt {
    companion object {
        @JvmStatic
        fun parseQueryParams(session: NanoHTTPD.IHTTPSession): Map<String, String> {
            // For example, "a=1&b=x%20y&flag" gives {a=1, b="x y"}: "flag" is skipped, a repeated
            // name keeps its last value, and a null query gives an empty map.
            val queryParams = HashMap<String, String>()
            val queryString = session.queryParameterString
            queryString?.split("&")?.forEach {
                val index = it.indexOf('=')
                // Skip pieces without a name=value pair; names and values are URL-decoded
                if (index < 0) return@forEach
                val name = URLDecoder.decode(it.substring(0, index), "UTF-8")
                val value = URLDecoder.decode(it.substring(index + 1), "UTF-8")
                queryParams[name] = value
            }
            return queryParams
        }

        @JvmStatic
        fun send(
            text: String,
            status: NanoHTTPD.Response.IStatus = NanoHTTPD.Response.Status.OK,
            mimeType: String = NanoHTTPD.MIME_HTML
        ): NanoHTTPD.Response {
            // Sends a fixed-length text body, by default with status 200 and text/html.
            return NanoHTTPD.newFixedLengthResponse(status, mimeType, text)
        }

        @JvmStatic
        fun sendBad(): NanoHTTPD.Response {
            return send(HttpServer.BAD_REQUEST, NanoHTTPD.Response.Status.BAD_REQUEST)
        }

        @JvmStatic
        fun sendStream(
            data: InputStream,
            totalBytes: Long,
            status: NanoHTTPD.Response.IStatus = NanoHTTPD.Response.Status.OK,
            mimeType: String = NanoHTTPD.MIME_HTML
        ): NanoHTTPD.Response {
            // totalBytes becomes the Content-Length, and NanoHTTPD reads at most that many bytes
            // from data.
            return NanoHTTPD.newFixedLengthResponse(status, mimeType, data, totalBytes)
        }


        @Throws(IOException::class)
        fun writeFile(inputStream: InputStream, targetFile: File, totalLength: Long) {
            var len: Long = 0
            val buffer = ByteArray(1024)
            var length: Int
            FileOutputStream(targetFile).use { outputStream ->
                while ((len < totalLength).also { length = buffer.size } && inputStream.read(buffer)
                        .let { length = it; length } >= 0
                ) {
                    len += length.toLong()
                    outputStream.write(buffer, 0, length)
                }
                outputStream.flush()
            }
        }

    }
}
