// Replacement for XUI's com.xuexiang.xui.utils.DensityUtils (a library no registry serves), written from the app's
// calls; not the library's code. dp -> px with the given context's density, or the system's.
package com.xuexiang.xui.utils

import android.content.Context
import android.content.res.Resources

object DensityUtils {
    /** dp -> px with the system display density. */
    @JvmStatic
    fun dp2px(dpValue: Float): Int = toPx(Resources.getSystem().displayMetrics.density, dpValue)

    /** dp -> px with the context's density; a null context (a detached fragment's) falls back to the system's. */
    @JvmStatic
    fun dp2px(context: Context?, dpValue: Float): Int =
        toPx((context?.resources ?: Resources.getSystem()).displayMetrics.density, dpValue)

    private fun toPx(density: Float, dpValue: Float): Int = (dpValue * density + 0.5f).toInt()
}
