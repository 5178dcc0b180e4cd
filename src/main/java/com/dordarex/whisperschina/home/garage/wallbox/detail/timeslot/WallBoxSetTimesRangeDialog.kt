/*
 * Lets the user choose the start and end of a wall box time slot with one shared time picker that
 * edits only one bound at a time. A flag records which bound is active. Tapping a label switches
 * the flag, recolours the labels and moves the picker to that bound's stored time. Each picker
 * change writes a zero-padded "HH:MM" string back into the matching field and label. Confirm sends
 * both strings and the serial number to the view model; on success the times go to onTimeCharge
 * and the dialog closes, and on error a toast appears.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.timeslot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.timepicker.RRTimePicker
import com.dordarex.whisperschina.databinding.LayoutWallboxSetTimeRangeDialogBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.toHourMinute
import com.dordarex.whisperschina.model.wallbox.getMessage

import org.koin.androidx.viewmodel.ext.android.viewModel

class WallBoxSetTimesRangeDialog(
    private var serialNumber: String?,
    private var startTime: String?,
    private var endTime: String?,
) : BaseDialogFragment() {

    private lateinit var binding: LayoutWallboxSetTimeRangeDialogBinding
    private val timeViewModel: WallBoxModifyTimeViewModel by viewModel()
    /**
     * True while the picker edits the start time; the picker listener reads it to decide which
     * field and label receive each change.
     */
    private var selectStartPick = true

    /**
     * Called with the start and end strings only after the view model reports a successful update,
     * not when the dialog is simply closed.
     */
    var onTimeCharge: ((String?, String?) -> Unit)? = null

    override fun countlyView(): CountlyView? {
        return CountCommonView(
            "RR wall box",
            "RR wall box:wall box schedule setup popup",
            "garage",
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutWallboxSetTimeRangeDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        // Opens with the start bound active, so the picker shows startTime when that string
        // converts to an hour and minute.
        changePicker(true)
        binding.tvTimeStart.text = startTime
        binding.tvTimeEnd.text = endTime
        observeUiAction(timeViewModel) { action ->
            when (action) {
                is WallBoxModifyTimeViewModel.ModifyTimeAction.UpdateTimeSuccess -> {
                    activity?.setLoadingFinished()
                    // Passes the fields, which hold the last picked values rather than the
                    // constructor values if the user changed either bound.
                    onTimeCharge?.invoke(startTime, endTime)
                    dismiss()
                }
                is WallBoxModifyTimeViewModel.ModifyTimeAction.UpdateTimeError -> {
                    activity?.setLoadingFinished()
                    action.exception?.let {
                        requireContext().showToast(it.getMessage(requireContext()))
                    }
                }
            }
        }
    }

    fun setListener() {
        binding.tvTimeStart.setOnClickListener {
            selectStartPick = true
            changePicker(true)
        }
        binding.tvTimeEnd.setOnClickListener {
            selectStartPick = false
            changePicker(false)
        }
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.picker.setListener(object : RRTimePicker.RRTimePickerListener {
            override fun onTimeChanged(hour: Int, minute: Int) {
                // Pads each part to two digits, so hour 7 and minute 5 give "07:05".
                val time = String.format("%02d:%02d", hour, minute)
                if (selectStartPick) {
                    startTime = time
                    binding.tvTimeStart.text = time
                } else {
                    endTime = time
                    binding.tvTimeEnd.text = time
                }
            }
        })
        binding.confirmBtn.setOnClickListener {
            // If either bound is null, confirm returns without a message or request.
            val startTime = startTime ?: return@setOnClickListener
            val endTime = endTime ?: return@setOnClickListener
            activity?.setLoadingFinished()
            // Start and end of the slot must differ
            if (startTime == endTime) {
                context.showToast(getString(R.string.wall_box_setting_timeslot_limit_one_minute))
                return@setOnClickListener
            }
            // A null serial number is sent as an empty string.
            timeViewModel.updateReserveTime(serialNumber.orEmpty(), startTime, endTime)
        }
    }

    /**
     * Highlights the active label in the primary colour and the other in white, then moves the
     * picker to the active bound. If that bound is null or toHourMinute yields null, the picker
     * keeps its current position.
     */
    private fun changePicker(startPick: Boolean) {
        selectStartPick = startPick
        binding.tvTimeStart.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (selectStartPick) R.color.primary else R.color.white
            )
        )
        binding.tvTimeEnd.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!selectStartPick) R.color.primary else R.color.white
            )
        )
        val time = if (selectStartPick) startTime else endTime
        time?.toHourMinute()?.let {
            binding.picker.setCurrent(it.first, it.second)
        }
    }

}
