package com.rentenor.snail.android.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 名称：全屏/沉浸式下软键盘遮挡输入框（Android bug 5497）
 * adjustResize does nothing for a full-screen window, so the content view is shrunk by hand to the
 * part of the window the keyboard leaves visible, and given back its full height when it closes.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    private val childOfContent: View
    private val frameLayoutParams: FrameLayout.LayoutParams
    private var usableHeightPrevious = 0

    init {
        // The first child of android.R.id.content is the activity's own layout; the cast below
        // needs it to sit in a FrameLayout.
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        childOfContent = content.getChildAt(0)
        // The listener holds this object, so assistActivity does not need to keep a reference to
        // it.
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
        frameLayoutParams = childOfContent.layoutParams as FrameLayout.LayoutParams
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        // Acts only when the visible height changes, since requestLayout triggers another global
        // layout.
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = childOfContent.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // More than a quarter of the root height hidden is taken as the keyboard, e.g. root
            // 2400 and visible 1400 gives 1000 > 600.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference
            } else {
                // 键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard
            }
            childOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val rect = Rect()
        childOfContent.getWindowVisibleDisplayFrame(rect)
        return rect.bottom - rect.top
    }

    companion object {
        @JvmStatic
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
