/*
 * A collapsible row for choosing a maximum charging power in kW with a slider. setDefaultValue
 * configures the slider: it sets the span to 0..limit, limits dragging to 1..limit, places the
 * current value and puts dots at both ends. Slider changes are cut down to whole kilowatts,
 * written to the row header and reported through onValueChange. Expanding the row shows the input
 * area and fires onExpanded.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.orderly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dordarex.whisperschina.databinding.LayoutOrderlyChargeSetMaxPowerBinding
import unnamed.StringResourceIds

/**
 * Custom view for setting maximum charging power.
 * 该类中的所有内容均理论上不可由 xml 中直接获取，均为其内部固定
 * 相关数据需由对应方法主动设置
 */
class OrderlySetMaxPowerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding = LayoutOrderlyChargeSetMaxPowerBinding.inflate(LayoutInflater.from(context), this, true)

    /* ================== Observable ================== */
    var onExpanded: (() -> Unit)? = null
    var onValueChange: ((Float?) -> Unit)? = null
    /* ================== Functions ================== */

    /**
     * 收起/展开 时，需要函数体内同时进行的操作
     */
    private fun applyExpandState(v: OrderlySetMaxPowerView, isExpand: Boolean) {
        v.binding.layoutInput.setVisibility(if (isExpand) View.VISIBLE else View.GONE)
        if (isExpand) {
            v.onExpanded?.invoke()
        }
    }
    /**
     * Both the track labels and the bubble show whole kW; for example, 7.4 is shown as "7kW".
     */
    private fun formatSliderLabel(value: Float): String = "${value.toInt()}kW"
    private fun formatBubbleLabel(value: Float): String = "${value.toInt()}kW"

    /* ================== User Interaction ================== */
    private fun onSliderValueChanged(v: OrderlySetMaxPowerView, value: Float) {
        // The value is truncated, not rounded: 6.8 shows "6" and reports 6.0.
        val text = value.toInt().toString()
        v.binding.rowExpand.setValue(text)
        v.onValueChange?.invoke(value.toInt().toFloat())
    }
    /* ================== Public API ================== */

    init {
        binding.rowExpand.setExpend(false)
        binding.rowExpand.setUnit("kW")
        binding.rowExpand.setTitle(context.getString(StringResourceIds.wall_box_start_orderly_setting_max_power))
        binding.rowExpand.onExpandChange = {
            applyExpandState(this, it)
        }
        binding.viewSlider.setFormatter(::formatSliderLabel)
        binding.viewSlider.setBubbleFormatter(::formatBubbleLabel)
        binding.viewSlider.onValueChange = { value ->
            onSliderValueChanged(this, value)
        }
    }

    /**
     * 设置默认值
     * @maximumPowerValue 当前最大功率
     * @maximumPowerLimitValue 最大功率上限
     */
    fun setDefaultValue(maximumPowerValue: Float, maximumPowerLimitValue: Float) {
        // Nothing is changed when the current value exceeds the limit or the limit is not
        // positive. For example, (8, 7) and (0, 0) both return early and leave the slider as it
        // was.
        if (maximumPowerValue > maximumPowerLimitValue || maximumPowerLimitValue <= 0f)
            return
        binding.rowExpand.setValue(maximumPowerValue.toInt().toString())
        binding.viewSlider.setRange(0F, maximumPowerLimitValue)
        // The track starts at 0 but dragging starts at 1, so with a limit of 11 the user can move
        // only between 1 and 11.
        binding.viewSlider.setDragRange(1f, maximumPowerLimitValue)
        binding.viewSlider.setValue(maximumPowerValue)
        // The dots mark the two ends of the track, 0 and the limit.
        val dots = arrayListOf(0f, maximumPowerLimitValue)
        binding.viewSlider.setDots(dots)
    }

}
