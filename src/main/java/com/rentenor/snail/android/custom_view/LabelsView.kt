/*
 * Lays out a list of strings as clickable TextView labels in rows, wrapping when the next label
 * would pass the available width. Style values are read once from the LabelsViewNew attributes in
 * init and applied to each label as setLabels creates it. Each label carries its text and index as
 * view tags, and the shared onClick reads them back for the listener. onMeasure and onLayout apply
 * the same break test, with wordMargin between labels and lineMargin between rows.
 */
package com.rentenor.snail.android.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rentenor.snail.android.R

/**
 * 流式标签控件（搜索历史）：setLabels 传入文字，每个文字生成一个 TextView，按行从左到右排列，
 * 一行放不下就换行。标签背景、内边距、字间距和行间距取自 LabelsViewNew 的属性。
 * 每个标签用 R.id.liushi_id 存数据、R.id.liushi_position 存位置。
 */
class LabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), View.OnClickListener {

    /** 点击标签：label 为被点的 TextView，data 为 setLabels 传入的那一项，position 为位置 */
    fun interface OnLabelClickListener {
        fun onLabelClick(label: TextView, data: Any?, position: Int)
    }

    private var labelBackgroundRes = 0
    private var labelBackgroundColor: Int? = null
    private var paddingL = 0
    private var paddingT = 0
    private var paddingR = 0
    private var paddingB = 0
    private var lineMargin = 0
    private var wordMargin = 0

    private var onLabelClickListener: OnLabelClickListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LabelsViewNew)
        // peekValue reads the raw attribute, so one attribute can hold a resource reference or a
        // color literal. A reference wins, a color literal is kept as labelBackgroundColor, and
        // any other type is ignored.
        val bg = a.peekValue(R.styleable.LabelsViewNew_labelBackground)
        if (bg != null) {
            if (bg.resourceId != 0) {
                labelBackgroundRes = bg.resourceId
            } else if (bg.type >= TypedValue.TYPE_FIRST_COLOR_INT && bg.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                labelBackgroundColor = bg.data
            }
        }
        // The general padding is the fallback for each side: labelTextPadding 8dp with
        // labelTextPaddingLeft 12dp gives left 12dp and the other three sides 8dp.
        val padding = a.getDimensionPixelSize(R.styleable.LabelsViewNew_labelTextPadding, 0)
        paddingL = a.getDimensionPixelSize(R.styleable.LabelsViewNew_labelTextPaddingLeft, padding)
        paddingT = a.getDimensionPixelSize(R.styleable.LabelsViewNew_labelTextPaddingTop, padding)
        paddingR = a.getDimensionPixelSize(R.styleable.LabelsViewNew_labelTextPaddingRight, padding)
        paddingB = a.getDimensionPixelSize(R.styleable.LabelsViewNew_labelTextPaddingBottom, padding)
        lineMargin = a.getDimensionPixelSize(R.styleable.LabelsViewNew_lineMargin, 0)
        wordMargin = a.getDimensionPixelSize(R.styleable.LabelsViewNew_wordMargin, 0)
        a.recycle()
    }

    /** 重新设置全部标签，清空原有标签 */
    fun setLabels(labels: List<String>?) {
        // Null or empty input leaves no labels, and positions restart at 0 on each call.
        removeAllViews()
        labels?.forEachIndexed { position, text -> addView(createLabel(text, position)) }
    }

    fun setOnLabelClickListener(listener: OnLabelClickListener?) {
        onLabelClickListener = listener
    }

    private fun createLabel(text: String, position: Int): TextView {
        val label = TextView(context)
        label.setPadding(paddingL, paddingT, paddingR, paddingB)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        label.setTextColor(Color.BLACK)
        // A background resource takes precedence over a color; with neither set, no background is
        // applied.
        if (labelBackgroundRes != 0) {
            label.setBackgroundResource(labelBackgroundRes)
        } else {
            labelBackgroundColor?.let { label.setBackgroundColor(it) }
        }
        label.text = text
        // Storing text and index as tags lets onClick report them without a separate list.
        label.setTag(R.id.liushi_id, text)
        label.setTag(R.id.liushi_position, position)
        label.setOnClickListener(this)
        return label
    }

    override fun onClick(v: View) {
        val label = v as TextView
        // Relies on every child coming from createLabel, since only those are TextViews holding an
        // Int position tag.
        onLabelClickListener?.onLabelClick(label, label.getTag(R.id.liushi_id), label.getTag(R.id.liushi_position) as Int)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An unspecified width means no limit, so every label stays on one row.
        val available = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        var lineWidth = 0
        var lineHeight = 0
        var maxLineWidth = 0
        var contentHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Labels get wrap_content params from addView, and measureChild caps them at this
            // view's padded width.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            // Available 300, wordMargin 10, a row at 200 and a label 100 wide give 310 > 300, so
            // that label starts a new row.
            if (i == 0 || lineWidth + wordMargin + w > available) {
                if (i > 0) {
                    // Closing a row adds its height plus lineMargin; the last row is added after
                    // the loop without a trailing margin.
                    contentHeight += lineHeight + lineMargin
                    maxLineWidth = maxOf(maxLineWidth, lineWidth)
                }
                lineWidth = w
                lineHeight = child.measuredHeight
            } else {
                lineWidth += wordMargin + w
                lineHeight = maxOf(lineHeight, child.measuredHeight)
            }
        }
        if (childCount > 0) {
            contentHeight += lineHeight
            maxLineWidth = maxOf(maxLineWidth, lineWidth)
        }
        // resolveSize keeps the content size under AT_MOST, uses it under UNSPECIFIED and takes
        // the spec size under EXACTLY.
        val width = resolveSize(maxLineWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(contentHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val available = r - l - paddingLeft - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val w = child.measuredWidth
            // x - paddingLeft is the current row's width, so this is the same test onMeasure uses.
            if (i > 0 && x - paddingLeft + wordMargin + w > available) {
                x = paddingLeft
                y += lineHeight + lineMargin
                lineHeight = 0
            } else if (i > 0) {
                x += wordMargin
            }
            child.layout(x, y, x + w, y + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
