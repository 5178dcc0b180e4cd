/*
 * Lets the user choose between any time and a custom time range picked in
 * ConciergeTimeRangeDialog. Picking a range stores its start and end minutes and writes a label.
 * It then notifies the listener and switches to custom. Choosing anytime keeps the stored range
 * but dims it. Choosing custom before any range exists opens the picker. The view has to sit
 * inside a Fragment, because the dialog is shown through that fragment's child fragment manager.
 */
package com.dordarex.whisperschina.widget.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

import com.dordarex.whisperschina.core.base.timepicker.ConciergeTimeRangeDialog
import com.dordarex.whisperschina.databinding.LayoutConciergeRequestTimeRadioBinding
import com.dordarex.whisperschina.extensions.minuteToTimeFormat

import unnamed.StringResourceIds7

class ConciergeRequestTimeRadios(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    private var binding: LayoutConciergeRequestTimeRadioBinding = LayoutConciergeRequestTimeRadioBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Null until a range is picked; afterwards both are passed into the next dialog.
     */
    private var startMinuteIndex: Int? = null
    private var endMinuteIndex: Int? = null

    var isAnyTime = false

    var timeListener: ConciergeTimePickerListener? = null

    init {
        // Sets only the flag: radio checks and dimming are not applied and the listener is not
        // called at construction.
        isAnyTime = true
        setListener()
    }

    /**
     * Syncs flag, radios and label in one place; label and arrow stay hidden until a range exists
     * and are dimmed to 0.3 while anytime is chosen.
     */
    private fun changeTimeType(isAnyTime: Boolean) {
        this.isAnyTime = isAnyTime
        binding.anytimeRadio.isChecked = isAnyTime
        binding.customRadio.isChecked = !isAnyTime
        binding.tvTime.alpha = if (isAnyTime) 0.3f else 1f
        binding.tvTime.isVisible = customTimeIsSet
        binding.iconArrow.alpha = if (isAnyTime) 0.3f else 1f
        binding.iconArrow.isVisible = customTimeIsSet
        timeListener?.onChangeTimeType(isAnyTime)
    }

    private fun customRadioClick() {
        if (customTimeIsSet) {
            changeTimeType(false)
        } else {
            showTimePicker()
        }
    }

    /**
     * Only reacts in custom mode; taps on the dimmed label in anytime mode do nothing.
     */
    private fun customTimeLayoutClick() {
        if (!isAnyTime) {
            changeTimeType(false)
            showTimePicker()
        }
    }

    /**
     * Checks only the end, as both bounds are assigned together in the dialog callback.
     */
    private val customTimeIsSet: Boolean
        get() {
            return endMinuteIndex != null
        }

    private fun setListener() {
        binding.layoutAnytime.setOnClickListener {
            changeTimeType(true)
        }
        binding.layoutRadio.setOnClickListener {
            customRadioClick()
        }
        binding.tvCustom.setOnClickListener {
            customRadioClick()
        }
        binding.tvTime.setOnClickListener {
            customTimeLayoutClick()
        }
        binding.iconArrow.setOnClickListener {
            customTimeLayoutClick()
        }
    }


    private fun showTimePicker() {
        val dialog =
            ConciergeTimeRangeDialog(startMinuteIndex, endMinuteIndex)
        dialog.show(findFragment<Fragment>().childFragmentManager, "RRTimeRangeDialog")
        // An end before the start means the range runs past midnight, e.g. start 1320 and end 120
        // puts the tomorrow text before the end time.
        dialog.onTimeCharged = { startMinuteIndex, endMinuteIndex ->
            this.startMinuteIndex = startMinuteIndex
            this.endMinuteIndex = endMinuteIndex
            val next =
                if (endMinuteIndex < startMinuteIndex) context.getString(StringResourceIds7.time_range_picker_tomorrow) else ""
            binding.tvTime.text =
                startMinuteIndex.minuteToTimeFormat() + " - " + next + " " + endMinuteIndex.minuteToTimeFormat();
            timeListener?.onTimeChanged(startMinuteIndex, endMinuteIndex)
            changeTimeType(false)
        }
        timeListener?.timeBeginEditing()
    }

    interface ConciergeTimePickerListener {
        fun onChangeTimeType(isAnyTime: Boolean)

        fun timeBeginEditing()

        fun onTimeChanged(startMinute: Int, endMinute: Int)
    }
}
