/*
 * Flow collector that sets the fragment's order journey tooltip visibility to each emitted
 * Boolean, in the order the values arrive.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import kotlinx.coroutines.flow.FlowCollector

class SetObserversShowWhatNewCollector<T : androidx.viewbinding.ViewBinding>(
    private val fragment: BaseVehicleDetailFragment<T>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.setOrderJourneyTooltipVisible(value)
    }
}
