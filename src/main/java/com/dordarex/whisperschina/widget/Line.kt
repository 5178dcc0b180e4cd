/*
 * Holds one line to draw and whether it may be stretched.
 */
package com.dordarex.whisperschina.widget

/**
 * 行 数据保存
 * adjustLetterSpacing 是否通过字体大小设置字与字的间距达到填充的效果
 */
data class Line(val content: String, val adjustLetterSpacing: Boolean = false) {
    companion object {
        val newLine = Line("", false)
    }
}
