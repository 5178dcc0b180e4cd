/*
 * Shows a target state-of-charge setting: an expandable row that displays the chosen percentage,
 * and a slider fixed to 20..100 percent. Slider movement is floored to a multiple of 5, then
 * written into the row and passed to onValueChange. Expanding or collapsing the row shows or hides
 * the edit-input area. setDefaultValue sets the slider range as well as the starting value.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.orderly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.databinding.LayoutOrderlyChargeSetTargetSocBinding

class OrderlySetTargetSocView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = LayoutOrderlyChargeSetTargetSocBinding.inflate(LayoutInflater.from(context), this, true)

    var onValueChange: ((Float) -> Unit)? = null


    init {
        binding.rowExpand.setExpend(false)
        binding.rowExpand.setTitle(context.getString(R.string.wall_box_start_orderly_setting_target_electric))
        binding.rowExpand.setUnit("%")
        binding.rowExpand.onExpandChange = {
            setEditInputVisible(it)
        }

        // Both formatters are in place before setDefaultValue calls setRange, so the end labels
        // read 20% and 100%.
        binding.viewSlider.setFormatter { "${it.toIntWithStep(step_soc)}%" }
        binding.viewSlider.setBubbleFormatter { "${it.toIntWithStep(step_soc)}%" }
        binding.viewSlider.onValueChange = {
            onSliderValueChange(it)
        }
        binding.viewSlider.setDots(
            arrayListOf(
                min_targetSoc, 80f, max_targetSoc
            )
        )

    }

    fun setDefaultValue(value: Float) {
        var defaultTarget = 80f
        // Values outside 20..100 fall back to 80. The row shows the whole-number part without
        // rounding to the step.
        if (value in min_targetSoc..max_targetSoc) {
            defaultTarget = value
        }
        binding.viewSlider.setRange(min_targetSoc, max_targetSoc)
        binding.rowExpand.setValue("${defaultTarget.toInt()}")
        binding.viewSlider.setValue(defaultTarget)
    }

    fun setDragMinValue(min: Float) {
        // The upper drag bound stays at 100 percent; only the lower bound varies.
        binding.viewSlider.setDragRange(min, max_targetSoc)
    }

    private fun onSliderValueChange(newValue: Float) {
        val step = step_soc
        // For example, 87.6 becomes 85 before it is shown or reported.
        val targetSocVal = newValue.toIntWithStep(step)
        val socValue = "${targetSocVal}"
        binding.rowExpand.setValue(socValue)
        onValueChange?.invoke(targetSocVal.toFloat())
    }

    private fun setEditInputVisible(visible: Boolean) {
        binding.layoutEditInput.visibility = if (visible) VISIBLE else GONE
    }

    companion object {
        const val min_targetSoc = 20f
        const val max_targetSoc = 100f
        const val step_soc = 5


    }
}

/**
 * Truncates, then floors to a multiple of step by integer division: 99.9 becomes 99, then 95.
 */
private fun Float.toIntWithStep(step: Int): Int {
    return toInt() / step * step
}
