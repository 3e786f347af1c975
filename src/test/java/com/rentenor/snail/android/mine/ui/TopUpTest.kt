/*
 * Checks phone-bill and electricity top-ups under Robolectric: the input rules, the choice between
 * cash and cloud-KA payment, the pay-password dialog, and the records screen each order appears
 * on. Each test enters through topUpScreen, finds the top-up fragment with page, and confirms
 * payments with payPassword. records then opens the records screen on a tab and waits for a given
 * number of rows. The class shares one StubServer, and the tests check its user data directly
 * (balances, topUps) next to what the screens show, so orders from earlier tests stay on a user
 * and are counted where the tests read them.
 */
package com.rentenor.snail.android.mine.ui

import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.lastDialog
import com.rentenor.snail.android.AppTestSupport.row
import com.rentenor.snail.android.AppTestSupport.next
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.AppTestSupport.texts
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.dialog.ProvinceAndCityDialog
import com.rentenor.snail.android.mine.fragment.DianfeiFeiChongZhiFragment
import com.rentenor.snail.android.mine.fragment.DianhuafeiRecordFragment
import com.rentenor.snail.android.mine.fragment.HuaFeiChongZhiFragment
import com.rentenor.snail.android.popularity.PopularityFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.math.BigDecimal

/** Phone-bill and electricity top-up from the home page's "生活权益", and the top-up records. */
@RunWith(RobolectricTestRunner::class)
class TopUpTest {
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

    /** Signed in, the home page's "生活权益" icon opens the top-up screen. */
    private fun topUpScreen(phone: String): TelephoneChargeUI {
        AppTestSupport.signIn(server, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment tagged "0" is the home page, which holds the three icons.
        val home = main.supportFragmentManager.findFragmentByTag("0") as PopularityFragment
        val icons = home.binding.recrclerViewJing
        idleUntil("home icons") { icons.adapter!!.itemCount == 3 && icons.findViewHolderForAdapterPosition(2) != null }
        (0 until 3).map { row(icons, it) }.single { "生活权益" in texts(it) }.performClick()
        return next(main, TelephoneChargeUI::class.java)
    }

    /**
     * reified lets filterIsInstance use F at runtime; the cast to FragmentActivity throws if the
     * screen is not a FragmentActivity, and single() throws unless exactly one fragment of type F
     * is attached.
     */
    private inline fun <reified F : Fragment> page(ui: Activity): F =
        (ui as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** Types the pay password into the dialog the fragment shows and confirms it. */
    private fun payPassword(fragment: Fragment, pwd: String) {
        // The pay-password dialog is looked up in the fragment's child fragment manager, not the
        // activity's.
        val dialog = lastDialog(fragment.childFragmentManager)
        dialog.findViewById<EditText>(R.id.edPassword)!!.setText(pwd)
        dialog.findViewById<View>(R.id.tvCommit)!!.performClick()
    }

    /** The records screen the top-up opened, on [tab]: the texts of its rows once loaded. */
    private fun records(from: Activity, tab: Int, rows: Int): DianhuafeiRecordFragment {
        val ui = next(from, DianHuaFeiRecordUI::class.java)
        ui.binding.tabLayout.getTabAt(tab)!!.view.performClick()
        // singleOrNull returns null while no fragment or more than one is resumed, so the wait
        // keeps checking until exactly one is.
        fun shown() = ui.supportFragmentManager.fragments.filterIsInstance<DianhuafeiRecordFragment>().singleOrNull { it.isResumed }
        // The wait ends once the resumed page is on the asked tab, holds rows items, and has bound
        // its last row, at position rows - 1; with rows = 3 that is position 2, so rows is
        // expected to be at least 1.
        idleUntil("records") { shown()?.position == tab && shown()!!.list.size == rows &&
            shown()!!.binding.recyclerView.findViewHolderForAdapterPosition(rows - 1) != null }
        return shown()!!
    }

    @Test
    fun phoneTopUpPaidWithCloudKaShowsInTheRecordsAndLowersTheBalance() {
        val ui = topUpScreen("13800138000")
        val phone = page<HuaFeiChongZhiFragment>(ui)
        // Two channels, and two face values for the first channel, must arrive before any
        // interaction.
        idleUntil("channels") { phone.list.size == 2 && phone.listMianzhi.size == 2 }
        idleUntil("channel rows") { texts(ui).containsAll(listOf("全国话费", "快充话费", "50元", "售价:49.00元", "100元", "售价:98.00元")) }

        // a number not starting with 1 is refused on the spot
        phone.binding.etPhone.setText("23800138000")
        phone.binding.tvCommit.performClick()
        assertEquals("请输入1开头的充值手机号", ShadowToast.getTextOfLatestToast())

        // the other channel shows its own face values; back to the first, 100元, paid with cloud KA
        row(phone.binding.recyclerViewOne, 1).performClick()
        // Selecting the second channel replaces the face-value list with that channel's single
        // value, id 3.
        assertEquals(listOf(3), phone.listMianzhi.map { it.id })
        idleUntil("one face value") { phone.binding.recyclerViewOne.findViewHolderForAdapterPosition(0) != null }
        row(phone.binding.recyclerViewOne, 0).performClick()
        idleUntil("two face values") { phone.binding.recyclerViewtwo.findViewHolderForAdapterPosition(1) != null }
        row(phone.binding.recyclerViewtwo, 1).performClick()
        // ivyunka switches payment to cloud KA, which changes the commit button's text and
        // reprices the face values in 云KA.
        phone.binding.ivyunka.performClick()
        assertEquals("立即兑换", phone.binding.tvCommit.text.toString())
        idleUntil("cloud-KA prices") { texts(phone.binding.recyclerViewtwo).contains("售价:40.00云KA") }
        // The cloud-KA balance is read from the stub server before paying, so the deduction can be
        // checked exactly.
        val before = server.user("13800138000")!!.bal("availableYka")
        phone.binding.etPhone.setText("13900139000")
        phone.binding.tvCommit.performClick()
        payPassword(phone, "123456")
        // peekNextStartedActivity waits for the records screen to start without taking the intent
        // off the record.
        idleUntil("records opened") { shadowOf(ui).peekNextStartedActivity() != null }
        // BigDecimal subtraction with equals comparison: if before were 800.00, the balance must
        // now be 760.00. equals also compares scale, so the server value must keep two decimals.
        assertEquals(before - BigDecimal("40.00"), server.user("13800138000")!!.bal("availableYka"))

        // Tab 2 holds cloud-KA records, so the expected row count is this user's orders with
        // payType "2", including any left by earlier tests for the same number.
        val shown = texts(records(ui, 2, server.user("13800138000")!!.topUps.count { it.payType == "2" }).requireView())
        assertTrue(shown.containsAll(listOf("话费充值100元 13900139000", "已完成", "40.00云KA")))
    }

    @Test
    fun alipayTopUpThatTheUserLeavesUnpaidStaysOpenInTheCashRecords() {
        // A second number is used so that topUps.single() below sees only this test's order.
        val ui = topUpScreen("13900139000")
        val phone = page<HuaFeiChongZhiFragment>(ui)
        idleUntil("channels") { phone.listMianzhi.size == 2 }
        phone.binding.etPhone.setText("13900139000")
        // Committing without tapping ivyunka pays with cash; the face value is the default first
        // one, 50元.
        phone.binding.tvCommit.performClick()
        idleUntil("Alipay answer") { ShadowToast.getTextOfLatestToast() == "支付失败" }
        val order = server.user("13900139000")!!.topUps.single()
        // payStatus 0 means the order is still unpaid on the server after the failed payment.
        assertEquals(0, order.payStatus)

        phone.binding.tvRecord.performClick()
        // Tab 1 is the cash records tab, and this user has exactly one order, so one row is
        // expected.
        val cash = records(ui, 1, 1)
        assertTrue(texts(cash.requireView()).containsAll(listOf("话费充值50元 13900139000", "处理中", "¥49.00", "订单编号：${order.orderNo}")))
        // Tapping the order number copies it to the clipboard and confirms with a toast.
        row(cash.binding.recyclerView, 0).findViewById<View>(R.id.tvOrderNo)!!.performClick()
        val clipboard = cash.requireContext().getSystemService(ClipboardManager::class.java)!!
        assertEquals(order.orderNo, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("订单编号已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun electricityTopUpNeedsHouseTypeAndRegionAndIsPaidWithCloudKa() {
        val ui = topUpScreen("13800138000")
        ui.binding.tabLayout.getTabAt(1)!!.view.performClick()
        // The wait ends once the electricity fragment exists and its dialog field has been set.
        idleUntil("electricity") { ui.supportFragmentManager.fragments.filterIsInstance<DianfeiFeiChongZhiFragment>().singleOrNull()?.dialog != null }
        val power = page<DianfeiFeiChongZhiFragment>(ui)
        assertEquals("11", power.id_2)

        power.binding.tvCommit.performClick()
        // Without a house type chosen, commit is refused with a toast before anything else is
        // checked.
        assertEquals("请选择房屋类型", ShadowToast.getTextOfLatestToast())
        // The llqishiye click is what sets a house type here.
        power.binding.llqishiye.performClick()
        power.binding.etNum.setText("3300123456")

        // province, then city, in the picker
        power.binding.reSelectArea.performClick()
        val picker = ShadowDialog.getLatestDialog() as ProvinceAndCityDialog
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Finds the name's index in the picker's current listFirst, scrolls until that row is
        // bound, then taps it; the name must be present in listFirst.
        fun pick(name: String) {
            val i = picker.listFirst.indexOfFirst { it.name == name }
            list.scrollToPosition(i)
            idleUntil(name) { list.findViewHolderForAdapterPosition(i) != null }
            row(list, i).performClick()
        }
        pick("浙江省")
        // After a province is tapped, the picker fills listFirst with its cities, so the same pick
        // function can select the city.
        idleUntil("cities") { picker.listFirst.any { it.name == "杭州市" } }
        pick("杭州市")
        // The picker closes on its own once a city is chosen.
        idleUntil("region chosen") { !picker.isShowing }
        assertEquals("浙江省杭州市", power.binding.tvProvinceCity.text.toString())

        power.binding.ivyunka.performClick()
        power.binding.tvCommit.performClick()
        payPassword(power, "123456")
        idleUntil("records opened") { shadowOf(ui).peekNextStartedActivity() != null }
        val order = server.user("13800138000")!!.topUps.first()
        assertEquals("3300123456", order.account)
        // Tab 0 is expected to list every order this user has, so the expected row count is the
        // size of the whole topUps list.
        assertTrue(texts(records(ui, 0, server.user("13800138000")!!.topUps.size).requireView()).contains("电费充值100元 3300123456"))
    }
}
