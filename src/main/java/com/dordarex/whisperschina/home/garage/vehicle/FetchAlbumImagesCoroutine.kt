/*
 * Asks the fragment's vehicle view model to fetch album images, passing false.
 */
package com.dordarex.whisperschina.home.garage.vehicle

class FetchAlbumImagesCoroutine(
    private val fragment: BaseVehicleDetailFragment<*>
) {
    fun run() {
        fragment.vehicleViewModel.fetchAlbumImages(false)
    }
}
