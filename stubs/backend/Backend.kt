// Stand-in for the app's backend, which the tree does not hold: a small NanoHTTPD server on loopback
// that does each endpoint's work from data it builds at start (paths and fields from CommonApiService,
// MyApiService and their beans):
//   POST log/info/uploadLog.go (type, data)  DES-decrypts data with DevicesEvent.DES_KEY, keeps the envelope in logs
//   GET  app/checkVersion?version=           the released version, its notes and APK (urlX32); isNeedUpdata when newer
//   GET  app/cloneLocationSwitch, app/testCloneLocationSwitch   ControlSwitch from cloneSwitch / testCloneSwitch
//   GET  search/wallpaper, search/ringtone (keyword, page from 1, size)   paged search over its catalogue
//   POST mobile/feedback/submit (data)       RSA-decrypts data with the private half of KEY_RSA, keeps it in feedbacks
//   GET  files/...                           the catalogue's pictures and ringtones and the released APK
// Backend.start() (tests, the README's start) starts one per process and points the app at it (u3.api.base).
package backend

import cn.u3.mobile.commonsdk.app.utils.statistics.point.DevicesEvent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fi.iki.elonen.NanoHTTPD
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

class Backend private constructor(private val root: File) : NanoHTTPD("127.0.0.1", 0) {

    class Switch(var virtualLocationSwitch: Int, var id: Int, var contentSwitch: Int)
    class Wallpaper(val id: String, val name: String, val middleUrl: String, val maxUrl: String)
    class Ringtone(val id: String, val name: String, val person: String, val duration: Int, val url: String)

    /** Decrypted telemetry envelopes and feedback forms, in the order they came. */
    val logs: MutableList<JsonObject> = CopyOnWriteArrayList()
    val feedbacks: MutableList<JsonObject> = CopyOnWriteArrayList()
    val cloneSwitch = Switch(0, 1, 1)
    val testCloneSwitch = Switch(1, 2, 1)
    var version = ""; private set
    var notes = ""; private set
    val baseUrl get() = "http://127.0.0.1:$listeningPort/"

    private val gson = Gson()
    private val wallpapers = ArrayList<Wallpaper>()
    private val ringtones = ArrayList<Ringtone>()
    private val feedbackKey = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(RSA_PRIVATE)))

    /** Publishes a version: its APK file is made and served, and checks from older versions get it. */
    fun release(version: String, notes: String) {
        ZipOutputStream(file("app/mobile_$version.apk").outputStream()).use {
            it.putNextEntry(ZipEntry("version.txt"))
            it.write(version.toByteArray())
        }
        this.version = version
        this.notes = notes
    }

    /** The file served at files/[path] once it is written. */
    fun file(path: String) = File(root, path).also { it.parentFile.mkdirs() }

    private fun buildCatalogue() {
        listOf("风景", "星空", "海洋", "城市", "花卉").forEachIndexed { t, theme ->
            for (n in 1..24) {
                val id = "w${t}_$n"
                val color = Color.HSBtoRGB((t * 24 + n) / 120f, 0.6f, 0.9f)
                for ((kind, w) in listOf("middle" to 45, "max" to 90)) {
                    val image = BufferedImage(w, w * 16 / 9, BufferedImage.TYPE_INT_RGB)
                    image.createGraphics().apply { this.color = Color(color); fillRect(0, 0, w, w * 16 / 9) }
                    ImageIO.write(image, "png", file("wallpaper/${id}_$kind.png"))
                }
                wallpapers.add(Wallpaper(id, "$theme $n", "${baseUrl}files/wallpaper/${id}_middle.png", "${baseUrl}files/wallpaper/${id}_max.png"))
            }
        }
        listOf("钢琴", "吉他", "鸟鸣", "闹钟", "电子").forEachIndexed { t, theme ->
            for (n in 1..24) {
                val id = "r${t}_$n"
                val seconds = 1 + n % 3
                file("ringtone/$id.wav").writeBytes(wav(seconds, 220 + 10 * (t * 24 + n)))
                ringtones.add(Ringtone(id, "$theme $n", listOf("晨光乐队", "林夕", "阿木")[n % 3], seconds, "${baseUrl}files/ringtone/$id.wav"))
            }
        }
    }

    /** 8 kHz, 8-bit mono PCM sine tone. */
    private fun wav(seconds: Int, hz: Int): ByteArray {
        val rate = 8000
        val n = rate * seconds
        val b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + n).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(rate).putInt(rate).putShort(1).putShort(8).put("data".toByteArray()).putInt(n)
        repeat(n) { b.put((128 + 100 * sin(2 * PI * hz * it / rate)).toInt().toByte()) }
        return b.array()
    }

    override fun serve(session: IHTTPSession): Response = try {
        if (session.method == Method.POST) session.parseBody(HashMap())
        val params = session.parameters.mapValues { it.value.firstOrNull().orEmpty() }
        when (val path = session.uri.removePrefix("/")) {
            "log/info/uploadLog.go" -> json(uploadLog(params["data"].orEmpty()))
            "app/checkVersion" -> json(ok(mapOf("isNeedUpdata" to newer(version, params["version"].orEmpty()), "versionName" to version,
                "content" to notes, "urlX32" to "${baseUrl}files/app/mobile_$version.apk")))
            "app/cloneLocationSwitch" -> json(ok(cloneSwitch))
            "app/testCloneLocationSwitch" -> json(ok(testCloneSwitch))
            "search/wallpaper" -> json(search(wallpapers, { it.name }, params))
            "search/ringtone" -> json(search(ringtones, { it.name }, params))
            "mobile/feedback/submit" -> json(feedback(params["data"].orEmpty()))
            else -> serveFile(path, session.headers["range"])
        }
    } catch (e: Exception) {
        newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString())
    }

    private fun json(body: Any) = newFixedLengthResponse(Response.Status.OK, "application/json", gson.toJson(body))

    private fun ok(data: Any) = mapOf("code" to 0, "data" to data)

    /** 1 when the data decrypts to an envelope, 0 otherwise (DevicesEvent counts only 1 as success). */
    private fun uploadLog(data: String): Int = runCatching {
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(DevicesEvent.DES_KEY.toByteArray()))
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, key) }
        logs.add(JsonParser.parseString(String(cipher.doFinal(Base64.getDecoder().decode(data)))).asJsonObject)
        1
    }.getOrDefault(0)

    /** The app encrypts in 117-byte blocks, each 128 bytes once encrypted. */
    private fun feedback(data: String): Map<String, Any> = runCatching {
        val raw = Base64.getDecoder().decode(data)
        val out = ByteArrayOutputStream()
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, feedbackKey) }
        for (i in raw.indices step 128) out.write(cipher.doFinal(raw, i, minOf(128, raw.size - i)))
        feedbacks.add(JsonParser.parseString(out.toString("UTF-8")).asJsonObject)
        mapOf<String, Any>("code" to 0, "msg" to "ok")
    }.getOrElse { mapOf("code" to 1, "msg" to "bad data: $it") }

    private fun <T> search(list: List<T>, name: (T) -> String, params: Map<String, String>): Map<String, Any> {
        val page = params["page"]?.toIntOrNull() ?: 0
        val size = params["size"]?.toIntOrNull() ?: 0
        if (page < 1 || size < 1) return mapOf("code" to 1, "errorMsg" to "page and size start from 1")
        val keyword = params["keyword"].orEmpty()
        return ok(list.filter { name(it).contains(keyword, true) }.drop((page - 1) * size).take(size))
    }

    /** A file of root under files/, or the asked byte range of it ("bytes=start-[end]"), as downloaders resume. */
    private fun serveFile(path: String, range: String?): Response {
        val f = File(root, path.removePrefix("files/"))
        if (!path.startsWith("files/") || !f.isFile || !f.canonicalPath.startsWith(root.canonicalPath)) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no $path")
        }
        val mime = when (f.extension) {
            "png" -> "image/png"
            "wav" -> "audio/wav"
            else -> "application/vnd.android.package-archive"
        }
        val bounds = range?.removePrefix("bytes=")?.split("-")
        val start = bounds?.getOrNull(0)?.toLongOrNull() ?: 0
        val end = minOf(bounds?.getOrNull(1)?.toLongOrNull() ?: Long.MAX_VALUE, f.length() - 1)
        if (bounds == null || start > end) return newFixedLengthResponse(Response.Status.OK, mime, f.inputStream(), f.length())
        val input = f.inputStream().apply { skip(start) }
        return newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, input, end - start + 1).apply {
            addHeader("Content-Range", "bytes $start-$end/${f.length()}")
        }
    }

    companion object {
        /** PKCS#8 private half of KEY_RSA, which the app encrypts feedback with. */
        private const val RSA_PRIVATE = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAK61BniubgZHHNYcvaRf29Dv36PtpGkeqrFKalmWa06RtKART+36hcvD/GQq64WKVeZNw3vb1ZcISluGtRsXNl1caOr5lh+LY7vo5nKubsH+R5IwE7eAf8cx2vdv6faqQCCnUWgfbF8E69EomoYTF2TkODin84CGjh5cQq0/mfN3AgMBAAECgYAa25N6G/6oEmiZdeOlkGL/lNDBp7fdvSwqgzEkQp6OfpHRBbhO8nN9Jsz3LS314pVgCVZjBSGpzUl5FpVi68ecg4PBOuRVWYBk1NtG28GXNAMVl1xnzHULxikMHuXeBHv2yxKPTj8W45/O1jK3I9G87sGu/sPyR/CIgo1cc/kT8QJBAOB2zIQQTipm9o+bOzBNm56cVWmxamFevoPcUqAMZkSne9JMkJTsTm6kfqKT2Ekh/eZno8i0GqORjnjYTV6fzlkCQQDHQKP+niDqIOuIZnAAnvP4s9x8v183cya72O3XDoE3750BTG+lk6BpY0lTPngpUsNKlh7o+x8mU4bxKlE1hrZPAkAxrRkGATXLXI4kqg4nWoWeTKr6gTEx623ucMw4b4YSm55jpF47FzEke3MrN90eEk/GthkhSfq7SHNnezdkQanBAkB6XDHZjNX9sZWyv+WMHBEK67k9SnB4pthkh0UXyiqEZTtvrrbpYY0i6vv+iOBV0CNpzGLTBFQOv0ChHTGdw0p1AkEAsMG497wmelDFaV2Q2K4WWh+fO/f9L7ryylYULpUgqVO+k4MNdh6l9Tue6i1vSATseXFuRjXgWkJ8jrsVjKh76g=="

        private var shared: Backend? = null

        /** Dotted versions compared number by number: 1.14.0 is newer than 1.13.12. */
        fun newer(a: String, b: String): Boolean {
            val x = a.split('.').map { it.toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
                if (d != 0) return d > 0
            }
            return false
        }

        /** The backend of this process (started on the first call, version 1.13.12 released); the app's base URL points at it. */
        @JvmStatic
        @Synchronized
        fun start(): Backend = shared ?: Backend(Files.createTempDirectory("backend").toFile()).also {
            it.start(SOCKET_READ_TIMEOUT, true)
            it.buildCatalogue()
            it.release("1.13.12", "")
            System.setProperty("u3.api.base", it.baseUrl)
            shared = it
        }
    }
}
