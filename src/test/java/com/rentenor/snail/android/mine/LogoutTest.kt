/*
 * Checks that logging out through the confirm dialog, from MineFragment or from SetUI, clears the
 * login status and restarts MainActivity as a new task. Both tests sign the same number in against
 * one stub server kept for the class, open MainActivity on the mine tab and wait for the user's
 * nickname to show. The confirm helper asserts the dialog text, clicks one button and waits until
 * no LDialog fragment remains, and assertLoggedOut then reads the next started activity from
 * whichever activity ran the logout.
 */
package com.rentenor.snail.android.mine

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.lastDialog
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.login.LoginManage
import com.rentenor.snail.android.mine.ui.SetUI
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import top.limuyang2.ldialog.LDialog

/** Logging out from MineFragment and from SetUI. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    /**
     * One stub server for the whole class, started before the first test and stopped after the
     * last.
     */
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

    @After
    fun letAnswersLand() = AppTestSupport.idleUntilQuiet()

    /** MainActivity on the signed-in user's "我的" tab, once the user's data is shown. */
    private fun mineTab(): MainActivity {
        // Signs in before the activity is built, so MainActivity starts with a logged-in user.
        AppTestSupport.signIn(server, "13800138000")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llMine.performClick()
        // Waits until the nickname appears among the activity's texts, which shows the user info
        // has loaded.
        idleUntil("user info") { "蜗牛小A" in AppTestSupport.texts(main) }
        return main
    }

    /** Clicks [button] of the "确定退出登录？" dialog that [fm] shows. */
    private fun confirm(fm: FragmentManager, button: Int) {
        val view = lastDialog(fm)
        // Confirms this is the logout dialog before clicking anything.
        assertTrue("确定退出登录？" in AppTestSupport.texts(view))
        view.findViewById<View>(button)!!.performClick()
        // Waiting until no LDialog is left among the manager's fragments makes sure the click's
        // handler has dismissed the dialog before login state is checked.
        idleUntil("dialog closed") { fm.fragments.none { it is LDialog } }
    }

    private fun assertLoggedOut(from: FragmentActivity) {
        assertEquals(false, LoginManage.loginStatus())
        // nextStartedActivity consumes the intent; its flags must equal NEW_TASK or CLEAR_TASK
        // exactly, so any extra flag fails the check.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun logoutFromMineAsksFirst() {
        val main = mineTab()
        val mine = main.supportFragmentManager.findFragmentByTag("3") as MineFragment
        mine.requireView().findViewById<View>(R.id.tvLoginOut)!!.performClick()
        // Cancelling leaves the user logged in.
        confirm(mine.childFragmentManager, R.id.tvCancel)
        assertTrue(LoginManage.loginStatus())

        mine.requireView().findViewById<View>(R.id.tvLoginOut)!!.performClick()
        // A second click opens a new dialog, and tvSure logs out.
        confirm(mine.childFragmentManager, R.id.tvSure)
        assertLoggedOut(main)
    }

    @Test
    fun logoutFromSettings() {
        val main = mineTab()
        (main.supportFragmentManager.findFragmentByTag("3") as MineFragment).requireView()
            .findViewById<View>(R.id.ivHead)!!.performClick()
        // Tapping the head image starts SetUI, and that recorded intent is used to build it.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SetUI::class.java.name, intent.component!!.className)
        val set = Robolectric.buildActivity(SetUI::class.java, intent).setup().get()
        set.findViewById<View>(R.id.tvLoginOut)!!.performClick()
        confirm(set.supportFragmentManager, R.id.tvSure)
        // Checked on SetUI, the activity that started MainActivity.
        assertLoggedOut(set)
    }
}
