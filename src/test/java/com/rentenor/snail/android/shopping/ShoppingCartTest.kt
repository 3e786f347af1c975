/*
 * Runs the shopping cart screen end to end against the stub server, with Robolectric. It signs a
 * user in and puts four cart lines straight through the HTTP API, then uses up the earbuds' stock
 * with a separate order. It then drives the cart fragment inside MainActivity through select all,
 * a swipe delete, an edit-mode batch delete, a quantity dialog and checkout. Results are checked
 * in four places: the fragment's own fields, the server's record of the cart, toasts, and the
 * intent that checkout starts. Every test in the class shares one server, which starts before any
 * activity is built.
 */
package com.rentenor.snail.android.shopping

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.lastDialog
import com.rentenor.snail.android.AppTestSupport.find
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.AppTestSupport.laidOut
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.dialog.DeleteShoppingCartDialog
import com.rentenor.snail.android.popularity.ui.OrderNormalSureUI
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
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

/** The cart's lines, selection, quantity, edit and delete, checkout to the order confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ShoppingCartTest {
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

    private fun post(path: String, body: JSONObject) {
        // Sends an authorised JSON POST as a blocking call and closes the response; the response
        // status is not checked. The !! fails unless a token is already stored in MMKV, so signIn
        // has to run before this.
        OkHttpClient().newCall(Request.Builder().url(server.url + path)
            .header("Authorization", MMKV.defaultMMKV().decodeString("token")!!)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    /**
     * Adds a cart line straight through the API, not the UI; spec goes in as the standard code.
     */
    private fun addToCart(productId: String, spec: String, num: Int) =
        post("/api/shop/shopCart/add", JSONObject(mapOf("productId" to productId, "standardCode" to spec, "num" to num)))

    /** The cart row showing [spec]. */
    private fun row(cart: ShoppingCartFragment, spec: String): View {
        val rv = cart.binding!!.recyclerView
        // Searches only the child views the RecyclerView currently has attached, so the matching
        // row has to be laid out already; first throws if no row shows spec.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { find(it, spec) != null }
    }

    @Test
    fun cartSelectQuantityDeleteAndCheckout() {
        AppTestSupport.signIn(server, "13900139000")
        addToCart("1001", "100101", 1)
        addToCart("1001", "100103", 1)
        // Four lines from three products: two specs of 1001, the mug at quantity 2, and the
        // earbuds.
        addToCart("1011", "101101", 2)
        addToCart("1010", "101002", 1)
        // another order takes the earbuds' whole stock: their cart line is out of stock
        post("/api/shop/shopOrder/create", JSONObject(mapOf("isPointsOrder" to "0", "addressId" to "A201", "isCartOrder" to "0",
            "productList" to JSONArray().put(JSONObject(mapOf("standardId" to "101002", "num" to 20))))))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llShopping.performClick()
        // The cart fragment is attached under tag "1" after the tab tap, so the test polls for it
        // rather than looking it up once.
        idleUntil("cart tab") { main.supportFragmentManager.findFragmentByTag("1") != null }
        val cart = main.supportFragmentManager.findFragmentByTag("1") as ShoppingCartFragment
        // 全部4 is the header count of the four lines, and waiting for every spec label makes sure
        // the server's cart answer has been bound to the rows.
        idleUntil("cart lines") { AppTestSupport.texts(main).containsAll(listOf("全部4", "曜石黑 8+128G", "冰川白 8+128G", "星空蓝", "白色")) }

        // select all skips the out-of-stock line; tapping it again clears the selection
        cart.binding!!.llAllSelect.performClick()
        // The map's values are the standard ids of the selected lines; 101002 is missing because
        // the order above took its stock.
        assertEquals(setOf("100101", "100103", "101101"), cart.standardIdMap.values.toSet())
        assertEquals("¥4136.00", cart.binding!!.tvPrice.text.toString())
        cart.binding!!.llAllSelect.performClick()
        assertEquals("¥0", cart.binding!!.tvPrice.text.toString())
        // Each later row lookup waits for a re-layout first, because row only sees attached
        // children.
        idleUntil("rows redrawn") { laidOut(cart.binding!!.recyclerView) }

        // one selected line removed through its swipe menu: the total drops it
        row(cart, "冰川白 8+128G").findViewById<View>(R.id.ivSelcet)!!.performClick()
        idleUntil("rows redrawn") { laidOut(cart.binding!!.recyclerView) }
        var v = find(row(cart, "冰川白 8+128G"), "删除")!!
        // The 删除 label has no listener of its own, so the loop climbs parent views until it
        // reaches the one that handles the swipe-menu tap.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // The server's cart for this user, polled until the deleted standard id 100103 is gone.
        val lines = server.user("13900139000")!!.cart
        idleUntil("swipe delete") { lines.none { it.std.id == "100103" } }
        assertEquals(3, cart.list.size)
        assertEquals("¥0", cart.binding!!.tvPrice.text.toString())

        // edit mode: delete the selected line after confirming
        idleUntil("rows redrawn") { laidOut(cart.binding!!.recyclerView) }
        cart.binding!!.tvEdit.performClick()
        assertEquals(View.GONE, cart.binding!!.tvJieSuan.visibility)
        row(cart, "曜石黑 8+128G").findViewById<View>(R.id.ivSelcet)!!.performClick()
        cart.binding!!.tvDelete.performClick()
        // Batch delete removes nothing until the confirmation dialog's tvCommit is tapped.
        val confirm = ShadowDialog.getLatestDialog() as DeleteShoppingCartDialog
        confirm.findViewById<View>(R.id.tvCommit)!!.performClick()
        // Both the server's lines and the fragment's list have to reach two before the test goes
        // on.
        idleUntil("batch delete") { lines.size == 2 && cart.list.size == 2 }
        cart.binding!!.tvEdit.performClick()
        idleUntil("rows redrawn") { laidOut(cart.binding!!.recyclerView) }

        // checkout with nothing selected is refused; then the mug line, its quantity raised within stock
        cart.binding!!.tvJieSuan.performClick()
        // The deletes above removed every selected line, so checkout is refused with a toast.
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast())
        row(cart, "星空蓝").findViewById<View>(R.id.ivSelcet)!!.performClick()
        idleUntil("rows redrawn") { laidOut(cart.binding!!.recyclerView) }
        row(cart, "星空蓝").findViewById<View>(R.id.llNumChange)!!.performClick()
        // The quantity editor is a dialog fragment under the cart's child fragment manager.
        val numDialog = lastDialog(cart.childFragmentManager)
        numDialog.findViewById<EditText>(R.id.etNum)!!.setText("500")
        numDialog.findViewById<View>(R.id.tvCommit)!!.performClick()
        // 500 is above the 120 limit, so commit is rejected with a toast and the same dialog is
        // used for the next try.
        assertEquals("最多只能购买120件", ShadowToast.getTextOfLatestToast())
        numDialog.findViewById<EditText>(R.id.etNum)!!.setText("2")
        numDialog.findViewById<View>(R.id.tvPlus)!!.performClick()
        // 2 plus one step gives 3, so the ¥207.00 total below covers three mugs, which is 69 each.
        numDialog.findViewById<View>(R.id.tvCommit)!!.performClick()
        assertEquals("¥207.00", cart.binding!!.tvPrice.text.toString())

        cart.binding!!.tvJieSuan.performClick()
        // Robolectric records the started intent instead of launching the activity, so its extras
        // can be read directly.
        val sure = shadowOf(main).nextStartedActivity
        assertEquals(OrderNormalSureUI::class.java.name, sure.component!!.className)
        val ids = sure.getSerializableExtra("idMap") as HashMap<*, *>
        val nums = sure.getSerializableExtra("numMap") as HashMap<*, *>
        // Only the mug line is selected, and numMap uses the same key as idMap, holding the raised
        // quantity as text.
        assertEquals(listOf("101101"), ids.values.toList())
        assertEquals("3", nums[ids.keys.single()])
        assertEquals("A201", sure.getStringExtra("addressId"))
        assertEquals("李四", sure.getStringExtra("addressName"))
        assertEquals("1", sure.getStringExtra("jumpType"))
    }
}
