/*
 * Exercises the app's interceptor, converter and error handler against a JDK HttpServer on a
 * loopback port that answers each path with a fixed body. The tests check that a success body
 * decodes into beans, that a business error code, an HTTP 404 and an HTTP 500 each become their
 * own exception, that a failing scope shows the server's message, and that the stored token is
 * sent as Authorization.
 */
package com.rentenor.snail.android.net_manage

import androidx.fragment.app.FragmentActivity
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.mine.bean.AddressAreaBean
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class NetManageTest {
    private lateinit var server: HttpServer
    private val authorizations = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back for NetConfig.host.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            authorizations.add(exchange.requestHeaders.getFirst("Authorization") ?: "<none>")
            val (status, body) = when (exchange.requestURI.path) {
                "/api/core/pcas/findByParentCode" -> 200 to """{"code":200,"msg":"成功","data":[
                    {"code":"11","initial":"B","level":1,"name":"北京","parentCode":0},
                    {"code":"31","initial":"S","level":1,"name":"上海","parentCode":0}]}"""
                "/api/core/sms/login" -> 200 to """{"code":500,"msg":"验证码错误","data":null}"""
                "/missing" -> 404 to """{"code":404,"msg":"not found","data":null}"""
                else -> 500 to """{"code":500,"msg":"error","data":null}"""
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set up as the Application does.
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Toaster.init(app)
        NetConfig.host = "http://127.0.0.1:${server.address.port}"
        NetConfig.okHttpClient = OkHttpClient.Builder().addInterceptor(CommonHeadParameteInterceptor()).build()
        // The field names match the bodies above. Data is decoded only when code is 200, as the
        // first test shows.
        NetConfig.converter = MyGsonConverter("code", "msg", "data", 200)
        NetConfig.errorHandler = MyErrorHandler()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Runs the POST to completion and returns the failure when it is an E. Any other throwable
     * propagates, and no failure at all fails the test.
     */
    private inline fun <reified E : Throwable> assertPostFails(path: String): E {
        try {
            runBlocking { Post<String>(path).await() }
        } catch (e: Throwable) {
            if (e is E) return e
            throw e
        }
        fail("$path did not fail")
        // fail always throws; this line only gives the function a result the compiler accepts.
        throw AssertionError()
    }

    @Test
    fun converterDecodesDataAndThrowsServerAndHttpErrors() {
        val areas = runBlocking {
            Post<List<AddressAreaBean>>("/api/core/pcas/findByParentCode") { json("parentCode" to "0") }.await()
        }
        assertEquals(listOf("北京", "上海"), areas.map { it.name })

        // HTTP 200 carrying code 500: the message comes from msg and the business code becomes the
        // tag.
        val business = assertPostFails<ResponseException>("/api/core/sms/login")
        assertEquals("验证码错误", business.message)
        assertEquals(500, business.tag)
        // "/crash" matches no case and falls to the else branch; each message is the HTTP status
        // as text.
        assertEquals("404", assertPostFails<RequestParamsException>("/missing").message)
        assertEquals("500", assertPostFails<ServerResponseException>("/crash").message)
    }

    @Test
    fun scopeErrorShowsServerMessage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.scopeNetLife { Post<String>("/api/core/sms/login").await() }
        // The error surfaces on another thread, so the main looper is idled until a toast appears.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storedTokenIsSentAsAuthorization() {
        MMKV.defaultMMKV().encode("token", "tok-1")
        runBlocking { Post<List<AddressAreaBean>>("/api/core/pcas/findByParentCode").await() }
        MMKV.defaultMMKV().remove("token")
        runBlocking { Post<List<AddressAreaBean>>("/api/core/pcas/findByParentCode").await() }
        // After removal the header is still sent, but empty rather than absent.
        assertEquals(listOf("tok-1", ""), authorizations)
    }
}
