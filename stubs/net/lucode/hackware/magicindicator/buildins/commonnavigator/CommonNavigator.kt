// Replacement for MagicIndicator's CommonNavigator (a library no registry serves), written from the app's calls;
// not the library's code. A horizontal, scrollable tab strip: the adapter's titles share the width (each at least
// as wide as it needs), the indicator lies behind them and both follow the pager's scroll; the selected title is
// scrolled into view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            if (attached) build()
        }

    private var attached = false
    private val scrollView = HorizontalScrollView(context).apply {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }
    private val content = FrameLayout(context)
    private val titleContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var indicator: IPagerIndicator? = null
    private var positions: List<PositionData> = emptyList()
    private var position = 0
    private var positionOffset = 0f

    init {
        addView(scrollView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        scrollView.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        titleContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> collectPositions() }
    }

    override fun onAttachToMagicIndicator() {
        attached = true
        build()
    }

    private fun build() {
        content.removeAllViews()
        titleContainer.removeAllViews()
        positions = emptyList()
        val adapter = adapter ?: return
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let {
            content.addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i) as View
            // Every title gets an equal share of the strip's width here, as in the library's
            // adjust mode; the library's default mode instead gives each title its own content
            // width.
            titleContainer.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        content.addView(titleContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun collectPositions() {
        positions = (0 until titleContainer.childCount).map {
            val v = titleContainer.getChildAt(it)
            PositionData(v.left, v.top, v.right, v.bottom)
        }
        indicator?.onPositionDataProvide(positions)
        update()
    }

    private fun update() {
        indicator?.onPageScrolled(position, positionOffset, 0)
        val (left, right) = PositionData.edgesAt(positions, position, positionOffset) ?: return
        for (i in 0 until titleContainer.childCount) {
            val title = titleContainer.getChildAt(i)
            (title as? IPagerTitleView)?.onIndicatorRange(left - title.left, right - title.left)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        this.positionOffset = positionOffset
        update()
    }

    override fun onPageSelected(position: Int) {
        val title = titleContainer.getChildAt(position) ?: return
        scrollView.smoothScrollTo(title.left + title.width / 2 - scrollView.width / 2, 0)
    }

    /**
     * Scroll states are dropped here, unlike the library's CommonNavigator, which passes them to
     * its navigator helper to track which titles are selected, entered and left.
     */
    override fun onPageScrollStateChanged(state: Int) {}
}
