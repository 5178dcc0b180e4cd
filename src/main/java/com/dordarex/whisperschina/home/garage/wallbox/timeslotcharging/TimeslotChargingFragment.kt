/*
 * Screen for turning a wall box's timeslot charging on or off and editing its start and end times.
 * Clicks on the toggle, the time labels, the picker and the save button go to
 * TimeslotChargeViewModel, which sends requests and answers with page info LiveData and one-off UI
 * actions. The fragment observes both: page info updates the toggle, the time labels and whether
 * they can be edited, and actions end the loading overlay and show a success, error or retry
 * state. A shared selection status (0, 1 or 2) decides whether the picker is shown and which time
 * label it writes into.
 */
package com.dordarex.whisperschina.home.garage.wallbox.timeslotcharging

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.countly.wallBoxSetting
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.timepicker.RRTimePicker
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.garage.wallbox.timeslotcharging.TimeslotChargeViewModel.TimeslotChargeAction.ChargeSwitchError
import com.dordarex.whisperschina.home.garage.wallbox.timeslotcharging.TimeslotChargeViewModel.TimeslotChargeAction.ChargeSwitchSuccess
import com.dordarex.whisperschina.home.garage.wallbox.timeslotcharging.TimeslotChargeViewModel.TimeslotChargeAction.SaveSwitchError
import com.dordarex.whisperschina.home.garage.wallbox.timeslotcharging.TimeslotChargeViewModel.TimeslotChargeAction.SaveSwitchSuccess
import com.dordarex.whisperschina.model.wallbox.TimeslotChargePageInfo
import com.dordarex.whisperschina.model.wallbox.getMessage
import com.dordarex.whisperschina.databinding.FragmentTimeslotChargingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.ColorResources
import unnamed.StringResources

class TimeslotChargingFragment :
    BaseSecondFragment<FragmentTimeslotChargingBinding>(FragmentTimeslotChargingBinding::inflate) {

    /**
     * Scoped to this fragment through Koin; the observers and listeners below all share this one
     * instance.
     */
    private val timeslotChargeViewModel: TimeslotChargeViewModel by viewModel()

    /**
     * Read once in onCreate from the "serialNumber" argument; each request turns a null value into
     * an empty string with orEmpty.
     */
    private var serialNumber: String? = null
    /**
     * Holds the last confirmation popup so it can be dismissed before a new one is created.
     */
    private var timeslotChargeOpenDialog: NormalPopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serialNumber = arguments?.getString("serialNumber")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are set before initData starts the first page info request.
        enableDarkToolbar(binding.toolbar)
        initListener()
        initData()
    }

    private fun initData() {
        // The overlay stays up until observeUiAction receives an action, which calls
        // setLoadingFinished for every action type.
        activity?.setLoading()
        timeslotChargeViewModel.getPageInfo(serialNumber.orEmpty())
        timeslotChargeViewModel.timeslotChargePageInfo.observe(viewLifecycleOwner) { pageInfo ->
            updatePageInfo(pageInfo)
        }

        // [0]: normal text color, [1]: selected text color
        val colors = arrayOf(
            ContextCompat.getColor(requireContext(), ColorResources.rr_white),
            ContextCompat.getColor(requireContext(), ColorResources.rr_aqua)
        )

        // 0: nothing selected, 1: start time selected, 2: end time selected
        timeslotChargeViewModel.timePickSelectStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                0 -> {
                    binding.timePicker.hideUi()
                    binding.saveBtn.hideUi()
                    binding.tvTimeStart.setTextColor(colors[0])
                    binding.tvTimeEnd.setTextColor(colors[0])
                }

                1 -> {
                    binding.timePicker.showUi()
                    binding.saveBtn.showUi()
                    binding.tvTimeStart.setTextColor(colors[1])
                    binding.tvTimeEnd.setTextColor(colors[0])
                    binding.timePicker.setCurrent(
                        timeslotChargeViewModel.pickerHourIndex,
                        timeslotChargeViewModel.pickerMinuteIndex
                    )
                }

                2 -> {
                    binding.timePicker.showUi()
                    binding.saveBtn.showUi()
                    binding.tvTimeStart.setTextColor(colors[0])
                    binding.tvTimeEnd.setTextColor(colors[1])
                    binding.timePicker.setCurrent(
                        timeslotChargeViewModel.pickerHourIndex,
                        timeslotChargeViewModel.pickerMinuteIndex
                    )
                }
            }
        }
    }

    private fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // The lambda value is passed on as toggle, where true is sent as "OFF" and false as "ON",
        // and the loading text is only set when the value is false.
        binding.timeslotChargeToggle.onToggleClickListener = {
            val timeslotChargePageInfo = timeslotChargeViewModel.timeslotChargePageInfo.value
            // if timeslot charge has been opened or pageInfo haven't initialize, or easy charge has been closed:
            // toggle timeslot charge directly
            if (timeslotChargePageInfo?.isTimeslotOpen == true
                || timeslotChargePageInfo == null
                || !timeslotChargePageInfo.isEasyChargeOpen
            ) {
                // Sent directly when timeslot is already open, page info is not loaded yet, or
                // easy charge is off; in that middle case info is null, so easy charge and both
                // times go out as empty strings.
                switchTimeslotCharge(
                    info = timeslotChargePageInfo,
                    toggle = it,
                    loadingText = if (it) null else getString(StringResources.timeslot_charging_loading)
                )
            } else {
                // else show dialog, toggle timeslot charge when confirmed:
                showTimeslotChargeClosedDialog {
                    switchTimeslotCharge(
                        info = timeslotChargePageInfo,
                        toggle = it,
                        loadingText = if (it) null else getString(StringResources.timeslot_charging_loading)
                    )
                }
            }
            CountLyCommonEventBuilder
                .wallBoxSetting(
                    "RR wall box:wall box scheduled charge setup",
                    "Turn on or off time slot mode toggle",
                    serialNumber
                )
                .addSegments("Action", if (it) "OFF" else "ON")
                .build()
                .record()
        }

        // The label's current text, such as "08:30", lets the view model place the picker, and
        // true marks the start time as the one being edited.
        binding.tvTimeStart.setOnClickListener {
            timeslotChargeViewModel.setTimePickerSelect(binding.tvTimeStart.text.toString(), true)
        }

        binding.tvTimeEnd.setOnClickListener {
            timeslotChargeViewModel.setTimePickerSelect(binding.tvTimeEnd.text.toString(), false)
        }

        // Both times come from the labels, which the picker has been writing into, not from the
        // stored page info.
        binding.saveBtn.setOnClickListener {
            val timeslotChargePageInfo = timeslotChargeViewModel.timeslotChargePageInfo.value
            // check whether reserved start time equals to reserved end time
            // reserve start time shouldn't equal to reserve end time
            if (binding.tvTimeStart.text.toString() == binding.tvTimeEnd.text.toString()) {
                context.showToast(getString(StringResources.wall_box_setting_timeslot_limit_one_minute))
                return@setOnClickListener
            }

            // These writes change the object held by the page info LiveData directly, so
            // switchTimeslotCharge reads the new times from info.
            timeslotChargePageInfo?.reserveStartTime = binding.tvTimeStart.text.toString()
            timeslotChargePageInfo?.reserveEndTime = binding.tvTimeEnd.text.toString()

            timeslotChargePageInfo?.let {
                // toggle is the inverse of isTimeslotOpen, so an open timeslot is sent as "ON" and
                // stays on while the times are saved.
                switchTimeslotCharge(
                    info = timeslotChargePageInfo,
                    toggle = !timeslotChargePageInfo.isTimeslotOpen,
                    isModifyTime = true
                )
            }
        }

        binding.timePicker.setListener(object : RRTimePicker.RRTimePickerListener {
            override fun onTimeChanged(hour: Int, minute: Int) {
                // Saved on the view model so the indices survive a switch between start and end
                // and are given back to setCurrent when status changes.
                timeslotChargeViewModel.pickerHourIndex = hour
                timeslotChargeViewModel.pickerMinuteIndex = minute
                updateSelectTimePickerText()
            }
        })

        observeUiAction(timeslotChargeViewModel) {
            Timber.d("subscribeUiActions $it")
            activity?.setLoadingFinished()
            when (it) {
                is ChargeSwitchSuccess -> {
                    hideErrorView(binding.toolbar)
                    binding.nsContainer.showUi()
                }

                is ChargeSwitchError -> {
                    // A null page info means the first load never succeeded, so a full error view
                    // with a retry that reloads replaces the content; otherwise the page stays and
                    // only a toast is shown.
                    if (timeslotChargeViewModel.timeslotChargePageInfo.value == null) {
                        showErrorView(binding.toolbar) {
                            timeslotChargeViewModel.getPageInfo(serialNumber.orEmpty())
                        }
                        binding.nsContainer.hideUi()
                    } else {
                        it.exception?.getMessage(requireContext())?.let { str ->
                            context.showToast(str)
                        }
                    }
                }

                is SaveSwitchSuccess -> {
                    // Setting status 0 makes the status observer hide the picker and save button
                    // and reset both label colors before the fresh page info is loaded.
                    timeslotChargeViewModel.timePickSelectStatus.value = 0
                    timeslotChargeViewModel.getPageInfo(serialNumber.orEmpty())
                }

                is SaveSwitchError -> {
                    // No toast appears when the exception is null or getMessage returns null.
                    it.exception?.getMessage(requireContext())?.let { str ->
                        context.showToast(str)
                    }
                }
            }
        }
    }

    private fun switchTimeslotCharge(
        info: TimeslotChargePageInfo?,
        toggle: Boolean,
        isModifyTime: Boolean = false,
        loadingText: String? = null
    ) {
        // A null loadingText is passed on as is, so the overlay is shown without custom text.
        activity?.setLoading(text = loadingText)
        timeslotChargeViewModel.setReserveChargeSwitch(
            serialNumber = serialNumber.orEmpty(),
            status = if (toggle) "OFF" else "ON",
            easyCharge = info?.easyChargeStatus.orEmpty(),
            reserveStartTime = info?.reserveStartTime.orEmpty(),
            reserveEndTime = info?.reserveEndTime.orEmpty(),
            isModifyTime = isModifyTime
        )
    }

    private fun showTimeslotChargeClosedDialog(
        onNextAction: (() -> Unit)? = null
    ) {
        // Dismissing the earlier popup first means only one confirmation dialog is open at a time.
        timeslotChargeOpenDialog?.dismiss()
        timeslotChargeOpenDialog = NormalPopup()
            .setTitle(getString(StringResources.timeslot_charge_open_dialog_title))
            .setConfirmBtn(getString(StringResources.timeslot_open_timeslot_charge)) {
                // Runs only on confirm; the cancel button is given no action, so cancelling sends
                // nothing.
                onNextAction?.invoke()
            }
            .setCancelBtn(getString(StringResources.cancel))
        timeslotChargeOpenDialog?.show(childFragmentManager, "timeslotChargeOpenDialog")
    }

    private fun updatePageInfo(timeslotChargePageInfo: TimeslotChargePageInfo?) {
        // The LiveData may emit null, for example before the first successful load; the view is
        // then left as it is.
        timeslotChargePageInfo ?: return
        val isTimeslotChargeOpen = timeslotChargePageInfo.isTimeslotOpen
        binding.timeslotChargeToggle.setToggleChecked(isTimeslotChargeOpen)
        if (isTimeslotChargeOpen) {
            binding.rlTimeslotSetting.alpha = 1.0f
            binding.tvTimeStart.isClickable = true
            binding.tvTimeEnd.isClickable = true
        } else {
            // When timeslot is closed the time settings are dimmed and the labels stop reacting,
            // and status 0 closes any open picker.
            binding.rlTimeslotSetting.alpha = 0.5f
            binding.tvTimeStart.isClickable = false
            binding.tvTimeEnd.isClickable = false
            timeslotChargeViewModel.timePickSelectStatus.value = 0
        }
        // The labels are refreshed on every emission, which also drops unsaved picker edits once
        // new page info arrives.
        binding.tvTimeStart.text = timeslotChargePageInfo.reserveStartTime
        binding.tvTimeEnd.text = timeslotChargePageInfo.reserveEndTime
    }

    private fun updateSelectTimePickerText() {
        // The values are read back from the picker rather than taken from onTimeChanged's
        // arguments, so the label shows what the picker reports.
        val hourOfDay = binding.timePicker.getHour()
        // Values below 10 get a leading zero, so hour 7 and minute 5 become "07:05", the same form
        // that setTimePickerSelect receives back from the labels.
        val hourStr =
            if (hourOfDay < 10) {
                "0${hourOfDay}"
            } else {
                hourOfDay.toString()
            }
        val minute = binding.timePicker.getMinute()
        val minuteStr =
            if (minute < 10) {
                "0${minute}"
            } else {
                minute.toString()
            }
        // Status 0 or null writes nothing, so picker changes only reach the label currently being
        // edited.
        when (timeslotChargeViewModel.timePickSelectStatus.value) {
            1 -> {
                binding.tvTimeStart.text = "$hourStr:${minuteStr}"
            }
            2 -> {
                binding.tvTimeEnd.text = "$hourStr:${minuteStr}"
            }
            else -> {}
        }
    }
}
