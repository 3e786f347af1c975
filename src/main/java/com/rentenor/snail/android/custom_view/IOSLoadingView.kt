/*
 * Draws a spinner of 12 rounded spokes around the padded centre. It turns by moving the
 * brightest-spoke index on a posted Runnable every 80 ms. Attach, detach and visibility changes
 * all call updateRunning. That method posts the ticker when the view is attached and shown, and
 * removes it otherwise. The running flag keeps a second loop from being posted.
 */
package com.rentenor.snail.android.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * 仿 iOS 的菊花加载控件：12 根辐条，透明度依次递减，可见时每 80ms 转动一格，不可见或离开窗口时停止。
 */
class IOSLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        strokeCap = Paint.Cap.ROUND
    }

    /** 当前最亮的辐条 */
    private var step = 0
    private var running = false

    /**
     * Each run reposts itself, so the loop continues until updateRunning removes it.
     */
    private val ticker = object : Runnable {
        override fun run() {
            step = (step + 1) % COUNT
            invalidate()
            postDelayed(this, FRAME_MS)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // wrap_content 时默认 24dp
        val def = (24 * resources.displayMetrics.density).toInt()
        // The 24 dp default applies to wrap_content and is capped by an AT_MOST limit; exact sizes
        // are used as given.
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Uses the smaller padded side, so a 48 by 30 content area draws a 30-pixel spinner
        // centred in it.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val outer = size / 2f
        paint.strokeWidth = size / 12f
        val inner = outer / 2f
        // Each spoke runs from the outer radius, inset half a stroke so the round cap stays
        // inside, down to half that radius.
        val top = cy - outer + paint.strokeWidth / 2f
        val bottom = cy - inner
        for (i in 0 until COUNT) {
            // 离当前格越远越淡
            val distance = (step - i + COUNT) % COUNT
            // Alpha drops by 200/12 per step behind the brightest spoke, using integer division:
            // distance 0 gives 255, 6 gives 155, 11 gives 72.
            paint.alpha = 255 - distance * 200 / COUNT
            val save = canvas.save()
            canvas.rotate(i * 360f / COUNT, cx, cy)
            canvas.drawLine(cx, top, cx, bottom, paint)
            canvas.restoreToCount(save)
        }
    }

    private fun updateRunning() {
        // isShown also needs every ancestor visible, and onVisibilityChanged fires for ancestor
        // changes too, so hiding a parent stops the ticker.
        val shouldRun = isAttachedToWindow && isShown
        if (shouldRun && !running) {
            running = true
            postDelayed(ticker, FRAME_MS)
        } else if (!shouldRun && running) {
            running = false
            removeCallbacks(ticker)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateRunning()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateRunning()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateRunning()
    }

    companion object {
        private const val COUNT = 12
        private const val FRAME_MS = 80L
    }
}
