package com.rentenor.snail.android.util

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * 名称：状态栏高度
 */
object NavigationBarUtil {

    /**
     * 状态栏高度（px），没有时为 0
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Reads the platform's status_bar_height dimen; getIdentifier returns 0 when it is absent.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * Makes the placeholder view as tall as the status bar, so the page content starts below it.
     */
    @JvmStatic
    fun setViewStatusHeight(view: View, context: Context) {
        val height = getStatusBarHeight(context)
        // A view that has not been laid out yet may have no params, so new ones are made for it.
        val layoutParams = view.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        layoutParams.height = height
        view.layoutParams = layoutParams
    }
}
