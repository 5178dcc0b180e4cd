/*
 * Draws its own text so that wrapped lines fill the full content width. onDraw splits the text at
 * newlines and breaks each paragraph that is too wide into the longest pieces that fit. Those
 * broken pieces are drawn with a copy of the paint whose letter spacing is widened. Short
 * paragraphs and the last piece of a paragraph use the normal paint. Each line sits lineHeight
 * below the one before.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 可以左右对齐的TextView
 * 通过调整字与字的间距使每行文字两端对齐
 */
class JustifyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    //通过TextPaint绘制文字
    private val textPaint = TextPaint()


    /**
     * 对每一个段落做行对齐处理
     */
    private fun split(contentList: List<String>, p: Paint, width: Float): List<Line> {
        // Lines keep paragraph order; an empty paragraph becomes Line.newLine, so a blank line
        // still takes up a line height.
        val result: MutableList<Line> = mutableListOf()
        contentList.forEach { content ->
            when {
                content.isEmpty() -> {
                    //换行
                    result.add(Line.newLine)
                }
                //如果一行可以显示,那么就不改变
                p.measureText(content) <= width -> {
                    //不能调整间隔
                    result.add(Line(content, false))
                }

                else -> {
                    //多行
                    var begin = 0
                    // end is exclusive and grows by one character until the piece overflows. It
                    // then steps back one, so the emitted line is the longest piece that fits, or a
                    // single character when even that does not fit.
                    var end = 1
                    while (begin < content.length) {
                        if (end > content.length) {
                            // The rest of the paragraph is its last line and is never stretched.
                            result.add(Line(content.substring(begin, content.length), false))
                            break
                        }
                        val text = content.substring(begin, end)
                        val textWidth = p.measureText(text)
                        // If "abcd" fits but "abcde" does not, end steps back from 5 to 4, "abcd"
                        // is emitted as stretchable, begin becomes 4, and the search goes on from
                        // "e".
                        if (textWidth > width) {
                            //可以调整字间距来达到填充满
                            if (end - 1 > begin) end--
                            result.add(Line(content.substring(begin, end), true))
                            begin = end
                        }
                        end++
                    }
                }
            }
        }
        return result
    }

    /**
     * A single paragraph that fits comes back as one unstretched line; every other case goes
     * through split.
     */
    private fun splitToLines(content: String, p: Paint, width: Float): List<Line> {
        //首先按照有无换行来分割
        val contentList = content.split("\n").toList()
        if (contentList.size < 2) {
            if (p.measureText(content) <= width) {
                return listOf(Line(content, false))
            } else {
                //单行
                return split(contentList, p, width)
            }
        }
        return split(contentList, p, width)
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        val defaultPaint = paint
        // The copy is refreshed on every draw, so it differs from the default paint only in the
        // letter spacing set below.
        textPaint.set(defaultPaint)
        val fontMetrics = defaultPaint.fontMetrics
        // fontMetrics.top is negative, so this is descent plus the distance above the baseline;
        // the first baseline sits that far below the top padding.
        val fontHeight = fontMetrics.descent - fontMetrics.top
        val textHeight = lineHeight
        val textX = paddingLeft.toFloat()
        var textY = paddingTop + fontHeight
        val content = text.toString()
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val lines = splitToLines(content, paint, contentWidth)
        val textSize = textSize
        for (line in lines) {
            val str = line.content
            val origWidth = paint.measureText(str)
            // Only pieces broken from a longer paragraph that are still narrower than the width
            // get stretched.
            if (line.adjustLetterSpacing && origWidth < contentWidth) {
                //调整字符间隔 (期望宽度-原始宽度+原有间隔)/字符数
                val textSpace = (contentWidth - origWidth + letterSpacing * textSize * str.length) / str.length
                textPaint.letterSpacing = (textSpace / textSize)
                canvas.drawText(str, textX, textY, textPaint)
            } else {
                canvas.drawText(str, textX, textY, defaultPaint)
            }
            textY += textHeight
        }
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        //同步画笔颜色
        paint.color = color
    }
}
