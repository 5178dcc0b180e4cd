/*
 * A checkbox styled in code as it is built: no all-caps, rr_grey text, the rr_ic_checkbox button
 * drawable and an rr_transparency background.
 */
package com.dordarex.whisperschina.uikit.controls

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

import unnamed.ColorResources
import unnamed.DrawableIds

class RRCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatCheckBox(context, attrs) {

    /**
     * Runs after the superclass has applied XML attributes, so these values override them.
     */
    init {
        isAllCaps = false
        setTextColor(resources.getColor(ColorResources.rr_grey, null))
        setButtonDrawable(DrawableIds.rr_ic_checkbox)
        setBackgroundResource(ColorResources.rr_transparency)
    }
}
