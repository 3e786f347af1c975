// Replacement for MagicIndicator's ClipPagerTitleView (a library no registry serves), written from the app's calls;
// not the library's code. A centred title drawn in the text colour, and in the clip colour where the indicator
// lies under it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Draws its text centred in the text colour, then draws it again in the clip colour inside the
 * span last passed to onIndicatorRange, which is clamped to the view's width. It measures as the
 * text plus padding.
 */
class ClipPagerTitleView(context: Context) : View(context), IPagerTitleView {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
    }
    private var text = ""
    private var textColor = Color.BLACK
    private var clipColor = Color.WHITE
    private var clipLeft = 0f
    private var clipRight = 0f
    private val padding = (10 * resources.displayMetrics.density).toInt()

    init {
        isClickable = true
    }

    fun setText(text: String) {
        this.text = text
        contentDescription = text
        requestLayout()
        invalidate()
    }

    fun getText(): String = text

    fun setTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    fun setClipColor(color: Int) {
        clipColor = color
        invalidate()
    }

    override fun onIndicatorRange(left: Float, right: Float) {
        clipLeft = left.coerceIn(0f, width.toFloat())
        clipRight = right.coerceIn(0f, width.toFloat())
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = paint.fontMetrics
        val w = paint.measureText(text).toInt() + padding * 2
        val h = (fm.descent - fm.ascent).toInt() + padding
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val fm = paint.fontMetrics
        val x = (width - paint.measureText(text)) / 2
        val y = height / 2f - (fm.ascent + fm.descent) / 2
        paint.color = textColor
        canvas.drawText(text, x, y, paint)
        if (clipRight > clipLeft) {
            canvas.save()
            canvas.clipRect(clipLeft, 0f, clipRight, height.toFloat())
            paint.color = clipColor
            canvas.drawText(text, x, y, paint)
            canvas.restore()
        }
    }
}
