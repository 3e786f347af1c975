/*
 * Covers real-name authentication under Robolectric, against a StubServer shared by the class. The
 * first test opens RealnameAuthenticationInputUI through a dialog reached from MainActivity's 我的
 * tab. It then checks the form's ID-number validation and solves the slider puzzle using the gap
 * the server recorded. Finally it waits for the face step to end without the user being verified.
 * The second test builds AuthenticationResultUI directly with two type extras and checks its
 * title, button text and button action.
 */
package com.rentenor.snail.android.mine

import android.content.Intent
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.AppTestSupport.settle
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.mine.ui.AuthenticationResultUI
import com.rentenor.snail.android.mine.ui.RealnameAuthenticationInputUI
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import kotlin.math.roundToInt

/** Real-name authentication from 我的: the form, the puzzle, the certify id and the face-verification step. */
@RunWith(RobolectricTestRunner::class)
class RealNameTest {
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
     * Lets outstanding responses be handled before the next test or the class-level server stop.
     */
    @After
    fun letAnswersLand() = AppTestSupport.idleUntilQuiet()

    @Test
    fun submitNeedsTheIdNumberThenReachesTheFaceStepWhichIsNotPassed() {
        AppTestSupport.signIn(server, "13900139000")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llMine.performClick()
        idleUntil("我的") { main.supportFragmentManager.fragments.any { it is MineFragment && it.isVisible } }
        val mine = main.supportFragmentManager.fragments.single { it is MineFragment } as MineFragment
        // Waits for the loaded user so that the icon click below acts on a user, not on an empty
        // fragment.
        idleUntil("user") { mine.data != null }

        // not yet verified: the level icon offers DialogManager's real-name dialog, whose button opens the form
        mine.binding.llivAreaIspActiveIcon.performClick()
        // The dialog may appear only after a response, and getLatestDialog can be null until then,
        // hence the safe call inside the wait.
        idleUntil("dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvCommit) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvCommit)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RealnameAuthenticationInputUI::class.java.name, intent.component!!.className)
        // The form is built from the intent the dialog's button started, so any extras it carries
        // reach the form.
        val form = Robolectric.buildActivity(RealnameAuthenticationInputUI::class.java, intent).setup().get()

        form.binding.etName.setText("李四")
        form.binding.tvCommit.performClick()
        // Only the name is filled, so submitting stops at the missing ID number and no request is
        // made.
        assertEquals("请输入本人身份证号码", ShadowToast.getTextOfLatestToast())

        form.binding.etCardNum.setText("110105199506180023")
        // Remembering the last captcha lets the wait below tell that submitting fetched a new
        // puzzle.
        val before = server.lastCaptcha()
        form.binding.tvCommit.performClick()
        idleUntil("puzzle") { server.lastCaptcha() != before }
        val dialog = ShadowDialog.getLatestDialog()
        val cover = dialog.findViewById<ImageView>(R.id.drag_iv_cover)!!
        val bar = dialog.findViewById<SeekBar>(R.id.drag_sb)!!
        // The cover's width must be laid out and the bar's max set before a progress can be
        // computed and applied.
        idleUntil("puzzle shown") { cover.drawable != null && cover.width > 0 && bar.max > 0 }
        // The gap position from the server's last captcha is scaled by cover width / 310 and
        // rounded; for example, a gap at 155 on a 620-px cover gives progress 310.
        bar.progress = (server.lastCaptcha()!!.second * cover.width / 310f).roundToInt()
        // Setting the progress from code does not call onStopTrackingTouch, so releasing the
        // slider is simulated by calling the listener directly.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)

        // the server issues a certify id; the face-verification stand-in answers "left before the end" (1003)
        idleUntil("face step") { ShadowToast.getTextOfLatestToast() == "验证中断" }
        assertEquals("李四", server.user("13900139000")!!.certifyName)
        // The certify name is stored, but isRealAuth stays 0 because the face step did not pass.
        assertEquals(0, server.user("13900139000")!!.isRealAuth)
        settle()
        // After the interrupted face step, the form starts no further screen, such as a result
        // page.
        assertNull(shadowOf(form).nextStartedActivity)
    }

    @Test
    fun resultScreenShowsSuccessOnlyForTypeSuccess() {
        val context = RuntimeEnvironment.getApplication()
        val ok = Robolectric.buildActivity(AuthenticationResultUI::class.java,
            Intent(context, AuthenticationResultUI::class.java).putExtra("type", "success")).setup().get()
        assertEquals("认证成功", ok.binding.tvTitle.text.toString())
        assertEquals("返回", ok.binding.tvCommit.text.toString())
        val failed = Robolectric.buildActivity(AuthenticationResultUI::class.java,
            Intent(context, AuthenticationResultUI::class.java).putExtra("type", "failure")).setup().get()
        assertEquals("认证失败", failed.binding.tvTitle.text.toString())
        failed.binding.tvCommit.performClick()
        // On the failure screen, the button closes the activity.
        assertEquals(true, failed.isFinishing)
    }
}
