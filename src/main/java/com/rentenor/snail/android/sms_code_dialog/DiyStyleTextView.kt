/*
 * Colours one part of a message. The text is wrapped in a SpannableString, and the matched range
 * gets a ForegroundColorSpan before the TextView shows it.
 */
package com.rentenor.snail.android.sms_code_dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * 名称：滑块验证结果提示，提示语中的一段用指定颜色显示（如“验证失败”标红）
 */
class DiyStyleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Shows text with its first occurrence of styleText in color; text without styleText is shown
     * plain.
     */
    fun setDiyText(text: String, styleText: String, @ColorInt color: Int) {
        val span = SpannableString(text)
        // indexOf finds only the first match. e.g. "验证失败：请重新拖动滑块" with "验证失败" colours characters 0
        // to 4.
        val start = text.indexOf(styleText)
        if (start >= 0) {
            span.setSpan(
                ForegroundColorSpan(color), start, start + styleText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        setText(span)
    }
}
