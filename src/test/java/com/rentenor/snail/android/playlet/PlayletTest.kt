/*
 * Checks, under Robolectric and against a shared StubServer, the short-drama tab of MainActivity,
 * tagged "2". It covers the first page of ten dramas and its banner, load-more and refresh, the
 * "换一批" button that steps through pages, and a tap that hands a mini-program launch request to the
 * shadowed WeChat API. The steps depend on each other, since each one starts from the list state
 * the previous step left.
 */
package com.rentenor.snail.android.playlet

import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.AppTestSupport.texts
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.ShadowWXApi
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The short-drama tab of MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWXApi::class])
class PlayletTest {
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
    fun tabListsTwoPagesOfDramasRefreshesAndOpensATappedOneInTheMiniProgram() {
        AppTestSupport.signIn(server, "13800138000")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llPlaylet.performClick()
        // The as? cast keeps the condition false until the fragment tagged "2" exists and is a
        // PlayletFragment; the first page holds 10 dramas.
        idleUntil("playlet tab") { (main.supportFragmentManager.findFragmentByTag("2") as? PlayletFragment)?.list?.size == 10 }
        val tab = main.supportFragmentManager.findFragmentByTag("2") as PlayletFragment
        idleUntil("banner") { tab.binding.banner.realCount == 1 }
        idleUntil("drama rows") { texts(tab.requireView()).containsAll(listOf("逆袭人生", "全80集", "重生之我是首富", "更新至64集")) }

        // load-more brings the second page, refresh the first again
        tab.binding.smartRefresh.autoLoadMore()
        // Load-more appends the second page: 10 + 2 = 12 items, with TV11 and TV12 at the end.
        idleUntil("page 2") { tab.list.size == 12 }
        assertEquals(listOf("TV11", "TV12"), tab.list.drop(10).map { it._id })
        // The test waits for the load-more to settle back to None before asking for a refresh, and
        // assertTrue checks that autoRefresh reports it started.
        idleUntil("load-more closed") { tab.binding.smartRefresh.state == RefreshState.None }
        assertTrue(tab.binding.smartRefresh.autoRefresh())
        // A refresh replaces the list with page 1, bringing it back to 10 items.
        idleUntil("page 1 again") { tab.list.size == 10 }

        // a tap asks the server where the drama plays and hands that mini-program page to WeChat
        val before = ShadowWXApi.sent.size
        // Row 1 is TV2, and that id is what the mini-program path must carry.
        tab.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil("mini program") { ShadowWXApi.sent.size > before }
        val req = ShadowWXApi.sent.last() as WXLaunchMiniProgram.Req
        assertEquals("gh_0a1b2c3d4e5f", req.userName)
        assertEquals("pages/theater/index?tv_id=TV2", req.path)
        // The launch targets the release build of the mini program.
        assertEquals(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, req.miniprogramType)

        // "换一批" shows the next page in place of this one, and after the last page the first again
        tab.binding.tvRefresh.performClick()
        // "换一批" replaces the list with the next page, here exactly TV11 and TV12. One more press
        // wraps round to the first page of ten.
        idleUntil("next batch") { tab.list.map { it._id } == listOf("TV11", "TV12") }
        tab.binding.tvRefresh.performClick()
        idleUntil("first batch") { tab.list.size == 10 }
    }
}
