/*
 * Applies a text-appearance style but swaps in a given typeface.
 */
package com.dordarex.whisperschina.core.utilities

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TextAppearanceSpan

class CustomTextAppearanceSpan(context: Context, appearance: Int, private val typeface: Typeface?) :
    TextAppearanceSpan(context, appearance) {

    override fun updateMeasureState(ds: TextPaint) {
        super.updateMeasureState(ds)
        ds.typeface = typeface
        // Clearing fake bold and skew stops the appearance's style from being synthesized on top
        // of the supplied typeface.
        ds.isFakeBoldText = false
        ds.textSkewX = 0f
    }
}
