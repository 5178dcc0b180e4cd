/*
 * Launches a coroutine in the given scope that collects the what's-new tooltip flow until the flow
 * completes or the scope is cancelled.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetObserversLauncher(
    private val fragment: BaseVehicleDetailFragment<*>
) {
    fun run(
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch {
            SetObserversShowWhatNewCollect(fragment).run()
        }
    }
}
