/*
 * A collapsible row for picking a departure time with a time picker. Each picker change is written
 * into the row header as zero-padded HH:mm and passed as hour and minute through onValueChange.
 * Expanding the row shows the picker and fires onExpanded. setDefaultValue takes an "HH:mm" string
 * and shows it as is in the header. If the string parses, it also moves the picker to that hour
 * and minute.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.orderly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dordarex.whisperschina.core.base.timepicker.RRTimePicker
import com.dordarex.whisperschina.databinding.LayoutOrderlyChargeSetDepartureTimeBinding
import timber.log.Timber
import unnamed.StringResourceIds
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Custom view for setting departure time.
 * 该类中的所有内容均理论上不可由 xml 中直接获取，均为其内部固定
 * 相关数据需由对应方法主动设置
 */
class OrderlySetDepartureTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding = LayoutOrderlyChargeSetDepartureTimeBinding.inflate(LayoutInflater.from(context), this, true)

    /* ================== Observable ================== */
    var onExpanded: (() -> Unit)? = null
    var onValueChange: ((hour: Int, minute: Int) -> Unit)? = null
    /* ================== Functions ================== */

    /**
     * 收起/展开 时，需要函数体内同时进行的操作
     */
    private fun applyExpandState(v: OrderlySetDepartureTimeView, isExpand: Boolean) {
        v.binding.timePicker.setVisibility(if (isExpand) View.VISIBLE else View.GONE)
        if (isExpand) {
            v.onExpanded?.invoke()
        }
    }

    /* ================== Data ================== */
    private var departureTime = ""

    /* ================== Public API ================== */

    init {
        departureTime = ""
        binding.rowExpand.setExpend(false)
        binding.rowExpand.setTitle(context.getString(StringResourceIds.wall_box_start_orderly_setting_departure_time))
        binding.rowExpand.onExpandChange = {
            applyExpandState(this, it)
        }
        binding.timePicker.setListener(object : RRTimePicker.RRTimePickerListener {
            override fun onTimeChanged(hour: Int, minute: Int) {
                Timber.i("time $hour:$minute")
                // Both fields are padded, so hour 7 and minute 5 become "07:05".
                val time = String.format("%02d:%02d", hour, minute)
                binding.rowExpand.setValue(time)
                // Callers receive the raw hour and minute, not the formatted string.
                onValueChange?.invoke(hour, minute)
            }
        })
    }

    /**
     * 设置默认值
     */
    fun setDefaultValue(value: String) {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        departureTime = value
        // The header shows the given string as is, even when it fails to parse below.
        binding.rowExpand.setValue(value)

        val parsedDate = try {
            // When parsing fails, the result is null and the picker keeps its current position.
            // For example, "21:45" parses to hour 21, minute 45.
            SimpleDateFormat("HH:mm", Locale.SIMPLIFIED_CHINESE).parse(departureTime)
        } catch (e: ParseException) {
            null
        }
        val originalTime = Calendar.getInstance()
        if (parsedDate != null) {
            // Only the time of day is used: the parsed Date is read back through a Calendar to get
            // HOUR_OF_DAY and MINUTE in the default time zone, which the formatter also uses.
            originalTime.time = parsedDate
            val hour = originalTime.get(Calendar.HOUR_OF_DAY)
            val minute = originalTime.get(Calendar.MINUTE)
            binding.timePicker.setCurrent(hour, minute)
        }
    }
}
