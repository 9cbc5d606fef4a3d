/*
 * A stand-in for the app's server, which can't be had here: an in-memory server that answers every
 * endpoint of api/AppApi.kt, api/RunUserApi.kt and api/UpdateApi.kt (plus the captcha image the
 * code dialogs show), computing each answer from its request and its state. Test source only: the
 * app never links against it.
 *
 * Use in a test:   val server = FakeServer(); val url = server.start()   // port 0 = any free port
 *                  System.setProperty("api_base_url", url)                // what api.Api reads
 *                  ... server.smsCode("13800000001"), server.captcha(rid), server.shutdown()
 * Run by hand:     main() below listens on http://localhost:18080/ (the app's default base URL).
 * Accounts:        the seeded demo user 13800000000 / 123456 (also sub-account "demo_sub" / 123456);
 *                  or register in the app: the SMS code is printed as "[stand-in] SMS ..." and kept
 *                  for smsCode(mobile); the captcha is the 4 digits in its image (captcha(rid)).
 *
 * Answers use the envelope {status, data, data2, message}: status 0 ok, 1 error with message,
 * -1 missing or unknown token. Lists are pages {status, data: [rows], message, recordsTotal} where
 * the query's start is a row offset and length the page size. The session token is read from the
 * "token" header. Orders go 0 unpaid -> 1 paid, waiting -> acceptOrder 2 -> pickUpOrder 3 (4 for an
 * errand) -> completeOrder 5, or are cancelled (6) while 0 or 1; WeChat/Alipay payments stay unpaid
 * until a test's own confirmPayment call (or state.autoConfirmPayments) marks them paid.
 */
package server

import com.squareup.moshi.JsonWriter
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.Closeable
import java.math.BigDecimal
import java.net.InetAddress
import java.net.URLDecoder
import java.time.LocalDateTime

/** An error answer: status 1 (or [status]) with [message]. */
class Fail(message: String, val status: Int = 1) : Exception(message)

/** A list answer, written as a page. */
class PageOf(val rows: List<Any?>, val total: Int)

/** An answer written as is (no envelope). */
class Raw(val contentType: String, val bytes: ByteArray)

/** What a route needs: nothing, any logged-in account, or a main (not sub) account. */
enum class Auth { NONE, ANY, USER }

class Route(val auth: Auth, val handler: (Call) -> Any?)

/** One request: its query (and form) parameters and, once checked, its session. */
class Call(val path: String, val params: Map<String, String>, val token: String?, val body: Buffer) {
    var session: Session? = null

    fun str(name: String): String = params[name] ?: throw Fail("缺少参数 $name")
    fun strOrNull(name: String): String? = params[name]?.takeIf { it.isNotEmpty() }
    fun long(name: String): Long = str(name).toLongOrNull() ?: throw Fail("参数 $name 无效")
    fun longOrNull(name: String): Long? = strOrNull(name)?.toLongOrNull()
    fun int(name: String): Int = str(name).toIntOrNull() ?: throw Fail("参数 $name 无效")
    fun intOrNull(name: String): Int? = strOrNull(name)?.toIntOrNull()
    fun double(name: String): Double = str(name).toDoubleOrNull() ?: throw Fail("参数 $name 无效")
    fun doubleOrNull(name: String): Double? = strOrNull(name)?.toDoubleOrNull()
    fun money(name: String): BigDecimal = str(name).toBigDecimalOrNull()?.let(::money) ?: throw Fail("金额无效")
    fun bool(name: String): Boolean = strOrNull(name)?.toBoolean() ?: false
}

class FakeServer : Closeable {
    /** All state; guarded by this server's lock (every route runs inside synchronized(this)). */
    val state = State()
    internal val routes = HashMap<String, Route>()
    internal var web: MockWebServer? = null

    /** Base URL ("http://127.0.0.1:PORT/") once started. */
    lateinit var url: String
        private set

    init {
        accountRoutes()
        orderRoutes()
        moneyRoutes()
        state.seed()
    }

    internal fun route(path: String, auth: Auth = Auth.ANY, handler: (Call) -> Any?) {
        routes[path] = Route(auth, handler)
    }

    /** Starts listening on 127.0.0.1:[port] (0 = any free port) and returns the base URL. */
    fun start(port: Int = 0): String {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        web = server
        url = server.url("/").toString()
        return url
    }

    fun shutdown() {
        web?.shutdown()
        web = null
    }

    override fun close() = shutdown()

    // ---- hooks for tests and people (the state itself is in [state]) ----

    /** The last SMS code sent to [mobile], or null. */
    @Synchronized
    fun smsCode(mobile: String): String? = state.smsCodes[mobile]?.code

    /** The text of the captcha image for [rid] (made now if the app has not fetched it yet). */
    @Synchronized
    fun captcha(rid: String): String = state.captchaFor(rid)

    /** Adds a user and returns its id. */
    @Synchronized
    fun seedUser(mobile: String, password: String, username: String = "用户" + mobile.takeLast(4),
                 balance: BigDecimal = BigDecimal.ZERO): Long = state.addUser(mobile, password, username, money(balance)).id

    /** A fresh session token for the user with [mobile], as login would give. */
    @Synchronized
    fun tokenFor(mobile: String): String =
        state.newToken(Session(state.userByMobile(mobile)?.id ?: throw Fail("用户不存在"), null))

    /** A worker takes the paid order (status 1 to 2): the nearest worker of its region unless given. */
    @Synchronized
    fun acceptOrder(orderId: Long, workerId: Long? = null): Long = state.acceptOrder(orderId, workerId)

    /** The worker picks the goods up (status 3), or starts the errand of business type 4 (status 4). */
    @Synchronized
    fun pickUpOrder(orderId: Long) = state.pickUpOrder(orderId)

    /** The worker finishes the order (status 2, 3 or 4 to 5). */
    @Synchronized
    fun completeOrder(orderId: Long) = state.completeOrder(orderId)

    /** Marks a third-party (WeChat/Alipay) payment of [type] (0 order, 1 recharge, 2 tip, 3 reward) paid. */
    @Synchronized
    fun confirmPayment(type: Int, id: Long) = state.markPaid(state.payable(type, id))

    /** Publishes an app update served at run/update-user.json. */
    @Synchronized
    fun publishUpdate(versionCode: Int, versionName: String, changelog: String) {
        state.update = AppRelease(versionCode, versionName, changelog)
    }

    /** Sends [userId] a system message. */
    @Synchronized
    fun pushMessage(userId: Long, title: String, message: String) = state.message(userId, title, message)

    // ---- HTTP ----

    private fun answer(request: RecordedRequest): MockResponse {
        val httpUrl = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = httpUrl.encodedPath.removePrefix("/")
        val params = LinkedHashMap<String, String>()
        for (name in httpUrl.queryParameterNames) params[name] = httpUrl.queryParameter(name) ?: ""
        val body = request.body
        if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            body.clone().readUtf8().split('&').filter { it.isNotEmpty() }.forEach {
                val (k, v) = (it.split('=', limit = 2) + "").let { p -> p[0] to p[1] }
                params[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8")
            }
        }
        val call = Call(path, params, request.getHeader("token"), body)
        val result: Any? = try {
            synchronized(this) { handle(call) }
        } catch (e: Fail) {
            return json(envelope(e.status, null, null, e.message))
        } catch (e: Exception) {
            println("[stand-in] $path failed: $e")
            return json(envelope(1, null, null, "服务器错误: ${e.message}"))
        }
        return when (result) {
            is Raw -> MockResponse().setHeader("Content-Type", result.contentType).setBody(Buffer().write(result.bytes))
            is PageOf -> json(mapOf("status" to 0, "data" to result.rows, "message" to null, "recordsTotal" to result.total))
            is Answer -> json(envelope(0, result.data, result.data2, null))
            else -> json(envelope(0, result, null, null))
        }
    }

    private fun handle(call: Call): Any? {
        when {
            call.path == "run/update-user.json" -> return Raw("application/json", toJson(state.updateJson(url)).toByteArray())
            call.path.startsWith("run/") && call.path.endsWith(".apk") -> return Raw("application/vnd.android.package-archive", state.apkBytes())
            call.path == "app/captcha" -> return Raw("image/png", captchaPng(state.captchaFor(call.str("rid"))))
            call.path.startsWith("uploads/") -> return Raw("image/*", state.uploads[call.path.removePrefix("uploads/")] ?: throw Fail("文件不存在"))
        }
        val route = routes[call.path] ?: throw Fail("未知接口 ${call.path}")
        if (route.auth != Auth.NONE) {
            val session = call.token?.let { state.sessions[it] } ?: throw Fail("登录已失效，请重新登录", -1)
            if (route.auth == Auth.USER && session.subId != null) throw Fail("子账号无权进行此操作")
            call.session = session
        }
        return route.handler(call)
    }

    private fun envelope(status: Int, data: Any?, data2: Any?, message: String?) =
        mapOf("status" to status, "data" to data, "data2" to data2, "message" to message)

    private fun json(value: Any?) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(toJson(value))
}

/** An ok answer with a data2 next to data. */
class Answer(val data: Any?, val data2: Any?)

/** Amounts are kept with two decimals. */
fun money(value: BigDecimal): BigDecimal = value.setScale(2, java.math.RoundingMode.HALF_UP)

fun money(value: String): BigDecimal = money(BigDecimal(value))

/** JSON of maps, lists, strings, numbers, booleans and date-times; null map entries are left out. */
fun toJson(value: Any?): String {
    val buffer = Buffer()
    JsonWriter.of(buffer).use { write(it, value) }
    return buffer.readUtf8()
}

private fun write(w: JsonWriter, value: Any?) {
    when (value) {
        null -> w.nullValue()
        is Map<*, *> -> {
            w.beginObject()
            for ((k, v) in value) if (v != null) { w.name(k.toString()); write(w, v) }
            w.endObject()
        }
        is Iterable<*> -> { w.beginArray(); value.forEach { write(w, it) }; w.endArray() }
        is String -> w.value(value)
        is Boolean -> w.value(value)
        is BigDecimal -> w.value(value.toPlainString().toBigDecimal())
        is Number -> w.value(value)
        is LocalDateTime -> w.value(value.withNano(0).toString())
        is Json -> write(w, value.json())
        else -> w.value(value.toString())
    }
}

/** A record that answers as a JSON object. */
interface Json {
    fun json(): Map<String, Any?>
}

/** Run by hand: `FakeServerKt [port]`; the app's default base URL is http://localhost:18080/. */
fun main(args: Array<String>) {
    val server = FakeServer()
    val url = server.start(args.firstOrNull()?.toInt() ?: 18080)
    println("[stand-in] listening on $url; demo account ${State.DEMO_MOBILE} / ${State.DEMO_PASSWORD}")
    Thread.currentThread().join()
}
