/*
 * Hosts a layout inflated into this FrameLayout and lets callers recolor and relabel its tag view.
 */
package com.dordarex.whisperschina.uikit.tag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dordarex.whisperschina.uikit.databinding.RrLayoutTagBinding

class RRTag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's root becomes this view's child.
     */
    private val binding: RrLayoutTagBinding =
        RrLayoutTagBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBoardColor(color: Int) {
        // Both color setters take color resource IDs, not ARGB values; here the resolved list
        // tints the tag's background.
        binding.tag.backgroundTintList = resources.getColorStateList(color, null)
    }
    fun setTagColor(color: Int) {
        binding.tag.setTextColor(resources.getColor(color, null))
    }
    fun setTagText(text: String?) {
        binding.tag.text = text
    }
}
