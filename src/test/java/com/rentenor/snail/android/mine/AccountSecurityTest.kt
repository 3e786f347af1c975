/*
 * Runs one long account-security flow for a single number against the class's server. It signs in
 * and opens MineFragment, then the account-safety screen. It sets a pay password and a login
 * password, each behind an SMS code, and logs in again with the new password. It then cancels the
 * account and checks that the server gives a newly registered number another userCode. smsCode
 * solves the slider puzzle by setting the seek bar's progress and calling its stop-tracking
 * listener rather than dragging. The safety screen stays built throughout, so its labels are read
 * again after the setting screens finish.
 */
package com.rentenor.snail.android.mine

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.next
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.login.AccountPwdLoginUI
import com.rentenor.snail.android.mine.ui.AccountSafeAboutUI
import com.rentenor.snail.android.mine.ui.LoginPwdSetUI
import com.rentenor.snail.android.mine.ui.SafePwdSetUI
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import kotlin.math.roundToInt

/** Account and security: pay password, login password (then logging in with it), cancelling the account. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityTest {
    /**
     * One server per class, started and stopped through static methods as JUnit 4 requires.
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

    /**
     * The number that is signed in and used for every server lookup and SMS code below.
     */
    private var phone = "13700137000"

    /**
     * These helpers throw if the id is missing from the activity's layout.
     */
    private fun click(activity: Activity, id: Int) = activity.findViewById<android.view.View>(id)!!.performClick()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private fun type(activity: Activity, id: Int, value: String) = activity.findViewById<TextView>(id)!!.setText(value)

    /** Taps "获取验证码" and drags the puzzle piece to the gap the server drew; returns the SMS code sent. */
    private fun smsCode(activity: Activity): String {
        // Keeps the previous captcha, so the wait below ends only on a new one; otherwise a second
        // call would match the first puzzle at once.
        val before = server.lastCaptcha()
        click(activity, R.id.tvGetCode)
        idleUntil("puzzle") { server.lastCaptcha() != before }
        val dialog = ShadowDialog.getLatestDialog()
        val cover = dialog.findViewById<ImageView>(R.id.drag_iv_cover)!!
        val bar = dialog.findViewById<SeekBar>(R.id.drag_sb)!!
        // A drawable, a non-zero width and a non-zero max together mean the puzzle image has
        // arrived and been laid out.
        idleUntil("puzzle shown") { cover.drawable != null && cover.width > 0 && bar.max > 0 }
        // The server's x is scaled by the cover's width over 310. For example, x 100 on a 620 px
        // cover gives progress 200.
        bar.progress = (server.lastCaptcha()!!.second * cover.width / 310f).roundToInt()
        // Setting progress from code does not call onStopTrackingTouch, so it is called here as a
        // lifted finger would; the wait below depends on it.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // The countdown label shows that the SMS request was accepted.
        idleUntil("SMS sent") { text(activity, R.id.tvGetCode).endsWith("s重新获取") }
        // The code is looked up for the class's number, not for a number read from the screen.
        return server.lastSmsCode(phone)!!
    }

    /** Signs in and opens 我的 (which loads the user and keeps the account number). */
    private fun openMine(): Pair<MainActivity, MineFragment> {
        // The token is stored before MainActivity is built, so the mine tab opens instead of the
        // login screen.
        AppTestSupport.signIn(server, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llMine.performClick()
        idleUntil("我的") { main.supportFragmentManager.fragments.any { it is MineFragment && it.isVisible } }
        val mine = main.supportFragmentManager.fragments.single { it is MineFragment } as MineFragment
        // Waits until the fragment has loaded the user, which the safety screen needs.
        idleUntil("user") { mine.data != null }
        return main to mine
    }

    @Test
    fun setsPayAndLoginPasswordsLogsInWithTheNewOneAndCancelsTheAccount() {
        val (main, mine) = openMine()
        mine.binding.tvAccountSafety.performClick()
        val safe = next(main, AccountSafeAboutUI::class.java)
        // Only the first three and the last four digits are shown.
        assertEquals("137****7000", text(safe, R.id.tvPhone))
        assertEquals("已设置", text(safe, R.id.tvPwdLabel))
        assertEquals("未设置", text(safe, R.id.tvSafeLabel))

        // pay password: the code is required first; then the puzzle, the SMS code and the password twice
        click(safe, R.id.reSafePwd)
        val payPwd = next(safe, SafePwdSetUI::class.java)
        // An empty form reports the missing SMS code first.
        click(payPwd, R.id.tvCommit)
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast())
        type(payPwd, R.id.etCode, smsCode(payPwd))
        type(payPwd, R.id.etPwd, "246810")
        type(payPwd, R.id.etPwdSure, "246810")
        click(payPwd, R.id.tvCommit)
        // The screen finishing marks success; the server record and the safety label are then
        // checked.
        idleUntil("pay password set") { payPwd.isFinishing }
        assertEquals("246810", server.user(phone)!!.payPwd)
        assertEquals("已设置", text(safe, R.id.tvSafeLabel))

        // login password: at least 8 characters; then log in with it
        click(safe, R.id.rePwdSet)
        val loginPwd = next(safe, LoginPwdSetUI::class.java)
        type(loginPwd, R.id.etCode, smsCode(loginPwd))
        // Seven characters are rejected; the eight-character password below is accepted.
        type(loginPwd, R.id.etPwd, "new1234")
        type(loginPwd, R.id.etPwdSure, "new1234")
        click(loginPwd, R.id.tvCommit)
        assertEquals("请输入8位及以上字母或数字密码", ShadowToast.getTextOfLatestToast())
        type(loginPwd, R.id.etPwd, "new12345")
        type(loginPwd, R.id.etPwdSure, "new12345")
        click(loginPwd, R.id.tvCommit)
        idleUntil("login password set") { loginPwd.isFinishing }
        assertEquals("new12345", server.user(phone)!!.password)

        // Removing the token lets the wait below see the new login by the token coming back.
        MMKV.defaultMMKV().remove("token")
        val login = Robolectric.buildActivity(AccountPwdLoginUI::class.java).setup().get()
        type(login, R.id.etPhone, phone)
        type(login, R.id.etPwd, "new12345")
        click(login, R.id.ivSelcet)
        click(login, R.id.tvCommit)
        idleUntil("logged in") { !MMKV.defaultMMKV().decodeString("token").isNullOrEmpty() }

        // cancelling the account: the dialog's 确定 removes the user and the token and restarts MainActivity
        val uid = server.user(phone)!!.userCode
        // The safety screen is still built, so its cancel row is tapped directly.
        click(safe, R.id.reUnsubsrcibe)
        idleUntil("dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvSure) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvSure)!!.performClick()
        idleUntil("cancelled") { server.user(phone) == null }
        // The token must also be cleared before the restart intent is read.
        idleUntil("restart") { MMKV.defaultMMKV().decodeString("token").isNullOrEmpty() }
        val restart = shadowOf(safe).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // Checks only that CLEAR_TASK is set, whatever other flags the intent has.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // the next number to register (the test's own requests) gets a new UID, not the cancelled one's
        fun post(path: String, vararg body: Pair<String, String>) = OkHttpClient().newCall(Request.Builder().url(server.url + path)
            .post(JSONObject(mapOf(*body)).toString().toRequestBody("application/json".toMediaType())).build())
            .execute().use { JSONObject(it.body!!.string()) }
        // These requests go through a new OkHttpClient and run synchronously, outside the app's
        // own client.
        post("/api/core/captcha/get")
        val (token, x) = server.lastCaptcha()!!
        // The check posts the recorded x with y 5.0 and returns the verification string that the
        // SMS request needs.
        val verification = post("/api/core/captcha/check", "token" to token, "pointJson" to "{\"x\":$x,\"y\":5.0}")
            .getJSONObject("data").getString("captchaVerification")
        val newcomer = "13700137001"
        post("/api/core/sms/register", "mobile" to newcomer, "captchaVerification" to verification)
        post("/api/core/user/register", "mobile" to newcomer, "smsCode" to server.lastSmsCode(newcomer)!!, "password" to "abc12345",
            "province" to "110000", "city" to "110100", "area" to "110101")
        // The new number must not reuse the cancelled user's userCode.
        assertNotEquals(uid, server.user(newcomer)!!.userCode)
    }
}
