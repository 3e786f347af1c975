package com.rentenor.snail.android.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rentenor.snail.android.R

/**
 * 流式标签控件（搜索历史等）：setLabels 传入文字，每个文字生成一个 TextView，按行从左到右排列，
 * 一行放不下（或达到 maxColumns）就换行，最多显示 maxLines 行（0 不限），singleLine 时只排一行。
 * 样式取自 LabelsViewNew 的属性；selectType 决定点击是否选中（选中的标签 isSelected = true，
 * 颜色、背景用 selector 区分）；isIndicator 为 true 时只展示，点击不改选中状态。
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

    private var textColor: ColorStateList = ColorStateList.valueOf(Color.BLACK)
    private var textSize: Float
    private var labelBackgroundRes = 0
    private var labelBackgroundColor: Int? = null
    private var labelGravity = Gravity.CENTER
    private var labelWidth = LayoutParams.WRAP_CONTENT
    private var labelHeight = LayoutParams.WRAP_CONTENT
    private var paddingL = 0
    private var paddingT = 0
    private var paddingR = 0
    private var paddingB = 0
    private var lineMargin = 0
    private var wordMargin = 0
    private var selectType = SELECT_NONE
    private var maxSelect = 0
    private var minSelect = 0
    private var maxLines = 0
    private var maxColumns = 0
    private var singleLine = false
    private var isIndicator = false
    private var isTextBold = false

    private val selects = ArrayList<Int>()
    private var onLabelClickListener: OnLabelClickListener? = null

    /** 本次测量后实际排得下的标签数，之后的标签不显示 */
    private var shownCount = 0

    init {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        val a = context.obtainStyledAttributes(attrs, R.styleable.LabelsViewNew)
        a.getColorStateList(R.styleable.LabelsViewNew_labelTextColor)?.let { textColor = it }
        textSize = a.getDimension(R.styleable.LabelsViewNew_labelTextSize, textSize)
        val bg = a.peekValue(R.styleable.LabelsViewNew_labelBackground)
        if (bg != null) {
            if (bg.resourceId != 0) {
                labelBackgroundRes = bg.resourceId
            } else if (bg.type >= TypedValue.TYPE_FIRST_COLOR_INT && bg.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                labelBackgroundColor = bg.data
            }
        }
        labelGravity = a.getInt(R.styleable.LabelsViewNew_labelGravity, labelGravity)
        labelWidth = a.getLayoutDimension(R.styleable.LabelsViewNew_labelTextWidth, labelWidth)
        labelHeight = a.getLayoutDimension(R.styleable.LabelsViewNew_labelTextHeight, labelHeight)
        val padding = a.getDimensionPixelSize(R.styleable.LabelsViewNew_labelTextPadding, 0)
        paddingL = a.getDimensionPixelSize(R.styleable.LabelsViewNew_labelTextPaddingLeft, padding)
        paddingT = a.getDimensionPixelSize(R.styleable.LabelsViewNew_labelTextPaddingTop, padding)
        paddingR = a.getDimensionPixelSize(R.styleable.LabelsViewNew_labelTextPaddingRight, padding)
        paddingB = a.getDimensionPixelSize(R.styleable.LabelsViewNew_labelTextPaddingBottom, padding)
        lineMargin = a.getDimensionPixelSize(R.styleable.LabelsViewNew_lineMargin, 0)
        wordMargin = a.getDimensionPixelSize(R.styleable.LabelsViewNew_wordMargin, 0)
        selectType = a.getInt(R.styleable.LabelsViewNew_selectType, SELECT_NONE)
        maxSelect = a.getInt(R.styleable.LabelsViewNew_maxSelect, 0)
        minSelect = a.getInt(R.styleable.LabelsViewNew_minSelect, 0)
        maxLines = a.getInt(R.styleable.LabelsViewNew_maxLines, 0)
        maxColumns = a.getInt(R.styleable.LabelsViewNew_maxColumns, 0)
        singleLine = a.getBoolean(R.styleable.LabelsViewNew_singleLine, false)
        isIndicator = a.getBoolean(R.styleable.LabelsViewNew_isIndicator, false)
        isTextBold = a.getBoolean(R.styleable.LabelsViewNew_isTextBold, false)
        a.recycle()
    }

    /**
     * 重新设置全部标签，清空原有标签和选中状态；SINGLE_IRREVOCABLY 时默认选中第一个。
     */
    fun setLabels(labels: List<String>?) {
        removeAllViews()
        selects.clear()
        labels?.forEachIndexed { position, text -> addView(createLabel(text, position)) }
        if (selectType == SELECT_SINGLE_IRREVOCABLY && childCount > 0) {
            setSelected(0, true)
        }
    }

    fun setOnLabelClickListener(listener: OnLabelClickListener?) {
        onLabelClickListener = listener
    }

    /** 选中指定位置的标签（按 selectType、maxSelect 限制），其余取消选中 */
    fun setSelects(vararg positions: Int) {
        if (selectType == SELECT_NONE) return
        clearSelects()
        val limit = if (selectType == SELECT_MULTI) maxSelect else 1
        for (position in positions) {
            if (position !in 0 until childCount || position in selects) continue
            if (limit > 0 && selects.size >= limit) break
            setSelected(position, true)
        }
    }

    /** 当前选中的标签位置，按选中先后排列 */
    fun getSelectLabels(): List<Int> = ArrayList(selects)

    private fun clearSelects() {
        for (position in ArrayList(selects)) setSelected(position, false)
    }

    private fun createLabel(text: String, position: Int): TextView {
        val label = TextView(context)
        label.setPadding(paddingL, paddingT, paddingR, paddingB)
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        label.setTextColor(textColor)
        label.gravity = labelGravity
        if (isTextBold) label.typeface = Typeface.DEFAULT_BOLD
        if (labelBackgroundRes != 0) {
            label.setBackgroundResource(labelBackgroundRes)
        } else {
            labelBackgroundColor?.let { label.setBackgroundColor(it) }
        }
        label.text = text
        label.setTag(R.id.liushi_id, text)
        label.setTag(R.id.liushi_position, position)
        label.layoutParams = LayoutParams(labelWidth, labelHeight)
        label.setOnClickListener(this)
        return label
    }

    private fun setSelected(position: Int, selected: Boolean) {
        getChildAt(position).isSelected = selected
        if (selected) selects.add(position) else selects.remove(position)
    }

    override fun onClick(v: View) {
        val label = v as TextView
        val position = label.getTag(R.id.liushi_position) as Int
        if (!isIndicator) {
            val selected = position in selects
            when (selectType) {
                SELECT_SINGLE -> if (selected) {
                    if (selects.size > minSelect) setSelected(position, false)
                } else {
                    clearSelects()
                    setSelected(position, true)
                }

                SELECT_SINGLE_IRREVOCABLY -> if (!selected) {
                    clearSelects()
                    setSelected(position, true)
                }

                SELECT_MULTI -> if (selected) {
                    if (selects.size > minSelect) setSelected(position, false)
                } else if (maxSelect <= 0 || selects.size < maxSelect) {
                    setSelected(position, true)
                }
            }
        }
        onLabelClickListener?.onLabelClick(label, label.getTag(R.id.liushi_id), position)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val available = if (widthMode == MeasureSpec.UNSPECIFIED || singleLine) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight

        var lines = 0
        var lineWidth = 0
        var lineHeight = 0
        var columns = 0
        var maxLineWidth = 0
        var contentHeight = 0
        shownCount = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            val needNewLine = columns > 0 &&
                    ((maxColumns > 0 && columns >= maxColumns) || lineWidth + wordMargin + w > available)
            if (columns == 0 || needNewLine) {
                if (columns > 0) {
                    if (singleLine || (maxLines > 0 && lines >= maxLines)) break
                    contentHeight += lineHeight + lineMargin
                    maxLineWidth = maxOf(maxLineWidth, lineWidth)
                }
                lines++
                lineWidth = w
                lineHeight = child.measuredHeight
                columns = 1
            } else {
                lineWidth += wordMargin + w
                lineHeight = maxOf(lineHeight, child.measuredHeight)
                columns++
            }
            shownCount++
        }
        if (columns > 0) {
            contentHeight += lineHeight
            maxLineWidth = maxOf(maxLineWidth, lineWidth)
        }
        val width = resolveSize(maxLineWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(contentHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val available = if (singleLine) Int.MAX_VALUE else r - l - paddingLeft - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        var columns = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i >= shownCount) {
                child.layout(0, 0, 0, 0)
                continue
            }
            val w = child.measuredWidth
            if (columns > 0 && ((maxColumns > 0 && columns >= maxColumns) ||
                        x - paddingLeft + wordMargin + w > available)
            ) {
                x = paddingLeft
                y += lineHeight + lineMargin
                lineHeight = 0
                columns = 0
            }
            if (columns > 0) x += wordMargin
            child.layout(x, y, x + w, y + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, child.measuredHeight)
            columns++
        }
    }

    companion object {
        /** selectType 的取值，与 attrs.xml 中 enum 的 value 一致 */
        const val SELECT_NONE = 1
        const val SELECT_SINGLE = 2
        const val SELECT_SINGLE_IRREVOCABLY = 3
        const val SELECT_MULTI = 4
    }
}
