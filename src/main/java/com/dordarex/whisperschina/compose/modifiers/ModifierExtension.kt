/*
 * Draws a composable's content with one rectangle cut out of it. drawWithoutRect wraps
 * drawWithContent and passes its scope to drawContentClipped, which clips with ClipOp.Difference
 * so only pixels outside the rect are drawn. A null rect draws the content unclipped.
 */
package com.dordarex.whisperschina.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * 它的作用是绘制 视图内容，但 排除（剪裁掉） 一个指定的矩形区域
 */
fun drawContentClipped(rect: Rect?, scope: ContentDrawScope) {
    rect?.let {
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
        val operation = ClipOp.Difference
        with(scope.drawContext) {
            val previousSize = size
            // The save and the finally block restore the canvas and its size, so the clip never
            // leaks into later drawing, even if drawContent throws.
            canvas.save()
            try {
                transform.clipRect(left, top, right, bottom, operation)
                scope.drawContent()
            } finally {
                canvas.restore()
                size = previousSize
            }
        }
    } ?: scope.drawContent()
}

/**
 * 带条件地只绘制父组件的一部分。
 * 它在自定义绘制时，排除了（即“剪掉”）一块不需要的区域。
 */
fun Modifier.drawWithoutRect(rect: Rect?): Modifier {
    return this.drawWithContent {
        drawContentClipped(rect, this)
    }
}
