/*
 * Clips an image view's drawing to a rounded rectangle whose four corner radii come from XML
 * attributes. Radii are read only in init. The clip path is rebuilt in onSizeChanged from the
 * view's full bounds and reused on every draw. onDraw applies it only when some corner is above
 * zero.
 */
package com.rentenor.snail.android.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.rentenor.snail.android.R

/**
 * 圆角图片：radius 给四个角同一个圆角，leftTopRadius 等单独设置的角（大于 0）优先于 radius。
 * 所有圆角都为 0 时按普通 ImageView 绘制。
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var leftTopRadius = 0f
    private var rightTopRadius = 0f
    private var rightBottomRadius = 0f
    private var leftBottomRadius = 0f

    private val clipPath = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        val radius = a.getDimension(R.styleable.RoundImageView_radius, 0f)
        // A corner set to 0 or left out falls back to radius: radius 8dp with rightTopRadius 16dp
        // gives 16dp at the top right and 8dp at the other three.
        leftTopRadius = cornerOrDefault(a.getDimension(R.styleable.RoundImageView_leftTopRadius, 0f), radius)
        rightTopRadius = cornerOrDefault(a.getDimension(R.styleable.RoundImageView_rightTopRadius, 0f), radius)
        rightBottomRadius = cornerOrDefault(a.getDimension(R.styleable.RoundImageView_rightBottomRadius, 0f), radius)
        leftBottomRadius = cornerOrDefault(a.getDimension(R.styleable.RoundImageView_leftBottomRadius, 0f), radius)
        a.recycle()
    }

    private fun cornerOrDefault(corner: Float, radius: Float): Float = if (corner > 0f) corner else radius

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // The path covers the whole view, padding included, so corners round the view's edge
        // rather than the padded content.
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        // Path 的圆角顺序：左上、右上、右下、左下，每个角 x、y 两个半径
        val radii = floatArrayOf(
            leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
            rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius
        )
        clipPath.addRoundRect(rect, radii, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        if (leftTopRadius > 0f || rightTopRadius > 0f || rightBottomRadius > 0f || leftBottomRadius > 0f) {
            // Save and restore confine the clip to the image, so later drawing on this canvas is
            // not clipped.
            val save = canvas.save()
            canvas.clipPath(clipPath)
            super.onDraw(canvas)
            canvas.restoreToCount(save)
        } else {
            super.onDraw(canvas)
        }
    }
}
