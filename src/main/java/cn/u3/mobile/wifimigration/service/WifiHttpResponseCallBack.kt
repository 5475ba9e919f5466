/*
 * Contract for a handler that turns one NanoHTTPD session into a response.
 */
package cn.u3.mobile.wifimigration.service

import fi.iki.elonen.NanoHTTPD
import java.io.FileNotFoundException

interface WifiHttpResponseCallBack {

    @Throws(FileNotFoundException::class)
    fun onRequest(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response

}
