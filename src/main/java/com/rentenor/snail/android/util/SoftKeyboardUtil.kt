/*
 * Hides the keyboard through InputMethodManager, using a window token from the activity.
 */
package com.rentenor.snail.android.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * 名称：软键盘
 */
object SoftKeyboardUtil {

    /**
     * 隐藏软键盘（当前获得焦点的窗口）
     */
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        // With nothing focused, the decor view supplies the activity window's token.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
