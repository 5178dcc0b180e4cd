/*
 * Shows a divider with an error text under it. It switches between a normal and an error state by
 * changing the text's visibility and the divider's background drawable.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dordarex.whisperschina.databinding.LayoutDividerWithErrorBinding
import unnamed.DrawableResources

class DividerWithErrorLayout(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    private val binding =
        LayoutDividerWithErrorBinding.inflate(LayoutInflater.from(context), this, true)

    fun cleanErrorText() {
        binding.textError.text = ""
        binding.textError.visibility = View.GONE
        binding.divider.setBackgroundResource(DrawableResources.reactangle_line)
    }

    /**
     * Shows the text and switches the divider to the red line. cleanErrorText empties and hides
     * the text and restores the plain line.
     */
    fun setErrorText(text: String) {
        binding.textError.text = text
        binding.textError.visibility = View.VISIBLE
        binding.divider.setBackgroundResource(DrawableResources.reactangle_line_red)
    }

}
