/*
 * Checks the asset screens reached from FirstSetUI and 我的: points transfer and exchange, 云KA
 * conversion and tipping, and the wallet, shares and points pages. Tests run under Robolectric
 * against a StubServer shared by the class, with two accounts, A and B. Balances are read from the
 * server's user records before each action, so assertions compare changes rather than fixed
 * amounts. Screens are reached by clicking a view and building whatever activity that click
 * started (open), and lists are checked through page, rows and listed on the current ViewPager2
 * tab. Transfers, tips and conversions need an SMS code, which smsCode gets by solving the slider
 * puzzle with the offset the server recorded.
 */
package com.rentenor.snail.android.mine.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.AppTestSupport.idleUntilQuiet
import com.rentenor.snail.android.AppTestSupport.texts
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.dialog.DateSelectDialog
import com.rentenor.snail.android.sms_code_dialog.BlockPuzzleDialog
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import stubs.server.now
import java.math.BigDecimal

/** Points, the 云KA wallet, balance and shares, from the "设置" hub on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so the record lists below the balances show their rows
class AssetsJobTest {
    companion object {
        /**
         * Shared by all tests in the class, so balance changes from one test carry into the next;
         * that is why each test reads its starting balances first.
         */
        lateinit var server: StubServer
        const val A = "13800138000"
        const val B = "13900139000"

        @BeforeClass @JvmStatic fun start() { server = AppTestSupport.startServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /**
     * Lets responses still in flight land before the next test starts or the server stops.
     */
    @After
    fun letAnswersLand() = AppTestSupport.idleUntilQuiet()

    // A transfers points to B twice; both sides' balances and records follow.
    @Test
    fun pointsTransferShowsInBothUsersRecords() {
        AppTestSupport.signIn(server, A)
        val before = bal(A, "availablePoints")
        val toB = bal(B, "availablePoints")
        val points = open(launch(FirstSetUI::class.java), R.id.tvPoint) as PointUiNew
        // The balance shows after a response, so the test waits for it; toPlainString keeps the
        // server's scale, with no exponent.
        idleUntil("points") { points.binding.tvavailablePointsBalance.text.toString() == before.toPlainString() }
        assertEquals(money(A, "points"), points.binding.tvbalance.text.toString())

        val transfer = open(points, R.id.tvTransfer) as PointTransferUi
        idleUntil("available") { transfer.binding.tvbalance.text.contains(before.toPlainString()) }
        // Validation runs in field order: the empty account, then the empty amount, then an amount
        // one above the available balance, each with its own toast.
        click(transfer, R.id.tvCommit)
        assertEquals("请输入对方账号", ShadowToast.getTextOfLatestToast())
        transfer.binding.etAccount.setText(B)
        click(transfer, R.id.tvCommit)
        assertEquals("请输入转赠数量", ShadowToast.getTextOfLatestToast())
        transfer.binding.etNum.setText((before + BigDecimal.ONE).toPlainString())
        click(transfer, R.id.tvCommit)
        assertEquals("转赠数量不能超过当前可转赠数量", ShadowToast.getTextOfLatestToast())
        click(transfer, R.id.tvLookInfo)
        // tvLookInfo looks up the receiver by account, and the nickname shown confirms that B was
        // found.
        idleUntil("receiver") { transfer.binding.tvNickName.text.toString() == "蜗牛小B" }

        // Two transfers (30 + 20 = 50) give two records on each side and a total change of 50.
        for (num in listOf("30", "20")) {
            transfer.binding.etNum.setText(num)
            // Each transfer needs a fresh code, because smsCode solves a new puzzle and reads the
            // code the server sent to A.
            transfer.binding.etCode.setText(smsCode(transfer, A))
            click(transfer, R.id.tvCommit)
            // A cleared code field means the screen has reset itself after the request, ready for
            // the next loop pass.
            idleUntil("transfer $num") { ShadowToast.getTextOfLatestToast() == "转赠已申请" && transfer.binding.etCode.text.isEmpty() }
            // Clearing the toast keeps the next pass's wait from matching this pass's message.
            ShadowToast.reset()
        }
        assertEquals(before - BigDecimal(50), bal(A, "availablePoints"))
        assertEquals(toB + BigDecimal(50), bal(B, "availablePoints"))
        // "pointRefresh" reloads the points screen; the second tab lists the available points' records.
        idleUntil("refreshed") { points.binding.tvavailablePointsBalance.text.toString() == money(A, "availablePoints") }
        idleUntilQuiet() // the refresh's record list (points tab) lands before the tab switch asks for the other one
        click(points, R.id.llAvaJifenDetail)
        idleUntil("records") { texts(points).containsAll(listOf("积分转赠", "-30.00", "-20.00")) }

        val sent = open(transfer, R.id.tvRightTitle)
        // Two rows, one for each transfer, with amounts shown negative from A's side.
        listed(sent, 2, "积分转赠", "-30.00积分", "-20.00积分")

        // Signing in as B switches the session, so the screens built from here on load B's data.
        AppTestSupport.signIn(server, B)
        val bPoints = open(launch(FirstSetUI::class.java), R.id.tvPoint)
        val received = open(open(bPoints, R.id.tvTransfer), R.id.tvRightTitle)
        // The records screen's second tab lists incoming transfers.
        received.findViewById<ViewPager2>(R.id.viewPager2)!!.currentItem = 1
        listed(received, 2, "积分转入", "+30.00积分", "+20.00积分")
    }

    // A point pack is exchanged with the pay password and moves to the "in progress" tab.
    @Test
    fun pointPackExchangedWithPayPassword() {
        AppTestSupport.signIn(server, A)
        val before = bal(A, "availablePoints")
        val bag = open(open(launch(FirstSetUI::class.java), R.id.tvPoint), R.id.tvDuihuan) as FragmentActivity
        listed(bag, 2, "小积分礼包", "大积分礼包")

        // The first row on the first tab is the first pack listed; its tvCommit opens the exchange
        // dialog.
        page(bag).findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.tvCommit)!!.performClick()
        // The dialog is a DialogFragment held by the page fragment's child manager, where the page
        // fragment is tagged "f0" by ViewPager2's adapter; the wait ends once its dialog view has
        // a tvCommit.
        idleUntil("exchange dialog") { bag.supportFragmentManager.findFragmentByTag("f0")!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().singleOrNull()?.dialog?.findViewById<View>(R.id.tvCommit) != null }
        val dialog = bag.supportFragmentManager.findFragmentByTag("f0")!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().single().dialog!!
        dialog.findViewById<View>(R.id.tvCommit)!!.performClick()
        // Without a password, the exchange is refused before any request is made.
        assertEquals("请输入安全密码", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.edPassword)!!.setText("123456")
        // Taking the time just before the request brackets the exchange time shown later.
        val start = now()
        dialog.findViewById<View>(R.id.tvCommit)!!.performClick()
        idleUntil("exchange") { ShadowToast.getTextOfLatestToast() == "兑换成功" }
        // The exchanged pack takes 100 points, per the assertion against the server's balance.
        assertEquals(before - BigDecimal(100), bal(A, "availablePoints"))
        // The row now reports one pack held out of the limit of three.
        listed(bag, 2, "持有上限1/3")

        bag.findViewById<ViewPager2>(R.id.viewPager2)!!.currentItem = 1
        listed(bag, 1, "小积分礼包", "持有上限1/3")
        val time = texts(page(bag)).single { it.startsWith("兑换时间：") }.removePrefix("兑换时间：")
        // time is a String, so this range check compares strings, which orders times correctly
        // only when both sides use the same zero-padded format.
        assertTrue(time, time in start..now())
        bag.findViewById<ViewPager2>(R.id.viewPager2)!!.currentItem = 2
        // The third tab is empty, so it shows no rows and its no-data view.
        idleUntil("nothing done") { rows(bag) == 0 && page(bag).findViewById<View>(R.id.ivNodata)!!.isShown }
    }

    // 云KA converted both ways; both balances, the records and the date filter follow.
    @Test
    fun cloudKaConversionBothWays() {
        AppTestSupport.signIn(server, A)
        val yka = bal(A, "yka")
        val ava = bal(A, "availableYka")
        val cloud = open(launch(FirstSetUI::class.java), R.id.conYKaDetail) as CloudKUI
        idleUntil("cloud") { cloud.binding.tvbalance.text.toString() == yka.toPlainString() }
        assertEquals(ava.toPlainString(), cloud.binding.tvNumAva.text.toString())

        val convert = open(cloud, R.id.tvTransfer) as YunKaTransferUI
        // Waiting on the balance text ensures the screen's data has loaded before the rate is
        // read.
        idleUntil("balances") { convert.binding.tvYKaBalance.text.toString() == "云KA：$yka" }
        assertEquals("5%", convert.binding.tvrate.text.toString())
        click(convert, R.id.tvCommit)
        assertEquals("请输入转换数量", ShadowToast.getTextOfLatestToast())
        convert.binding.etInput.setText((yka + BigDecimal.ONE).toPlainString())
        click(convert, R.id.tvCommit)
        assertEquals("输入的转换数量不能超过当前可转换数量", ShadowToast.getTextOfLatestToast())

        // Converting 100 at the 5% rate takes 100 from 云KA and adds 100 − 5 = 95 to available 云KA.
        convertOnce(convert, "100")
        assertEquals(yka - BigDecimal(100), bal(A, "yka"))
        assertEquals(ava + BigDecimal("95"), bal(A, "availableYka"))
        // reExchange reverses the direction to 转入 and hides the rate row, so no fee applies.
        click(convert, R.id.reExchange)
        assertEquals("转入", convert.binding.tvYKAType.text.toString())
        assertEquals(View.GONE, convert.binding.llrate.visibility)
        // Converting 10 back gives 云KA −100 + 10 = −90 and available 95 − 10 = 85 in total, with
        // no fee taken.
        convertOnce(convert, "10")
        assertEquals(yka - BigDecimal(90), bal(A, "yka"))
        assertEquals(ava + BigDecimal("85"), bal(A, "availableYka"))

        val records = open(convert, R.id.tvRightTitle)
        // The record list shows both directions, along with the 5 destroyed and the 95 gained from
        // the first conversion.
        listed(records, 2, "云KA 转 可用云KA", "可用云KA 转 云KA", "销毁 5.00云KA", "获得 95.00可用云KA")

        // "yunka_transfer" reloads the 云KA screen; each coin type lists its own records.
        idleUntil("cloud reload") { cloud.binding.tvbalance.text.toString() == money(A, "yka") }
        // The 云KA tab lists only 云KA's own changes: −100 out and +10 back.
        listed(cloud, 2, "-100.00", "+10.00")
        click(cloud, R.id.llkeyongyunkadetail)
        idleUntil("available records") { texts(cloud).containsAll(listOf("+95.00", "-10.00")) }
        // Moving the filter to 2020 leaves no records in range, so the list empties and shows the
        // no-data view.
        pickYear(cloud, 2020)
        idleUntil("filtered") { rows(cloud) == 0 && cloud.binding.ivNodata.isShown }
    }

    // A tips B; the fee is kept and the tip shows in both users' tip records.
    @Test
    fun cloudKaTipShowsInBothUsersRecords() {
        AppTestSupport.signIn(server, A)
        val before = bal(A, "availableYka")
        val toB = bal(B, "availableYka")
        val tip = open(open(launch(FirstSetUI::class.java), R.id.conYKaDetail), R.id.tvCommit) as CloudDaShangUI
        // The tip screen quotes the available balance in its text, and this wait checks that text.
        idleUntil("tip") { tip.binding.tvbalance.text.toString() == "当前可打赏数量（${before}云KA）" }
        assertEquals("打赏将收取3%手续费，打赏后将无法撤回", tip.binding.tvrate.text.toString())
        tip.binding.etAccount.setText(B)
        click(tip, R.id.tvCommit)
        assertEquals("请输入打赏数量", ShadowToast.getTextOfLatestToast())
        tip.binding.etNum.setText((before + BigDecimal.ONE).toPlainString())
        click(tip, R.id.tvCommit)
        assertEquals("打赏数量不能超过当前可打赏数量", ShadowToast.getTextOfLatestToast())
        click(tip, R.id.tvLookInfo)
        idleUntil("receiver") { tip.binding.tvNickName.text.toString() == "蜗牛小B" }

        // A tip of 20 with the 3% fee gives B 20 × 0.97 = 19.40, while A loses the full 20.
        tip.binding.etNum.setText("20")
        tip.binding.etCode.setText(smsCode(tip, A))
        click(tip, R.id.tvCommit)
        idleUntil("tipped") { ShadowToast.getTextOfLatestToast() == "打赏已申请" }
        assertEquals(before - BigDecimal(20), bal(A, "availableYka"))
        assertEquals(toB + BigDecimal("19.40"), bal(B, "availableYka"))
        val sent = open(tip, R.id.tvRightTitle)
        listed(sent, 1, "打赏", "-20.00云KA")

        AppTestSupport.signIn(server, B)
        // Signed in as B, this reaches the tip records through the same path A used.
        val received = open(open(open(launch(FirstSetUI::class.java), R.id.conYKaDetail), R.id.tvCommit), R.id.tvRightTitle)
        received.findViewById<ViewPager2>(R.id.viewPager2)!!.currentItem = 1
        listed(received, 1, "收到打赏", "+19.40云KA")
    }

    // From 我的: balance and shares from the "设置" hub, and the simple points page; withdrawing is not open.
    @Test
    fun walletSharesAndPointsBalances() {
        AppTestSupport.signIn(server, A)
        val main = launch(MainActivity::class.java)
        click(main, R.id.llMine)
        idleUntilQuiet()
        // The fragment tagged "3" is the one whose view holds tvpointpeigu and ivSet; requireView
        // fails if that fragment has no view yet.
        val mine = main.supportFragmentManager.findFragmentByTag("3")!!.requireView()
        val point = open(main, mine.findViewById(R.id.tvpointpeigu)!!) as PointUI
        idleUntil("points") { point.binding.tvNum.text.toString() == money(A, "points") }
        click(point, R.id.tvCommit)
        // Withdrawing from points is not open, so the click only shows a toast.
        assertEquals("即将开放", ShadowToast.getTextOfLatestToast())

        val hub = open(main, mine.findViewById(R.id.ivSet)!!)
        idleUntil("hub") { texts(hub).contains("钱包：${money(A, "cny")} >") }
        val wallet = open(hub, R.id.tvWallet) as WalletUI
        idleUntil("wallet") { wallet.binding.tvNum.text.toString() == money(A, "cny") }
        // The points page's toast is cleared so that the wallet's identical message is known to be
        // new.
        ShadowToast.reset()
        click(wallet, R.id.tvCommit)
        assertEquals("即将开放", ShadowToast.getTextOfLatestToast())
        val stock = open(hub, R.id.tvStock) as StockUI
        idleUntil("shares") { stock.binding.tvNum.text.toString() == money(A, "shares") }
    }

    /**
     * The server's user record gives the exact balance for a key; the non-null assertion fails if
     * the account is unknown.
     */
    private fun bal(mobile: String, key: String): BigDecimal = server.user(mobile)!!.bal(key)
    /**
     * setScale(2) without a rounding mode throws if the balance has more than two decimals; for
     * example, 500 becomes "500.00".
     */
    private fun money(mobile: String, key: String) = bal(mobile, key).setScale(2).toPlainString()

    /**
     * setup runs the activity through create, start and resume, and the wait lets its first
     * requests land before the test reads any views.
     */
    private fun <T : Activity> launch(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get().also { idleUntilQuiet() }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    private fun open(activity: Activity, id: Int) = open(activity, activity.findViewById<View>(id)!!)

    /** Clicks [view] and builds the activity that the click starts. */
    private fun open(activity: Activity, view: View): Activity {
        view.performClick()
        val intent = shadowOf(activity).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idleUntilQuiet() }
    }

    /** The shown page: the current tab's fragment in a paged screen, else the window. */
    private fun page(activity: Activity): View {
        // A screen without viewPager2 is read as a whole window.
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager2) ?: return activity.window.decorView
        // ViewPager2's adapter tags each page fragment "f" plus its item id; if the page has not
        // been created yet, the whole window is used instead.
        return (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view
            ?: activity.window.decorView
    }

    /**
     * No adapter counts as zero rows, but a page without a recyclerView throws.
     */
    private fun rows(activity: Activity) = page(activity).findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount ?: 0

    /** Waits until the shown page lists [n] rows showing [shown]. */
    private fun listed(activity: Activity, n: Int, vararg shown: String) =
        idleUntil("${shown.toList()}") { rows(activity) == n && texts(page(activity)).containsAll(shown.toList()) }

    /** Gets an SMS code the way a user does: tvGetCode, the slider dragged to the gap, then the code sent. */
    private fun smsCode(activity: Activity, mobile: String): String {
        // Remembering the last captcha token lets the wait below tell that a new puzzle was
        // issued.
        val oldToken = server.lastCaptcha()?.first
        // Clearing toasts lets the final wait match only this request's message.
        ShadowToast.reset()
        click(activity, R.id.tvGetCode)
        val dialog = ShadowDialog.getLatestDialog() as BlockPuzzleDialog
        val bar = dialog.findViewById<SeekBar>(R.id.drag_sb)!!
        idleUntil("puzzle") {
            // The dialog is ready once a new token exists, rl_pb is hidden and the bar has a max.
            server.lastCaptcha()?.first != oldToken && !dialog.findViewById<View>(R.id.rl_pb)!!.isShown && bar.max > 0
        }
        // The server gives the gap on a 310-wide scale, so for example a 620-px cover gives a
        // factor of 2.
        val scale = dialog.findViewById<ImageView>(R.id.drag_iv_cover)!!.width / 310f
        bar.progress = Math.round(server.lastCaptcha()!!.second * scale)
        // Setting the progress from code does not fire onStopTrackingTouch, so releasing the
        // slider is simulated by calling the listener directly.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        idleUntil("sms") { !dialog.isShowing && ShadowToast.getTextOfLatestToast() == "短信验证码已发送，请注意查收" }
        // The code is read from what the server recorded as sent to this mobile number.
        return server.lastSmsCode(mobile)!!
    }

    private fun convertOnce(convert: YunKaTransferUI, num: String) {
        convert.binding.etInput.setText(num)
        convert.binding.etCode.setText(smsCode(convert, A))
        // smsCode's own toast is cleared so the wait below matches only the conversion's toast.
        ShadowToast.reset()
        click(convert, R.id.tvCommit)
        idleUntil("convert $num") { ShadowToast.getTextOfLatestToast() == "转换已申请" }
        // Lets the reload the conversion triggers land before the next step reads balances or
        // screens.
        idleUntilQuiet()
    }

    /** Opens the date filter and picks the same day in [year]. */
    private fun pickYear(cloud: CloudKUI, year: Int) {
        click(cloud, R.id.tvTimeChoose)
        val dialog = ShadowDialog.getLatestDialog() as DateSelectDialog
        // The year wheel is the first child of npYear.
        val wheel = dialog.findViewById<ViewGroup>(R.id.npYear)!!.getChildAt(0) as NumberPicker
        val old = wheel.value
        wheel.value = year
        // Setting value from code does not notify the listener, so the dialog's change handler is
        // called directly with the old and new year.
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, old, year)
        // Confirming applies the picked date as the record filter.
        dialog.findViewById<View>(R.id.tvSure)!!.performClick()
    }
}
