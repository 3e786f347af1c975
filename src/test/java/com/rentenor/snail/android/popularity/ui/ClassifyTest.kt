/*
 * Drives the category screen against a stub server that every test in the class shares. Tapping
 * the left list swaps the second-level categories on the right. A tile inside a right-hand row
 * opens the goods list for one third-level category, and that list pages and opens a detail
 * screen. Each hop reads the Intent the previous activity started and builds the next activity
 * from it, so the test follows the same extras the app passes between screens.
 */
package com.rentenor.snail.android.popularity.ui

import androidx.recyclerview.widget.RecyclerView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.row
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.AppTestSupport.texts
import com.rentenor.snail.android.R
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
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ClassifyTest {
    /**
     * The server starts once for the class and stops after its last test, so anything a test
     * writes to the stub stays visible to later tests.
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

    @Test
    fun categoriesLeadToTheGoodsOfAThirdLevelCategoryPaged() {
        AppTestSupport.signIn(server, "13800138000")
        val classify = Robolectric.buildActivity(ClassifyUI::class.java).setup().get()
        idleUntil("second level") { texts(classify).containsAll(listOf("数码家电", "食品茶饮", "美妆个护", "手机通讯", "家用电器", "数码配件", "厨房电器")) }
        row(classify.binding.recyclerViewLeft, 1).performClick()
        // The left tap must also drop the first category's rows, so the condition checks that one
        // of its names is gone, not only that the new names appear.
        idleUntil("other second level") { texts(classify).containsAll(listOf("休闲零食", "坚果炒货", "茶饮冲调", "咖啡")) && "手机通讯" !in texts(classify) }
        row(classify.binding.recyclerViewLeft, 0).performClick()
        idleUntil("first second level again") { "手机通讯" in texts(classify) }

        // Row 0 of the right list holds a nested RecyclerView of third-level tiles; the Intent of
        // tile 1 must carry id 112.
        val tiles = row(classify.binding.recyclerViewRight, 0).findViewById<RecyclerView>(R.id.recyclerView)!!
        row(tiles, 1).performClick()
        val intent = shadowOf(classify).nextStartedActivity
        assertEquals("112", intent.getStringExtra("id"))
        val goods = Robolectric.buildActivity(ClassifyGoodListUI::class.java, intent).setup().get()
        assertEquals("数码配件", goods.binding.included.tvTitle.text.toString())
        idleUntil("first page") { goods.list.size == 10 && "20W快充充电器" in texts(goods) }
        // The first page holds 10 goods and category 112 holds 12 in the stub data, so loading
        // more must add exactly the remaining 2. Comparing with the filtered store checks both the
        // set and the server's order.
        goods.binding.smartRefresh.autoLoadMore()
        val inCategory = server.store.data.goods.filter { it.categoryId == "112" }.map { it.name }
        idleUntil("second page") { goods.list.map { it.name } == inCategory }
        assertTrue(inCategory.size == 12)

        // The first row of the paged list opens the detail screen, carrying that good's id as
        // goodId.
        row(goods.binding.recyclerView, 0).performClick()
        val detail = shadowOf(goods).nextStartedActivity
        assertEquals(GoodDetailUI::class.java.name, detail.component!!.className)
        assertEquals("1002", detail.getStringExtra("goodId"))
    }
}
