/*
 * Strips every newline from inserted text, so typed or pasted line breaks never reach the field.
 */
package com.dordarex.whisperschina.common

import android.text.InputFilter
import android.text.Spanned

class SplitEnterFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return source.toString().replace("\n", "")
    }
}
