/*
 * A collapsible row for entering a battery capacity in kWh. The row header mirrors whatever text
 * is typed. A text watcher parses that text and reports a Float through onValueChange only when it
 * lies in 1..999; otherwise it reports null. Expanding the row shows the input area and fires
 * onExpanded, and collapsing hides it. setDefaultValue pre-fills the field, which runs the watcher
 * and so also reports the value.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.orderly

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.databinding.LayoutOrderlyChargeSetBatteryCapicityBinding
import unnamed.StringResourceIds

/**
 * Custom view for setting battery capacity.
 * 该类中的所有内容均理论上不可由 xml 中直接获取，均为其内部固定
 * 相关数据需由对应方法主动设置
 */
class OrderlySetBatteryCapacityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding = LayoutOrderlyChargeSetBatteryCapicityBinding.inflate(LayoutInflater.from(context), this, true)

    /* ================== Observable ================== */
    var onExpanded: (() -> Unit)? = null
    /**
     * Receives a value in 1..999, or null for empty, non-numeric or out-of-range text. Earlier
     * values are not replayed, so assign it before input arrives.
     */
    var onValueChange: ((Float?) -> Unit)? = null
    /* ================== Functions ================== */

    /**
     * 收起/展开 时，需要函数体内同时进行的操作
     */
    private fun applyExpandState(v: OrderlySetBatteryCapacityView, isExpand: Boolean) {
        if (isExpand) {
            v.binding.layoutInput.setVisibility(View.VISIBLE)
            v.onExpanded?.invoke()
        } else v.binding.layoutInput.setVisibility(View.GONE)
    }

    /* ================== Public API ================== */
    init {
        binding.expandRow.setExpend(false)
        binding.expandRow.setUnit("kWh")
        binding.expandRow.setTitle(context.getString(StringResourceIds.wall_box_start_orderly_setting_battery_capacity))
        // Keeps the visibility of the input area in step with every expand change the row reports.
        binding.expandRow.onExpandChange = {
            applyExpandState(this, it)
        }
        binding.editCapacity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // toFloatOrNull gives null for empty or non-numeric text, so clearing the field
                // reports null without showing the error.
                val value = s?.toString()?.toFloatOrNull()
                // The header shows the raw text even when it is invalid; for example, "1500" is
                // displayed while null is reported.
                binding.expandRow.setValue(s?.toString())
                if(value != null) {
                    if(value in 1f .. 999f) {
                        onValueChange?.invoke(value)
                    }else {
                        onValueChange?.invoke(null)
                    }
                    // The error shows only for numbers out of range: "0" or "1000" shows it, while
                    // "45.5" hides it and reports 45.5.
                    binding.inputError.setVisibility(if (value in 1f .. 999f) View.GONE else View.VISIBLE)
                }else {
                    onValueChange?.invoke(null)
                    binding.inputError.setVisibility(View.GONE)
                }
            }
        })
    }

    /**
     * 隐藏分割线
     */
    fun hideDivider() {
        binding.divider.hideUi()
    }

    /**
     * 设置默认值
     */
    fun setDefaultValue(batteryCapacity: Float) {
        // The fraction is dropped, so 75.9 becomes "75". setText then fires the watcher, which
        // reports 75 through onValueChange.
        val value = batteryCapacity.toInt().toString()
        binding.editCapacity.setText(value)
        binding.expandRow.setValue(value)
    }

}
