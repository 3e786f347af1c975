/*
 * Drives the slider puzzle on the SMS login screen against the stub server. After a phone number
 * is entered, ivSelcet is ticked and tvGetCode is tapped, the puzzle dialog opens and loads. A
 * drag that lands 40 background pixels away from the gap has to fail, reset the slider and fetch a
 * new puzzle. A drag onto the gap has to close the dialog, make the server issue an SMS code and
 * start the resend countdown.
 */
package com.rentenor.snail.android.sms_code_dialog

import android.view.View
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.R
import com.rentenor.snail.android.login.PhoneMsgLoginUI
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
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class BlockPuzzleDialogTest {

    companion object {
        private lateinit var server: StubServer

        // Before the app starts, so that MyApplication points Net at it.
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

    @Test
    fun wrongDragFailsAndGapDragLetsTheSmsCodeBeSent() {
        val phone = "13700137000"
        val ui = Robolectric.buildActivity(PhoneMsgLoginUI::class.java).setup().get()
        ui.binding.etPhone.setText(phone)
        ui.binding.ivSelcet.performClick()
        ui.binding.tvGetCode.performClick()

        val dialog = ShadowDialog.getLatestDialog() as BlockPuzzleDialog
        val drag = dialog.findViewById<DragImageView>(R.id.dragView)!!.binding
        val loading = dialog.findViewById<View>(R.id.rl_pb)!!
        // The puzzle is ready once the loading overlay is gone and the seek bar has a range.
        AppTestSupport.idleUntil("puzzle") { loading.visibility == View.GONE && drag.dragSb.max > 0 }
        // view px per background px: the 310 px wide background fills the cover's width
        val scale = drag.dragIvCover.width / 310f

        // The server reports its latest token together with the gap's x position, measured in
        // background pixels.
        val (firstToken, gap) = server.lastCaptcha()!!
        // The miss goes 40 px toward whichever side stays inside the image: a gap at 200 aims at
        // 160, a gap at 100 aims at 140, and either is then scaled to view pixels.
        AppTestSupport.dragSeekBar(drag.dragSb, Math.round((if (gap > 150) gap - 40 else gap + 40) * scale))
        // A changed token shows that the failure brought in a fresh puzzle.
        AppTestSupport.idleUntil("new puzzle") { server.lastCaptcha()!!.first != firstToken && loading.visibility == View.GONE }
        assertTrue(dialog.isShowing)
        assertEquals("验证失败：请重新拖动滑块", drag.dragTvTips.text.toString())
        assertEquals(0, drag.dragSb.progress)

        // Aims exactly at the new gap; for example, a gap at 120 with a 620 px wide cover gives a
        // scale of 2 and a drag to 240.
        AppTestSupport.dragSeekBar(drag.dragSb, Math.round(server.lastCaptcha()!!.second * scale))
        AppTestSupport.idleUntil("SMS code") { server.lastSmsCode(phone) != null }
        assertFalse(dialog.isShowing)
        // Once the code is sent, the button text becomes a countdown ending in s重新获取.
        AppTestSupport.idleUntil("countdown") { ui.binding.tvGetCode.text.endsWith("s重新获取") }
    }
}
