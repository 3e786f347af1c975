/*
 * Puts a JDK HttpServer on a free loopback port in place of the backend and points the already
 * configured Net client at it through NetConfig.host. Each test then sends a Post from a
 * FragmentActivity's scopeNetLife scope and checks how the app's response handling reacts. A JSON
 * body with code 401 inside an HTTP 200 answer must show its message, sign the user out and
 * restart MainActivity in a cleared task. An HTML 502 page must surface as the status code, and
 * the user stays signed in. JUnit builds a new test instance for each test, so each test gets its
 * own server, and tearDown stops it.
 */
package com.rentenor.snail.android.net_manage

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.login.LoginManage
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class TokenLogoutTest {
    /**
     * Port 0 lets the operating system pick a free port, read later from server.address.port; a
     * backlog of 0 leaves the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        // stop(0) closes the server at once without waiting for open exchanges to finish.
        server.stop(0)
    }

    @Test
    fun expiredTokenLogsOut() {
        server.createContext("/api/core/user/getUserInfo") { exchange ->
            val bytes = """{"code":401,"msg":"登录已过期","data":null}""".toByteArray()
            // The HTTP status is 200 and only the JSON code says 401, so the logout depends on the
            // app reading the body's code.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The Application has set up Net; only the backend is this test's own.
        val app = RuntimeEnvironment.getApplication()
        NetConfig.host = "http://127.0.0.1:${server.address.port}"

        // loginStatus follows the MMKV "token" key: false before it is written, true after.
        assertFalse(LoginManage.loginStatus())
        MMKV.defaultMMKV().encode("token", "tok-1")
        assertTrue(LoginManage.loginStatus())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The request runs in a scope tied to the activity's lifecycle; its failure is handled by
        // the app's net layer, and the assertions watch the effects.
        activity.scopeNetLife { Post<String>("/api/core/user/getUserInfo").await() }
        idleUntil("expired") { ShadowToast.getTextOfLatestToast() == "登录已过期" }
        assertFalse(LoginManage.loginStatus())
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // assertEquals on flags requires exactly NEW_TASK plus CLEAR_TASK, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
    }

    @Test
    fun aGatewayErrorPageReachesTheConverter() {
        server.createContext("/api/core/user/getUserInfo") { exchange ->
            val bytes = "<html><body>502 Bad Gateway</body></html>".toByteArray()
            // The 502 body is HTML, not the JSON the app's converter expects.
            exchange.responseHeaders.add("Content-Type", "text/html")
            exchange.sendResponseHeaders(502, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        NetConfig.host = "http://127.0.0.1:${server.address.port}"
        MMKV.defaultMMKV().encode("token", "tok-1")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.scopeNetLife { Post<String>("/api/core/user/getUserInfo").await() }
        // the converter's server-error answer, the HTTP code, and the sign-in stays
        idleUntil("server error") { ShadowToast.getTextOfLatestToast() == "502" }
        assertTrue(LoginManage.loginStatus())
    }
}
