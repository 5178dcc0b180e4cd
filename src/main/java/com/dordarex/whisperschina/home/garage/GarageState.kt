/*
 * Results for the garage screen: either a vehicle list or its error, or a lock-page config or its
 * error. The states that carry data allow null payloads.
 */
package com.dordarex.whisperschina.home.garage

import com.dordarex.whisperschina.model.bean.VehiclePageConfig
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

sealed interface GarageState {
    data class GarageListState(
        val vehicleList: List<VehicleBean>?
    ) : GarageState
    data object GarageListErrorState : GarageState
    data class GarageLockState(
        val vehiclePageConfig: VehiclePageConfig?
    ) : GarageState
    data object GarageLockErrorState : GarageState
}
