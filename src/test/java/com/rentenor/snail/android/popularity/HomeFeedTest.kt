/*
 * Checks, under Robolectric, the home page of MainActivity, the fragment tagged "0": that it loads
 * the server's feed, pages its goods list to the end, and which screen each entry starts, both
 * signed in and signed out. openHome builds the activity and waits until every section has loaded
 * and the rows the tests tap are bound. tap clicks one row and returns the intent that click
 * started. The class shares one StubServer, whose goods data the paging test compares with the
 * whole list.
 */
package com.rentenor.snail.android.popularity

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.AppTestSupport.texts
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.login.PhoneMsgLoginUI
import com.rentenor.snail.android.mine.ui.TelephoneChargeUI
import com.rentenor.snail.android.popularity.ui.ClassifyUI
import com.rentenor.snail.android.popularity.ui.GoodDetailUI
import com.rentenor.snail.android.popularity.ui.SearchUI
import com.rentenor.snail.android.popularity.ui.SelfSupportGoodUI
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
class HomeFeedTest {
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
     * Both are set by openHome, so each test must call it before using them.
     */
    private lateinit var activity: MainActivity
    private lateinit var home: PopularityFragment

    private fun openHome() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = activity.supportFragmentManager.findFragmentByTag("0") as PopularityFragment
        idleUntil("home feed") {
            // Ready means: 20 goods on the first page, today's hot goods, a banner, the child
            // notice dialog, the "生活权益" icon, and main row 1 and icon 2 bound for the taps that
            // follow.
            home.mainList.size == 20 && home.adapterTodayHot.itemCount > 0 && home.binding.banner.realCount > 0 &&
                home.childFragmentManager.fragments.isNotEmpty() && "生活权益" in texts(activity) &&
                home.binding.recyclerViewMain.findViewHolderForAdapterPosition(1) != null &&
                home.binding.recrclerViewJing.findViewHolderForAdapterPosition(2) != null
        }
    }

    /**
     * Throws through !! if the row is not bound; the returned intent is whatever the click
     * started, and the caller reads its target.
     */
    private fun tap(rv: RecyclerView, position: Int): Intent {
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun scrollToEnd(rv: RecyclerView) {
        // Scrolling to the last item is what makes the list ask for its next page.
        rv.smoothScrollToPosition(rv.adapter!!.itemCount - 1)
    }

    @Test
    fun homeShowsTheServerFeedAndPagesOnToTheEnd() {
        AppTestSupport.signIn(server, "13800138000")
        openHome()
        // The only child fragment at this point is the notice popup, a DialogFragment whose window
        // must show the notice title.
        val notice = home.childFragmentManager.fragments.single() as DialogFragment
        assertTrue(texts(notice.dialog!!.window!!.decorView).contains("端午节发货安排"))
        assertTrue(texts(activity).containsAll(listOf("自营商城", "云KA兑换", "生活权益", "蜗牛一号手机", "¥1999.00")))
        assertEquals(2, home.binding.banner.realCount)
        assertEquals(6, home.adapterTodayNew.itemCount)

        scrollToEnd(home.binding.recyclerViewMain)
        // The end is reached on page 2, shown by the last goods name and the "数据已加载完" footer.
        idleUntil("end of list") { home.pageNum == 2 && texts(activity).containsAll(listOf("无线充电板", "数据已加载完")) }
        // every goods but the 云KA partition's, which this ¥ list leaves out
        assertEquals(server.store.data.goods.filter { !it.yka }.map { it.name }, home.mainList.map { it.name })

        home.binding.smartRefresh.autoRefresh()
        // A refresh resets paging to page 1 with 20 goods.
        idleUntil("refreshed first page") { home.pageNum == 1 && home.mainList.size == 20 }
    }

    @Test
    fun homeEntriesOpenTheirScreens() {
        AppTestSupport.signIn(server, "13800138000")
        openHome()
        val goods = tap(home.binding.recyclerViewMain, 1)
        assertEquals(GoodDetailUI::class.java.name, goods.component!!.className)
        // Row 1 of the main list must open the goods detail with goodId "1002".
        assertEquals("1002", goods.getStringExtra("goodId"))
        val partition = tap(home.binding.recrclerViewJing, 1)
        assertEquals(SelfSupportGoodUI::class.java.name, partition.component!!.className)
        // The second icon opens the self-run goods screen, filtered by the jumpParam
        // "yun_ka_exchange".
        assertEquals("yun_ka_exchange", partition.getStringExtra("jumpParam"))
        assertEquals(TelephoneChargeUI::class.java.name, tap(home.binding.recrclerViewJing, 2).component!!.className)

        home.binding.tvClassify.performClick()
        assertEquals(ClassifyUI::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        home.binding.tvSearch.performClick()
        assertEquals(SearchUI::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        home.binding.actionOnline.performClick()
        val service = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, service.action)
        // Here only the customer-service URL's prefix is checked.
        assertTrue(service.dataString!!.startsWith("https://work.weixin.qq.com/kfid/"))
    }

    @Test
    fun signedOutHomeAsksForLoginExceptForSearchAndTodayGoods() {
        // This test never signs in, so every guarded entry must start the login screen.
        openHome()
        assertEquals(PhoneMsgLoginUI::class.java.name, tap(home.binding.recyclerViewMain, 0).component!!.className)
        assertEquals(PhoneMsgLoginUI::class.java.name, tap(home.binding.recrclerViewJing, 0).component!!.className)
        home.binding.tvClassify.performClick()
        assertEquals(PhoneMsgLoginUI::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Today's hot goods open their detail without login, passing the tapped item's own id.
        val hot = tap(home.binding.recyclerViewTodayHot, 0)
        assertEquals(GoodDetailUI::class.java.name, hot.component!!.className)
        assertEquals(home.listTodayHot[0].id, hot.getStringExtra("goodId"))
        home.binding.tvSearch.performClick()
        assertEquals(SearchUI::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
