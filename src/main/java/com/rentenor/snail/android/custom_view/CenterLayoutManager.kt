/*
 * Adds a centring smooth scroll to LinearLayoutManager. smoothScrollToPosition starts a scroller
 * whose offset puts the target item's midpoint on the list's midpoint. The scroller's time per
 * pixel shrinks as more items are jumped.
 */
package com.rentenor.snail.android.custom_view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max

/**
 * 点击后把选中的条目平滑滚动到列表中间的 LinearLayoutManager（分类页左侧列表）。
 */
class CenterLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * 从 lastPosition（上次选中的位置）滚到 position，并让 position 停在中间；
     * 跨的条目越多，每像素用时越短，远距离跳转不会拖很久。
     */
    fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        lastPosition: Int,
        position: Int
    ) {
        // An out-of-range position is ignored, and state is not read.
        if (position < 0 || position >= itemCount) return
        // max(1, …) keeps the divisor in calculateSpeedPerPixel at 1 or more when position equals
        // lastPosition.
        val scroller = CenterSmoothScroller(recyclerView.context, max(1, abs(position - lastPosition)))
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private class CenterSmoothScroller(context: Context, private val distance: Int) :
        LinearSmoothScroller(context) {

        /**
         * Box 0..1000 and view 700..900 give 500 − 800 = −300, a 300-pixel move that centres the
         * view.
         */
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ): Int = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

        /**
         * At 480 dpi one item away gives 100 / 480 ≈ 0.21 ms per pixel; five items away gives a
         * fifth of that.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            MILLIS_PER_INCH / displayMetrics.densityDpi / distance
    }

    companion object {
        private const val MILLIS_PER_INCH = 100f
    }
}
