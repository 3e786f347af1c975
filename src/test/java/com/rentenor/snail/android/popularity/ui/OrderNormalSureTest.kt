/*
 * Runs the order confirmation screen against a shared stub server along three paths. The first is
 * a cart checkout where the red packet and coupon are changed before an Alipay commit. The second
 * is a cloud KA exchange paid with a pay password. The third is a WeChat mini program payment
 * whose result comes back through WXEntryActivity. Setup posts address and cart data straight to
 * the stub. Each screen is built from the Intent its predecessor started, and outcomes are checked
 * both on screen and in the stub's orders, cart and balances.
 */
package com.rentenor.snail.android.popularity.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.lastDialog
import com.rentenor.snail.android.AppTestSupport.clickText
import com.rentenor.snail.android.AppTestSupport.find
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.ShadowWXApi
import com.rentenor.snail.android.dialog.GoodRuleDialog
import com.rentenor.snail.android.dialog.OrderUsedCouponDialog
import com.rentenor.snail.android.dialog.OrderUsedRedPacketDialog
import com.rentenor.snail.android.mine.ui.MyOrderUI
import com.rentenor.snail.android.popularity.fragment.OrderExpandCouponFragment
import com.rentenor.snail.android.popularity.fragment.OrderExpandRedPacketFragment
import com.rentenor.snail.android.shopping.ShoppingCartFragment
import com.rentenor.snail.android.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.math.BigDecimal

/** Confirm an order (goods, freight, red packet and coupon pickers, pay channels), commit and pay. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class OrderNormalSureTest {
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
     * Sends body as JSON with the token read from MMKV, so a signIn must come first or the !!
     * throws. The call blocks until the stub answers and the response is closed unread.
     */
    private fun post(path: String, body: Map<String, Any>) {
        OkHttpClient().newCall(Request.Builder().url(server.url + path)
            .header("Authorization", MMKV.defaultMMKV().decodeString("token")!!)
            .post(JSONObject(body).toString().toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    /** 13800138000 signed in, with a shipping address (the data file gives this user none). */
    private fun signInWithAddress() {
        AppTestSupport.signIn(server, "13800138000")
        // The server is shared across the class, so whichever test runs first saves the address
        // and the others reuse it instead of adding a second one.
        if (server.user("13800138000")!!.addresses.isEmpty()) post("/api/shop/shopAddress/save", mapOf("realName" to "王五",
            "phone" to "13800138000", "provinceCode" to "110000", "cityCode" to "110100", "areaCode" to "110105",
            "streetCode" to "110105001", "detailAddress" to "望京街9号", "isDefault" to "1"))
    }

    @Test
    fun cartCheckoutWithPickedRedPacketLeavesUnpaidOrder() {
        signInWithAddress()
        // Both cart lines are added through the API before the main screen opens, so the cart tab
        // loads them on its first request.
        post("/api/shop/shopCart/add", mapOf("productId" to "1002", "standardCode" to "100201", "num" to 1))
        post("/api/shop/shopCart/add", mapOf("productId" to "1001", "standardCode" to "100101", "num" to 1))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llShopping.performClick()
        idleUntil("cart") { (main.supportFragmentManager.findFragmentByTag("1") as ShoppingCartFragment?)?.list?.size == 2 }
        val cart = main.supportFragmentManager.findFragmentByTag("1") as ShoppingCartFragment
        idleUntil("cart rows") { cart.binding!!.recyclerView.findViewHolderForAdapterPosition(1) != null }
        // Only the first row is ticked before checkout. The order for 1001 and the 100201 line
        // left in the cart at the end show that row 0 is the 1001 line.
        cart.binding!!.recyclerView.getChildAt(0).findViewById<View>(R.id.ivSelcet)!!.performClick()
        cart.binding!!.tvJieSuan.performClick()
        val sure = Robolectric.buildActivity(OrderNormalSureUI::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // the best red packet (10) and coupon (20) are taken off at first; freight is free over 99
        idleUntil("order") { sure.binding.tvTotalOne.text.toString() == "¥1969.00" && sure.payList.size == 2 }
        assertEquals("¥ 0.00", sure.binding.tvFreight.text.toString())
        assertEquals("-¥10.00", sure.binding.tvRedMoney.text.toString())
        assertTrue(AppTestSupport.texts(sure).containsAll(listOf("蜗牛一号手机", "王五", "支付宝", "微信支付")))

        // the red packet picker lists both packets; the 5.00 one is chosen
        sure.binding.reRedPacket.performClick()
        val redDialog = ShadowDialog.getLatestDialog() as OrderUsedRedPacketDialog
        // A lambda, so the page is looked up afresh on each call. singleOrNull gives null until
        // exactly one red packet page with tabType 1 exists, and the wait then holds off until it
        // lists two packets.
        val usable = { sure.supportFragmentManager.fragments.filterIsInstance<OrderExpandRedPacketFragment>()
            .singleOrNull { it.arguments?.getString("tabType") == "1" } }
        idleUntil("red packets") { usable()?.list?.size == 2 && find(usable()!!.binding.recyclerView, "新人红包") != null }
        // Tapping a packet both applies it and closes the dialog, as the next assertion checks.
        clickText(usable()!!.binding.recyclerView, "新人红包")
        assertTrue(!redDialog.isShowing)
        assertEquals("-¥5.00", sure.binding.tvRedMoney.text.toString())

        // no coupon after all
        sure.binding.reCoupon.performClick()
        val couponDialog = ShadowDialog.getLatestDialog() as OrderUsedCouponDialog
        // The coupon page with tabType 1 must have its two coupons loaded before the no-use button
        // is pressed.
        idleUntil("coupons") {
            sure.supportFragmentManager.fragments.filterIsInstance<OrderExpandCouponFragment>()
                .any { it.arguments?.getString("tabType") == "1" && it.list.size == 2 }
        }
        couponDialog.findViewById<View>(R.id.tvNoUsed)!!.performClick()
        // No coupon shows as -¥0 without decimals, unlike the red packet amount.
        assertEquals("-¥0", sure.binding.tvCouponMoney.text.toString())
        // Swapping the 10 packet for the 5 one and dropping the 20 coupon gives 1969.00 + 5 + 20 =
        // 1994.00.
        assertEquals("¥1994.00", sure.binding.tvTotalOne.text.toString())

        // commit: the Alipay stand-in answers unpaid
        sure.binding.tvCommitOrder.performClick()
        // The failure toast is the screen's only sign that the pay call returned; the order stays
        // at status 0.
        idleUntil("pay result") { ShadowToast.getTextOfLatestToast() == "支付失败" }
        val order = server.orders.first { it.product.id == "1001" }
        assertEquals(0, order.status)
        // BigDecimal equality also compares scale, so the stored amount is set to two places
        // before it is compared with 1994.00.
        assertEquals(BigDecimal("1994.00"), order.pay.setScale(2))
        assertEquals("R101", order.redbag?.id)
        assertEquals(null, order.voucher)
        // Committing removed the ordered line from the stub cart, leaving only 100201, and the
        // cart tab then reloads to one row.
        assertEquals(listOf("100201"), server.user("13800138000")!!.cart.map { it.std.id })
        idleUntil("cart reloaded") { cart.list.size == 1 }
    }

    @Test
    fun cloudKaExchangeIsPaidWithPayPassword() {
        signInWithAddress()
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodDetailUI::class.java)
            .putExtra("goodId", "1007").putExtra("reportPhone", "")
        val detail = Robolectric.buildActivity(GoodDetailUI::class.java, intent).setup().get()
        // Good 1007 is priced in cloud KA. Adding it to the cart is refused by toast, so it can
        // only be bought through buy now.
        idleUntil("detail") { detail.binding.tvPrice.text.toString() == "120.00云KA" }
        detail.binding.tvJoinBuy.performClick()
        assertEquals("云KA商品不支持加入购物车", ShadowToast.getTextOfLatestToast())
        detail.binding.tvBuy.performClick()
        val rule = ShadowDialog.getLatestDialog() as GoodRuleDialog
        // Commit waits until the rule dialog has filled addressId from the default address, so it
        // never runs without one.
        idleUntil("default address") { rule.addressId.isNotEmpty() }
        rule.binding.tvCommit.performClick()
        val sure = Robolectric.buildActivity(OrderNormalSureUI::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        idleUntil("order") { sure.binding.tvTotalOne.text.toString() == "120.00云KA" }
        // For a cloud KA order the pay channel list is hidden and the cloud KA pay row is shown
        // instead.
        assertEquals(View.VISIBLE, sure.binding.reYunkaPay.visibility)
        assertEquals(View.GONE, sure.binding.recyclerViewPay.visibility)

        sure.binding.tvCommitOrder.performClick()
        // The pay password prompt is taken from the activity's fragment manager through
        // lastDialog, not from ShadowDialog.
        val pwd = lastDialog(sure.supportFragmentManager)
        pwd.findViewById<EditText>(R.id.edPassword)!!.setText("123456")
        pwd.findViewById<View>(R.id.tvCommit)!!.performClick()
        idleUntil("order list") { shadowOf(sure).peekNextStartedActivity() != null }
        assertEquals(MyOrderUI::class.java.name, shadowOf(sure).nextStartedActivity.component!!.className)
        // A paid order opens the order list and finishes both the confirmation and the detail
        // activities.
        assertTrue(sure.isFinishing && detail.isFinishing)
        val order = server.orders.first { it.product.id == "1007" }
        assertEquals(1, order.status)
        assertEquals("YKA", order.payMethod)
        // Paying the 120.00 price from availableYka leaves 180.00 in the stub.
        assertEquals(BigDecimal("180.00"), server.user("13800138000")!!.bal("availableYka"))
    }

    @Test
    @Config(shadows = [ShadowWXApi::class])
    fun wechatMiniProgramPayResultComesBackThroughTheCallbackActivity() {
        signInWithAddress()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, GoodDetailUI::class.java).putExtra("goodId", "1002").putExtra("reportPhone", "")
        val detail = Robolectric.buildActivity(GoodDetailUI::class.java, intent).setup().get()
        idleUntil("detail") { detail.binding.tvName.text.toString() == "20W快充充电器" }
        detail.binding.tvBuy.performClick()
        val rule = ShadowDialog.getLatestDialog() as GoodRuleDialog
        idleUntil("default address") { rule.addressId.isNotEmpty() }
        rule.binding.tvCommit.performClick()
        val sure = Robolectric.buildActivity(OrderNormalSureUI::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        idleUntil("pay channels") { sure.payList.size == 2 && find(sure.binding.recyclerViewPay, "微信支付") != null }
        clickText(sure.binding.recyclerViewPay, "微信支付")
        val before = ShadowWXApi.sent.size
        sure.binding.tvCommitOrder.performClick()
        idleUntil("mini program") { ShadowWXApi.sent.size > before }
        // The shared server may already hold older orders for 1002 from other tests, so the newest
        // one is taken.
        val order = server.orders.last { it.product.id == "1002" }
        // The mini program path must end with pay channel 30 and the new order's id.
        assertTrue((ShadowWXApi.sent.last() as WXLaunchMiniProgram.Req).path.endsWith("payChannelId=30&orderId=${order.id}"))

        // WeChat hands the mini program's result to the app's callback activity (the SDK's handleIntent takes
        // only intents signed by the WeChat app, so the result goes to the handler the way handleIntent hands it on)
        val back = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // The response carries an empty JSON extMsg. On it the callback finishes itself, and the
        // confirmation screen starts the order list and finishes along with the detail screen.
        back.onResp(WXLaunchMiniProgram.Resp().apply { extMsg = "{}" })
        assertTrue(back.isFinishing)
        assertEquals(MyOrderUI::class.java.name, shadowOf(sure).nextStartedActivity.component!!.className)
        assertTrue(sure.isFinishing && detail.isFinishing)
        assertEquals(0, order.status) // only the server says whether it is paid
    }
}
