// Replacement for MagicIndicator's LinePagerIndicator (a library no registry serves), written from the app's calls;
// not the library's code. A rounded bar as wide as the current title, drawn [yOffset] above the strip's bottom,
// sliding between titles as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()
    private var positions: List<PositionData> = emptyList()
    private var lineHeight = 3 * resources.displayMetrics.density
    private var roundRadius = 0f
    private var yOffset = 0f
    private var colors: IntArray = intArrayOf()
    private var position = 0

    fun setLineHeight(lineHeight: Float) {
        this.lineHeight = lineHeight
        invalidate()
    }

    fun setRoundRadius(roundRadius: Float) {
        this.roundRadius = roundRadius
        invalidate()
    }

    fun setYOffset(yOffset: Float) {
        this.yOffset = yOffset
        invalidate()
    }

    /** The bar takes the colour given for the current title (the last one given for any beyond). */
    fun setColors(vararg colors: Int) {
        this.colors = colors
        invalidate()
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        val (left, right) = PositionData.edgesAt(positions, position, positionOffset) ?: return
        rect.set(left, height - yOffset - lineHeight, right, height - yOffset)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.top = h - yOffset - lineHeight
        rect.bottom = h - yOffset
    }

    override fun onDraw(canvas: Canvas) {
        if (rect.width() <= 0f || colors.isEmpty()) return
        // One colour per title, clamped to the last; the library cycles the list and blends toward
        // the next title's colour.
        paint.color = colors[position.coerceIn(0, colors.size - 1)]
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }
}
