/*
 * Tests the search screen and its result list against a shared stub server. SearchUI starts
 * SearchResultGoodListUI from the typed keyword, and the test builds that activity from the
 * started Intent. The first test sorts the results by price and sales, filters them through a
 * dialog and opens a good. The second checks the history labels kept across searches, a result tap
 * that leads to phone login, and how the keyword bar and cancel button close one or both screens.
 */
package com.rentenor.snail.android.popularity.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.AppTestSupport.texts
import com.rentenor.snail.android.R
import com.rentenor.snail.android.login.PhoneMsgLoginUI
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

@RunWith(RobolectricTestRunner::class)
class SearchTest {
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
     * Types the word, fires the IME search action and builds the result activity from the Intent
     * SearchUI started. If SearchUI refuses the word and starts nothing, that Intent is null.
     */
    private fun search(ui: SearchUI, word: String): SearchResultGoodListUI {
        ui.binding.etInput.setText(word)
        ui.binding.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return Robolectric.buildActivity(SearchResultGoodListUI::class.java, shadowOf(ui).nextStartedActivity).setup().get()
    }

    /**
     * Passes only when the adapter list equals the names in this exact order and each name is
     * rendered.
     */
    private fun showsInOrder(results: SearchResultGoodListUI, vararg names: String) =
        idleUntil(names.joinToString()) { results.list.map { it.name } == names.toList() && texts(results).containsAll(names.toList()) }

    @Test
    fun searchShowsMatchingGoodsSortedAndFilteredByPrice() {
        AppTestSupport.signIn(server, "13800138000")
        val ui = Robolectric.buildActivity(SearchUI::class.java).setup().get()
        // Empty input gives a toast and starts no activity.
        ui.binding.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(ui).nextStartedActivity)

        val results = search(ui, "手机")
        // The keyword bar shows the word followed by x.
        assertEquals("手机 x", results.binding.tvKeyword.text.toString())
        showsInOrder(results, "蜗牛一号手机", "手机壳 硅胶款", "桌面手机支架")
        results.binding.llPrice.performClick()
        showsInOrder(results, "手机壳 硅胶款", "桌面手机支架", "蜗牛一号手机")
        // The second press on the price header exactly reverses the first order, so the header
        // toggles between two directions.
        results.binding.llPrice.performClick()
        showsInOrder(results, "蜗牛一号手机", "桌面手机支架", "手机壳 硅胶款")
        results.binding.tvSale.performClick()
        // The sales header gives a third order over the same three goods.
        showsInOrder(results, "手机壳 硅胶款", "蜗牛一号手机", "桌面手机支架")

        results.binding.llChoose.performClick()
        idleUntil("filter dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // Picking the first filter option drops one good, and the remaining two keep the sales
        // order.
        dialog.findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.tvCommit)!!.performClick()
        showsInOrder(results, "手机壳 硅胶款", "桌面手机支架")

        // Row 1 after the filter is good 1016.
        results.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(results).nextStartedActivity
        assertEquals(GoodDetailUI::class.java.name, detail.component!!.className)
        assertEquals("1016", detail.getStringExtra("goodId"))
    }

    @Test
    fun historyLabelsReopenResultsAndResultsClearOrCloseTheSearch() {
        val controller = Robolectric.buildActivity(SearchUI::class.java).setup()
        val ui = controller.get()
        // The history row starts hidden, before this test has searched.
        assertEquals(View.GONE, ui.binding.labelsViewHistory.visibility)
        search(ui, "茶")
        // Two searches in a row make two history entries; the second result screen stays open for
        // the checks at the end.
        val results = search(ui, "蓝牙")
        idleUntil("results") { results.list.size == 2 && "蓝牙耳机" in texts(results) }
        results.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Unlike in the signed-in test, a result tap here starts the phone login screen.
        assertEquals(PhoneMsgLoginUI::class.java.name, shadowOf(results).nextStartedActivity.component!!.className)

        // Pausing and resuming SearchUI shows the history newest first.
        controller.pause().resume()
        assertEquals(listOf("蓝牙", "茶"), texts(ui.binding.labelsViewHistory))
        // Label 1 is the older word, and tapping it searches again with that keyword.
        ui.binding.labelsViewHistory.getChildAt(1).performClick()
        assertEquals("茶", shadowOf(ui).nextStartedActivity.getStringExtra("keyWord"))
        // ivDelete empties the history and hides its row again.
        ui.binding.ivDelete.performClick()
        assertEquals(View.GONE, ui.binding.labelsViewHistory.visibility)

        // The keyword bar finishes only the result screen and clears the SearchUI input; cancel on
        // a later result screen finishes both.
        results.binding.llKeyword.performClick()
        assertEquals("", ui.binding.etInput.text.toString())
        assertTrue(results.isFinishing && !ui.isFinishing)
        val again = search(ui, "茶")
        again.binding.tvCancel.performClick()
        assertTrue(again.isFinishing && ui.isFinishing)
    }
}
