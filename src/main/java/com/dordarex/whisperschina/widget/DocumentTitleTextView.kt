/*
 * Displays a title wrapped between two book-mark strings and limits it to two lines; a cut title
 * ends with an ellipsis and the closing mark. setText builds the full string and stores it in
 * originText. onMeasure then lays that string out, truncates it if needed, sets its own height
 * from the kept line count and replaces the shown text. Text set through other setText overloads
 * leaves originText empty, and measurement then stays with the superclass.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import unnamed.StringResourceIds

class DocumentTitleTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    private val maxLineCount = 2
    private var marginHorizontal =
        ScreenUtils.dp2px(context, 0f)
    private var originText: String = ""
    private val endString =
        resources.getString(StringResourceIds.check_phone_right_book_sign)

    private fun calculateStaticLayout(content: String): StaticLayout {
        // Line breaks are computed against the screen width minus horizontal padding and
        // marginHorizontal, not against the measured width.
        val width = (resources.displayMetrics.widthPixels
            - paddingLeft
            - paddingRight
            - marginHorizontal)
        val builder = StaticLayout.Builder
            .obtain(content, 0, content.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
        return builder.build()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredWidth == 0 || originText.isEmpty()) {
            return
        }
        val width = (resources.displayMetrics.widthPixels
            - paddingLeft
            - paddingRight
            - marginHorizontal)
        val layout = calculateStaticLayout(originText ?: "")
        val lineCount = layout.lineCount
        val resultText: SpannableString
        val finalLineCount = if (lineCount > maxLineCount) {
            val etc = "..."
            val endContent = "$etc$endString"
            val startLine = maxLineCount - 1
            // Every line before the last allowed one is kept whole, and only line index 1 is
            // rebuilt from its start and end offsets.
            val startOffset = layout.getLineStart(startLine)
            val endOffset = layout.getLineEnd(startLine)
            val replace = originText?.substring(startOffset, endOffset) ?: ""
            if (paint.measureText("$replace$endContent") > width) {
                // Drops one character at a time from the end of that line until it fits the width
                // together with "..." and the closing mark. If nothing fits, the loop reaches -1,
                // which is clamped to 0 so only the ending remains.
                var fitTextEndOffset = replace.length - 1
                while (fitTextEndOffset > -1) {
                    val newContent = "${replace.substring(0, fitTextEndOffset)}$endContent"
                    if (paint.measureText(newContent) > width) {
                        fitTextEndOffset--
                    } else {
                        break
                    }
                }
                fitTextEndOffset = if (fitTextEndOffset < 0) 0 else fitTextEndOffset
                resultText = SpannableString(
                    "${originText?.substring(0, startOffset) ?: ""}${
                        replace.substring(
                            0,
                            fitTextEndOffset
                        )
                    }$endContent"
                )
            } else {
                resultText = SpannableString(
                    "${originText?.substring(0, startOffset)}$replace$endContent"
                )
            }
            maxLineCount
        } else {
            resultText = SpannableString(originText)
            lineCount
        }
        // Height is the kept line count times lineHeight plus vertical padding. With lineHeight 40
        // and padding 10 on each side, two lines give 100, which is set as 101.
        val height = lineHeight * finalLineCount + (paddingBottom + paddingTop)
        setMeasuredDimension(measuredWidth, height + 1)
        text = resultText
    }

    fun setText(content: String) {
        this.originText = java.lang.String.format(
            resources.getString(StringResourceIds.check_phone_policy_title_format),
            resources.getString(StringResourceIds.check_phone_left_book_sign),
            content,
            resources.getString(StringResourceIds.check_phone_right_book_sign)
        )
        text = originText
    }
}
