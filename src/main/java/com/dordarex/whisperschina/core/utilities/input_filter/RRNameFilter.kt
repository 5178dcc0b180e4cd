/*
 * Blocks any insertion that contains a character listed in nameChars. The whole chunk is then
 * dropped, so pasting "Ann_Lee" inserts nothing; otherwise the source passes through unchanged.
 */
package com.dordarex.whisperschina.core.utilities.input_filter

import android.text.InputFilter
import android.text.Spanned

class RRNameFilter: InputFilter {

    companion object {
        val nameChars = charArrayOf(
            '%', '|', '$', '/', '\\', '!', '§', '`', '´', '<', '>',
            '=', '?', '^', '(', ')', ':', '*', ';', '_'
        )
    }

    private fun isNotSupportChar(c: Char): Boolean {
        return nameChars.any { it == c }
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // forEach and apply are inline, so the return inside the loop exits filter itself at the
        // first banned character.
        return source.apply {
            indices.forEach {
                if (isNotSupportChar(source[it])) {
                    return ""
                }
            }
        }
    }
}
