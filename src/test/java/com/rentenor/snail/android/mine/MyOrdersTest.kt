/*
 * Exercises the order list reached from MineFragment's order row against one stub server for the
 * class. Orders are created by launching OrderNormalSureUI with the extras the buy-now dialog
 * sends and committing it; Alipay answers 支付失败, so each new order stays unpaid. The server's
 * orders for this class's phone are the expected state: count gives the number per status, and
 * badges and tab rows are compared with it, so orders left by one test are counted in the other.
 * By the badges and asserts, status 0 is unpaid, 1 awaits shipping, 2 is shipped, 3 is done and 4
 * is cancelled.
 */
package com.rentenor.snail.android.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.lastDialog
import com.rentenor.snail.android.AppTestSupport.next
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.AppTestSupport.idleUntilQuiet
import com.rentenor.snail.android.AppTestSupport.texts
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.dialog.PayChannelChooseDialog
import com.rentenor.snail.android.mine.fragment.MyOrderListFragment
import com.rentenor.snail.android.mine.ui.MyOrderDetailUI
import com.rentenor.snail.android.mine.ui.MyOrderUI
import com.rentenor.snail.android.mine.ui.QueryLogisticsUI
import com.rentenor.snail.android.popularity.ui.OrderNormalSureUI
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** My orders from MineFragment's order row: tabs, counts, cancel, delete, pay again, logistics, receipt, detail. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersTest {
    companion object {
        private const val PHONE = "13900139000"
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
     * Filters all server orders to this class's phone, re-read on every call so it follows the
     * latest server state.
     */
    private fun mine() = server.orders.filter { it.user.mobile == PHONE }
    /**
     * The number of this phone's orders in one status, the figure badges and tab lists are checked
     * against.
     */
    private fun count(status: Int) = mine().count { it.status == status }

    /** Buys one piece of a spec as GoodRuleDialog's "buy now" opens the order confirmation (default address A201). */
    private fun buy(standardId: String) {
        // idMap and numMap map position 0 to the spec id and to quantity 1; the address extras
        // fill the confirmation screen's address with A201.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderNormalSureUI::class.java)
            .putExtra("idMap", hashMapOf(0 to standardId)).putExtra("numMap", hashMapOf(0 to "1"))
            .putExtra("addressName", "李四").putExtra("addressPhone", PHONE).putExtra("addressProvince", "北京市")
            .putExtra("addressCity", "北京市").putExtra("addressArea", "朝阳区").putExtra("addressStreet", "建外街道")
            .putExtra("addressDetailMy", "建国路88号").putExtra("addressId", "A201").putExtra("jumpType", "0")
            .putExtra("goodType", "normal").putExtra("parentId", "").putExtra("goodCode", "self_support")
        val order = Robolectric.buildActivity(OrderNormalSureUI::class.java, intent).setup().get()
        // Committing needs a pay channel, so this waits until payChannelId has loaded.
        idleUntil("pay channels") { order.payChannelId != null }
        // Clears earlier toasts, so the wait below sees this order's 支付失败 and not one left from a
        // previous buy.
        ShadowToast.reset()
        order.binding.tvCommitOrder.performClick()
        idleUntil("Alipay answer") { ShadowToast.getTextOfLatestToast() == "支付失败" }
    }

    /**
     * Waits only until the tagged fragment has a view; callers then wait on their own conditions.
     */
    private fun openMine(): MineFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llMine.performClick()
        idleUntil("mine") { main.supportFragmentManager.findFragmentByTag("3")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("3") as MineFragment
    }

    /**
     * FragmentStateAdapter tags each page "f" plus its item id, here its position, so the selected
     * tab's fragment is found by that tag; idleUntilQuiet then lets its list request answer.
     */
    private fun tab(orders: MyOrderUI, index: Int): MyOrderListFragment {
        orders.binding.tabLayout.getTabAt(index)!!.select()
        idleUntil("tab $index") { orders.supportFragmentManager.findFragmentByTag("f$index")?.view != null }
        idleUntilQuiet()
        return orders.supportFragmentManager.findFragmentByTag("f$index") as MyOrderListFragment
    }

    /** The rows laid out on screen; [shown] counts every row of the list. */
    private fun rows(page: MyOrderListFragment): List<View> =
        page.binding.recyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * itemCount counts every adapter item, including rows that are not laid out.
     */
    private fun shown(page: MyOrderListFragment) = page.binding.recyclerView.adapter!!.itemCount

    /**
     * Waits for a laid-out row whose texts include the title, then returns the first such row.
     */
    private fun row(page: MyOrderListFragment, title: String): View {
        idleUntil(title) { rows(page).any { texts(it).contains(title) } }
        return rows(page).first { texts(it).contains(title) }
    }

    private fun click(row: View, id: Int) = row.findViewById<View>(id)!!.performClick()

    /**
     * Clicks tvSure on the newest dialog of fm.
     */
    private fun confirm(fm: FragmentManager) = lastDialog(fm).findViewById<View>(R.id.tvSure)!!.performClick()

    /**
     * A hidden badge reads as "0", so it can be compared with a zero count given as a string.
     */
    private fun badge(view: View) = if (view.visibility == View.VISIBLE) (view as android.widget.TextView).text.toString() else "0"

    @Test
    fun createdOrdersShowUnderTheirTabsWithCountsAndAreCancelledDeletedOrPaidAgain() {
        AppTestSupport.signIn(server, PHONE)
        buy("100201")
        buy("100501")
        val fragment = openMine()
        // Waits for the unpaid badge to match the server count, then checks the other three badges
        // against the counts for statuses 1, 2 and 3.
        idleUntil("counts") { badge(fragment.binding.badPay) == count(0).toString() }
        assertEquals(listOf(count(1), count(2), count(3)).map { it.toString() },
            listOf(fragment.binding.badSendgood, fragment.binding.badGetGood, fragment.binding.badDone).map { badge(it) })

        fragment.binding.llOrderPay.performClick()
        val orders = next(fragment.requireActivity(), MyOrderUI::class.java)
        // Tab 1 is the unpaid tab, and selecting it also moves the pager there.
        val unpaid = tab(orders, 1)
        assertEquals(1, orders.binding.viewPager2.currentItem)
        idleUntil("unpaid rows") { shown(unpaid) == count(0) }
        // Every laid-out unpaid row shows the status text and both the cancel and pay buttons.
        assertTrue(rows(unpaid).all { texts(it).containsAll(listOf("待支付", "取消订单", "付款")) })

        // tvLeft on an unpaid row cancels it; after confirming, the server marks the order 4, and
        // both the row count and the badge drop by one.
        click(row(unpaid, "20W快充充电器"), R.id.tvLeft)
        confirm(unpaid.childFragmentManager)
        idleUntil("cancelled") { mine().single { it.product.name == "20W快充充电器" }.status == 4 }
        idleUntil("one row less") { shown(unpaid) == count(0) && badge(fragment.binding.badPay) == count(0).toString() }

        val all = tab(orders, 0)
        idleUntil("all rows") { shown(all) == mine().size }
        // On the all tab, tvLeft of the cancelled order deletes it, after which the server no
        // longer holds it.
        click(row(all, "20W快充充电器"), R.id.tvLeft)
        confirm(all.childFragmentManager)
        idleUntil("deleted") { mine().none { it.product.name == "20W快充充电器" } }

        // pay again: Alipay answers unpaid through the payment stand-in; WeChat stops where the WeChat app would open
        ShadowToast.reset()
        // tvRight on an unpaid row is 付款; committing without picking a channel ends in the Alipay
        // failure toast.
        click(row(unpaid, "每日坚果 750g"), R.id.tvRight)
        idleUntil("pay channels") { ShadowDialog.getLatestDialog() is PayChannelChooseDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCommit)!!.performClick()
        idleUntil("Alipay answer") { ShadowToast.getTextOfLatestToast() == "支付失败" }
        click(row(unpaid, "每日坚果 750g"), R.id.tvRight)
        idleUntil("pay channels again") { ShadowDialog.getLatestDialog().isShowing }
        val sheet = ShadowDialog.getLatestDialog()
        val channels = sheet.findViewById<RecyclerView>(R.id.recyclerView)!!
        (0 until channels.childCount).map { channels.getChildAt(it) }.single { texts(it).contains("微信支付") }.performClick()
        sheet.findViewById<View>(R.id.tvCommit)!!.performClick()
        idleUntilQuiet()
        // After the WeChat attempt the order is still unpaid, and no activity was started from
        // MyOrderUI.
        assertEquals(0, mine().single { it.product.name == "每日坚果 750g" }.status)
        assertEquals(null, shadowOf(orders).nextStartedActivity)
    }

    @Test
    fun shippedOrderShowsLogisticsConfirmsReceiptAndOpensTheDetail() {
        AppTestSupport.signIn(server, PHONE)
        buy("101201")
        // single fails if more than one of this phone's orders carries this product.
        val id = mine().single { it.product.name == "有机绿茶 100g" }.id
        // Alipay's notice pays the order and the merchant ships it, both by the server's own rules
        assertTrue(server.alipayNotify(id))
        assertTrue(server.shipOrder(id))

        val fragment = openMine()
        fragment.binding.llOrderGetGood.performClick()
        val orders = next(fragment.requireActivity(), MyOrderUI::class.java)
        val shipped = tab(orders, 3)
        // The wait also needs at least two shipped orders for this phone on the server, not only
        // this one.
        idleUntil("shipped rows") { shown(shipped) == count(2) && count(2) >= 2 }
        // tvLeft on a shipped row starts QueryLogisticsUI with orderItemId set to the order id.
        click(row(shipped, "有机绿茶 100g"), R.id.tvLeft)
        val started = shadowOf(orders).nextStartedActivity
        assertEquals(id, started.getStringExtra("orderItemId"))
        // The logistics screen is built from that captured intent, and after back it is driven
        // through pause, stop and destroy explicitly.
        val screen = Robolectric.buildActivity(QueryLogisticsUI::class.java, started).setup()
        val trace = screen.get()
        idleUntil("trace") { trace.binding.recyclerView.childCount >= 2 }
        assertEquals("物流状态：运输中", trace.binding.tvStatus.text.toString())
        // tvContent joins the carrier name with the order's tracking number nu, and the copy
        // button puts that whole text on the clipboard.
        assertEquals("顺丰速运：" + mine().single { it.id == id }.nu, trace.binding.tvContent.text.toString())
        trace.binding.tvCopy.performClick()
        val clip = (trace.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(trace.binding.tvContent.text.toString(), clip.getItemAt(0).text.toString())
        assertEquals("快递单号已复制", ShadowToast.getTextOfLatestToast())
        trace.binding.included.ivBack.performClick()
        assertTrue(trace.isFinishing)
        screen.pause().stop().destroy()

        // tvRight confirms receipt; the server moves the order to 3, and the shipped tab loses its
        // row.
        click(row(shipped, "有机绿茶 100g"), R.id.tvRight)
        confirm(shipped.childFragmentManager)
        idleUntil("received") { mine().single { it.id == id }.status == 3 }
        idleUntil("row gone") { shown(shipped) == count(2) }

        // Tab 4 lists done orders; tapping a row opens MyOrderDetailUI, which shows the order id
        // as its number.
        val done = tab(orders, 4)
        idleUntil("done rows") { shown(done) == count(3) }
        row(done, "有机绿茶 100g").performClick()
        val detail = next(orders, MyOrderDetailUI::class.java)
        idleUntil("detail") { detail.binding.tvOrderNo.text.toString() == id }
        assertEquals("已完成", detail.binding.tvOrderStatus.text.toString())
        // The address joins province, city, area, street and detail from buy's extras with no
        // separators.
        assertEquals("北京市北京市朝阳区建外街道建国路88号", detail.binding.tvAddress.text.toString())
    }
}
