/*
 * Tests the partition goods list against a shared stub server. The partition code passed as
 * jumpParam chooses which goods load. The search box, sort headers and price range dialog each
 * reload the list. showsInOrder ties the adapter list and the rendered texts to one exact order,
 * so each step checks both the data and the screen.
 */
package com.rentenor.snail.android.popularity.ui

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.AppTestSupport.texts
import com.rentenor.snail.android.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class PartitionGoodsTest {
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
     * Builds the list screen for one partition code, passed as jumpParam.
     */
    private fun open(partition: String): SelfSupportGoodUI {
        val intent = Intent(RuntimeEnvironment.getApplication(), SelfSupportGoodUI::class.java).putExtra("jumpParam", partition)
        return Robolectric.buildActivity(SelfSupportGoodUI::class.java, intent).setup().get()
    }

    /**
     * The list must equal the names exactly and in order, and each name must be rendered; a
     * partial or reordered result keeps the wait going.
     */
    private fun showsInOrder(ui: SelfSupportGoodUI, vararg names: String) =
        idleUntil(names.joinToString()) { ui.list.map { it.name } == names.toList() && texts(ui).containsAll(names.toList()) }

    @Test
    fun partitionListsItsGoodsPagedWithSearchSortAndPriceRange() {
        val ui = open("self_support")
        idleUntil("first page") { ui.list.size == 10 }
        // After a first page of 10, load more must bring the list to every self_support good in
        // the stub, in the stub's order.
        ui.binding.smartRefresh.autoLoadMore()
        val inPartition = server.store.data.goods.filter { it.partitionCode == "self_support" }.map { it.name }
        idleUntil("second page") { ui.list.map { it.name } == inPartition }

        ui.binding.tvSearch.performClick()
        // A search with an empty box is refused with a toast.
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast())
        ui.binding.etSearch.setText("充电")
        ui.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        showsInOrder(ui, "20W快充充电器", "充电宝 10000mAh", "车载充电器", "无线充电板")
        // The price header reorders the same four matches without changing the set.
        ui.binding.llPrice.performClick()
        showsInOrder(ui, "20W快充充电器", "车载充电器", "无线充电板", "充电宝 10000mAh")

        ui.binding.llChoose.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etMin)!!.setText("40")
        dialog.findViewById<EditText>(R.id.etMax)!!.setText("80")
        // A 40 to 80 range keeps the search word, leaving two of the four matches.
        dialog.findViewById<View>(R.id.tvCommit)!!.performClick()
        showsInOrder(ui, "车载充电器", "无线充电板")

        ui.binding.etSearch.setText("")
        // Clearing the word keeps the range: more than the two earlier matches come back, and each
        // one's price still lies in 40..80.
        idleUntil("range without word") { ui.list.size > 2 && ui.list.all { it.price.toDouble() in 40.0..80.0 } }
    }

    @Test
    fun exchangePartitionShowsCloudKaPricesAndOpensGoods() {
        val ui = open("yun_ka_exchange")
        showsInOrder(ui, "西湖龙井 250g", "挂耳咖啡 50包")
        // Exchange goods render their prices with the cloud KA suffix, in list order.
        assertEquals(listOf("120.00云KA", "35.00云KA"), texts(ui).filter { it.endsWith("云KA") })
        ui.binding.tvSale.performClick()
        showsInOrder(ui, "挂耳咖啡 50包", "西湖龙井 250g")
        // After the sales sort, row 1 is the tea, whose good id is 1007.
        ui.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("1007", shadowOf(ui).nextStartedActivity.getStringExtra("goodId"))
    }
}
