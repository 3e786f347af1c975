// Stand-in for the app's backend, which cannot be had (not the real backend's code). A small HTTP server on the
// JDK's com.sun.net.httpserver, listening on 127.0.0.1, that answers every path the app posts to in the
// envelope the app's MyGsonConverter reads:
// {"code": 200, "msg": ..., "data": ...}; a business error has another code and a message; code 401 when a path
// that needs a user gets no known token in the Authorization header. It does the work in memory (UserApi.kt,
// ShopApi.kt, AccountApi.kt, MiscApi.kt) on the state of Model.kt, loaded from stubs/server/data.json (system
// property stubs.server.data overrides the path). It also serves the files behind its own URLs: /img/* (plain
// placeholder pictures), /files/* (only those the data file names: the update package, goods video and course
// files; 404 for others) and /oss/* (uploads taken by HTTP PUT).
// Start: `StubServer.main(arrayOf("8080"))` (prints its URL), or from a test `val server = StubServer.launch()` (port 0)
// ... `server.stop()`; tests read its state: lastSmsCode(phone), lastCaptcha(), user(mobile), users, orders. An order
// or top-up paid by Alipay becomes paid only by a test's own call of alipayNotify on this object.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class StubServer(
    private val wantedPort: Int = 0,
    dataFile: String = System.getProperty("stubs.server.data", "stubs/server/data.json"),
) {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val dataText = File(dataFile).readText()
    val store = Store(gson.fromJson(dataText, DataFile::class.java))
    private val files = Regex("\"(/files/[^\"]+)\"").findAll(dataText).map { it.groupValues[1] }.toSet()
    private val routes = Routes().apply { users(store); shop(store); accounts(store); misc(store) }
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null
    var port = 0
        private set
    val url get() = "http://127.0.0.1:$port"

    /** Starts listening on 127.0.0.1 and returns the bound port (a free one when constructed with 0). */
    fun start(): Int {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), wantedPort), 0)
        server.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Throwable) {
                e.printStackTrace()
                send(ex, 200, "application/json", envelope(500, "服务器错误", null, "").toByteArray())
            } finally {
                ex.close()
            }
        }
        pool = Executors.newFixedThreadPool(8).also { server.executor = it }
        server.start()
        http = server
        port = server.address.port
        println("[stub-server] listening on $url")
        return port
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
    }

    // ---- what tests read and the outside services' calls that no app screen makes ----

    /** The last SMS code sent to this number (the SMS gateway stand-in's outbox). */
    fun lastSmsCode(phone: String): String? = synchronized(store) { store.lastSms[phone] }

    /** The gap x (in background pixels) of the slider puzzle last issued, with its token. */
    fun lastCaptcha(): Pair<String, Int>? = synchronized(store) { store.lastCaptcha }
    fun user(mobile: String): User? = synchronized(store) { store.byMobile(mobile) }
    val users: List<User> get() = synchronized(store) { store.users.toList() }
    val orders: List<Order> get() = synchronized(store) { store.orders.toList() }

    /** The merchant ships a paid order (status 1 -> 2, with a logistics trace). */
    fun shipOrder(orderItemId: String) = synchronized(store) { store.ship(orderItemId) }

    /** Alipay's payment notice for an out_trade_no (a shop order id or a top-up order number). */
    fun alipayNotify(outTradeNo: String) = synchronized(store) { store.alipayPaid(outTradeNo) }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val base = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port")
        when {
            ex.requestMethod == "GET" && path.startsWith("/img/") ->
                send(ex, 200, "image/png", placeholder(path))
            ex.requestMethod == "GET" && path.startsWith("/files/") ->
                if (path in files) send(ex, 200, "application/octet-stream", "stand-in file $path\n".repeat(64).toByteArray())
                else send(ex, 404, "text/plain", ByteArray(0))
            path.startsWith("/oss/") -> synchronized(store) {
                if (ex.requestMethod == "PUT") {
                    val sign = query(ex)["Signature"]
                    if (sign == null || store.uploadSigns[path] != sign) send(ex, 403, "text/plain", "SignatureDoesNotMatch".toByteArray())
                    else { store.uploads[path] = ex.requestBody.readBytes(); send(ex, 200, "text/plain", ByteArray(0)) }
                } else store.uploads[path]?.let { send(ex, 200, "image/png", it) } ?: send(ex, 404, "text/plain", ByteArray(0))
            }
            path == "/api/other/ad/rewardNotify" -> {
                val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                val form = if (text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject.entrySet()
                    .associate { it.key to it.value.asString } else parseForm(text)
                val ok = synchronized(store) { store.adReward(form["userId"].orEmpty()) }
                send(ex, 200, "text/plain", (if (ok) "success" else "fail").toByteArray())
            }
            else -> send(ex, 200, "application/json;charset=utf-8", api(ex, path, base).toByteArray())
        }
    }

    private fun api(ex: HttpExchange, path: String, base: String): String {
        val (needsUser, fn) = routes.map[path] ?: return envelope(404, "接口不存在", null, base)
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = try {
            if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            return envelope(400, "参数错误", null, base)
        }
        val token = ex.requestHeaders.getFirst("Authorization").orEmpty().trim()
        synchronized(store) {
            val user = store.user(token)
            if (needsUser && user == null) return envelope(401, "登录已过期，请重新登录", null, base)
            return try {
                user?.let { store.settle(it) }
                envelope(200, "success", fn(Call(body, user, base)), base)
            } catch (b: Biz) {
                envelope(b.code, b.message ?: "", null, base)
            }
        }
    }

    private fun envelope(code: Int, msg: String, data: Any?, base: String): String {
        val o = JsonObject()
        o.addProperty("code", code)
        o.addProperty("msg", msg)
        o.add("data", if (data == null) JsonNull.INSTANCE else resolve(gson.toJsonTree(data), base))
        return gson.toJson(o)
    }

    /** Paths of files this server serves are sent as URLs on the address the request came to. */
    private fun resolve(e: JsonElement, base: String): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { o.add(it.key, resolve(it.value, base)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(resolve(it, base)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && Regex("^/(img|files|oss)/.*").matches(e.asString) ->
            JsonPrimitive(base + e.asString)
        else -> e
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    private fun query(ex: HttpExchange) = parseForm(ex.requestURI.rawQuery.orEmpty())
    private fun parseForm(s: String) = s.split("&").filter { "=" in it }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /** A plain one-colour picture for each /img/ name, its colour taken from the name. */
    private fun placeholder(path: String): ByteArray {
        val rgb = (path.hashCode() and 0x7f7f7f) or 0x404040
        return png(96, 96) { _, _ -> (0xff shl 24) or rgb }
    }

    companion object {
        /** Starts a stand-in from the data file on 127.0.0.1:port (a free port for 0, as tests use) and returns it. */
        @JvmStatic
        fun launch(port: Int = 0): StubServer = StubServer(port).also { it.start() }

        /** Starts the stand-in on the port given as args[0] (default 8080) and prints its URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("Stand-in backend: " + launch(args.getOrNull(0)?.toIntOrNull() ?: 8080).url)
        }
    }
}

/** Encodes a w x h ARGB picture as PNG (8-bit RGBA, no filter). */
fun png(w: Int, h: Int, argb: (Int, Int) -> Int): ByteArray {
    val raw = ByteArrayOutputStream()
    for (y in 0 until h) {
        raw.write(0)
        for (x in 0 until w) {
            val c = argb(x, y)
            raw.write(c shr 16 and 0xff); raw.write(c shr 8 and 0xff); raw.write(c and 0xff); raw.write(c ushr 24)
        }
    }
    val z = ByteArrayOutputStream().also { o -> DeflaterOutputStream(o).use { it.write(raw.toByteArray()) } }.toByteArray()
    val out = ByteArrayOutputStream()
    out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, data: ByteArray) {
        val len = data.size
        out.write(byteArrayOf((len ushr 24).toByte(), (len ushr 16).toByte(), (len ushr 8).toByte(), len.toByte()))
        val td = type.toByteArray() + data
        out.write(td)
        val crc = CRC32().apply { update(td) }.value.toInt()
        out.write(byteArrayOf((crc ushr 24).toByte(), (crc ushr 16).toByte(), (crc ushr 8).toByte(), crc.toByte()))
    }
    val ihdr = ByteArray(13)
    for (i in 0..3) { ihdr[i] = (w ushr (24 - 8 * i)).toByte(); ihdr[4 + i] = (h ushr (24 - 8 * i)).toByte() }
    ihdr[8] = 8; ihdr[9] = 6
    chunk("IHDR", ihdr)
    chunk("IDAT", z)
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
