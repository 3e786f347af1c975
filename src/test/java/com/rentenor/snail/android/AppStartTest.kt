/*
 * Drives MainActivity under Robolectric against a server that is started once per class and whose
 * URL reaches the app before any activity is built. The first test waits for the upgrade dialog
 * and checks its texts. It then taps the confirm view and polls until the download finishes, and
 * reads the apk from the app's cache. The second test sends back key presses straight to the
 * activity and checks the toast and the finishing state around a pause longer than two seconds.
 */
package com.rentenor.snail.android

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.AppTestSupport.idleUntilQuiet
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import top.limuyang2.ldialog.LDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Start, version check with the apk download, back twice to exit. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppTestSupport.startServer()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * Runs after each test, so that requests still in flight land before the next test's activity
     * is built.
     */
    @After
    fun letAnswersLand() = AppTestSupport.idleUntilQuiet()

    @Test
    fun newerVersionIsOfferedAndItsApkDownloaded() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the dialog's view, not just for the fragment to be added, so that the
        // findViewById calls below have something to search.
        idleUntil("upgrade dialog") { activity.supportFragmentManager.fragments.any { it is LDialog && it.view != null } }
        // single fails if more than one LDialog is attached, so a second upgrade dialog would fail
        // the test.
        val view = activity.supportFragmentManager.fragments.single { it is LDialog }.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        assertEquals("V1.2.0", text(R.id.tvVersion))
        assertEquals("1. 新增短剧频道\n2. 修复已知问题", text(R.id.tvContent))
        assertEquals(View.GONE, view.findViewById<View>(R.id.llProgress)!!.visibility)

        val sure = view.findViewById<View>(R.id.tvSure)!!
        sure.performClick()
        // Both conditions must hold in the same poll, so a 100% label alone does not end the wait.
        idleUntil("download") { text(R.id.tv_percent) == "100%" && sure.isClickable }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.llProgress)!!.visibility)
        // Looks in the external cache dir when there is one, else in the internal cache dir.
        val apk = File(activity.externalCacheDir ?: activity.cacheDir, "snail.apk")
        assertTrue(apk.readText().startsWith("stand-in file /files/snail-1.2.0.apk"))
        // Shows that the server does not answer every /files path with content.
        assertEquals(404, (URL(server.url + "/files/no-such-1.9.9.apk").openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    fun backOnceOnlyToastsAndTwiceWithinTwoSecondsExits() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the startup requests finish before back is pressed.
        idleUntilQuiet()
        // Calls the activity's onKeyDown directly rather than dispatching the event through the
        // window.
        fun back() = activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

        back()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // A real sleep of 2100 ms, longer than the two-second window, so the next press counts as
        // a first press again and only shows the toast.
        Thread.sleep(2100)
        // Clears the last toast, so the toast checked after the next press must be a new one.
        ShadowToast.reset()
        back()
        assertFalse(activity.isFinishing)
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        back()
        assertTrue(activity.isFinishing)
    }
}
