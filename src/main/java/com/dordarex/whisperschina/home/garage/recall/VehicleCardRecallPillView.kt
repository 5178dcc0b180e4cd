/*
 * Shows a vehicle card's sync-time label and switches between a telematic and a non-telematic
 * layout, using the vehicle and telematic state held in the garage store. The view inflates its
 * layout and renders once at construction, when no vehicle is set yet. Callers then push a vehicle
 * through updateVehicleState, which stores it and renders again. Every render looks up the store
 * by VIN, so the view reflects whatever the store holds at that moment.
 */
package com.dordarex.whisperschina.home.garage.recall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutRecallVehicleCardBinding
import com.dordarex.whisperschina.extensions.getLastFormattedSyncTimestamp
import com.dordarex.whisperschina.home.garage.status.healthcondition.getHealthConditionData
import com.dordarex.whisperschina.service.wvcs.getGarageStore
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import unnamed.ColorRes
import unnamed.StringResourceIds7

class VehicleCardRecallPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    private val binding =
        LayoutRecallVehicleCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until updateVehicleState is first called; every render reads the VIN and the refresh
     * flag from it.
     */
    private var vehicle: VehicleBean? = null

    init {
        updateUI()
    }

    private fun updateUI() {
        val suffix = context.getString(StringResourceIds7.vehicle_health_sync_time_suffix)
        val garageStore = getGarageStore()
        val telematicState = garageStore.getTelematicStateByVin(vehicle?.vin)
        val unionState = telematicState?.unionState
        // A refreshing vehicle takes priority over every other case. The label shows a placeholder
        // time in grey, and the two layouts keep whatever visibility the previous render gave
        // them.
        if (vehicle?.isRefreshing == true) {
            binding.syncTimestamp.text = context.getString(
                StringResourceIds7.vehicle_health_unknown_sync_time,
                "--:--",
                suffix
            )
            binding.syncTimestamp.setTextColor(context.getColor(ColorRes.rr_grey))
        } else if (unionState == UnionState.Telematic && telematicState?.isLastStateCallEnabled == true) {
            val vehicleState = getGarageStore().getVehicleStateByVin(vehicle?.vin)
            val healthConditionData = vehicleState?.healthStatus.getHealthConditionData(
                context
            )
            // Falls back to the placeholder text when the vehicle state is missing or yields no
            // formatted timestamp.
            binding.syncTimestamp.text =
                vehicleState?.getLastFormattedSyncTimestamp(context, "--:--", suffix)
                    ?: context.getString(
                        StringResourceIds7.vehicle_health_unknown_sync_time,
                        "--:--",
                        suffix
                    )
            // Grey marks health data the code treats as unknown; every other health condition gets
            // white text.
            binding.syncTimestamp.setTextColor(
                context.getColor(
                    if (healthConditionData.isUnKnown) ColorRes.rr_grey
                    else ColorRes.rr_white
                )
            )
            binding.layoutNonTelematic.hideUi()
            binding.layoutTelematicLsc.showUi()
        } else {
            binding.layoutNonTelematic.showUi()
            binding.layoutTelematicLsc.hideUi()
        }
    }

    fun updateVehicleState(vehicle: VehicleBean?) {
        this.vehicle = vehicle
        updateUI()
    }

}
