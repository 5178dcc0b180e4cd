/*
 * Builds a coroutine block that fetches wall box data through the fragment's wallbox view model.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import kotlinx.coroutines.CoroutineScope

internal fun fetchWallBoxData(fragment: TelematicVehicleFragment): suspend CoroutineScope.() -> Unit = {
    fragment.wallboxViewModel.fetchWallBox()
}
