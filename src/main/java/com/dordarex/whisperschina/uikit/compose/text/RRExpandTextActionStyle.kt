/*
 * Names the two placements an expand or collapse action can take.
 */
package com.dordarex.whisperschina.uikit.compose.text

/**
 * 动作展示样式：
 * - Inline：展开/收起作为同一段富文本的一部分
 * - BelowLine：展开/收起独占一行（带留白）
 */
enum class RRExpandTextActionStyle {
    Inline,
    BelowLine
}
