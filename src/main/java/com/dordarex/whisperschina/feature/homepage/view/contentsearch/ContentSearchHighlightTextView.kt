/*
 * Turns a string holding `<a>` tags into plain text and then makes each anchor's text clickable,
 * calling back with the anchor's href. `setText` strips the tags and records each link's start and
 * end offsets in the stripped text. It shows that text at once and defers span creation with
 * `post`, so the layout exists by then. `applyAnchorSpansAfterLayout` checks whether the last line
 * is ellipsized and passes a cut-off offset to `applyAnchorSpans`. That function attaches one
 * tinted, non-underlined `ClickableSpan` per anchor.
 */
package com.dordarex.whisperschina.feature.homepage.view.contentsearch

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern
import unnamed.ColorRes2

/**
 * 手动解析 <a></a> 标签实现可点击关键词跳转
 */
class ContentSearchHighlightTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setText(text: String, onAnchorClick: (String) -> Unit) {
        // Group 1 is the href value in single or double quotes, and is null when the tag has no
        // href. Group 2 is the link text. Both are non-greedy, so each match ends at the nearest
        // `</a>`.
        val pattern = Pattern.compile("<a(?: href=['\"](.*?)['\"])?>(.*?)</a>")
        val matcher = pattern.matcher(text)

        val resultBuilder = StringBuilder()
        val anchorInfos = mutableListOf<Triple<Int, Int, String>>()
        var lastEnd = 0

        while (matcher.find()) {
            // Copies the text between matches unchanged, so the offsets recorded next point into
            // the stripped text. For example, "ab<a>cd</a>e" becomes "abcde" with the anchor at
            // (2, 4).
            resultBuilder.append(text.substring(lastEnd, matcher.start()))
            val linkTextStart = resultBuilder.length
            val url = matcher.group(1)
            val linkText = matcher.group(2)
            resultBuilder.append(linkText)
            val linkTextEnd = resultBuilder.length

            // An anchor without an href is stored with an empty URL, and the callback receives "".
            anchorInfos.add(Triple(linkTextStart, linkTextEnd, url ?: ""))
            lastEnd = matcher.end()
        }

        // Appends the tail after the last match; with no matches this is the whole input.
        resultBuilder.append(text.substring(lastEnd))

        setText(resultBuilder.toString())

        // The layout is null until the view has been measured, so the spans are applied on a later
        // message-queue pass.
        post {
            applyAnchorSpansAfterLayout(resultBuilder, anchorInfos, onAnchorClick)
        }
    }

    private fun applyAnchorSpansAfterLayout(
        resultBuilder: StringBuilder,
        anchorInfos: List<Triple<Int, Int, String>>,
        onAnchorClick: (String) -> Unit
    ) {
        // If there is still no layout, the plain text stays and no spans are added.
        val layout = layout ?: return

        val lineCount = layout.lineCount
        if (lineCount > 0) {
            val lastLineIndex = lineCount - 1

            // 末行被省略时，只给可见部分添加点击样式
            if (layout.getEllipsisCount(lastLineIndex) > 0) {
                val ellipsisStart = layout.getEllipsisStart(lastLineIndex)
                // `getEllipsisStart` is relative to the line, so the line start is added to get a
                // text offset. For example, line start 40 plus ellipsis start 12 gives 52.
                val visibleEnd = layout.getLineStart(lastLineIndex) + ellipsisStart
                val spannableString = SpannableString(resultBuilder.toString())

                applyAnchorSpans(spannableString, anchorInfos, onAnchorClick, visibleEnd)
                setText(spannableString)
                return
            }
        }
        val spannableString = SpannableString(resultBuilder.toString())
        applyAnchorSpans(spannableString, anchorInfos, onAnchorClick)
        setText(spannableString)
    }

    private fun applyAnchorSpans(
        spannableString: SpannableString,
        anchorInfos: List<Triple<Int, Int, String>>,
        onAnchorClick: (String) -> Unit,
        maxEnd: Int = Int.MAX_VALUE
    ) {
        anchorInfos.forEach { (start, end, url) ->
            if (start < maxEnd) {
                // An anchor that straddles the cut-off is clipped, so 50..58 with maxEnd 52
                // becomes 50..52. An anchor starting at or after maxEnd gets no span.
                val actualEnd = minOf(end, maxEnd)
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onAnchorClick.invoke(url)
                        }

                        // Runs on each draw, replacing the default link underline with the aqua
                        // color.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.color = context.getColor(ColorRes2.rr_aqua)
                        }
                    },
                    start,
                    actualEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
