package com.rentenor.snail.android

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.NetConfig
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap

/**
 * What the job tests share: the stand-in backend that the app reaches through its "snail.host" setting, the main
 * looper idled while requests run, and a user signed in the way the app stores it.
 */
object AppTestSupport {
    /** Starts the stand-in server on a free port and points the app's setting at it (before the app starts). */
    fun startServer(): StubServer = StubServer.launch().also { System.setProperty("snail.host", it.url) }

    /** The app's HTTP clients seen so far (one per test's Application), to tell when none has a request running. */
    private val clients = Collections.newSetFromMap(WeakHashMap<OkHttpClient, Boolean>())

    /** Idles the main looper until [done] holds (network answers arrive from other threads), or fails after 30 s. */
    fun idleUntil(what: String = "condition", done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            clients.add(NetConfig.okHttpClient)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /**
     * Idles the main looper until no request of the app has run for 100 ms. Each job test calls it after each test:
     * an answer that lands later runs its screen's code in the next test's setup, before that test's app exists.
     */
    fun idleUntilQuiet() {
        var quietSince = System.currentTimeMillis()
        idleUntil("answers") {
            val now = System.currentTimeMillis()
            if (clients.any { it.dispatcher.runningCallsCount() > 0 }) quietSince = now
            now - quietSince >= 100
        }
    }

    /** Whether [v] has no layout pending (and, for a list, no adapter change waiting for one). */
    fun laidOut(v: View) = !v.isLayoutRequested && (v !is RecyclerView || !v.hasPendingAdapterUpdates())

    /** Idles the main looper for a while so that pending requests finish. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            clients.add(NetConfig.okHttpClient)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Signs in through the server's password login and stores the token as the app's LoginManage does. */
    fun signIn(server: StubServer, phone: String, pwd: String = "abc12345") {
        idleUntilQuiet() // an earlier test's answers land first (a 401 there clears the stored token)
        val body = JSONObject(mapOf("username" to phone, "password" to pwd)).toString()
            .toRequestBody("application/json".toMediaType())
        val text = OkHttpClient().newCall(Request.Builder().url(server.url + "/api/core/auth/login").post(body).build())
            .execute().use { it.body!!.string() }
        val data = JSONObject(text).getJSONObject("data")
        MMKV.defaultMMKV().encode("token", data.getString("token"))
        MMKV.defaultMMKV().encode("userId", data.getString("userId"))
    }

    /** Starts the activity that [from] asked for, after checking that it is a [cls]. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T = nextController(from, cls).get()

    /** As [next], but hands back the activity's controller, for a test that recreates it. */
    fun <T : Activity> nextController(from: Activity, cls: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The row at [position] of a list, once it is laid out. */
    fun row(list: RecyclerView, position: Int): View {
        idleUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The first view under [v] that shows [text]. */
    fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** The view of the newest dialog in [fm] once it is shown (a new one, when the [shown] one is given). */
    fun lastDialog(fm: FragmentManager, shown: View? = null): View {
        fun last() = fm.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view
        idleUntil("dialog") { last().let { it != null && it != shown } }
        return last()!!
    }

    /** Taps the list row (or view) that shows [text]. */
    fun clickText(root: View, text: String) {
        var v = find(root, text) ?: throw AssertionError("no \"$text\" shown")
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Drags a seek bar's thumb from the start to [progress] and lets go, as a finger would (the slider puzzle). */
    fun dragSeekBar(sb: SeekBar, progress: Int) {
        val avail = sb.width - sb.paddingLeft - sb.paddingRight
        fun at(p: Int) = sb.paddingLeft + avail * p.toFloat() / sb.max
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to at(0), MotionEvent.ACTION_MOVE to at(progress),
            MotionEvent.ACTION_UP to at(progress))) {
            val e = MotionEvent.obtain(t, t, action, x, sb.height / 2f, 0)
            sb.dispatchTouchEvent(e)
            e.recycle()
        }
    }

    /** Every shown text of an activity's window, in view order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        return when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
