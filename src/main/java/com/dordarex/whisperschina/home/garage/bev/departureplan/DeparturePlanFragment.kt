/*
 * Shows a vehicle's departure timers: one one-off timer and a list of weekly timers, capped at
 * three. Edits made through two dialog helpers, the switches and swipe-to-delete go into
 * DeparturePlanViewModel. Its departureTimeLiveData then triggers updateUI, which rebuilds the
 * whole screen. The timers are first loaded when VehicleViewModel emits a vehicle, using the
 * charging state that garageStore holds for that vin. Only a back press sets shouldRemoteControl,
 * so only leaving that way makes onDestroyView send the changed timers to the car as a
 * DeparturePlan remote command.
 */
package com.dordarex.whisperschina.home.garage.bev.departureplan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.RemoteEvent
import com.dordarex.whisperschina.common.countly.RemoteView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.databinding.FragmentDeparturePlanBinding
import com.dordarex.whisperschina.databinding.LayoutDeparturePlanWeeklyTimeItemBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.getFormatDayByTime
import com.dordarex.whisperschina.extensions.getFormatWeekDays
import com.dordarex.whisperschina.extensions.getVinSHA256
import com.dordarex.whisperschina.home.garage.vehicle.VehicleViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wrcs.model.Command
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.DepartureTimer
import com.dordarex.whisperschina.service.wvcs.model.TimerAction
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import github.com.st235.swipetoactionlayout.SwipeAction
import github.com.st235.swipetoactionlayout.SwipeMenuListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import unnamed.StringResources
import unnamed.ViewIds

/**
 * Sends a remote command only for timers that DeparturePlanViewModel reports as changed, not the
 * whole list.
 */
class DeparturePlanFragment :
    BaseSecondFragment<FragmentDeparturePlanBinding>(FragmentDeparturePlanBinding::inflate) {

    /**
     * Set in onCreate from the "vin" argument. VehicleViewModel below is lazy, so
     * parametersOf(vin) reads it at first access, which comes after onCreate. The view model is
     * shared through the nav_vehicle graph's store, so it lives beyond this fragment.
     */
    private var vin = null as String?
    private val vehicleViewModel by activityViewModel<VehicleViewModel>(
        ownerProducer = {
            findNavController()
                .getViewModelStoreOwner(ViewIds.nav_vehicle)
        },
    ) { parametersOf(vin) }
    /**
     * Scoped to this fragment, so the edited timer list and its change tracking are dropped when
     * the fragment goes away.
     */
    private val departurePlanViewModel by viewModel<DeparturePlanViewModel>()
    /**
     * Lazy because it needs requireContext(), which only works once the fragment is attached; the
     * dialog's chosen hour and minute go to onOneOffSaved.
     */
    private val oneOffPlanSetting by lazy {
        OneOffPlanSetting(
            requireContext(),
            layoutInflater,
            childFragmentManager,
        ).apply { onSave = ::onOneOffSaved }
    }
    private val weeklyPlanSetting by lazy {
        WeeklyPlanSetting(
            requireContext(),
            layoutInflater,
            childFragmentManager,
        ).apply {
            // isSetting is true when opened from the add button (showDialog(true)) and false when
            // editing an existing row; both paths record the same analytics event.
            onSave = { isSetting, timer ->
                val vehicle = vehicleViewModel.vehicle.value
                if (isSetting) {
                    departurePlanViewModel.addDepartureTime(timer)
                    dataTrackSaveWeeklyDeparturePlan(timer, vehicle)
                } else {
                    departurePlanViewModel.updateDepartureTime(timer)
                    dataTrackSaveWeeklyDeparturePlan(timer, vehicle)
                }
            }
        }
    }

    /**
     * Records a weekly-plan save with vehicle segments; null vehicle or timer fields are passed on
     * as null segment values.
     */
    private fun dataTrackSaveWeeklyDeparturePlan(
        departurePlan: DepartureTimer?,
        vehicle: VehicleBean?
    ) {
        CountLyCommonEventBuilder(
            eventName = "departurePlan",
            featureGroup = "remote",
            tabName = "garage",
            viewName = "remote:weeklyplan",
            eventEffect = "Save weekly departure plan"
        ).addSegments("modelName", vehicle?.modelName)
            .addSegments("modelCode", vehicle?.modelCode)
            .addSegments("vin", vehicle?.getVinSHA256())
            .addSegments(
                "departureWeekDay",
                departurePlan?.weekdays?.joinToString(
                    separator = ",")
            )
            .addSegments("departureTime", departurePlan?.getFormatTime()?.toString())
            .addSegments(
                "HMI",
                garageStore.getTelematicStateByVin(vehicle?.vin)?.hmiVersion,
            )
            .build().record()
    }


    /**
     * Read in onDestroyView; only onBackPressed sets it to true.
     */
    private var shouldRemoteControl = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "vin" argument keeps the current value, which starts as null.
        arguments?.also {
            vin = it.getString("vin") ?: vin
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (shouldRemoteControl) {
            val times = departurePlanViewModel.getChangedDepartureTimes()
            // An empty change list sends nothing, so leaving without edits makes no remote call.
            if (times.isNotEmpty()) {
                vehicleViewModel.remoteControl(Command.DeparturePlan, times)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        findNavController().navigateUp()
        // Marks that onDestroyView may push the changed timers to the vehicle.
        shouldRemoteControl = true
    }

    /**
     * Each non-null vehicle emission reloads the timers from the store, replacing any list already
     * held.
     */
    private fun onVehicleObserved(vehicle: VehicleBean) {
        onVehicleChanged()
    }

    private fun onDepartureTimesObserved(departureTimes: List<DepartureTimer>) {
        updateUI()
    }

    private fun onVehicleChanged() {
        val vehicle = vehicleViewModel.vehicle.value
        // When the store has no state or charging data for this vin, null is passed to
        // initDepartureTimes.
        departurePlanViewModel.initDepartureTimes(
            garageStore.getVehicleStateByVin(vehicle?.vin)?.charging?.departureTimes
        )
        // The description string takes the model name twice as its format arguments.
        binding.content.featureDesc.setText(
            getString(
                StringResources.departure_plan_feature_desc,
                vehicle?.modelName, vehicle?.modelName
            )
        )
    }

    private fun setObservers() {
        // Null vehicle values are dropped before reaching onVehicleObserved.
        vehicleViewModel.vehicle.observe(viewLifecycleOwner) { it?.let(::onVehicleObserved) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.info.setOnClickListener { onInfoClick(it) }
        // Pushes the content below the toolbar by the combined action bar and status bar height.
        binding.contentContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = getActionBarAndStatusBarHeight(requireContext())
        }
        // Each emission of the timer list re-renders the screen through updateUI.
        departurePlanViewModel.departureTimeLiveData.observe(
            viewLifecycleOwner,
            ::onDepartureTimesObserved
        )
        setObservers()
        binding.content.oneOffLayout.setOnClickListener { onOneOffLayoutClick(it) }
        binding.content.oneOffSwitch.setOnClickListener { onOneOffSwitchClick(it) }
        binding.content.addWeeklyBtn.setOnClickListener { onWeeklyClick(it) }
    }

    private fun onInfoClick(view: View) {
        findNavController().navigateByPath("/garage/departure_plan_info")
    }

    /**
     * Rebuilds everything from the view model on each call. No state is kept in the views except
     * the swipe tag on each row.
     */
    private fun updateUI() {
        val oneOffDeparturePlan = departurePlanViewModel.getOneOffDepartureTimer()
        if (oneOffDeparturePlan != null) {
            binding.content.oneOffTime.setText(oneOffDeparturePlan.getFormatTime())
        } else {
            // With no one-off timer, the time shows "00:00" and the date falls back to the "today"
            // string.
            binding.content.oneOffTime.setText("00:00")
        }
        binding.content.oneOffDate.setText(
            oneOffDeparturePlan?.getFormatDayByTime()
                ?: getString(StringResources.departure_plan_one_off_today)
        )
        // A missing one-off timer counts as inactive.
        val active = oneOffDeparturePlan?.isActive() ?: false
        binding.content.oneOffSwitch.isSelected = active
        val weeklyDepartureTimeContainer = binding.content.weeklyDepartureTimeContainer
        // Clearing first stops rows from piling up, since updateUI runs on every list change.
        weeklyDepartureTimeContainer.removeAllViews()
        val weeklyDepartureTimeList = departurePlanViewModel.getWeeklyDepartureTimeList()
        val size = weeklyDepartureTimeList.size
        // Caps weekly timers at three: with 2 rows the add button stays enabled, with 3 it is
        // disabled.
        binding.content.addWeeklyBtn.isEnabled = size < 3
        weeklyDepartureTimeList.forEach { departureTime ->
            val itemBinding =
                LayoutDeparturePlanWeeklyTimeItemBinding.inflate(
                    layoutInflater,
                    weeklyDepartureTimeContainer,
                    false
                )
            itemBinding.root.setMenuListener(object : SwipeMenuListener {
                override fun onActionClicked(swipeActionView: View, action: SwipeAction) {
                    Timber.d("onActionClicked $swipeActionView $action")
                    // Deleting changes the view model list, which re-renders and drops this row.
                    departurePlanViewModel.removeDepartureTime(departureTime)
                    RemoteEvent.DeleteWeeklyDeparturePlan(vehicleViewModel.vehicle.value).record()
                    itemBinding.root.close()
                }

                override fun onClosed(swipeActionView: View) {
                    Timber.d("onClosed $swipeActionView")
                    // A false tag lets onWeeklyItemClick open the editor again.
                    itemBinding.weeklyItemLayout.tag = false
                }

                override fun onFullyOpened(swipeActionView: View, quickAction: SwipeAction) {
                    Timber.d("onFullyOpened $swipeActionView $quickAction")
                }

                override fun onOpened(swipeActionView: View) {
                    Timber.d("onOpened $swipeActionView")
                    // A true tag while the menu is open makes onWeeklyItemClick ignore taps on the
                    // row.
                    itemBinding.weeklyItemLayout.tag = true
                }
            })
            itemBinding.weeklyItemLayout.setOnClickListener {
                onWeeklyItemClick(departureTime, it)
            }
            itemBinding.time.setText(departureTime.getFormatTime())
            itemBinding.date.setText(departureTime.getFormatWeekDays())
            itemBinding.toggleBtn.setOnClickListener {
                onWeeklyToggleClick(
                    departureTime,
                    it
                )
            }
            itemBinding.toggleBtn.isSelected = departureTime.isActive()
            weeklyDepartureTimeContainer.addView(itemBinding.root)
            // Weekly rows are dimmed to half opacity while the one-off timer is active, and the
            // description text below changes to match.
            itemBinding.time.alpha = if (active) 0.5f else 1.0f
            itemBinding.toggleBtn.alpha = if (active) 0.5f else 1.0f
        }
        if (active) {
            binding.content.weeklyDesc.setText(StringResources.departure_plan_weekly_desc2)
        } else {
            binding.content.weeklyDesc.setText(StringResources.departure_plan_weekly_desc1)
        }
    }

    /**
     * Flips only the action on a copy, so the toggle's look changes once the view model emits the
     * updated list.
     */
    private fun onWeeklyToggleClick(departureTime: DepartureTimer, view: View) {
        val active = departureTime.isActive()
        departurePlanViewModel.updateDepartureTime(
            departureTime.copy(
                action = if (active) TimerAction.DEACTIVATE else TimerAction.ACTIVATE
            )
        )
    }

    private fun onWeeklyItemClick(departureTime: DepartureTimer, view: View) {
        // Only a null or false tag (swipe menu closed) lets the click open the editor
        val tag = view.tag
        if (tag != null && tag != false) return
        // false opens the dialog in edit mode for this timer.
        weeklyPlanSetting.showDialog(false, departureTime)
        RemoteEvent.EditWeeklyDeparturePlan(vehicleViewModel.vehicle.value).record()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onOneOffLayoutClick(view: View) {
        val oneOffDeparturePlan = departurePlanViewModel.getOneOffDepartureTimer()
        // Tapping does nothing when no one-off timer exists; the dialog gets a copy of the timer.
        if (oneOffDeparturePlan != null) {
            oneOffPlanSetting.showDialog(oneOffDeparturePlan.copy())
        }
    }

    private fun onOneOffSwitchClick(view: View) {
        val vehicle = vehicleViewModel.vehicle.value
        val oneOffDeparturePlan = departurePlanViewModel.getOneOffDepartureTimer()
        // With no one-off timer the switch does nothing; otherwise it saves a copy with the
        // opposite action and records matching analytics.
        if (oneOffDeparturePlan != null) {
            if (oneOffDeparturePlan.isActive()) {
                // 单次已打开，点击关闭
                departurePlanViewModel.saveOneOffDepartureTime(
                    oneOffDeparturePlan.copy(action = TimerAction.DEACTIVATE)
                )
                CountLyCommonEventBuilder(
                    eventName = "departurePlan",
                    featureGroup = "remote",
                    tabName = "garage",
                    viewName = "remote:departurePlanDetail",
                    eventEffect = "Turn off one-off departure plan"
                ).addSegments("modelName", vehicle?.modelName)
                    .addSegments("modelCode", vehicle?.modelCode)
                    .addSegments("vin", vehicle?.getVinSHA256())
                    .build().record()

            } else {
                // 单次已关闭，点击打开
                departurePlanViewModel.saveOneOffDepartureTime(
                    oneOffDeparturePlan.copy(
                        action = TimerAction.ACTIVATE
                    )
                )
                CountLyCommonEventBuilder(
                    eventName = "departurePlan",
                    featureGroup = "remote",
                    tabName = "garage",
                    viewName = "remote:departurePlanDetail",
                    eventEffect = "Turn on one-off departure plan"
                ).addSegments("modelName", vehicle?.modelName)
                    .addSegments("modelCode", vehicle?.modelCode)
                    .addSegments("vin", vehicle?.getVinSHA256())
                    .build().record()

            }
        }
    }

    private fun onWeeklyClick(view: View) {
        weeklyPlanSetting.showDialog(true)
        RemoteEvent.AddWeeklyDeparturePlan(vehicleViewModel.vehicle.value).record()
    }


    /**
     * If the chosen time equals the saved one, the method returns without saving or recording. For
     * example, a timer at 7:30 with the dialog returning 7 and 30 is left alone, while 8 and 0 is
     * saved. Saving always sets ACTIVATE, so changing the time also switches the one-off timer on.
     */
    private fun onOneOffSaved(hour: Int, minute: Int) {
        departurePlanViewModel.getOneOffDepartureTimer()?.also { it ->
            if (it.hour == hour && it.minute == minute) {
                return
            }
            val timer = it.copy(hour = hour, minute = minute, action = TimerAction.ACTIVATE)
            departurePlanViewModel.saveOneOffDepartureTime(timer)
            val vehicle = vehicleViewModel.vehicle.value
            CountLyCommonEventBuilder(
                eventName = "departurePlan",
                featureGroup = "remote",
                tabName = "garage",
                viewName = "remote:oneoffplan",
                eventEffect = "Save one-off departure plan"
            ).addSegments("departureTime", timer.getFormatTime().toString())
                .addSegments("modelName", vehicle?.modelName)
                .addSegments("modelCode", vehicle?.modelCode)
                .addSegments("vin", vehicle?.getVinSHA256())
                .addSegments(
                    "HMI",
                    garageStore.getTelematicStateByVin(vehicle?.vin)?.hmiVersion,
                ).build().record()
        }
    }

    override fun shouldHandleBackPressed() = true

    override fun countlyView(): CountlyView = RemoteView.DeparturePlan()
}
