/*
 * Answers lmm questions for a vehicle by looking up its vin's telematic state in garageStore. A
 * missing state, or a null flag, yields false.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VinRole

object LmmManager {

    fun lmmEnabled(vehicleBean: VehicleBean?): Boolean {
        if (vehicleBean == null) {
            return false
        }
        return garageStore.getTelematicStateByVin(vehicleBean.vin)?.lmmEnabled ?: false
    }

    fun hasPrimaryUser(vehicleBean: VehicleBean?): Boolean {
        // A null vehicle still reaches the lookup, with a null vin.
        return garageStore.getTelematicStateByVin(vehicleBean?.vin)?.hasPrimaryUser ?: false
    }

    fun isCoUser(vehicleBean: VehicleBean?): Boolean {
        if (vehicleBean == null) {
            return false
        }
        val state = garageStore.getTelematicStateByVin(vehicleBean.vin) ?: return false
        // Null flags fail the true checks. For example, enabled with a primary user but role
        // PRIMARY gives false.
        return state.lmmEnabled == true && state.hasPrimaryUser == true && state.lmmRole != VinRole.PRIMARY
    }

}
