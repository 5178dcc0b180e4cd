/*
 * Suspends while collecting the view model's showWhatNewToolTip flow, handing each Boolean to
 * SetObserversShowWhatNewCollector.
 */
package com.dordarex.whisperschina.home.garage.vehicle

class SetObserversShowWhatNewCollect(
    private val fragment: BaseVehicleDetailFragment<*>
) {
    suspend fun run() {
        val showWhatNewToolTip = fragment.vehicleViewModel.showWhatNewToolTip
        showWhatNewToolTip.collect(SetObserversShowWhatNewCollector(fragment))
    }
}
