/*
 * Walks the login and sign-up screens against the class's server. The login screen is reached the
 * way the app reaches it: a logged-out MainActivity's guarded tab is tapped. Asking for an SMS
 * code opens a BlockPuzzleDialog, and solvePuzzleFor drags its seek bar to the gap the server
 * recorded, then reads back the code the server sent to that phone. Each flow first triggers its
 * validation toasts in order, then a rejected code or password, and ends in assertLoggedIn.
 * Sign-up flows also pick a region through RegisterChooseAddressDialog and compare the region
 * codes the server stored.
 */
package com.rentenor.snail.android.login

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.next
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.dialog.RegisterChooseAddressDialog
import com.rentenor.snail.android.mine.adapter.SelectAreaAdapter
import com.rentenor.snail.android.sms_code_dialog.BlockPuzzleDialog
import com.rentenor.snail.android.sms_code_dialog.DragImageView
import com.tencent.mmkv.MMKV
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** SMS login, password login, registration, finishing the sign-up of a new number. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * The server is started once and shared by all four tests; the static methods are what JUnit 4
     * requires for class-level setup.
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

    /**
     * After each test, waits until no app request has run for a while.
     */
    @After
    fun letAnswersLand() = AppTestSupport.idleUntilQuiet()

    /**
     * The text of the latest toast, or null when none has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The login screen as the app opens it: a guarded tab of MainActivity while logged out. */
    private fun smsLoginScreen(): PhoneMsgLoginUI {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Mine is a guarded tab, so with no one logged in this tap starts the login screen that
        // next builds.
        main.binding.llMine.performClick()
        return next(main, PhoneMsgLoginUI::class.java)
    }

    /** Drags the puzzle piece into the gap the server drew, as a finger would, and waits for the code. */
    private fun solvePuzzleFor(phone: String): String {
        // The cast fails if the latest dialog is not the puzzle, for example when the code request
        // never opened it.
        val dialog = ShadowDialog.getLatestDialog() as BlockPuzzleDialog
        val drag = dialog.findViewById<DragImageView>(R.id.dragView)!!.binding
        val loading = dialog.findViewById<View>(R.id.rl_pb)!!
        // The spinner hidden and a non-zero seek bar max together show that the puzzle has loaded.
        idleUntil("puzzle") { loading.visibility == View.GONE && drag.dragSb.max > 0 }
        val sb: SeekBar = drag.dragSb
        // Scales the x that the server recorded by the cover's width over 310. For example, x 155
        // on a cover 620 px wide gives progress 310.
        val progress = Math.round(server.lastCaptcha()!!.second * drag.dragIvCover.width / 310f)
        AppTestSupport.dragSeekBar(sb, progress)
        // Needs both the code on the server and the toast, so the app has handled the answer
        // before the code is returned.
        idleUntil("SMS code") { server.lastSmsCode(phone) != null && toast() == "短信验证码已发送，请注意查收" }
        return server.lastSmsCode(phone)!!
    }

    /** Opens the region dialog and taps province, city and district by name. */
    private fun pickRegion(opener: View, vararg names: String) {
        // The opener is tapped again on every poll until the latest dialog is the region picker,
        // so a tap that opens nothing is retried.
        idleUntil("region list") { opener.performClick(); ShadowDialog.getLatestDialog() is RegisterChooseAddressDialog }
        val dialog = ShadowDialog.getLatestDialog() as RegisterChooseAddressDialog
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        for (name in names) {
            // The adapter is read again for each level rather than once before the loop.
            val adapter = list.adapter as SelectAreaAdapter
            // Items whose code is "-1" are skipped even when their name matches.
            idleUntil(name) { adapter.items.any { it.name == name && it.code != "-1" } }
            val position = adapter.items.indexOfFirst { it.name == name && it.code != "-1" }
            // The adapter position may not have a bound row yet, so the wait lasts until the
            // RecyclerView has laid it out.
            idleUntil("row $name") { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // After the last level, the dialog must have closed itself.
        assertFalse(dialog.isShowing)
    }

    /** Waits for the login to store its token and checks that MainActivity restarts on a new task for [phone]. */
    private fun assertLoggedIn(screen: Activity, phone: String) {
        // Polls until the app reports a login, which happens once the answer has landed and been
        // stored.
        idleUntil("login") { LoginManage.loginStatus() }
        assertEquals(server.user(phone)!!.id, MMKV.defaultMMKV().decodeString("userId"))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Compares the flags exactly, so any extra flag on the restart intent fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun smsLoginOfAKnownNumber() {
        val ui = smsLoginScreen()
        // The check order shows here: an empty phone is reported before the unticked agreement.
        ui.binding.tvGetCode.performClick()
        assertEquals("请输入手机号", toast())
        ui.binding.etPhone.setText("13800138000")
        ui.binding.tvGetCode.performClick()
        assertEquals("请阅读并勾选相关协议", toast())

        val content = ui.binding.tvContent.text as Spanned
        // Each clickable span of the agreement text starts MyWebViewUI; next consumes that start,
        // so each span's page title is read in turn.
        val titles = content.getSpans(0, content.length, ClickableSpan::class.java).map {
            it.onClick(ui.binding.tvContent)
            next(ui, MyWebViewUI::class.java).binding.tvTitle.text.toString()
        }
        assertEquals(listOf("用户协议", "隐私政策"), titles)

        ui.binding.ivSelcet.performClick()
        ui.binding.tvGetCode.performClick()
        val code = solvePuzzleFor("13800138000")
        // The button now shows a countdown.
        assertTrue(ui.binding.tvGetCode.text.endsWith("s重新获取"))

        // Picks a code that is sure to differ from the real one: 111111 when the real code is
        // 000000, else 000000.
        ui.binding.etMsgCode.setText(if (code == "000000") "111111" else "000000")
        ui.binding.tvCommit.performClick()
        idleUntil("wrong code") { toast() == "验证码错误" }
        // A rejected code must leave no token behind.
        assertFalse(LoginManage.loginStatus())
        ui.binding.etMsgCode.setText(code)
        ui.binding.tvCommit.performClick()
        assertLoggedIn(ui, "13800138000")
    }

    @Test
    fun passwordLogin() {
        // The password screen is opened from the SMS screen's link, as a user would open it.
        val ui = next(smsLoginScreen().also { it.binding.tvAccountPwd.performClick() }, AccountPwdLoginUI::class.java)
        ui.binding.tvForgetPwd.performClick()
        val forget = next(ui, ForgetPwdUI::class.java)
        // The cancel view finishes the forgot-password screen.
        forget.findViewById<View>(R.id.ivCancel)!!.performClick()
        assertTrue(forget.isFinishing)

        // Each tap of the eye toggles between shown and hidden password text.
        ui.binding.ivEye.performClick()
        assertTrue(ui.binding.etPwd.transformationMethod is HideReturnsTransformationMethod)
        ui.binding.ivEye.performClick()
        assertTrue(ui.binding.etPwd.transformationMethod is PasswordTransformationMethod)

        // The password is checked before the agreement, and both are checked before any request is
        // sent.
        ui.binding.etPhone.setText("13900139000")
        ui.binding.tvCommit.performClick()
        assertEquals("请输入登录密码", toast())
        ui.binding.etPwd.setText("abc99999")
        ui.binding.tvCommit.performClick()
        assertEquals("请阅读并勾选相关协议", toast())
        ui.binding.ivSelcet.performClick()
        ui.binding.tvCommit.performClick()
        idleUntil("wrong password") { toast() == "账号或密码错误" }
        assertFalse(LoginManage.loginStatus())

        // abc12345 is the password that signIn also uses by default.
        ui.binding.etPwd.setText("abc12345")
        ui.binding.tvCommit.performClick()
        assertLoggedIn(ui, "13900139000")
    }

    @Test
    fun registrationBelongsToThePhoneWhoseCodeWasEntered() {
        val sms = smsLoginScreen()
        // The SMS screen's register link must start RegisterUI; that intent is consumed here, and
        // the screen is reached again from the password screen.
        sms.binding.llRegister.performClick()
        assertEquals(RegisterUI::class.java.name, shadowOf(sms).nextStartedActivity.component!!.className)
        sms.binding.tvAccountPwd.performClick()
        val pwdLogin = next(sms, AccountPwdLoginUI::class.java)
        pwdLogin.binding.register.performClick()
        val ui = next(pwdLogin, RegisterUI::class.java)
        val phone = "13500135000"
        ui.binding.etPhone.setText(phone)
        ui.binding.tvGetCode.performClick()
        val code = solvePuzzleFor(phone)

        // A 7-character password fails the length check before the match check; the region is
        // checked last.
        ui.binding.etPwd.setText("abc1234")
        ui.binding.etPwdAgain.setText("abc1234")
        ui.binding.tvCommit.performClick()
        assertEquals("请输入8位及以上字母或数字密码", toast())
        ui.binding.etPwd.setText("abcd1234")
        ui.binding.tvCommit.performClick()
        assertEquals("两次输入的密码不一致", toast())
        ui.binding.etPwdAgain.setText("abcd1234")
        ui.binding.tvCommit.performClick()
        assertEquals("请选择所在地", toast())

        pickRegion(ui.binding.reAddressSelect, "广东省", "深圳市", "南山区")
        assertEquals("广东省深圳市南山区", ui.binding.tvAddress.text.toString())
        ui.binding.etInvitedCode.setText("SN1001")
        // The code was sent to this number, not to another one typed afterwards, nor to a cleared field.
        ui.binding.etPhone.setText("13500135001")
        // The code was sent to the first number, so the server rejects it for this one and creates
        // no user.
        ui.binding.etMsgCode.setText(code)
        ui.binding.tvCommit.performClick()
        idleUntil("code of another number") { toast() == "验证码错误" }
        assertEquals(null, server.user("13500135001"))
        // An empty phone field gives a different toast, and still no user for the original number.
        ui.binding.etPhone.setText("")
        ui.binding.tvCommit.performClick()
        idleUntil("no number") { toast() == "请输入正确的手机号" }
        assertEquals(null, server.user(phone))

        // Back on the number that received the code, the same code now registers and logs in.
        ui.binding.etPhone.setText(phone)
        ui.binding.tvCommit.performClick()
        assertLoggedIn(ui, phone)
        val user = server.user(phone)!!
        // The region codes are the ones the server has for the picked names, in province, city,
        // area order.
        assertEquals(listOf("abcd1234", "SN1001", "440000", "440300", "440305"),
            listOf(user.password, user.parentInviteCode, user.province, user.city, user.area))
    }

    @Test
    fun newNumberFinishesSignUpAfterSmsLogin() {
        val ui = smsLoginScreen()
        val phone = "13600136000"
        ui.binding.etPhone.setText(phone)
        ui.binding.ivSelcet.performClick()
        ui.binding.tvGetCode.performClick()
        ui.binding.etMsgCode.setText(solvePuzzleFor(phone))
        ui.binding.tvCommit.performClick()
        // An unknown number finishes the SMS screen instead of logging in, and no token is stored.
        idleUntil("sign-up screen") { ui.isFinishing }
        assertFalse(LoginManage.loginStatus())
        val signUp = next(ui, RegisterInviteCodeUI::class.java)
        // The sign-up screen is told that it came from an SMS login.
        assertEquals("SMS", signUp.intent.getStringExtra("registerType"))

        signUp.binding.etPwd.setText("pass12345")
        signUp.binding.etPwdSure.setText("pass12345")
        signUp.binding.tvLogin.performClick()
        // A password is given but no region yet, so the region toast is shown.
        assertEquals("请选择所在地", toast())
        pickRegion(signUp.binding.reAddressSelect, "浙江省", "杭州市", "西湖区")
        assertEquals("浙江省杭州市西湖区", signUp.binding.tvAddress.text.toString())
        signUp.binding.etInvitedCode.setText("SN1002")
        signUp.binding.tvLogin.performClick()
        assertLoggedIn(signUp, phone)
        val user = server.user(phone)!!
        // The area code stored is the one for the district picked above.
        assertEquals(listOf("pass12345", "SN1002", "330106"), listOf(user.password, user.parentInviteCode, user.area))
    }
}
