/*
 * Serves the old phone's migration data over HTTP. Each @Uri-annotated method takes a NanoHTTPD
 * session and returns a body built by WifiResponseExt.send, mostly JSON read from the attached
 * WifiOldSendViewModel. That viewmodel must be assigned before requests arrive, or the null-safe
 * reads produce "null" bodies. Image, video, audio and document lists are cut down to checked
 * items and given unique file names on first request. They are then cached in public fields until
 * reset, so later requests and isMigrationFile see the same set.
 */
package cn.u3.mobile.wifimigration.service

import cn.u3.mobile.commonsdk.app.data.bean.AudioDataShow
import cn.u3.mobile.commonsdk.app.data.bean.DocumentShow
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode2
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode2
import cn.u3.mobile.commonservice.pc.httpservice.http.Uri
import cn.u3.mobile.wifimigration.utils.WifiBus
import cn.u3.mobile.wifimigration.viewmodel.WifiOldSendViewModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response
import java.io.FileNotFoundException

class MyServer {
    companion object {
        /**
         * One shared instance, created lazily under a lock; the top-level myServer property
         * returns this same object.
         */
        val INSTANCE: MyServer by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) { MyServer() }
    }

    /**
     * Source of every list served here; stays null until other code assigns it.
     */
    var wifiOldSendViewModel: WifiOldSendViewModel? = null

    fun className(): String {
        // WiFiHttpServer loads this runtime class name with Class.forName to find the annotated
        // handlers by reflection.
        return this.javaClass.name
    }

    @Uri(path = "/getAllFileJson")
    fun getAllFileJson(session: IHTTPSession): Response {
        val value = wifiOldSendViewModel?.wifiOldSendLoadItemList?.value
        val toJson = GsonUtils.toJson(value)
        // Posts an empty WIFIM_GO_SEND_DATA event on every request to this path, after the list
        // has been serialized.
        LiveEventBus.get<Any>(WifiBus.WIFIM_GO_SEND_DATA).post("")

        return WifiResponseExt.send(toJson)

    }


    @Uri(path = "/getContactPerson")
    fun getContactPerson(session: IHTTPSession): Response {
        // Uses the list's own toString rather than Gson, so this body's format depends on the
        // element classes; a missing viewmodel or value sends "null".
        return WifiResponseExt.send(wifiOldSendViewModel?.contactPersonList?.value.toString())
    }

    @Uri(path = "/getApk")
    fun getApk(session: IHTTPSession): Response {
        val value = wifiOldSendViewModel?.appDataList?.value
        val toJson = GsonUtils.toJson(value)
        return WifiResponseExt.send(toJson)
    }

    @Uri(path = "/getImage")
    fun getImage(session: IHTTPSession): Response {
        // The first call builds and caches the deduplicated checked image list; later calls reuse
        // it even if the viewmodel list has changed, until cleanDatas clears the cache.
        val toJson = GsonUtils.toJson(myImageTransmissionLists())
        LogUtils.e(
            "MyServer",
            "getImage要发送的长度==${toJson.length}"
        )
        return WifiResponseExt.send(toJson)
    }

    @Uri(path = "/getVideo")
    fun getVideo(session: IHTTPSession): Response {
        val toJson = GsonUtils.toJson(myVideoTransmissionLists())
        return WifiResponseExt.send(toJson)
    }

    @Uri(path = "/getAudio")
    fun getAudio(session: IHTTPSession): Response {
        val toJson = GsonUtils.toJson(myAudioTransmissionLists())
        return WifiResponseExt.send(toJson)
    }

    @Uri(path = "/getDoc")
    fun getDoc(session: IHTTPSession): Response {
        val toJson = GsonUtils.toJson(myDocTransmissionLists())
        return WifiResponseExt.send(toJson)
    }

    @Uri(path = "/getSMS")
    fun getSMS(session: IHTTPSession): Response {
        return WifiResponseExt.send(wifiOldSendViewModel?.SMSList?.value.toString())
    }

    @Uri(path = "/getCallRecords")
    fun getCallRecords(session: IHTTPSession): Response {
        return WifiResponseExt.send(wifiOldSendViewModel?.callRecordsList?.value.toString())
    }

    @Uri(path = "/getCalendar")
    fun getCalendar(session: IHTTPSession): Response {
        return WifiResponseExt.send(wifiOldSendViewModel?.calendarList?.value.toString())
    }

    //下载接口

    @Uri(path = "/downloadFile")
    @Throws(FileNotFoundException::class)
    fun downloadFile(session: IHTTPSession): Response {
        // Both this path and /updatesSentNumber hand the session to a fresh
        // WifiDownloadHttpServerRequestCallback, which decides the response.
        return WifiDownloadHttpServerRequestCallback().onRequest(session)
    }

    //更新发送号码
    @Uri(path = "/updatesSentNumber")
    @Throws(FileNotFoundException::class)
    fun updatesSentNumber(session: IHTTPSession): Response {
        return WifiDownloadHttpServerRequestCallback().onRequest(session)
    }

    //心跳交互
    @Uri(path = "/heartbeat")
    fun heartbeat(session: IHTTPSession): Response {
        // Each heartbeat request fires a WIFIM_HEARTBEAT event before replying "OK".
        LiveEventBus.get<Any>(WifiBus.WIFIM_HEARTBEAT).post("")
        return WifiResponseExt.send("OK")
    }

    //图片集合
    var imageTransmissionLists : List<ImageNode2>? = null
    private fun myImageTransmissionLists(): List<ImageNode2>? {
        // A null cache is the trigger to rebuild. An empty list is cached as is, so it is not
        // rebuilt.
        if (imageTransmissionLists == null) {
            val value = wifiOldSendViewModel?.imageList?.value
            imageTransmissionLists = handlingDuplicateNames(value)
        }
        return imageTransmissionLists
    }

    //视频集合
    var videoTransmissionLists : List<VideoNode2>? = null
    private fun myVideoTransmissionLists(): List<VideoNode2>? {
        if (videoTransmissionLists == null) {
            val value = wifiOldSendViewModel?.videoList?.value
            videoTransmissionLists = handlingDuplicateNames(value)
        }
        return videoTransmissionLists
    }

    //音频集合
    var audioTransmissionLists : List<AudioDataShow>? = null
    private fun myAudioTransmissionLists(): List<AudioDataShow>? {
        if (audioTransmissionLists == null) {
            val value = wifiOldSendViewModel?.audioList?.value
            audioTransmissionLists = handlingDuplicateNames(value)
        }
        return audioTransmissionLists
    }

    /**
     * 是否为已发给新机的迁移列表中的文件（选中的图片、视频、音频、文档和应用安装包）
     */
    fun isMigrationFile(path: String): Boolean =
        imageTransmissionLists.orEmpty().any { it.imagePath == path } ||
            videoTransmissionLists.orEmpty().any { it.videoPath == path } ||
            audioTransmissionLists.orEmpty().any { it.path == path } ||
            docTransmissionLists.orEmpty().any { it.filePath == path } ||
            wifiOldSendViewModel?.appDataList?.value.orEmpty().any { it.getSelected() && it.getAppFilePath() == path }

    // 文档集合
    var docTransmissionLists : List<DocumentShow>? = null
    /**
     * Same build-once cache as the image list, for documents.
     */
    private fun myDocTransmissionLists(): List<DocumentShow>? {
        if (docTransmissionLists == null) {
            val value = wifiOldSendViewModel?.documentShowList?.value
            docTransmissionLists = handlingDuplicateNames(value)
        }
        return docTransmissionLists
    }

    /**
     * 在这里按照同名格式生成新的文件名
     * 对文件进行重命名
     */
    private fun <T> handlingDuplicateNames(lists: List<T>?): List<T> {
        // The set holds every name handed out so far in this call, and the map counts collisions
        // per candidate name. For example, three items named a.jpg become a.jpg, a(1).jpg and
        // a(2).jpg. The names are unique within one list only, because each call starts with empty
        // collections.
        val set = HashSet<String>()
        val hashmap = HashMap<String, Int>()
        val result = ArrayList<T>()
        lists?.forEach {

            // Starts false, so an element of any other type, or an unchecked one, is dropped from
            // the result.
            var check = false
            val isImageNode = it is ImageNode2
            if (isImageNode) check = (it as ImageNode2).check

            val isVideoNode = it is VideoNode2
            if (isVideoNode) check = (it as VideoNode2).check

            val isAudioNode = it is AudioDataShow
            if (isAudioNode) check = (it as AudioDataShow).check

            val isDocumentNode = it is DocumentShow
            if (isDocumentNode) check = (it as DocumentShow).check

            if (check) {
                var resultName = ""
                //键
                var key= if (isImageNode) {
                    (it as ImageNode2).imagePath
                } else if (isVideoNode) {
                    (it as VideoNode2).videoPath
                } else if (isAudioNode) {
                    (it as AudioDataShow).path
                } else if (isDocumentNode) {
                    (it as DocumentShow).filePath
                } else {
                    ""
                }
                // For example, /sdcard/DCIM/a.jpg gives a.jpg, a and jpg.
                val fileNameWithSuffix = FileUtils.getFileName(key)
                val fileNameWithNoSuffix = FileUtils.getFileNameNoExtension(key)
                val fileNameExtension = FileUtils.getFileExtension(key)

                // Passes the full name as the first candidate. Only the base name and extension
                // are reused for numbered retries.
                resultName = renameFile(set,hashmap,fileNameWithSuffix,fileNameWithNoSuffix,fileNameExtension)//返回重名后得到的值

                //赋值给每个属性
                if (isImageNode) {
                    (it as ImageNode2).fileNewName = resultName
                } else if (isVideoNode) {
                    (it as VideoNode2).fileNewName = resultName
                } else if (isAudioNode) {
                    (it as AudioDataShow).fileNewName = resultName
                } else if (isDocumentNode) {
                    (it as DocumentShow).fileNewName = resultName
                }

                // Only checked items are kept, in their original order. fileNewName is written on
                // the same objects the viewmodel list holds.
                result.add(it)
            }
        }
        // A null input yields an empty list rather than null.
        return result
    }

    /**
     * set集合，用于判断是否重复
     * hashMap 哈希表集合，用于记录重复的个数
     * key 键，传入的原始文件名，要进行重命名的文件名
     * fileNameNoExtension 文件名称，不带文件拓展名
     * fileNameExtension 文件拓展名
     */
    private fun renameFile(
        set: HashSet<String>,
        hashMap: HashMap<String, Int>,
        key: String,
        fileNameNoExtension: String,
        fileNameExtension: String
    ): String {
        // HashSet.add returns false when the name is already taken, so a name is accepted only the
        // first time it appears.
        return if (set.add(key)) {//不重复
            key
        } else {//重复
            // The counter is keyed by the colliding candidate, not by the base name. For example,
            // after a(1).jpg and a.jpg have been taken, a second a.jpg tries a(1).jpg. That
            // collides, so map[a(1).jpg] rises to 2 and the next try is a(2).jpg.
            hashMap[key] = if (hashMap[key] == null) {
                1
            } else {
                hashMap[key]!! + 1
            }
            // When there is no extension, no dot is added, so a second README becomes README(1).
            renameFile(set, hashMap, fileNameNoExtension + "(" + hashMap[key] + ")" + (if (fileNameExtension.isEmpty()) "" else ".$fileNameExtension"),fileNameNoExtension,fileNameExtension)
        }
    }

}
