/*
 * Lets a floating action button be dragged within its parent, tracking touches in raw screen
 * coordinates. Travel past the system touch slop starts a drag that moves x and y with the finger,
 * clamped to the parent. On release the button slides to the nearer left or right edge. Gestures
 * that never become a drag go to the normal button handling, so taps still click.
 */
package com.rentenor.snail.android.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs

/**
 * 可拖动的悬浮按钮（首页联系客服）：手指移动超过系统触摸阈值就跟随拖动并限制在父布局内，
 * 松手后吸附到较近的左/右边缘；拖动过的这次触摸不算点击，没拖动时照常触发点击。
 */
class DragFloatActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.floatingActionButtonStyle
) : FloatingActionButton(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var isDrag = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val parentView = parent as? View ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isDrag = false
                lastRawX = event.rawX
                lastRawY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastRawX
                val dy = event.rawY - lastRawY
                // lastRawX and lastRawY stay at the down point until a drag starts, so travel
                // counts in total: with slop 8, moves of 5 then 9 pixels start dragging on the
                // second.
                if (!isDrag && abs(dx) < touchSlop && abs(dy) < touchSlop) {
                    return super.onTouchEvent(event)
                }
                if (!isDrag) {
                    isDrag = true
                    isPressed = false
                    // Once dragging, the parent may no longer intercept the gesture, and the press
                    // highlight is cleared.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // coerceAtLeast(0) keeps the upper bound valid when the button is larger than its
                // parent.
                x = (x + dx).coerceIn(0f, (parentView.width - width).coerceAtLeast(0).toFloat())
                y = (y + dy).coerceIn(0f, (parentView.height - height).coerceAtLeast(0).toFloat())
                lastRawX = event.rawX
                lastRawY = event.rawY
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDrag) {
                    isPressed = false
                    // Compares centres: in a parent 1080 wide, a button 160 wide at x 500 has
                    // centre 580 ≥ 540, so it slides to 920.
                    val toX = if (x + width / 2f < parentView.width / 2f) 0f
                    else (parentView.width - width).coerceAtLeast(0).toFloat()
                    animate().x(toX).setDuration(200).start()
                    // Returning true keeps the release from super, so a drag does not count as a
                    // click.
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
