/*
 * Dialog fragment for choosing a start and end time, each as minutes since midnight, using one
 * shared wheel picker. startPickSelected decides which value the picker edits; tapping a label
 * switches it, recolours both labels and moves the picker to that value. Each picker change writes
 * minutes into the selected value, then refreshes the confirm button and the labels. Open hooks
 * let subclasses change the end default, the label text, confirm handling and change handling;
 * binding exists only from onCreateView on.
 */
package com.dordarex.whisperschina.core.base.timepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dordarex.whisperschina.base.R
import com.dordarex.whisperschina.base.databinding.FragmentTimeRangePickerBinding
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.utilities.ext.minuteToTimeFormat

open class RRTimeRangeDialog(var startTime: Int?,var endTime: Int?): BaseDialogFragment() {
    private lateinit var binding: FragmentTimeRangePickerBinding
    /**
     * True while the picker edits startTime, false while it edits endTime.
     */
    var startPickSelected: Boolean = true
    var onTimeCharged: ((startTime: Int,endTime: Int) -> Unit)? = null

    private fun changePicker(startPick: Boolean){
        startPickSelected = startPick
        // The active label uses the primary colour; an inactive one is grey while its value is
        // unset, white once set.
        val startColor = if(startPick) R.color.primary else (if(startTime == null) R.color.rr_grey else R.color.rr_white)
        val endColor = if(startPick.not()) R.color.primary else (if(endTime == null) R.color.rr_grey else R.color.rr_white)
        binding.tvTimeStart.setTextColor(ContextCompat.getColor(requireContext(),startColor))
        binding.tvTimeEnd.setTextColor(ContextCompat.getColor(requireContext(),endColor))

        if(startPick.not()) {
            // Runs before setPickCurrentSelect so the picker shows the proposed end at once.
            setEndDefaultTime()
        }
        setPickCurrentSelect(startPick)
    }

    open fun setPickCurrentSelect(startPick: Boolean){
        // Reads the startPickSelected field, which changePicker sets before calling this, so it
        // matches startPick.
        val time = if(startPickSelected) startTime else endTime
        time?.also{
            // Splits minutes into wheel values: 870 becomes hour 14, minute 30.
            binding.picker.setCurrent(it / 60, it % 60)
        }
    }

    open fun setEndDefaultTime(){
        // The base default is midnight; subclasses override this.
        if(endTime == null){
            endTime = 0
        }
    }

    private fun setListener(){
        binding.tvTimeStart.setOnClickListener{
            startPickSelected = true
            changePicker(startPick = true)
        }
        binding.tvTimeEnd.setOnClickListener{
            startPickSelected = false
            changePicker(startPick = false)
        }
        binding.closeBtn.setOnClickListener{ dismiss() }
        // Every wheel change goes through the open onPickTimeChanged, which subclasses can
        // override.
        binding.picker.setListener{hour, minute-> onPickTimeChanged(hour,minute) }
        binding.confirmBtn.setOnClickListener { onConfirmClick() }
    }

    private fun updateConfirmButtonState(){
        // Confirm stays disabled until both values are set.
        binding.confirmBtn.isEnabled = startTime != null && endTime != null
    }

    open fun onConfirmClick(){
        if(startTime != null && endTime != null){
            onTimeCharged?.invoke(startTime!!,endTime!!)
        }
        dismiss()
    }

    open fun onPickTimeChanged(hour: Int,minute: Int){
        if(startPickSelected){
            // Hour 14, minute 30 gives 870.
            startTime = hour * 60 + minute
        }else {
            endTime = hour * 60 + minute
        }
        updateConfirmButtonState()
        updateTimeText()
    }

    fun setStartText(text: String){
        binding.tvTimeStart.text = text
    }

    fun setEndText(text: String){
        binding.tvTimeEnd.text = text
    }

    fun setMinuteList(minuteList: List<TimeItem>){
        binding.picker.setMinuteList(minuteList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the dialog framework attaches the returned root.
        binding = FragmentTimeRangePickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        // Opens on the start picker, which also moves the wheels to any given start time.
        changePicker(true)
        updateTimeText()
    }

    open fun updateTimeText(){
        // A null value leaves its label's existing text unchanged.
        startTime?.also{setStartText(it.minuteToTimeFormat())}
        endTime?.also{setEndText(it.minuteToTimeFormat())}
    }

    fun setCyclic(isCyclic: Boolean){
        binding.picker.setCyclic(isCyclic)
    }
}
