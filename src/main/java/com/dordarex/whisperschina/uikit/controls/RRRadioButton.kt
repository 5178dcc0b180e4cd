/*
 * A radio button styled in code as it is built, with the Body1_Regular text appearance, rr_white
 * text, the rr_ic_radio_button drawable and an rr_transparency background.
 */
package com.dordarex.whisperschina.uikit.controls

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

import unnamed.ColorResources
import unnamed.DrawableIds
import com.dordarex.whisperschina.R

class RRRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRadioButton(context, attrs) {

    init {
        setTextAppearance(R.style.Body1_Regular)
        // Set after the text appearance so this colour wins over any colour that style carries.
        setTextColor(resources.getColor(ColorResources.rr_white, null))
        setButtonDrawable(DrawableIds.rr_ic_radio_button)
        setBackgroundResource(ColorResources.rr_transparency)
    }
}
