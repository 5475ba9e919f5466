/*
 * Contract for a handler that turns one NanoHTTPD session into a response and may throw request,
 * I/O or JSON errors.
 */
package cn.u3.mobile.commonservice.pc.httpservice.http

import fi.iki.elonen.NanoHTTPD

import java.io.IOException

import org.json.JSONException

interface HttpResponseCallBack {
    @Throws(NanoHTTPD.ResponseException::class, IOException::class, JSONException::class)
    fun onRequest(session: NanoHTTPD.IHTTPSession):NanoHTTPD.Response
}
