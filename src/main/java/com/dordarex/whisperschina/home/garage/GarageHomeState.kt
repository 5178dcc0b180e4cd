/*
 * Marks whether the garage home screen is still loading or has finished loading.
 */
package com.dordarex.whisperschina.home.garage

sealed interface GarageHomeState {
    data object Loading : GarageHomeState
    data object LoadingComplete : GarageHomeState
}
