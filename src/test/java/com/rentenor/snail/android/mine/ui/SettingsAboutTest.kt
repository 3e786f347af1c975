/*
 * Checks, under Robolectric, what the "我的" tab's settings hub, about screen and customer-service
 * entry show and which screen or intent each of their entries starts. One StubServer serves all
 * tests in the class, and each test starts from mineTab, which signs in and waits for the tab to
 * be visible. Screens opened through next are inspected in place, while entries checked only by
 * their target are read off the started-activity record of the shadowed activity.
 */
package com.rentenor.snail.android.mine.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.next
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.login.MyWebViewUI
import com.rentenor.snail.android.mine.bean.UserBasicDataBean
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The settings hub and its entries, "关于我们" with its agreements, and the customer-service links. */
@RunWith(RobolectricTestRunner::class)
class SettingsAboutTest {
    /**
     * The server is started once before the class's first test and stopped after its last, so
     * every test talks to the same server state.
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

    /** MainActivity signed in, on its "我的" tab. */
    private fun mineTab(): MainActivity {
        AppTestSupport.signIn(server, "13800138000")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llMine.performClick()
        // Switching tabs completes asynchronously, so the helper waits for the fragment tagged "3"
        // to become visible.
        idleUntil("mine tab") { main.supportFragmentManager.findFragmentByTag("3")?.isVisible == true }
        return main
    }

    @Test
    fun settingsHubShowsTheUsersAssetsAndTeamAndOpensEachEntry() {
        val main = mineTab()
        main.findViewById<View>(R.id.ivSet)!!.performClick()
        val ui = next(main, FirstSetUI::class.java)
        val b = ui.binding
        // These four fields are filled from the server's answer, so the test waits until all of
        // them have text before comparing values.
        idleUntil("hub") { b.tvNickName.text.isNotEmpty() && b.tvWallet.text.isNotEmpty() && b.tvone.text.isNotEmpty() && b.tvcloudWarehouseNum.text.isNotEmpty() }
        assertEquals("蜗牛小A", b.tvNickName.text.toString())
        // Wallet, points and stock each show as a label, the amount with two decimals, and a
        // trailing " >", while tvYKaBalance shows the bare amount.
        assertEquals("钱包：88.50 >", b.tvWallet.text.toString())
        assertEquals("积分：2000.00 >", b.tvPoint.text.toString())
        assertEquals("股票：100.00 >", b.tvStock.text.toString())
        assertEquals("800.00", b.tvYKaBalance.text.toString())
        assertEquals(listOf("1", "2"), listOf(b.tvone, b.tvthree).map { it.text.toString() })

        b.llSet.performClick()
        // Reading nextStartedActivity takes the intent off the shadow's record, so each later read
        // in the loop sees the intent started by its own click.
        val set = shadowOf(ui).nextStartedActivity
        assertEquals(SetUI::class.java.name, set.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("13800138000", (set.getSerializableExtra("data") as UserBasicDataBean).mobile)
        // Each pair maps a clickable hub view to the screen class that its click must start.
        val entries = listOf(
            b.tvExchange to ExchangeCloudCangUI::class.java, b.conYKaDetail to CloudKUI::class.java,
            b.conFriend to MyTeamUI::class.java, b.tvWallet to WalletUI::class.java,
            b.tvPoint to PointUiNew::class.java, b.tvStock to StockUI::class.java,
        )
        for ((view, screen) in entries) {
            view.performClick()
            assertEquals(screen.name, shadowOf(ui).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aboutShowsTheVersionAndOpensBothAgreements() {
        val main = mineTab()
        main.findViewById<View>(R.id.tvaboutus)!!.performClick()
        val about = next(main, AboutUsUI::class.java)
        assertEquals("1.1.6", about.binding.tvVersion.text.toString())
        // Each row, its expected title and its agreement page form one Triple; both agreements
        // open in MyWebViewUI, each taken as the next screen after about.
        for ((row, title, page) in listOf(
            Triple(about.binding.reUserXieyi, "用户协议", "yonghuxieyi.html"), Triple(about.binding.rePricary, "隐私政策", "ysxy.html"))) {
            row.performClick()
            val web = next(about, MyWebViewUI::class.java)
            assertEquals(title, web.binding.tvTitle.text.toString())
            // lastLoadedUrl records the URL passed to the WebView's loadUrl, and it must be the
            // agreement page under the fixed xieyi path.
            assertEquals("https://api.app-service.example/xieyi/$page", shadowOf(web.binding.webView).lastLoadedUrl)
        }
    }

    @Test
    fun customerServiceLinksAskForTheWeComPage() {
        val main = mineTab()
        main.findViewById<View>(R.id.tvonline)!!.performClick()
        // The online-service entry opens no screen of the app itself; it starts an ACTION_VIEW
        // intent for the exact customer-service URL.
        val mine = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mine.action)
        assertEquals(Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID"), mine.data)
    }
}
