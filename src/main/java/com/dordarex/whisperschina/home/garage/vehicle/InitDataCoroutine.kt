/*
 * Starts the fragment's data loading by fetching the vehicle and invitation, querying recalls, and
 * querying gift status only for telematic vehicles.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.UnionState

class InitDataCoroutine(
    private val fragment: BaseVehicleDetailFragment<*>
) {
    fun run() {
        fragment.vehicleViewModel.fetchVehicleAndInvitation(fragment.requestStatus)
        // Set after the first fetch, so later runs pass true to fetchVehicleAndInvitation.
        fragment.requestStatus = true
        fragment.vehicleViewModel.getRecall()
        val telematicStateBean = garageStore.getTelematicStateByVin(fragment.vin)
        // Skipped when no state is stored for the VIN, when its unionState is null, or when it is
        // NonTelematic. A null VIN is sent as an empty string.
        if(telematicStateBean?.unionState != null && telematicStateBean.unionState != UnionState.NonTelematic) {
            fragment.vehicleViewModel.queryCDGiftStatus(fragment.vin ?: "")
        }
    }
}
