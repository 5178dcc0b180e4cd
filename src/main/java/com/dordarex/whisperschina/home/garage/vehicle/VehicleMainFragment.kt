/*
 * Opens a vehicle screen chosen by the telematic state that garageStore holds for the vehicle's
 * VIN. Missing state, NonTelematic, or Telematic with LSC reported as false opens the
 * non-telematic screen. Any other Telematic case opens the telematic screen, and any other union
 * state opens the CDP screen.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import unnamed.ViewIds

class VehicleMainFragment : BaseVehicleMainFragment() {

    override fun navigateByTelematicState(vehicle: VehicleBean) {
        // Pops nav_vehicle itself off the stack, so the chosen screen replaces it instead of
        // stacking above it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(ViewIds.nav_vehicle, true)
            .build()

        // Passes the vin in scope here under the key "vin", while the state lookups below use
        // vehicle.vin.
        val args = bundleOf(

            "vin" to vin
        )
        val telematicState = garageStore.getTelematicStateByVin(vehicle.vin)
        when (telematicState?.unionState) {
            null,
            UnionState.NonTelematic -> {
                findNavController().navigateSafe(ViewIds.nonTelematicVehicleFragment, args, navOptions, false, false, false, false)
            }
            UnionState.Telematic -> {
                // telematic vehicles without LSC are shown as non-telematic
                if(false==garageStore.checkLSCEnabledByVin(vehicle.vin)){
                    findNavController().navigateSafe(ViewIds.nonTelematicVehicleFragment, args, navOptions, false, false, false, false)
                    // Returning keeps the telematic navigation below from also running.
                    return
                }
                findNavController().navigateSafe(ViewIds.telematicVehicleFragment, args, navOptions, false, false, false, false)
            }
            else -> {
                findNavController().navigateSafe(ViewIds.cdpVehicleFragment, args, navOptions, false, false, false, false)
            }
        }
    }
}
