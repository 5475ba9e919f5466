/*
 * Runs an embedded NanoHTTPD server on port 10022 that passes request URIs to handler methods on
 * server. parseAnnotations must run before start: it fills a shared map from URI to method name
 * using methods tagged with Uri. serve handles a URI only when it is in that map and the
 * connection check passes, and then calls the mapped method by reflection. If that call yields no
 * Response, a fixed when-table on the URI is used instead. Every other request goes to NanoHTTPD's
 * own serve.
 */
package cn.u3.mobile.commonservice.pc.httpservice.http

import android.hardware.camera2.CameraAccessException

import cn.u3.mobile.commonsdk.app.ext.tryCatchError
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonservice.pc.httpservice.connect.ConnectService
import cn.u3.mobile.commonservice.pc.httpservice.connect.connectService

import fi.iki.elonen.NanoHTTPD

import java.io.IOException

import org.json.JSONException

class HttpServer : NanoHTTPD(HTTP_SERVICE_PORT) {

    companion object {
        const val SUCCESS_MESSAGE = "Ok"
        const val FAIL_NOT_FOUND = "Not Found"
        const val BAD_REQUEST = "Bad Request"

        const val HTTP_SERVICE_PORT = 10022

        /**
         * Filled only by parseAnnotations, mapping path to method name; if two methods declare the
         * same path, the one scanned last wins.
         */
        private val uriConvertMethodMap = HashMap<String, String>()
        /**
         * Paths allowed through without a connected device, which is just "/deviceinfo" unless
         * setIgnore replaces the list.
         */
        private var ignore: ArrayList<String> = arrayListOf("/deviceinfo")

        fun getUriConvertMethodMap(): HashMap<String, String> {
            return uriConvertMethodMap
        }

        fun getIgnore(): ArrayList<String> {
            return ignore
        }

        fun setIgnore(ignore: ArrayList<String>) {
            HttpServer.ignore = ignore
        }

        /**
         * Checks for an exact string match and returns on the first equal entry; an empty list
         * always gives false.
         */
        fun isExist(path: String): Boolean {
            getIgnore().forEach { s ->
                if (s == path) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The connect state is read first, so the !! throws NullPointerException when
         * getDeviceState().value is null, even for ignored paths.
         */
        fun verificationConnectState(path: String): Boolean {
            return connectService.getDeviceState().value!!.connect == ConnectService.DEVICE_CONNECT_SUCCESS || isExist(
                path
            )
        }
    }

    override fun serve(session: IHTTPSession?): Response {
        Logger.d("server >> uri >  ${session?.uri}")

        session?.let {
            if (uriConvertMethodMap.containsKey(it.uri)) {
                val methodName = getUriConvertMethodMap()[it.uri]
                // Looks up the handler class again on every matched request.
                val serverCls = Class.forName(server.className())
                methodName?.let { name ->
                    val isVerification = verificationConnectState(it.uri)
                    if (isVerification) {
                        var response: Response = ResponseExt.send(SUCCESS_MESSAGE)
                        var isInvoke = false
                        // Call the server method registered for this URI via @Uri
                        tryCatchError(name, {
                            // Only finds a public method taking exactly one IHTTPSession; lookup
                            // or invoke errors go to the error lambda, which leaves isInvoke
                            // false.
                            val method = serverCls.getMethod(name, IHTTPSession::class.java)
                            val invoke = method.invoke(server, session)
                            if (invoke is Response) {
                                response = invoke
                                isInvoke = true
                            }
                        }, { e ->
                            run {
                                isInvoke = false
                                Logger.d("http serve error===> $e")
                            }
                        })

                        // Used when the reflective call failed or returned something other than a
                        // Response.
                        if (!isInvoke) {
                            response = getServerInterface(it)
                        }


                        return response
                    }
                }
            }
        }

        // Reached for null sessions, unmapped URIs and requests that fail the connection check.
        return super.serve(session);
    }


    @Throws(
        CameraAccessException::class,
        NanoHTTPD.ResponseException::class,
        IOException::class,
        JSONException::class
    )
    /**
     * A null session or an unknown path returns 200 "Ok"; each known path calls the matching
     * server method directly.
     */
    private fun getServerInterface(session: IHTTPSession?): Response {
        session ?: return ResponseExt.send(HttpServer.SUCCESS_MESSAGE)
        return when (session.uri) {
            "/setter" -> server.setter(session)
            "/upload" -> server.upload(session)
            "/deviceinfo" -> server.sendDeviceInfo(session)
            "/download" -> server.download(session)
            "/uninstall" -> server.uninstall(session)
            "/memoryinfo" -> server.getMemoryInfo(session)
            "/stopCastScreen" -> server.stopCastScreen(session)
            "/getRootPath" -> server.getRootPath(session)
            "/appIcon" -> server.getAppIcon(session)
            "/deviceLastSlimmingDate" -> server.deviceLastSlimmingDate(session)
            "/battery" -> server.getBattery(session)
            "/stop" -> server.stopDataTransfer(session)
            "/fileManager" -> server.fileManager(session)
            "/contactPhoto" -> server.contactPhoto(session)
            "/thumbnail" -> server.getThumbnail(session)
            "/wallpaper" -> server.getWallpaper(session)
            "/castScreen" -> server.castScreen(session)
            "/screenshot" -> server.screenShot(session)
            "/query" -> server.queryCountInfo(session)
            "/deviceJunkFile" -> server.deviceJunkFile(session)
            "/stopScanJunkFile" -> server.stopScanJunkFile(session)
            "/disconnect" -> server.disconnect(session)
            else -> ResponseExt.send(HttpServer.SUCCESS_MESSAGE)
        }
    }


    /**
     * Scans only the methods declared on that class, not inherited ones, and records each Uri
     * annotation's path against the method name.
     */
    fun parseAnnotations() {
        val serverCls = Class.forName(server.className())
        val methods = serverCls.declaredMethods
        for (method in methods) {
            val annotations = method.annotations
            for (annotation in annotations) {
                if (annotation is cn.u3.mobile.commonservice.pc.httpservice.http.Uri) {
                    val uri = annotation.path
                    uriConvertMethodMap[uri] = method.name
                }
            }
        }
    }

}
