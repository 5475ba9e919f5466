/*
 * A NanoHTTPD server that sends each request to the MyServer method whose @Uri path exactly equals
 * the request URI. It looks the method up by name in a map built by reflection once, at
 * construction. Unmatched paths, null sessions and non-Response results fall through to
 * NanoHTTPD's default serve. cleanDatas resets MyServer's cached lists so the next requests
 * rebuild them.
 */
package cn.u3.mobile.wifimigration.service

import cn.u3.mobile.commonservice.pc.httpservice.http.Uri
import com.blankj.utilcode.util.LogUtils
import fi.iki.elonen.NanoHTTPD
import java.lang.reflect.Method

/**
 * HttpServer服务
 */
class WiFiHttpServer(port:Int): NanoHTTPD(port) {

    private val TAG = "MyHttpServer"

    //Uri对应的method
    private val uriConvertMethodMap = HashMap<String, String>()

    init {
        // Runs at construction, so the route map is complete before the server can serve.
        parseAnnotations()
    }

    /**
     * 处理HTTP请求
     */
    override fun serve(session: IHTTPSession?): Response {
        LogUtils.e(TAG,"收到连接==${session?.uri}")
        if (session != null) {
            if (uriConvertMethodMap.containsKey(session.uri)) {
                val methodName = uriConvertMethodMap[session.uri]//获取到uri对应的方法名称
                val clazz = Class.forName(myServer.className())//创建类
                // getMethod finds only public methods that take exactly one IHTTPSession, so every
                // handler must have that signature.
                val method: java.lang.reflect.Method? = methodName?.let { clazz.getMethod(it,IHTTPSession::class.java) } //获取方法
                val invoke = method?.invoke(myServer, session)//执行反射
                if (invoke is Response) {
                    return invoke
                }
            }

        }
        return super.serve(session)//执行父类
    }

    /**
     * 解析注解，得到类中被注解修饰的方法，并存入map
     */
    private fun parseAnnotations() {
        val clazz = Class.forName(myServer.className())
        // declaredMethods covers only MyServer's own methods. If two methods share a path,
        // whichever is met last in this order wins.
        val methods = clazz.declaredMethods

        for (method in methods) {
            method.annotations.forEach {
                if (it is Uri) {
                    uriConvertMethodMap[it.path] = method.name
                }
            }
        }
    }

    /**
     * Drops the four cached lists. The next /getImage, /getVideo, /getAudio or /getDoc then
     * rebuilds and renames from the viewmodel.
     */
    fun cleanDatas() {
        myServer.imageTransmissionLists = null
        myServer.videoTransmissionLists = null
        myServer.audioTransmissionLists = null
        myServer.docTransmissionLists = null
    }
}
