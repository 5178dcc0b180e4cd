/*
 * An InputFilter that rejects an inserted piece of text if any character in it falls in the
 * pattern's ranges.
 */
package com.dordarex.whisperschina.widget

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class NameEmojiInputFilter : InputFilter {

    val emoji: Pattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
        Pattern.UNICODE_CASE
    )

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Checks all of source rather than only start to end. Returning an empty string drops the
        // whole insertion, and returning source keeps it as typed.
        val matcher = emoji.matcher(source.toString())
        return if (matcher.find()) {
            ""
        } else source
    }

}
