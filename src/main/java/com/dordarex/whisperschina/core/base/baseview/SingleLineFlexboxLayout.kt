/*
 * Limits a flexbox to its first flex line by trimming the line list that the base class computes,
 * so children that would wrap to later rows belong to no line.
 */
package com.dordarex.whisperschina.core.base.baseview

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayout

class SingleLineFlexboxLayout : FlexboxLayout {
    private val maxVisibleLines = 1

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        val originSize = flexLines.size // 原始行数
        if (flexLines.size > maxVisibleLines) {
            // Clearing the subList view removes those lines from flexLines itself, so three
            // computed lines become one.
            val subList = flexLines.subList(maxVisibleLines, originSize) // 多余行
            subList.clear() // 移除多余行
        }
        return flexLines
    }

}
