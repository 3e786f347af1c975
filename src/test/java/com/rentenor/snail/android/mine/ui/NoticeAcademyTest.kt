/*
 * Drives the signed-in MainActivity under Robolectric through the notice list and the academy
 * screen's "教程" and "素材" title tabs, checking what each shows against a stub server that the whole
 * class shares. Each test starts from mineTab, clicks through screens, takes each opened screen
 * with next, and uses idleUntil to wait for asynchronous loads before it asserts. ShadowWXApi
 * replaces the WeChat API, so the share steps read the requests it records from the end of
 * ShadowWXApi.sent. After each test, AppTestSupport.idleUntilQuiet runs so that responses still
 * pending land before the next test begins.
 */
package com.rentenor.snail.android.mine.ui

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentenor.snail.android.AppTestSupport
import com.rentenor.snail.android.AppTestSupport.row
import com.rentenor.snail.android.AppTestSupport.next
import com.rentenor.snail.android.AppTestSupport.idleUntil
import com.rentenor.snail.android.AppTestSupport.texts
import com.rentenor.snail.android.MainActivity
import com.rentenor.snail.android.R
import com.rentenor.snail.android.ShadowWXApi
import com.rentenor.snail.android.dialog.WechatShareDialog
import com.rentenor.snail.android.mine.fragment.CourseFragment
import com.rentenor.snail.android.mine.fragment.MaterialFragment
import com.rentenor.snail.android.mine.fragment.MaterialSecondFragment
import com.rentenor.snail.android.mine.fragment.NoticeFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Notices, and the academy's notices, tutorials and materials, from the "我的" tab. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWXApi::class])
class NoticeAcademyTest {
    /**
     * One StubServer serves every test in the class: it is started once before the first test and
     * stopped after the last, so whatever a test changes on it stays there for the tests that
     * follow.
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
        // Signing in happens before the activity is built, so MainActivity starts up already
        // signed in.
        AppTestSupport.signIn(server, "13800138000")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.llMine.performClick()
        // The tab switch completes asynchronously, so the helper waits until the fragment tagged
        // "3" is visible before returning.
        idleUntil("mine tab") { main.supportFragmentManager.findFragmentByTag("3")?.isVisible == true }
        return main
    }

    /**
     * Searches the magicTablayout view tree depth first for a ClipPagerTitleView whose text equals
     * title and clicks the first match in child order; if no tab carries that title, the !! throws
     * and the test fails.
     */
    private fun titleTab(ui: NoticeUI, title: String) {
        fun find(v: View): View? = if (v is ClipPagerTitleView && v.getText() == title) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(ui.binding.magicTablayout)!!.performClick()
    }

    @Test
    fun noticesAreListedNewestFirstAndOneOpensWithItsContent() {
        val main = mineTab()
        main.findViewById<View>(R.id.ivnews)!!.performClick()
        val ui = next(main, NoticeMsgUI::class.java)
        // Waiting for the third view holder as well as the count of three means all rows are
        // bound, so texts(ui) can see every title.
        idleUntil("notices") { ui.binding.recyclerView.adapter!!.itemCount == 3 && ui.binding.recyclerView.findViewHolderForAdapterPosition(2) != null }
        val shown = texts(ui)
        val titles = listOf("端午节发货安排", "云仓规则更新", "平台上线公告")
        // Filtering keeps the order in which the titles appear on screen and drops every other
        // text, so this checks the exact order: had "平台上线公告" come first, the filtered list would
        // start with it and the assertion would fail.
        assertEquals(titles, shown.filter { it in titles })
        assertTrue(shown.contains("2024-05-20 18:00:00"))

        // Row 1 is "云仓规则更新" by the order just asserted, and its body text is what the detail
        // screen must show.
        row(ui.binding.recyclerView, 1).performClick()
        val detail = next(ui, NoticeDetailUI::class.java)
        // The detail screen puts the notice into its WebView through loadDataWithBaseURL, so the
        // check searches that call's HTML data for the body text.
        assertTrue(shadowOf(detail.binding.webView).lastLoadDataWithBaseURL.data.contains("云仓释放周期调整为30天。"))
    }

    @Test
    fun tutorialOpensAndIsSharedToWeChatAndAVideoTutorialPlays() {
        val main = mineTab()
        main.findViewById<View>(R.id.tvyannjiuyuan)!!.performClick()
        val ui = next(main, NoticeUI::class.java)
        // single() requires exactly one NoticeFragment, the tab the screen opens on; its three
        // notices are awaited before the tab changes.
        val notices = ui.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().single()
        idleUntil("notice tab") { notices.list.size == 3 }

        titleTab(ui, "教程")
        // CourseFragment is looked up again on every pass and may not exist yet, so singleOrNull
        // and the safe calls keep the condition false instead of throwing.
        idleUntil("tutorials") { ui.supportFragmentManager.fragments.filterIsInstance<CourseFragment>().singleOrNull()?.list?.size == 3 }
        val courses = ui.supportFragmentManager.fragments.filterIsInstance<CourseFragment>().single()
        assertEquals(listOf("积分礼包怎么玩", "视频教程：云KA转换", "新手入门：如何开启云仓"), courses.list.map { it.title })
        // Checking the row text as well as the list waits until the adapter has bound the rows,
        // not just until the data has arrived.
        idleUntil("tutorial rows") { texts(courses.requireView()).contains("1.3w人已学") }

        // an article: its text, then shared to a WeChat chat
        row(courses.binding.recyclerView, 0).performClick()
        val article = next(ui, CourseDetailUI::class.java)
        idleUntil("article") { article.binding.tvTitle.text.toString() == "积分礼包怎么玩" }
        assertTrue(shadowOf(article.binding.webView).lastLoadDataWithBaseURL.data.contains("用可用积分兑换礼包"))
        article.binding.tvShare.performClick()
        // The cast throws ClassCastException if the latest dialog is not the share dialog the
        // tvShare click opens.
        val share = ShadowDialog.getLatestDialog() as WechatShareDialog
        share.findViewById<View>(R.id.tvWechatFriend)!!.performClick()
        val req = ShadowWXApi.sent.last() as SendMessageToWX.Req
        // WXSceneSession is the WeChat SDK's scene for sending to a single chat.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("积分礼包怎么玩", req.message.title)
        assertEquals("https://api.course-share.example/course/T3", (req.message.mediaObject as WXWebpageObject).webpageUrl)

        // a video tutorial opens the player on the course file
        row(courses.binding.recyclerView, 1).performClick()
        val video = next(ui, VideoPlayUI::class.java)
        // The video URL is built from the stub server's own address, so it changes with the port
        // the server runs on.
        assertEquals(server.url + "/files/course-2.mp4", video.intent.getStringExtra("videoUrl"))
        assertEquals("视频教程：云KA转换", video.binding.include.tvTitle.text.toString())
    }

    @Test
    fun materialsByTagCopyTheirLinkSaveTheirPictureAndShareItToWeChat() {
        val main = mineTab()
        main.findViewById<View>(R.id.tvyannjiuyuan)!!.performClick()
        // nextController returns the screen's Robolectric controller as well as the screen, which
        // the recreate step at the end of the test needs.
        val screen = AppTestSupport.nextController(main, NoticeUI::class.java)
        val ui = screen.get()
        titleTab(ui, "素材")
        idleUntil("tags") { ui.supportFragmentManager.fragments.filterIsInstance<MaterialFragment>().singleOrNull()?.listTab?.size == 2 }
        val tags = ui.supportFragmentManager.fragments.filterIsInstance<MaterialFragment>().single()
        // Picks the one visible MaterialSecondFragment among the tag fragment's children; single
        // throws if none or more than one is visible, which is why the first wait checks that the
        // children exist before calling it.
        fun shownMaterials() = tags.childFragmentManager.fragments.filterIsInstance<MaterialSecondFragment>().single { it.isVisible }
        idleUntil("first tag") { tags.childFragmentManager.fragments.isNotEmpty() && shownMaterials().list.size == 2 }
        // The texts are trimmed before comparing, so padding around a row's text does not break
        // the match.
        idleUntil("first tag's rows") { texts(tags.requireView()).map { it.trim() }
            .containsAll(listOf("每日推荐", "朋友圈文案", "蜗牛官方", "云KA兑换专区上新西湖龙井。", "查看详情")) }

        // the second tag shows its own materials
        row(tags.binding.recyclerViewTab, 1).performClick()
        // After the second tag is tapped, the visible page must switch to tag "M2" and its single
        // material.
        idleUntil("second tag") { shownMaterials().tagId == "M2" && shownMaterials().list.size == 1 }
        row(tags.binding.recyclerViewTab, 0).performClick()
        // The test returns to tag "M1" and waits until its first row is bound, because the copy,
        // share and photo steps below click views inside that row.
        idleUntil("first tag again") { shownMaterials().tagId == "M1" && shownMaterials().binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val materials = shownMaterials()
        assertEquals("M1", materials.tagId)

        // copy the link
        row(materials.binding.recyclerView, 0).findViewById<View>(R.id.tvCopy)!!.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://snail.example/s/MA2", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast())

        // share the picture to WeChat
        val before = ShadowWXApi.sent.size
        row(materials.binding.recyclerView, 0).findViewById<View>(R.id.tvShare)!!.performClick()
        idleUntil("picture share") { ShadowWXApi.sent.size > before }
        val req = ShadowWXApi.sent.last() as SendMessageToWX.Req
        assertTrue((req.message.mediaObject as WXImageObject).imageData.isNotEmpty())

        // open the picture and save it: first to the all-files-access page, then, once allowed, to the gallery
        row(materials.binding.recyclerView, 0).findViewById<View>(R.id.ivHeadOne)!!.performClick()
        val photo = next(ui, PhotoUI::class.java)
        assertEquals(materials.list[0].pic, photo.photo)
        // Registers an external storage directory so the shadowed Environment has somewhere to
        // save the picture.
        ShadowEnvironment.addExternalDir("emulated")  // the phone's shared storage
        val app = RuntimeEnvironment.getApplication()
        // Granting both storage permissions leaves the all-files-access app op as the only thing
        // that decides what the save button does.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Sets the MANAGE_EXTERNAL_STORAGE app op for this app's uid and package to the given
        // mode, which is what the save step checks first.
        val allFiles = { mode: Int ->
            shadowOf(app.getSystemService(AppOpsManager::class.java))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        }
        // With the op errored, the first save click must open the system page for all-files access
        // instead of saving.
        allFiles(AppOpsManager.MODE_ERRORED)
        photo.binding.tvSavePhoto.performClick()
        // peekNextStartedActivity leaves the intent in place, so the nextStartedActivity call that
        // follows still finds it.
        idleUntil("all-files-access page") { shadowOf(photo).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(photo).nextStartedActivity.action)
        allFiles(AppOpsManager.MODE_ALLOWED)
        photo.binding.tvSavePhoto.performClick()
        idleUntil("saved") { ShadowToast.getTextOfLatestToast() == "图片已保存至手机图库" }
        @Suppress("DEPRECATION")
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The saved picture must land in the public Pictures directory under a name starting with
        // "snail_" and must not be empty.
        assertTrue(pictures.listFiles()!!.any { it.name.startsWith("snail_") && it.length() > 0 })

        // turning the phone builds the screen again, with each tag's materials
        val again = screen.recreate().get()
        idleUntil("materials again") { again.supportFragmentManager.fragments.filterIsInstance<MaterialFragment>().singleOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<MaterialSecondFragment>()?.map { it.tagId to it.list.size }?.toSet() == setOf("M1" to 2, "M2" to 1) }
    }
}
