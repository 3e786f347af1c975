/*
 * Exercises shipping addresses against the class's server in two tests. The first signs in and
 * opens the address list from MineFragment. It adds two addresses through AddAddressUI and its
 * AddressAreaSelectDialog, and checks their order and labels in the list and on the server. It
 * then edits one to another city and deletes the other after a long press and a confirm dialog.
 * The second saves an extra address by posting it to the server, then opens OrderNormalSureUI with
 * the extras it reads. It passes the picker's result back by hand before submitting the order.
 * Rows are found by the texts shown in them.
 */
package com.rentenor.snail.android.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.lastDialog
import com.rentenor.snail.android.AppTestSupport.next
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.dialog.AddressAreaSelectDialog
import com.rentenor.snail.android.mine.ui.AddAddressUI
import com.rentenor.snail.android.mine.ui.MyAddressUI
import com.rentenor.snail.android.popularity.ui.OrderNormalSureUI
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Shipping addresses from MineFragment, and the picker of the order confirmation. */
@RunWith(RobolectricTestRunner::class)
class AddressesTest {
    /**
     * Started once for the class; the static methods are what JUnit 4 needs for class-level setup.
     */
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
     * Only the rows the RecyclerView has attached as children, not every adapter item.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * single fails when no row, or more than one row, shows the text.
     */
    private fun row(list: RecyclerView, text: String): View =
        rows(list).single { v -> AppTestSupport.texts(v).any { it.contains(text) } }

    /** Taps one name per level in the region sheet (or a label of the sheet, given by its id) until it closes on the last level. */
    private fun pickRegion(screen: AddAddressUI, vararg steps: Any) {
        // Waits for the screen's dialog field to be set before tapping the row that shows it.
        idleUntil("region list") { screen.dialog != null }
        screen.binding.reSelectArea.performClick()
        val sheet = ShadowDialog.getLatestDialog() as AddressAreaSelectDialog
        for (step in steps) {
            // An Int step is a view id tapped on the sheet itself, such as the city label, with no
            // wait for a level change.
            if (step is Int) { sheet.findViewById<View>(step)!!.performClick(); continue }
            val name = step as String
            val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)!!
            // A match needs the row's only text to be the name, and needs the list laid out, so
            // rows from a previous level do not count.
            idleUntil(name) { AppTestSupport.laidOut(list) && rows(list).any { AppTestSupport.texts(it) == listOf(name) } }
            // The level is read before the tap. The wait below then ends only when that level has
            // left the list, so a repeated name is tapped once per level. For example, 北京市 is
            // tapped first as a province and then as a city.
            val level = sheet.listFirst.first { it.name == name }.level
            rows(list).first { AppTestSupport.texts(it) == listOf(name) }.performClick()
            idleUntil("past level $level") { !sheet.isShowing || sheet.listFirst.none { it.level == level } }
        }
        // After the last level, the sheet must close on its own.
        idleUntil("sheet closed") { !sheet.isShowing }
    }

    private fun fill(screen: AddAddressUI, name: String, phone: String, detail: String) {
        screen.binding.etName.setText(name)
        screen.binding.etPhone.setText(phone)
        screen.binding.etDetailAddress.setText(detail)
    }

    private fun save(screen: AddAddressUI) {
        screen.binding.tvCommit.performClick()
        // The screen finishing marks a successful save.
        idleUntil("saved") { screen.isFinishing }
    }

    @Test
    fun addsEditsAndDeletesAddressesFromMine() {
        AppTestSupport.signIn(server, "13800138000")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llMine.performClick()
        // Tag "3" is the mine tab's fragment; its view must exist before its binding is used.
        idleUntil("mine") { main.supportFragmentManager.findFragmentByTag("3")?.view != null }
        (main.supportFragmentManager.findFragmentByTag("3") as MineFragment).binding.tvAddress.performClick()
        val addresses = next(main, MyAddressUI::class.java)
        val list = addresses.binding.recyclerView
        // The list starts out empty for this user.
        idleUntil("empty list") { addresses.binding.ivNodata.visibility == View.VISIBLE }

        addresses.binding.tvAddAddress.performClick()
        val first = next(addresses, AddAddressUI::class.java)
        pickRegion(first, "北京市", "北京市", "朝阳区", "建外街道")
        assertEquals("北京市北京市朝阳区建外街道", first.binding.tvProvinceCity.text.toString())
        // A 10-digit phone is rejected with a toast before anything is saved.
        fill(first, "张三", "1380013800", "光华路1号")
        first.binding.tvCommit.performClick()
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast())
        fill(first, "张三", "13800138001", "光华路1号")
        save(first)

        addresses.binding.ivAddAddress.performClick()
        val second = next(addresses, AddAddressUI::class.java)
        pickRegion(second, "上海市", "上海市", "浦东新区", "陆家嘴街道")
        fill(second, "王五", "13800138002", "世纪大道2号")
        // Checking the switch marks this address as the default.
        second.binding.switchOne.isChecked = true
        save(second)
        idleUntil("two rows") { rows(list).size == 2 }
        val saved = server.user("13800138000")!!.addresses
        // The default address comes first on the server.
        assertEquals(listOf("王五" to 1, "张三" to 0), saved.map { it.realName to it.isDefault })
        assertTrue(AppTestSupport.texts(row(list, "王五")).contains("默认"))
        // The name and phone are joined by a full-width space, and the region names by nothing
        // before the detail.
        assertEquals(listOf("张三　13800138001", "北京市北京市朝阳区建外街道光华路1号"), AppTestSupport.texts(row(list, "张三")))

        row(list, "张三").findViewById<View>(R.id.editAddress)!!.performClick()
        val edit = next(addresses, AddAddressUI::class.java)
        assertEquals("修改地址", edit.binding.included.tvTitle.text.toString())
        edit.binding.etDetailAddress.setText("光华路9号")
        // the city label lists the province's cities again, so another city is picked
        pickRegion(edit, "浙江省", "杭州市", R.id.tvCity, "宁波市", "海曙区", "月湖街道")
        assertEquals("浙江省宁波市海曙区月湖街道", edit.binding.tvProvinceCity.text.toString())
        save(edit)
        idleUntil("edited row") { AppTestSupport.texts(list).any { it.endsWith("光华路9号") } }
        // 330200 is the city code for the city picked after the city label was tapped.
        assertEquals("光华路9号" to "330200", saved.single { it.realName == "张三" }.let { it.detailAddress to it.cityCode })

        // A long press asks for confirmation in a dialog fragment; lastDialog waits until it is
        // shown.
        row(list, "王五").performLongClick()
        lastDialog(addresses.supportFragmentManager).findViewById<View>(R.id.tvSure)!!.performClick()
        idleUntil("one row") { rows(list).size == 1 }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("张三"), server.user("13800138000")!!.addresses.map { it.realName })
    }

    @Test
    fun orderConfirmationPicksAnAddressForTheOrder() {
        AppTestSupport.signIn(server, "13900139000")
        // a second address of the user's own, saved as AddAddressUI saves it
        val body = JSONObject(mapOf("realName" to "赵六", "phone" to "13900139001", "detailAddress" to "东长安街1号",
            "isDefault" to "0", "provinceCode" to "110000", "cityCode" to "110100", "areaCode" to "110101",
            "streetCode" to "110101001")).toString().toRequestBody("application/json".toMediaType())
        // Posts with the stored token as the Authorization header and closes the answer unread.
        OkHttpClient().newCall(Request.Builder().url(server.url + "/api/shop/shopAddress/save")
            .header("Authorization", MMKV.defaultMMKV().decodeString("token")!!).post(body).build()).execute().close()

        // as GoodRuleDialog's "buy now" opens it, with the default address A201
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderNormalSureUI::class.java)
            .putExtra("idMap", hashMapOf(0 to "100201")).putExtra("numMap", hashMapOf(0 to "1"))
            .putExtra("addressName", "李四").putExtra("addressPhone", "13900139000").putExtra("addressProvince", "北京市")
            .putExtra("addressCity", "北京市").putExtra("addressArea", "朝阳区").putExtra("addressStreet", "建外街道")
            .putExtra("addressDetailMy", "建国路88号").putExtra("addressId", "A201").putExtra("jumpType", "0")
            .putExtra("goodType", "normal").putExtra("parentId", "").putExtra("goodCode", "self_support")
        val order = Robolectric.buildActivity(OrderNormalSureUI::class.java, intent).setup().get()
        // Two payment entries mean the order screen's answers have landed.
        idleUntil("order answers") { order.payList.size == 2 }
        order.binding.reAddAddress.performClick()
        // The address row starts the list for a result, with jumpCode 520 in its intent.
        val asked = shadowOf(order).nextStartedActivityForResult
        assertEquals(520, asked.intent.getIntExtra("jumpCode", 0))
        // The picker is built from the same intent, so it runs with that jumpCode.
        val picker = Robolectric.buildActivity(MyAddressUI::class.java, asked.intent).setup().get()
        idleUntil("two rows") { rows(picker.binding.recyclerView).size == 2 }
        row(picker.binding.recyclerView, "赵六").performClick()
        // In this mode, tapping a row finishes the picker at once with result code 520.
        assertTrue(picker.isFinishing)
        assertEquals(520, shadowOf(picker).resultCode)
        // The two activities were built separately, so the result is delivered to the order screen
        // by hand.
        shadowOf(order).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("赵六", order.binding.tvName.text.toString())
        // The region names come from the codes posted above, joined by full-width spaces, with the
        // detail on a new line.
        assertEquals("北京市　北京市　东城区　东华门街道\n东长安街1号", order.binding.tvAddress.text.toString())

        order.binding.tvCommitOrder.performClick()
        // The server must record an order from this user whose contact is the picked address.
        idleUntil("order") { server.orders.any { it.user.mobile == "13900139000" && it.contact.realName == "赵六" } }
    }
}
