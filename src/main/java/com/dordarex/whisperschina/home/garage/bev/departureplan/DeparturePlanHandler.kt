package com.dordarex.whisperschina.home.garage.bev.departureplan

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.home.garage.vehicle.VehicleViewModel
import unnamed.ViewIds

/**
 * Entry to the departure plan of a vehicle: the first time a reminder is shown, after that the
 * plan opens directly.
 */
interface DeparturePlanHandler {
    var departurePlanReminderDialog: DeparturePlanReminderDialog?

    fun onDeparturePlanClick(fragment: Fragment, model: VehicleViewModel) {
        model.onDeparturePlanClick(fragment.requireContext())
    }

    fun enterDeparturePlan(fragment: Fragment, model: VehicleViewModel) {
        val vin = model.vehicle.value?.vin ?: return
        fragment.findNavController().navigateSafe(ViewIds.departurePlanFragment, bundleOf("vin" to vin))
    }

    /**
     * Confirming opens the plan; the never-show box stores that the reminder was seen.
     */
    fun showDeparturePlanReminderDialog(fragment: Fragment, model: VehicleViewModel) {
        if (departurePlanReminderDialog?.isAdded == true) return
        var neverShow = false
        departurePlanReminderDialog = DeparturePlanReminderDialog.create(
            btnConfirmClick = {
                if (neverShow) model.setDeparturePlanReminderShown(fragment.requireContext())
                enterDeparturePlan(fragment, model)
            },
            onNeverShownCheckStateChanged = { neverShow = it }
        ).also { it.show(fragment.parentFragmentManager, "departure_plan_reminder") }
    }
}
