/*
 * Builds a coroutine block that calls loopEventStatusIfNeeded on the fragment's vehicle view
 * model.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import kotlinx.coroutines.CoroutineScope

internal fun loopRemoteEventStatus(fragment: TelematicVehicleFragment): suspend CoroutineScope.() -> Unit = {
    fragment.vehicleViewModel.loopEventStatusIfNeeded()
}
