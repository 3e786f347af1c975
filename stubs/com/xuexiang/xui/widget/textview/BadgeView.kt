// Replacement for XUI's com.xuexiang.xui.widget.textview.BadgeView (a library no registry serves), written from the
// app's calls; not the library's code. A small red count badge (white number on a red round shape) placed in a
// layout; the app sets its text and shows or hides it.
package com.xuexiang.xui.widget.textview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val density = resources.displayMetrics.density
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        gravity = Gravity.CENTER
        setSingleLine()
        val size = (16 * density).toInt()
        minWidth = size
        minHeight = size
        minimumWidth = size
        minimumHeight = size
        val padH = (4 * density).toInt()
        setPadding(padH, 0, padH, 0)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#E53935"))
            cornerRadius = size / 2f
        }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
