// Stand-in for the desktop companion (the PC side of the phone connection), a program on another
// machine that this tree does not hold. It plays the PC's part of the protocol the phone's code
// implies, on loopback: it shows its connection message in the forms the phone reads (QR text with
// param=Base64, the number code, the Base64 `data` of the id 103 start intent), answers the phone's
// register / heartbeat (/connect) and disconnect (/disconnect) requests, calls the phone back on
// /deviceinfo after its first registration, and calls the phone's routes, printing what comes back.
package pc

import fi.iki.elonen.NanoHTTPD
import java.io.DataInputStream
import java.io.EOFException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class PcCompanion(port: Int = 0) : NanoHTTPD("127.0.0.1", port) {

    class Reply(val code: Int, val type: String?, val body: ByteArray) {
        val text get() = String(body)
    }

    /** The phone's server as its last registration named it (ip, port), null when disconnected. */
    @Volatile var phone: String? = null
    @Volatile var deviceInfo: String? = null
    /** The phone's requests, as path?query. */
    val requests = CopyOnWriteArrayList<String>()

    val port get() = listeningPort

    /** The connect message; forwardPort is the adb forward port of a USB connection. */
    fun message(forwardPort: Int = 0) =
        """{"ip":"127.0.0.1","port":"$port"${if (forwardPort > 0) ",\"forwardPort\":$forwardPort" else ""}}"""

    fun qrText() = "http://127.0.0.1:$port/?param=" + Base64.getUrlEncoder().withoutPadding().encodeToString(message().toByteArray())

    /** IPv4 in four 3-digit groups, then the port. */
    fun numberCode() = "127000000001$port"

    /** The `data` extra of the start intent (id 103) sent over adb; adb forwards forwardPort to the phone's 10022. */
    fun startData(forwardPort: Int = 10022): String = Base64.getEncoder().encodeToString(message(forwardPort).toByteArray())

    fun show() {
        log("listening on 127.0.0.1:$port")
        log("QR code: ${qrText()}")
        log("number code: ${numberCode()}")
        log("start intent (LaunchActivity, over adb): --ei id 103 --es data ${startData()}")
    }

    override fun serve(session: IHTTPSession): Response {
        val q = session.parms
        requests.add("${session.uri}?${session.queryParameterString}")
        log("${session.uri} <- ${session.queryParameterString}")
        return when (session.uri) {
            "/connect" -> {
                val first = phone == null
                phone = "http://${q["ip"]}:${q["port"]}"
                if (first) thread { deviceInfo = get("/deviceinfo").text }
                newFixedLengthResponse("1")
            }
            "/disconnect" -> {
                phone = null
                newFixedLengthResponse("1")
            }
            else -> newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
        }
    }

    /** Calls a route of the phone; [body] is sent with POST. */
    fun get(path: String, query: String = "", body: ByteArray? = null): Reply {
        val conn = URL("${phone ?: "http://127.0.0.1:10022"}$path${if (query.isEmpty()) "" else "?$query"}")
            .openConnection() as HttpURLConnection
        conn.readTimeout = 30_000
        if (body != null) {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setFixedLengthStreamingMode(body.size)
            conn.outputStream.use { it.write(body) }
        }
        val code = conn.responseCode
        val bytes = (if (code < 400) conn.inputStream else conn.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
        val reply = Reply(code, conn.contentType, bytes)
        val shown = if (reply.type?.startsWith("image") == true || reply.type?.contains("octet") == true) "${bytes.size} bytes" else reply.text.take(300)
        log("$path -> $code ${reply.type}: $shown")
        return reply
    }

    /**
     * Reads the cast stream of /castScreen: packets of type (1 video H.264, 2 audio PCM), length and
     * data, until the phone ends it or [onPacket] returns false. Returns the packet count by type.
     */
    fun cast(onPacket: (Int, ByteArray) -> Boolean = { _, _ -> true }): Map<Int, Int> {
        val counts = HashMap<Int, Int>()
        val conn = URL("$phone/castScreen").openConnection() as HttpURLConnection
        DataInputStream(conn.inputStream).use { input ->
            try {
                while (true) {
                    val type = input.readByte().toInt()
                    val data = ByteArray(input.readInt()).also { input.readFully(it) }
                    counts[type] = (counts[type] ?: 0) + 1
                    if (!onPacket(type, data)) break
                }
            } catch (e: EOFException) {
            }
        }
        log("cast packets by type: $counts")
        return counts
    }

    private fun log(text: String) = println("[pc] $text")
}
