/*
 * Exercises the goods detail screen against a stub server: it loads a good, moves its banner, and
 * uses the spec dialog to add cart lines and to buy now. It picks an address through the address
 * screen's result and hands the cart Intent to a main activity. What the UI sent is checked on the
 * stub's own objects (the user's cart and addresses). Started Intents are read from Robolectric
 * shadows and fed to the next activity by hand. The second test loads the H5 page and calls its
 * JavaScript bridge object directly.
 */
package com.rentenor.snail.android.popularity.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.clickText
import com.rentenor.snail.android.AppTestSupport.find
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.dialog.GoodRuleDialog
import com.rentenor.snail.android.mine.ui.MyAddressUI
import com.rentenor.snail.android.shopping.ShoppingCartFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Goods detail, specs and quantity, add to cart, buy now with a picked address, go to the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class GoodDetailTest {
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
     * Posts the address straight to the stub's save endpoint with the token read from MMKV; the !!
     * throws if no token is stored, so a signIn must come first. The call blocks until the stub
     * answers and the response is closed unread, so the address exists before the dialog asks for
     * it.
     */
    private fun saveAddress(phone: String) {
        val body = JSONObject(mapOf("realName" to "王五", "phone" to phone, "provinceCode" to "110000", "cityCode" to "110100",
            "areaCode" to "110105", "streetCode" to "110105001", "detailAddress" to "望京街9号", "isDefault" to "1"))
        OkHttpClient().newCall(Request.Builder().url(server.url + "/api/shop/shopAddress/save")
            .header("Authorization", MMKV.defaultMMKV().decodeString("token")!!)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Test
    fun detailSpecsCartBuyNowAndGoToCart() {
        AppTestSupport.signIn(server, "13800138000")
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodDetailUI::class.java)
            .putExtra("goodId", "1001").putExtra("reportPhone", "")
        val detail = Robolectric.buildActivity(GoodDetailUI::class.java, intent).setup().get()
        // The name is the sign that the detail answer has been bound; price and banner counter are
        // read only after it.
        idleUntil("detail") { detail.binding.tvName.text.toString() == "蜗牛一号手机" }
        assertEquals("¥1999.00", detail.binding.tvPrice.text.toString())
        // the video page first, then the two pictures
        assertEquals("1/3", detail.binding.tvBannerNum.text.toString())
        // Index 2 is the last of three pages, and the counter shows position plus one, so it must
        // read 3/3.
        detail.binding.viewPager.currentItem = 2
        idleUntil("third banner page") { detail.binding.tvBannerNum.text.toString() == "3/3" }
        assertTrue(detail.supportFragmentManager.fragments.any { it is VideoFragment })

        // add two specs to the cart, the second one twice; the quantity stays within minBuy
        detail.binding.tvJoinBuy.performClick()
        // The test keeps this one dialog instance: the later join and buy taps reshow it, and the
        // waits and clicks below reuse the same variable.
        val dialog = ShadowDialog.getLatestDialog() as GoodRuleDialog
        assertEquals("加入购物车", dialog.binding.tvCommit.text.toString())
        // Minus at a quantity of 1 is refused with a toast instead of going to 0.
        dialog.binding.tvMinus.performClick()
        assertEquals("该商品的最低购买数量为1件", ShadowToast.getTextOfLatestToast())
        dialog.binding.tvCommit.performClick()
        // The waits below re-read this same cart object, so they rely on the stub updating it in
        // place as lines arrive.
        val cart = server.user("13800138000")!!.cart
        idleUntil("first line") { cart.size == 1 && !dialog.isShowing }
        // With no spec picked, the commit used the first spec, which the label then shows as
        // chosen.
        assertEquals("已选：曜石黑 8+128G", detail.binding.tvRuleLabel.text.toString())
        detail.binding.tvJoinBuy.performClick()
        idleUntil("spec list") { dialog.isShowing && find(dialog.binding.recyclerView, "8+256G") != null }
        // Picking the second spec switches the dialog price to 2299.00; plus then raises the
        // quantity from 1 to 2.
        clickText(dialog.binding.recyclerView, "8+256G")
        assertEquals("¥2299.00", dialog.binding.tvPrice.text.toString())
        dialog.binding.tvPlus.performClick()
        dialog.binding.tvCommit.performClick()
        idleUntil("second line") { cart.size == 2 && !dialog.isShowing }
        // The line added later comes first: spec 100102 with 2, then 100101 with 1.
        assertEquals(listOf("100102" to 2, "100101" to 1), cart.map { it.std.id to it.num })
        // After the dialog closes, the detail price keeps the last picked spec's price.
        assertEquals("¥2299.00", detail.binding.tvPrice.text.toString())

        // buy now without an address is refused; then an address is picked in MyAddressUI
        detail.binding.tvBuy.performClick()
        // Buy now reopens the same dialog with a different commit label; it keeps the picked spec
        // and quantity, as the idMap and numMap checks below show.
        assertEquals("立即购买", dialog.binding.tvCommit.text.toString())
        dialog.binding.tvCommit.performClick()
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast())
        saveAddress("13800138000")
        // The address row starts MyAddressUI with jumpCode 520. The picked row's result is handed
        // back to the detail activity through receiveResult, and that fills the dialog's name
        // field.
        dialog.binding.reAddressSelect.performClick()
        val pick = shadowOf(detail).nextStartedActivity
        assertEquals(520, pick.getIntExtra("jumpCode", 0))
        val addresses = Robolectric.buildActivity(MyAddressUI::class.java, pick).setup().get()
        idleUntil("address list") { find(addresses.window.decorView, "王五　13800138000") != null }
        clickText(addresses.window.decorView, "王五　13800138000")
        val picked = shadowOf(addresses)
        shadowOf(detail).receiveResult(pick, picked.resultCode, picked.resultIntent)
        assertEquals("王五", dialog.binding.tvName.text.toString())
        dialog.binding.tvCommit.performClick()
        val sure = shadowOf(detail).nextStartedActivity
        assertEquals(OrderNormalSureUI::class.java.name, sure.component!!.className)
        // Both maps are keyed by position 0; the spec id is a string, and so is the quantity, "2".
        assertEquals(hashMapOf(0 to "100102"), sure.getSerializableExtra("idMap"))
        assertEquals(hashMapOf(0 to "2"), sure.getSerializableExtra("numMap"))
        // The address id sent on must be the one the stub stored for the saved address.
        assertEquals(server.user("13800138000")!!.addresses[0].id, sure.getStringExtra("addressId"))
        assertEquals("0", sure.getStringExtra("jumpType"))
        assertEquals("self_support", sure.getStringExtra("goodCode"))

        // go to the cart: MainActivity switches to tab 1, which lists both lines
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        detail.binding.tvGoCart.performClick()
        val toCart = shadowOf(detail).nextStartedActivity
        main.newIntent(toCart)
        // Tab fragments are found by tag, and tag 1 is the cart. The data check comes first; the
        // row check then needs both specs and a count label showing 2.
        idleUntil("cart lines") { (main.get().supportFragmentManager.findFragmentByTag("1") as ShoppingCartFragment?)?.list?.size == 2 }
        idleUntil("cart rows") { AppTestSupport.texts(main.get()).containsAll(listOf("曜石黑 8+256G", "曜石黑 8+128G", "全部2")) }
    }

    @Test
    fun h5PageLoadsForTheUserAndItsBridgeOpensGoods() {
        AppTestSupport.signIn(server, "13900139000")
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodWebViewUI::class.java)
            .putExtra("url", "https://h5.example/activity").putExtra("mode", 1)
        val page = Robolectric.buildActivity(GoodWebViewUI::class.java, intent).setup().get()
        val web = shadowOf(page.binding.webView)
        idleUntil("page") { web.lastLoadedUrl != null }
        val token = MMKV.defaultMMKV().decodeString("token")
        val id = server.user("13900139000")!!.id
        // The loaded URL must carry the token stored at sign-in and the stub's id for that user as
        // query parameters.
        assertEquals("https://h5.example/activity?token=$token&id=$id", web.lastLoadedUrl)
        // The object registered under the name android is called with the JSON a page would pass;
        // mobile and productId must come out as reportPhone and goodId on the started detail
        // Intent.
        val bridge = web.getJavascriptInterface("android") as GoodWebViewUI.DemoJavascriptInterface
        bridge.applicationJs("{\"mobile\":\"13900139000\",\"productId\":\"1003\"}")
        // peek is used so the wait does not consume the Intent that the next line takes.
        idleUntil("goods page") { shadowOf(page).peekNextStartedActivity() != null }
        val goods = shadowOf(page).nextStartedActivity
        assertEquals(GoodDetailUI::class.java.name, goods.component!!.className)
        assertEquals("1003", goods.getStringExtra("goodId"))
        assertEquals("13900139000", goods.getStringExtra("reportPhone"))
    }
}
