/*
 * A text view that draws its own ellipsis at the end of its last line, using a suffix the caller
 * can change, and reports through LiveData whether the text was cut short. onDraw uses normal
 * drawing for marquee text, when there is no layout, when there are fewer lines than maxLines, or
 * when the layout reports no ellipsis. Otherwise it draws the compound drawables through
 * onDrawDrawables and then paints each line itself. setEllipsisString changes the suffix and asks
 * for a redraw.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData

import androidx.lifecycle.MutableLiveData

class CustomEllipsisTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var ellipsisString = "..."
    /**
     * Starts false and is written only in onDraw, once the line count reaches maxLines.
     */
    private val _expandableState = MutableLiveData<Boolean>().apply { value = false }
    val expandableState: LiveData<Boolean> = _expandableState

    /**
     * The ellipsis path in onDraw skips super.onDraw, so the compound drawables must be drawn
     * here. Left and right drawables are centred vertically, and top and bottom ones horizontally.
     */
    private fun onDrawDrawables(canvas: Canvas?) {
        val drawables = compoundDrawables // 左上右下
        /** Draw the drawables.  */
        val availableHeight = bottom - top - compoundPaddingBottom - compoundPaddingTop
        val availableWidth = right - left - compoundPaddingRight - compoundPaddingLeft

        if (canvas != null) drawables[0]?.let { // 左
            canvas.save()
            canvas.translate(
                scrollX + paddingLeft + 0f, (
                        scrollY + compoundPaddingTop +
                                (availableHeight - drawables[0]!!.intrinsicHeight) / 2)
                    .toFloat()
            )
            drawables[0]?.draw(canvas)
            canvas.restore()
        }

        if (canvas != null) drawables[1]?.let { // 上
            canvas.save()
            canvas.translate(
                (scrollX + compoundPaddingLeft + (availableWidth - drawables[1]!!.intrinsicWidth) / 2).toFloat(),
                (scrollY + paddingTop).toFloat()
            )
            drawables[1]?.draw(canvas)
            canvas.restore()
        }

        if (canvas != null) drawables[2]?.let { // 右
            canvas.save()
            canvas.translate(
                scrollX + right - left - paddingRight - drawables[2]!!.intrinsicWidth - 0f, (
                        scrollY + compoundPaddingTop +
                                (availableHeight - drawables[2]!!.intrinsicHeight) / 2)
                    .toFloat()
            )
            drawables[2]?.draw(canvas)
            canvas.restore()
        }

        if (canvas != null) drawables[3]?.let { // 下
            canvas.save()
            canvas.translate(
                (scrollX + compoundPaddingLeft + (availableWidth - drawables[3]!!.intrinsicWidth) / 2).toFloat(),
                (scrollY + bottom - top - paddingBottom - drawables[3]!!.intrinsicHeight).toFloat()
            )
            drawables[3]?.draw(canvas)
            canvas.restore()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (ellipsize == TextUtils.TruncateAt.MARQUEE) {
            super.onDraw(canvas)
            return
        }
        val layout = layout ?: return

        val lineCount = layout.lineCount
        // With fewer lines than maxLines nothing can be cut short, so normal drawing is enough and
        // the expandable state is left as it was.
        if (lineCount < this.maxLines) {
            super.onDraw(canvas)
            return
        }
        val lastLineIndex = lineCount - 1
        // The layout's ellipsis count for the last line is zero when the platform did not truncate
        // it.
        val ellipsisCount = layout.getEllipsisCount(lastLineIndex)
        _expandableState.value = ellipsisCount > 0
        if (ellipsisCount == 0) {
            super.onDraw(canvas)
            return
        }

        onDrawDrawables(canvas)

        paint.color = currentTextColor
        val fontMetrics = paint.fontMetrics
        val drawX = paddingLeft.toFloat()
        // fontMetrics.top is negative, so this baseline puts the tallest glyph of the first line
        // at paddingTop; each later line moves down by lineHeight.
        var drawY = -fontMetrics.top + paddingTop

        for (lineIndex in 0..lastLineIndex) {
            val start = layout.getLineStart(lineIndex)
            val end = layout.getLineEnd(lineIndex)
            val isLastLine = lineIndex == lastLineIndex
            val originalText = text.toString().substring(start, end)
            if (!isLastLine) {
                canvas.drawText(originalText, drawX, drawY, paint)
                drawY += lineHeight
                continue
            }
            val ellipsisStringWidth = paint.measureText(ellipsisString)

            // Shorten the last line until the text plus the ellipsis fits the layout width
            val ellipsisWidth = layout.width - ellipsisStringWidth
            var actualEndIndex = end
            // The scan runs from the line end back toward the start and stops at the first prefix
            // that fits. At i equal to start the width is 0, so it stops there at the latest
            // whenever ellipsisWidth is positive.
            for (i in end downTo start) {
                if (paint.measureText(text.toString(), start, i) < ellipsisWidth) {
                    actualEndIndex = i
                    break
                }
            }
            val ellipsisText = text.toString().substring(start, actualEndIndex) + ellipsisString

            canvas.drawText(ellipsisText, drawX, drawY, paint)
            break
        }
    }

    fun setEllipsisString(ellipsisString: String) {
        this.ellipsisString = ellipsisString
        // Invalidating makes onDraw run again so the new suffix is drawn.
        invalidate()
    }
}
