/*
 * Drives the cloud warehouse, daily sign-in, team and invitation screens under Robolectric against
 * one StubServer, checking both what the screens show and the user state the server stores. Some
 * tests first create accounts by posting the same captcha, registration and real-name requests the
 * app's screens send, through a private OkHttp helper that fails on any answer code other than
 * 200. Each test then signs a number in through AppTestSupport, opens a screen from MainActivity's
 * mine tab or builds it directly, clicks through it, and waits on idleUntil conditions for the
 * answers. The server lives for the whole class, so a user changed in one test keeps that state in
 * every later test.
 */
package com.rentenor.snail.android.mine

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.lastDialog
import com.rentenor.snail.android.AppTestSupport.row
import com.rentenor.snail.android.AppTestSupport.next
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.dialog.TeamChooseDialog
import com.rentenor.snail.android.mine.ui.CloudCangStatusFragment
import com.rentenor.snail.android.mine.ui.ExchangeCloudCangFragment
import com.rentenor.snail.android.mine.ui.ExchangeCloudCangUI
import com.rentenor.snail.android.mine.ui.FirstSetUI
import com.rentenor.snail.android.mine.ui.InvitedFriendUI
import com.rentenor.snail.android.mine.ui.MyTeamUI
import com.rentenor.snail.android.mine.ui.OpenCloudCangUI
import com.rentenor.snail.android.mine.ui.SafePwdSetUI
import com.rentenor.snail.android.mine.ui.ServiveProviderUI
import com.rentenor.snail.android.mine.ui.SignTaskDayUI
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
import java.time.LocalDate

/** Cloud warehouse, daily sign-in, team and invitations. */
@RunWith(RobolectricTestRunner::class)
class CloudSignTeamTest {
    companion object {
        /**
         * Set only in startServer; reading it before that throws
         * UninitializedPropertyAccessException.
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
     * Runs after every test, failing ones included, before the next test builds its activities.
     */
    @After
    fun letAnswersLand() = AppTestSupport.idleUntilQuiet()

    // ---- the test's own requests: registration and the real-name check, as their screens send them ----

    private fun post(path: String, body: Map<String, String>, token: String = ""): JSONObject {
        // The map becomes a JSON object body, and the token goes in the Authorization header; the
        // default empty token serves calls made before registration.
        val request = Request.Builder().url(server.url + path).header("Authorization", token)
            .post(JSONObject(body).toString().toRequestBody("application/json".toMediaType())).build()
        // A new client per call; execute blocks until the answer arrives, and use closes the
        // response once the body is parsed, while a missing body fails with a
        // NullPointerException.
        val answer = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
        // The whole answer is the failure message, so a refused helper call shows the server's own
        // reason in the test report.
        assertEquals(answer.toString(), 200, answer.getInt("code"))
        return answer
    }

    /**
     * Passes the block-puzzle captcha: it asks for a puzzle, reads back the token and x value the
     * stub server recorded, and posts them as pointJson. The captchaVerification it returns is
     * needed by the SMS and real-name calls, and each call makes a fresh captcha.
     */
    private fun slider(): String {
        post("/api/core/captcha/get", mapOf("captchaType" to "blockPuzzle"))
        // The !! fails the test if the get call left no captcha on the server.
        val (token, x) = server.lastCaptcha()!!
        return post("/api/core/captcha/check", mapOf("captchaType" to "blockPuzzle", "token" to token,
            "pointJson" to "{\"x\":$x,\"y\":5.0}")).getJSONObject("data").getString("captchaVerification")
    }

    /** Registers a number under an invite code; returns its token. */
    private fun register(phone: String, inviteCode: String): String {
        // The SMS send needs a captchaVerification, so slider runs first; the code that was sent
        // is then read back from the server by phone number.
        post("/api/core/sms/register", mapOf("mobile" to phone, "captchaVerification" to slider()))
        // Registers with that SMS code under the parent invite code and returns the token from
        // data for later authorized calls such as realName.
        return post("/api/core/user/register", mapOf("mobile" to phone, "smsCode" to server.lastSmsCode(phone)!!,
            "password" to "abc12345", "parentInviteCode" to inviteCode, "province" to "110000", "city" to "110100",
            "area" to "110101")).getJSONObject("data").getString("token")
    }

    /**
     * Two steps under the user's token: getCertifyId answers an id in data, and that id is then
     * posted to describeFaceVerify.
     */
    private fun realName(token: String) {
        val certifyId = post("/api/core/user/getCertifyId", mapOf("name" to "李四", "idNo" to "11010119900101123X",
            "captchaVerification" to slider()), token).getString("data")
        post("/api/core/user/describeFaceVerify", mapOf("certifyId" to certifyId), token)
    }

    // ---- screens ----

    private fun mine(): Pair<MainActivity, MineFragment> {
        // Builds MainActivity, switches to the mine tab and waits until the fragment tagged "3" is
        // visible and its data has loaded. Both objects are returned so tests can read started
        // activities from the activity and views from the fragment.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llMine.performClick()
        // The fragment is looked up by tag, so this wait also covers the time before it is added
        // at all.
        idleUntil("MineFragment") { main.supportFragmentManager.findFragmentByTag("3")?.isVisible == true }
        val mine = main.supportFragmentManager.findFragmentByTag("3") as MineFragment
        idleUntil("user info") { mine.data != null }
        return main to mine
    }

    /**
     * Fails with a NullPointerException when the view has no TextView with that id.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /**
     * Reads the first item of the application's primary clip; fails if nothing has been copied
     * yet.
     */
    private fun clip() = (RuntimeEnvironment.getApplication()
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun newUserWatchesNoviceVideosUntilTheWarehouseOpensThenTheSignEntryOpens() {
        // SN1001 is the invite code the invite test shows for the signed-in user 13800138000, so
        // this new user sits under that account.
        val token = register("13600000001", "SN1001")
        realName(token)
        AppTestSupport.signIn(server, "13600000001")
        val (main, mine) = mine()
        mine.binding.tvsign.performClick()
        // Without an experience package, sign-in is refused with a toast, and the entry for
        // opening the warehouse is shown.
        assertEquals("您还没有开启云仓体验包", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, mine.binding.tvOpenYunCang.visibility)

        mine.binding.tvOpenYunCang.performClick()
        val task = next(main, OpenCloudCangUI::class.java)
        idleUntil("0/5") { task.binding.tvCommit.text == "开始任务（0/5）" }
        // Each click must move the counter up by one before the next click; the fifth expects the
        // finished label rather than 5/5.
        for (i in 1..5) {
            task.binding.tvCommit.performClick()
            val want = if (i < 5) "开始任务（$i/5）" else "任务已完成"
            idleUntil(want) { task.binding.tvCommit.text == want }
        }
        val user = server.user("13600000001")!!
        // After the fifth task the server flags the novice warehouse as received, and exactly one
        // warehouse must carry isSysGive 1, so a second grant would fail here.
        assertEquals(1, user.isRecvNoviceCw)
        assertEquals(1, user.cloudWarehouses.count { it.isSysGive == 1 })

        // "nickRefresh" reloads the profile: the novice entry hides and the sign-in entry opens
        idleUntil("profile reloaded") { mine.binding.tvOpenYunCang.visibility == View.GONE }
        // The same sign entry that toasted before now starts SignTaskDayUI; nextStartedActivity
        // consumes the recorded intent.
        mine.binding.tvsign.performClick()
        assertEquals(SignTaskDayUI::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun exchangeWithPayPasswordUnlockByVideoAndStatusTabs() {
        AppTestSupport.signIn(server, "13800138000")
        // FirstSetUI's exchange entry opens ExchangeCloudCangUI, whose single
        // ExchangeCloudCangFragment holds the offer list.
        val first = Robolectric.buildActivity(FirstSetUI::class.java).setup().get()
        first.binding.tvExchange.performClick()
        val ui = next(first, ExchangeCloudCangUI::class.java)
        val page = ui.supportFragmentManager.fragments.filterIsInstance<ExchangeCloudCangFragment>().single()
        // Two warehouses are offered: the first can be exchanged at once, while the second still
        // needs two videos (0/2).
        idleUntil("warehouses") { page.list.size == 2 }
        val list = page.binding.recyclerView
        assertEquals("立即兑换", text(row(list, 0), R.id.tvCommit))
        assertEquals("开启(0/2)", text(row(list, 1), R.id.tvCommit))

        // the held tab before the exchange
        ui.binding.viewPager2.currentItem = 1
        // Moving the pager to index 1 creates the status-1 CloudCangStatusFragment with one held
        // warehouse; its reference is kept so the test can later see that same fragment reload.
        idleUntil("held tab") { ui.supportFragmentManager.fragments.any { it is CloudCangStatusFragment && it.status == 1 && it.list.size == 1 } }
        val held = ui.supportFragmentManager.fragments.first { it is CloudCangStatusFragment && it.status == 1 } as CloudCangStatusFragment
        // Back to index 0, so the rows clicked next are the exchange list's.
        ui.binding.viewPager2.currentItem = 0

        row(list, 0).findViewById<View>(R.id.tvCommit)!!.performClick()
        // The pay password dialog is shown in the page's child fragment manager.
        val pwd = lastDialog(page.childFragmentManager)
        pwd.findViewById<View>(R.id.tvCommit)!!.performClick()
        // The empty password is checked without any waiting, so the refusal comes from the dialog
        // before any request is sent.
        assertEquals("请输入安全密码", ShadowToast.getTextOfLatestToast())
        pwd.findViewById<EditText>(R.id.edPassword)!!.setText("123456")
        pwd.findViewById<View>(R.id.tvCommit)!!.performClick()
        idleUntil("exchanged") { ShadowToast.getTextOfLatestToast() == "兑换成功" }
        // The first warehouse's holding count rises to 2 of 2 after the exchange.
        idleUntil("2/2") { text(row(list, 0), R.id.tvChiyouNum) == "可持有数量：2/2" }
        // The server balance after the exchange; toPlainString prints the BigDecimal without
        // exponent notation and keeps its two decimal places.
        assertEquals("200.00", server.user("13800138000")!!.bal("availableYka").toPlainString())

        // not enough videos: a reward video counts one for this warehouse
        row(list, 1).findViewById<View>(R.id.tvCommit)!!.performClick()
        // Clicking a warehouse that lacks videos plays one reward video, moving its row from 0/2
        // to 1/2.
        idleUntil("1/2") { text(row(list, 1), R.id.tvCommit) == "开启(1/2)" }
        // The server's cwAds entry at 2 must read 1, matching the 1/2 on the row.
        assertEquals(1, server.user("13800138000")!!.cwAds[2])

        // pull-to-refresh posts "cloudRefresh": the held tab reloads
        ui.binding.smartRefresh.autoRefresh()
        // The held fragment captured before the exchange now lists two warehouses, one more than
        // before.
        idleUntil("held tab reloaded") { held.list.size == 2 }
        ui.binding.viewPager2.currentItem = 2
        // The status-2 tab is expected to show its no-data image for this user.
        idleUntil("done tab") {
            ui.supportFragmentManager.fragments.any { it is CloudCangStatusFragment && it.status == 2 && it.binding.ivNodata.visibility == View.VISIBLE }
        }
    }

    @Test
    fun exchangeWithoutPayPasswordIsRefusedAndTheDialogLinkOpensSafePwdSetUI() {
        // This number has no pay password, so the exchange is refused and the server creates no
        // warehouse.
        AppTestSupport.signIn(server, "13700137000")
        val ui = Robolectric.buildActivity(ExchangeCloudCangUI::class.java).setup().get()
        val page = ui.supportFragmentManager.fragments.filterIsInstance<ExchangeCloudCangFragment>().single()
        idleUntil("warehouses") { page.list.size == 2 }
        row(page.binding.recyclerView, 0).findViewById<View>(R.id.tvCommit)!!.performClick()
        var pwd = lastDialog(page.childFragmentManager)
        pwd.findViewById<EditText>(R.id.edPassword)!!.setText("111111")
        pwd.findViewById<View>(R.id.tvCommit)!!.performClick()
        idleUntil("refused") { ShadowToast.getTextOfLatestToast() == "请先设置支付密码" }
        // The refusal must leave this user's warehouse list empty.
        assertTrue(server.user("13700137000")!!.cloudWarehouses.isEmpty())

        row(page.binding.recyclerView, 0).findViewById<View>(R.id.tvCommit)!!.performClick()
        pwd = lastDialog(page.childFragmentManager, pwd)
        // The forget-password link in a fresh password dialog starts SafePwdSetUI.
        pwd.findViewById<View>(R.id.tvForgetPwd)!!.performClick()
        assertEquals(SafePwdSetUI::class.java.name, shadowOf(ui).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInByRewardVideosMarksTodayOnTheCalendar() {
        AppTestSupport.signIn(server, "13800138000")
        val (main, mine) = mine()
        mine.binding.tvsign.performClick()
        val sign = next(main, SignTaskDayUI::class.java)
        // A signed-in user opening sign-in starts at 0 of 3 reward videos.
        idleUntil("0/3") { sign.binding.tvCommit.text == "立即签到（0/3）" }
        // Calendar keys are yyyyMMdd strings, and mapDate is expected to hold exactly the signed
        // days of today's month.
        val today = LocalDate.now()
        fun key(d: LocalDate) = "%04d%02d%02d".format(d.year, d.monthValue, d.dayOfMonth)
        // The server user has signed the two days before today; the days that fall in an earlier
        // month are dropped because the calendar shows only today's month. On the 2nd of a month
        // only yesterday stays, and on the 1st the set is empty, while tvSignDays still reads 2天.
        val before = listOf(1L, 2L).map { today.minusDays(it) }.filter { it.monthValue == today.monthValue }.map(::key)
        assertEquals(before.toSet(), sign.mapDate.keys)
        assertEquals("2天", sign.binding.tvSignDays.text.toString())

        // Three reward videos sign today, and the third click turns the button to the signed-today
        // label.
        for (i in 1..3) {
            sign.binding.tvCommit.performClick()
            val want = if (i < 3) "立即签到（$i/3）" else "今日已签到，明日再来"
            idleUntil(want) { sign.binding.tvCommit.text == want }
        }
        assertTrue(key(today) in sign.mapDate.keys)
        assertEquals("3天", sign.binding.tvSignDays.text.toString())
        // The server stores the day as LocalDate.toString (yyyy-MM-dd), not in the compact
        // calendar key form.
        assertTrue(today.toString() in server.user("13800138000")!!.signDays)
    }

    @Test
    fun usersRegisteredWithTheInviteCodeAreTheTeamSortedAndSearched() {
        // The first new user's invite code is read from the server, and two more users register
        // under it, so that user gets two direct members.
        register("13600000010", "SN1001")
        val code = server.user("13600000010")!!.inviteCode
        register("13600000011", code)
        // Without the pause both could get the same register time to the second, and the
        // registerTime sort below would have no fixed order.
        Thread.sleep(1100) // register times a second apart
        register("13600000012", code)
        AppTestSupport.signIn(server, "13600000010")

        val first = Robolectric.buildActivity(FirstSetUI::class.java).setup().get()
        // FirstSetUI's team block shows 2 in both tvone and tvthree for the two invited users.
        idleUntil("team block") { first.binding.tvone.text == "2" }
        assertEquals("2", first.binding.tvthree.text.toString())
        first.binding.conFriend.performClick()
        val team = next(first, MyTeamUI::class.java)
        idleUntil("members") { team.list.size == 2 }
        // The inviter is the SN1001 holder, whose phone number is shown with its middle four
        // digits starred.
        idleUntil("inviter") { team.binding.tvCallPhone.text == "138****8000" }
        assertEquals("蜗牛小A", team.binding.tvName.text.toString())
        idleUntil("levels") { team.binding.tvshui.text == "水星\n0" }
        team.binding.tvUid.performClick()
        // Tapping the UID copies it to the clipboard.
        assertEquals("100001", clip())
        // CALL_PHONE is granted before the tap; the dial intent is first checked with peek, so the
        // following nextStartedActivity still returns it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        team.binding.tvCallPhone.performClick()
        idleUntil("dial") { shadowOf(team).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:13800138000", shadowOf(team).nextStartedActivity.data.toString())

        // Member phone numbers in the list's current order.
        fun phones() = team.list.map { it.mobile }
        team.binding.tvChoose.performClick()
        val choose = ShadowDialog.getLatestDialog() as TeamChooseDialog
        val grid = choose.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Selects the first sort option in the choose dialog; committing it sets tvChoose to 注册时间
        // and orderField to registerTime.
        row(grid, 0).performClick()
        var loads = 0 // the ascending answer lists the same order as the first page: count the list's reloads
        // Registered after the option is picked but before the commit, so only reloads caused by
        // the commit are counted; only whole-list notifications reach onChanged.
        team.binding.recyclerView.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { loads++ }
        })
        choose.findViewById<View>(R.id.tvCommit)!!.performClick()
        assertEquals("注册时间", team.binding.tvChoose.text.toString())
        idleUntil("ASC") { loads > 0 && phones() == listOf("13600000011", "13600000012") && team.orderField == "registerTime" }
        // Clicking ivPaixun is expected to reverse the order of the two members.
        team.binding.ivPaixun.performClick()
        idleUntil("DESC") { phones() == listOf("13600000012", "13600000011") }

        // An empty search field is refused with a toast, asserted without waiting.
        team.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入UID/手机号 搜索", ShadowToast.getTextOfLatestToast())
        team.binding.etSearch.setText("13600000012")
        // A full phone number narrows the list to that single member.
        team.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil("search") { phones() == listOf("13600000012") }
    }

    @Test
    fun inviteQrCodeAndServiceSpecialistsContact() {
        AppTestSupport.signIn(server, "13800138000")
        val (main, mine) = mine()
        mine.binding.tvInvited.performClick()
        val invite = next(main, InvitedFriendUI::class.java)
        // The signed-in user's invite code, the same one new users register under in the tests
        // above.
        assertEquals("邀请码：SN1001", invite.binding.tvInvitedCode.text.toString())
        // The QR image must decode to the inviteLink from the user data MineFragment loaded.
        assertEquals(mine.data!!.inviteLink, decodeQr(invite))

        mine.binding.tvServiceProvider.performClick()
        val providers = next(main, ServiveProviderUI::class.java)
        // Two specialists load; row 1 is the second one.
        idleUntil("specialists") { providers.list.size == 2 }
        assertEquals("UID：200002", text(row(providers.binding.recyclerView, 1), R.id.tvUid))
        row(providers.binding.recyclerView, 1).findViewById<View>(R.id.tvCommit)!!.performClick()
        // The contact dialog is shown in the activity's own fragment manager.
        val contact = lastDialog(providers.supportFragmentManager)
        contact.findViewById<View>(R.id.tvWechat)!!.performClick()
        // Tapping the WeChat entry copies the id to the clipboard and toasts that it was copied.
        assertEquals("snail_zhao", clip())
        assertEquals("微信号已复制", ShadowToast.getTextOfLatestToast())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        contact.findViewById<View>(R.id.tvCallPhone)!!.performClick()
        // As in the team test, peek leaves the dial intent in place for the nextStartedActivity
        // read below.
        idleUntil("dial") { shadowOf(providers).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:13600136000", shadowOf(providers).nextStartedActivity.data.toString())
    }

    /** Reads the QR code InvitedFriendUI shows. */
    private fun decodeQr(activity: InvitedFriendUI): String {
        // The cast assumes the ImageView holds a BitmapDrawable; any other drawable fails the test
        // here.
        val bitmap = (activity.binding.ivQrcode.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertNotNull(bitmap)
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Copies the pixels row by row with a stride of the bitmap width into an ARGB array; a
        // 300×300 image fills 90000 ints.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // RGBLuminanceSource turns the ARGB ints into luminance, and HybridBinarizer thresholds
        // them to black and white.
        val source = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // QRCodeReader throws NotFoundException when no code can be found, which fails the test.
        return com.google.zxing.qrcode.QRCodeReader()
            .decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source))).text
    }
}
