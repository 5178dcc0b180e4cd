/*
 * Builds a coroutine block that asks the given fragment to fetch its bird view.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import kotlinx.coroutines.CoroutineScope

internal fun fetchBirdViewTask(fragment: TelematicVehicleFragment): suspend CoroutineScope.() -> Unit = {
    fragment.fetchBirdView()
}
