/*
 * Robolectric checks of NewsAdapter. The first checks that each ctype/dtype/template combination
 * yields the expected holder class and matching layout. The second binds one news row, then checks
 * its texts and that a tap reports its position. Both share the clicks list, which the item
 * listeners append to, and an adClick stub that does nothing.
 */
package com.kc.openset.ydnews

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.kc.openset.R
import com.kc.openset.news.RecycleItemListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewsAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val clicks = mutableListOf<Int>()
    /**
     * The ad callbacks are never asserted on here, so empty bodies are enough.
     */
    private val adClick = object : OSETYDAdClick {
        override fun downApk(data: YDNewsData, position: Int) {}
        override fun click(data: YDNewsData, position: Int) {}
    }

    /**
     * Sets only the fields that choose the view type; all other fields keep their defaults.
     */
    private fun item(ctype: String, dtype: String = "", template: String = "") =
        YDNewsData().also { it.ctype = ctype; it.dtype = dtype; it.template = template }

    @Test
    fun picksHolderAndLayoutForEachKind() {
        // Each item is paired with the holder class expected at its position. The "other" dtype,
        // the "weather" ctype and template "99" show which holders unlisted values are expected to
        // fall back to.
        val cases = listOf(
            item("news", "bigpic") to "NewsBigHolder",
            item("picture_gallery", "singlepic") to "NewsSmallHolder",
            item("news", "threepic") to "NewsMoreHolder",
            item("news", "nopic") to "NoImageHolder",
            item("news", "other") to "NewsBigHolder",
            item("video") to "VideoHolder",
            item("advertisement", template = "3") to "AdBigShowHolder",
            item("advertisement", template = "4") to "AdSmallShowHolder",
            item("advertisement", template = "40") to "AdMoreShowHolder",
            item("advertisement", template = "21") to "AdBigDownHolder",
            item("advertisement", template = "25") to "AdSmallDownHolder",
            item("advertisement", template = "31") to "AdMoreDownHolder",
            item("advertisement", template = "99") to "AdBigShowHolder",
            item("weather") to "NewsBigHolder",
        )
        val adapter = NewsAdapter(context, cases.map { it.first }, { clicks += it }, adClick)
        val parent = FrameLayout(context)
        // The view type comes from getItemViewType, so the type mapping and holder creation are
        // checked together.
        cases.forEachIndexed { position, (_, holderName) ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            assertEquals("position $position", holderName, holder.javaClass.simpleName)
            // the layout: download ads have the button, multi-picture rows three images, ads no date
            val view = holder.itemView
            // The expected layout is read from the holder's name: "Down" means tv_down exists,
            // "More" means iv_three exists, and only names not starting with "Ad" have tv_date.
            assertEquals(holderName, holderName.contains("Down"), view.findViewById<View>(R.id.tv_down) != null)
            assertEquals(holderName, holderName.contains("More"), view.findViewById<View>(R.id.iv_three) != null)
            assertEquals(holderName, !holderName.startsWith("Ad"), view.findViewById<View>(R.id.tv_date) != null)
            // Binding every kind also checks that binding these sparse items does not throw.
            adapter.onBindViewHolder(holder, position)
        }
    }

    @Test
    fun bindsNewsItemAndReportsItsTap() {
        val news = item("news", "bigpic").apply {
            // An empty image string leaves nothing to load; the date is expected to show as
            // month-day hour:minute, as asserted below.
            title = "蜗牛上新"; source = "一点资讯"; date = "2024-03-05 08:09:10"; image = ""
        }
        val listener = RecycleItemListener { clicks += it }
        // The news item sits at position 1 behind a video item, so the tap must report 1, not 0.
        val adapter = NewsAdapter(context, listOf(item("video"), news), listener, adClick)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)

        val view = holder.itemView
        assertEquals("蜗牛上新", view.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        assertEquals("一点资讯", view.findViewById<TextView>(R.id.tv_auther)!!.text.toString())
        assertEquals("03-05 08:09", view.findViewById<TextView>(R.id.tv_date)!!.text.toString())
        // A tap on the row root must reach the listener, which appends the position to clicks.
        view.performClick()
        assertEquals(listOf(1), clicks)
    }
}
