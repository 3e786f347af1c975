// Replacement for the date-time-picker library's com.loper7.date_time_picker.number_picker.NumberPicker (a library
// no registry serves), written from the app's calls; not the library's code. One wheel (the platform's
// android.widget.NumberPicker) with a label after it, e.g. "年".
package com.loper7.date_time_picker.number_picker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class NumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    internal val wheel = android.widget.NumberPicker(context).apply {
        descendantFocusability = android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
    }
    private val labelView = TextView(context)

    var label: String?
        get() = labelView.text?.toString()
        set(value) {
            labelView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(wheel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(labelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = (4 * resources.displayMetrics.density).toInt()
        })
    }
}
