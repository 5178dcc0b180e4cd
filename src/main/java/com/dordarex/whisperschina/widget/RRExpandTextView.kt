/*
 * A text view that shows at most a set number of lines ending in a clickable expand label, and
 * when expanded shows the full text with a clickable collapse label. setText stores the raw text
 * and line limit and requests layout. onMeasure lays the raw text out with StaticLayout at screen
 * width, builds the truncated or full spannable, fixes the height to line count times line height,
 * and sets that text. Tapping a label flips isExpand through expandChanged, which requests layout
 * again and notifies the listener.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ColorIds
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResources7

class RRExpandTextView : AppCompatTextView {
    interface RRExpandTextViewListener {
        fun expandChanged(isExpand: Boolean)
    }

    private val expandText: String
    private val collapseText: String

    /**
     * Raw text before any ellipsis or label is added, and onMeasure rebuilds the shown text from
     * it.
     */
    private var originText: String? = ""

    private var isExpand = false
    /**
     * Line limit used while collapsed, and it must be at least 1 because onMeasure reads line
     * maxLineCount - 1.
     */
    private var maxLineCount = 3
    /**
     * Subtracted from the display width, along with padding, to get the width used for line
     * breaking.
     */
    private var marginHorizontal = 0
    private var listener: RRExpandTextViewListener? = null

    constructor(context: Context) : super(context) {
        expandText = resources.getString(StringResources7.expand_text_view_extend)
        collapseText = resources.getString(StringResources7.expand_text_view_pickup)
        initTextView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        expandText = resources.getString(StringResources7.expand_text_view_extend)
        collapseText = resources.getString(StringResources7.expand_text_view_pickup)
        initTextView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        expandText = resources.getString(StringResources7.expand_text_view_extend)
        collapseText = resources.getString(StringResources7.expand_text_view_pickup)
        initTextView()
    }

    fun setListener(listener: RRExpandTextViewListener) {
        this.listener = listener
    }

    fun setText(text: String, maxLine: Int, marginHorizontal: Int = 0) {
        originText = text
        maxLineCount = maxLine
        this.marginHorizontal = marginHorizontal

        setText(text)
        requestLayout()
    }

    private fun calculateStaticLayout(str: String): StaticLayout {
        // The width comes from the display width, not from the measured width, so marginHorizontal
        // must account for any space around the view.
        val width = resources.displayMetrics.widthPixels - paddingLeft - paddingRight - marginHorizontal
        val builder: StaticLayout.Builder = StaticLayout.Builder.obtain(str, 0, str.length, paint, width)
        builder.setAlignment(Layout.Alignment.ALIGN_CENTER)
        return builder.build()
    }

    private fun expandChanged(isExpand: Boolean) {
        this.isExpand = isExpand
        requestLayout()
        listener?.expandChanged(isExpand)
    }

    private fun initTextView() {
        // Needed so the clickable spans added in onMeasure respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // No rework happens until the view has a non-zero width, and empty text keeps the default
        // measurement.
        if (measuredWidth == 0) return
        if (originText?.isEmpty() == true) return
        val width = resources.displayMetrics.widthPixels - paddingLeft - paddingRight - marginHorizontal
        val originStaticLayout = calculateStaticLayout(originText ?: "")
        val lastLineCount = originStaticLayout.lineCount
        var linesCount: Int
        var ssb: SpannableString

        // Example: with maxLineCount 3 and text that lays out to 5 lines, the collapsed view shows
        // 3 lines ending in ... and the expand label, and the expanded view shows all lines plus
        // the collapse label.
        if (lastLineCount > maxLineCount) {
            if (isExpand) {
                val newString = originText + collapseText
                ssb = SpannableString(newString)
                // The line count is taken again because the appended label may wrap onto a new
                // line.
                linesCount = calculateStaticLayout(newString).lineCount
                val clickableSpan = WhispersClickableSpan(
                    ResourcesCompat.getColor(resources, ColorIds.primary, null)
                ) {
                    expandChanged(false)
                }
                // The span covers only the trailing collapse label.
                ssb.setSpan(clickableSpan, newString.length - collapseText.length, newString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                linesCount = maxLineCount
                val countString = "..." + expandText
                val start = originStaticLayout.getLineStart(maxLineCount - 1)
                val end = originStaticLayout.getLineEnd(maxLineCount - 1)
                var lastText = originText?.substring(start, end)
                // Line breaks are removed so the ellipsis and label stay on the last visible line.
                lastText = lastText?.replace("\n", "") ?: ""
                val realText: String
                // If the last line plus ... and the label is too wide, characters are dropped from
                // its end until it fits. For example, a 20-character line is tried at 19, then 18,
                // and so on. If nothing fits, lastSubIndex stays 0 and only ... and the label
                // remain.
                if (paint.measureText(lastText + countString) > width) {
                    var lastSubIndex = 0
                    for (i in lastText.length - 1 downTo 0) {
                        val testString = lastText.substring(0, i) + countString
                        val measureTextWidth = paint.measureText(testString)
                        if (measureTextWidth <= width) {
                            lastSubIndex = i
                            break
                        }
                    }
                    realText = (originText?.substring(0,start) ?: "") + lastText.substring(0, lastSubIndex) + countString
                } else {
                    realText = originText?.substring(0,start) + lastText + countString
                }

                ssb = SpannableString(realText)

                val clickableSpan = WhispersClickableSpan(
                    ResourcesCompat.getColor(resources, ColorIds.primary, null)
                ) {
                    expandChanged(true)
                }
                ssb.setSpan(clickableSpan, realText.length - expandText.length, realText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            linesCount = lastLineCount
            ssb = SpannableString(originText)
        }
        // Height is set directly, so 3 lines at a 40 px line height give 121 px with the extra
        // pixel.
        val expectHeight = linesCount * lineHeight
        setMeasuredDimension(measuredWidth, expectHeight + 1)
        setText(ssb)
    }
}
