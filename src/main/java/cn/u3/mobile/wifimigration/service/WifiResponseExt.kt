/*
 * Shared helpers for NanoHTTPD handlers. They build fixed-length responses from text or streams
 * and read query parameters from a session. send defaults to 200 text/html. sendBad replies 400
 * with the status name as body. parsePaginationData reuses parseQueryParams, then delegates
 * slicing to listPage.
 */
package cn.u3.mobile.wifimigration.service

import cn.u3.mobile.commonsdk.app.utils.listPage
import fi.iki.elonen.NanoHTTPD
import java.io.InputStream

object WifiResponseExt {

    @JvmStatic
    fun send(
        text: String,
        status: NanoHTTPD.Response.IStatus = NanoHTTPD.Response.Status.OK,
        mimeType: String = "text/html"
    ): NanoHTTPD.Response {
        return NanoHTTPD.newFixedLengthResponse(status, mimeType, text)
    }

    @JvmStatic
    fun sendBad(): NanoHTTPD.Response {
        return send(NanoHTTPD.Response.Status.BAD_REQUEST.name, NanoHTTPD.Response.Status.BAD_REQUEST)
    }

    @JvmStatic
    fun sendStream(
        data: InputStream,
        totalBytes: Long,
        status: NanoHTTPD.Response.IStatus = NanoHTTPD.Response.Status.OK,
        mimeType: String = "text/html"
    ): NanoHTTPD.Response {
        return NanoHTTPD.newFixedLengthResponse(status, mimeType, data, totalBytes)
    }

    // Splits the raw query string into key/value pairs; values are not URL-decoded here.
    @JvmStatic
    fun parseQueryParams(session: NanoHTTPD.IHTTPSession): Map<String, String> {
        val map = HashMap<String, String>()
        // A missing query string yields an empty map. Each pair splits at its first '=', so
        // "a=1&b=x=y" gives a→"1" and b→"x=y". A repeated key keeps its last value.
        val queryList = session.queryParameterString?.split("&")
        queryList?.forEach {
            val index = it.indexOf('=')
            map[it.substring(0, index)] = it.substring(index + 1)
        }
        return map
    }

    const val parameterPage = "page"
    const val parameterSize = "size"

    fun <T> parsePaginationData(session: NanoHTTPD.IHTTPSession, list: List<T>?): List<T> {
        val map = parseQueryParams(session)
        // Both page and size must be present, or an empty list is returned whatever list holds.
        // Non-numeric values become 0 before reaching listPage.
        if (map.containsKey(parameterPage).and(map.containsKey(parameterSize))) {
            val page = map.getValue(parameterPage).toIntOrNull() ?: 0
            val pageSize = map.getValue(parameterSize).toIntOrNull() ?: 0
            return listPage(list, page, pageSize)
        }
        return emptyList()
    }

}
