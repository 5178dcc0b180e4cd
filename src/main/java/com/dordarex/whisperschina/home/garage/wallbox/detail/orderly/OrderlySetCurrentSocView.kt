/*
 * A collapsible row for entering the current state of charge as a percentage. Typing copies the
 * raw text into the row header. A text watcher reports a Float in 1..100 through onValueChange, or
 * null for anything else, and shows an error line only for numbers outside that range. The input
 * area is shown or hidden with the expand state. This class has no onExpanded callback and no
 * default-value setter, so the field starts empty.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.orderly

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dordarex.whisperschina.databinding.LayoutOrderlyChargeSetCurrentSocBinding
import unnamed.StringResourceIds

/**
 * Custom view for Set current SOC (State of Charge).
 * Contains initialization logic and data handling for the SOC setting UI component.
 * 该类中的所有内容均理论上不可由 xml 中直接获取，均为其内部固定
 * 相关数据需由对应方法主动设置
 */
class OrderlySetCurrentSocView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding = LayoutOrderlyChargeSetCurrentSocBinding.inflate(LayoutInflater.from(context), this, true)

    /* ================== Observable ================== */
    var onValueChange: ((Float?) -> Unit)? = null
    /* ================== Functions ================== */

    /**
     * 收起/展开 时，需要函数体内同时进行的操作
     */
    private fun applyExpandState(v: OrderlySetCurrentSocView, isExpand: Boolean) {
        // Only visibility changes here; nothing is reported to callers on expand.
        v.binding.layoutEditInput.setVisibility(if (isExpand) View.VISIBLE else View.GONE)
    }

    init {
        binding.rowExpand.setExpend(false)
        binding.rowExpand.setTitle(context.getString(StringResourceIds.wall_box_start_orderly_setting_current_electric))
        binding.rowExpand.setUnit("%")
        // Clears the header value so the collapsed row starts blank.
        binding.rowExpand.setValue(null)
        binding.rowExpand.onExpandChange = {
            applyExpandState(this, it)
        }
        binding.editCurrentSoc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString()?.toFloatOrNull()
                binding.rowExpand.setValue(s?.toString())
                if(value != null) {
                    // The range check is inclusive: "100" passes, while "100.5" and "0" report
                    // null.
                    if(value in 1f .. 100f) {
                        onValueChange?.invoke(value)
                    }else {
                        onValueChange?.invoke(null)
                    }
                    binding.inputError.setVisibility(if (value in 1f .. 100f) View.GONE else View.VISIBLE)
                }else {
                    // Empty or non-numeric text reports null but hides the error, so only numeric
                    // input that is out of range gets flagged.
                    onValueChange?.invoke(null)
                    binding.inputError.setVisibility(View.GONE)
                }
            }
        })
    }

}
