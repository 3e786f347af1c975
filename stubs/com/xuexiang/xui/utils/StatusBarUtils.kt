// Replacement for XUI's com.xuexiang.xui.utils.StatusBarUtils (a library no registry serves), written from the app's
// calls; not the library's code. Makes the status bar see-through over the layout (the screens pad a view of the
// status bar's height themselves) and picks dark or light status-bar icons.
package com.xuexiang.xui.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager

object StatusBarUtils {
    /**
     * The layout is drawn under the status bar, which takes [colorStatusBar] (0 = transparent); with [isDark] the
     * status-bar icons turn dark for a light screen. Returns false when the activity has no window.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun initStatusBarStyle(activity: Activity, isDark: Boolean, colorStatusBar: Int): Boolean {
        val window = activity.window ?: return false
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = colorStatusBar
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (isDark) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
        return true
    }
}
