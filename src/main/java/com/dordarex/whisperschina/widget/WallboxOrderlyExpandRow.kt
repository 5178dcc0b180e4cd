/*
 * Shows one row with a title, a value and an arrow that toggles between expanded and collapsed. A
 * tap on either the arrow or the value flips the local expand flag, reports the new state through
 * onExpandChange and swaps the arrow icon. setValue turns missing values into a highlighted
 * placeholder.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dordarex.whisperschina.core.utilities.setTextColorRes
import com.dordarex.whisperschina.databinding.LayoutOrderlyChargeSetExpandRowBinding

import unnamed.ColorRes
import androidx.core.content.ContextCompat
import unnamed.DrawableResources
import unnamed.StringResourceIds

class WallboxOrderlyExpandRow : LinearLayout {

    constructor(context: Context) : this(context, null)
    /**
     * With no primary constructor, the field initializers below run before this body, so the
     * default unit and expand values are already set here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutOrderlyChargeSetExpandRowBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        binding.ivArrow.setOnClickListener {
            // The callback gets the state the row is about to switch to, before the arrow icon
            // changes.
            onExpandChange?.invoke(!this.expand)
            setExpend(!this.expand)
        }

        binding.txtValue.setOnClickListener {
            onExpandChange?.invoke(!this.expand)
            setExpend(!this.expand)
        }
    }

    private val binding: LayoutOrderlyChargeSetExpandRowBinding
    private var unit: String = ""
    var onExpandChange: ((Boolean) -> Unit)? = null

    private var expand = false

    /**
     * Calling this directly changes the arrow and the flag but does not call onExpandChange.
     */
    fun setExpend(expand: Boolean) {
        this.expand = expand
        binding.ivArrow.setImageResource(if (expand) DrawableResources.ic_arrow_up else DrawableResources.ic_arrow_down)
    }

    fun setTitle(value: String) {
        binding.title.text = value
    }

    /**
     * The unit is read only when setValue runs, so set it first; changing it later leaves the text
     * already shown as it is.
     */
    fun setUnit(unit: String = "") {
        this.unit = unit
    }

    fun setValue(value: String?) {
        // For example, a value of "32" with unit "A" shows "32A" in white. Null or "" shows the
        // not-filled string, with the text and arrow in the primary color.
        if (!value.isNullOrEmpty()) {
            binding.txtValue.text = "$value$unit"
            binding.txtValue.setTextColorRes(ColorRes.white)
            binding.ivArrow.setColorFilter(ContextCompat.getColor(context, ColorRes.white))
        } else {
            binding.txtValue.setTextColorRes(ColorRes.primary)
            binding.ivArrow.setColorFilter(ContextCompat.getColor(context, ColorRes.primary))
            binding.txtValue.text =
                context.getString(StringResourceIds.wall_box_orderly_charge_set_not_fill)
        }
    }
}
