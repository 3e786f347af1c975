/*
 * Drives a signed-in user's profile edits end to end under Robolectric, against a StubServer that
 * is started once for the class and stopped after it. The single test goes from MainActivity to
 * MineFragment, then to FirstSetUI, then to SetUI. Before acting on each screen, it waits with
 * idleUntil until that screen shows the server's data. Each edit is checked twice: once on the
 * server's stored user and once on the screen that shows it. The edits run in order on the same
 * SetUI, and the final wait depends on the earlier saves having reloaded both 我的 and 设置.
 */
package com.rentenor.snail.android.mine

import android.app.Activity
import android.app.AppOpsManager
import android.os.Looper
import android.widget.TextView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.next
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.mine.ui.FirstSetUI
import com.rentenor.snail.android.mine.ui.SetUI
import com.rentenor.snail.android.mine.ui.SetUserNickUI
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** The profile shown on 我的 and 设置, edited in SetUI (avatar, nickname, sex, birthday). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        /**
         * Set only in startServer, which runs before any test, and shared by every test in the
         * class.
         */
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
     * Runs after each test so that responses still in flight are handled before the class-level
     * stop shuts the server down.
     */
    @After
    fun letAnswersLand() = AppTestSupport.idleUntilQuiet()

    /**
     * The non-null assertion fails with a NullPointerException when the id is not in the
     * activity's layout, instead of silently clicking nothing.
     */
    private fun click(activity: Activity, id: Int) = activity.findViewById<android.view.View>(id)!!.performClick()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun editsNicknameSexBirthdayAndAvatarAndMineShowsThem() {
        AppTestSupport.signIn(server, "13900139000")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llMine.performClick()
        // Switching tabs is asynchronous, so this waits until a MineFragment is both added and
        // visible before its binding is read.
        idleUntil("我的") { main.supportFragmentManager.fragments.any { it is MineFragment && it.isVisible } }
        val mine = main.supportFragmentManager.fragments.single { it is MineFragment } as MineFragment
        // The nickname arrives from the server after the fragment shows, so it is polled rather
        // than read at once.
        idleUntil("user on 我的") { mine.binding.tvNickName.text.toString() == "蜗牛小B" }
        assertEquals("UID：100002", mine.binding.tvUid.text.toString())

        mine.binding.ivSet.performClick()
        val firstSet = next(main, FirstSetUI::class.java)
        // Both the points line and the nickname must be filled, because each may land from a
        // separate response.
        idleUntil("设置") { text(firstSet, R.id.tvPoint) == "积分：500.00 >" && text(firstSet, R.id.tvNickName) == "蜗牛小B" }
        assertEquals("70.00", text(firstSet, R.id.tvYKaBalance))

        click(firstSet, R.id.llSet)
        val set = next(firstSet, SetUI::class.java)
        assertEquals("女", text(set, R.id.tvSex))
        assertEquals("1995-06-18", text(set, R.id.tvBirthday))

        // nickname: SetUserNickUI hands the new name back with result code 100
        click(set, R.id.reName)
        // Reading the started intent from the shadow consumes it, and the intent keeps the request
        // code that receiveResult matches further down.
        val forResult = shadowOf(set).nextStartedActivityForResult
        val nick = Robolectric.buildActivity(SetUserNickUI::class.java, forResult.intent).setup().get()
        assertEquals("蜗牛小B", text(nick, R.id.etContent))
        // The spaces around the new name check trimming: the server must store the name without
        // them.
        nick.findViewById<TextView>(R.id.etContent)!!.text = "  小蜗牛  "
        click(nick, R.id.tvRightTitle)
        // SetUserNickUI finishes only after its save completes, so finishing is the signal to
        // check the server.
        idleUntil("nickname saved") { nick.isFinishing }
        assertEquals("小蜗牛", server.user("13900139000")!!.nickname)
        // The two activities were built separately, so SetUI gets the result by hand, using the
        // code and intent that SetUserNickUI set on itself.
        shadowOf(set).receiveResult(forResult.intent, shadowOf(nick).resultCode, shadowOf(nick).resultIntent)
        assertEquals("小蜗牛", text(set, R.id.tvName))

        // sex through SexDialog, birthday through DateSelectDialog (today's date as the wheels start)
        click(set, R.id.reSex)
        // This relies on SexDialog being the latest dialog shown; tvMan picks sex 1, which SetUI
        // then shows as 男.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvMan)!!.performClick()
        idleUntil("sex saved") { server.user("13900139000")!!.sex == 1 }
        assertEquals("男", text(set, R.id.tvSex))
        click(set, R.id.reBirthday)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvSure)!!.performClick()
        // The date wheels start at today's date, so the saved birthday is whatever the screen
        // shows, and only its yyyy-MM-dd shape is asserted next.
        idleUntil("birthday saved") { server.user("13900139000")!!.birthday == text(set, R.id.tvBirthday) }
        assertTrue(text(set, R.id.tvBirthday).matches(Regex("\\d{4}-\\d{2}-\\d{2}")))

        // avatar: the picker hands back one image, which goes to the upload URL and then to the profile
        // the device: this app holds all-files access (Android 11+), which SetUI asks for before the picker
        val app = set.application
        ShadowEnvironment.addExternalDir("sdcard")
        // Marking the op as allowed for this app's uid lets SetUI's all-files check pass, so the
        // click below goes straight to the picker.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // (the picker ignores a tap within 600 ms of the device clock's last, which starts at 0 here)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(set, R.id.reHead)
        // Only the picker's intent is checked; the picker activity itself is never built.
        val picker = shadowOf(set).nextStartedActivity
        assertTrue(picker.toString(), picker.component!!.className.endsWith("PictureSelectorSupporterActivity"))
        val picture = File.createTempFile("head", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // The picker's result is simulated by calling the listener registered on the selector
        // config with one LocalMedia whose realPath is the temp file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.create().apply { realPath = picture.path }))
        idleUntil("avatar saved") { server.user("13900139000")!!.avatar.startsWith("/oss/avatar/2-") }
        // The bytes the server stored under the new avatar path must equal the file's four bytes,
        // which shows that the picked file's content was what got uploaded.
        assertArrayEquals(picture.readBytes(), server.store.uploads[server.user("13900139000")!!.avatar])

        // "nickRefresh" reloads 我的 and 设置
        idleUntil("refreshed") { mine.binding.tvNickName.text.toString() == "小蜗牛" && text(firstSet, R.id.tvNickName) == "小蜗牛" }
    }
}
