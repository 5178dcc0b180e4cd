/*
 * Holds the screen state for setting a preferred dealer, with empty defaults.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

data class PreferredDealerSetUiState(
    val dealerName: String = "",
    val dealerRegion: String = "",
    val vehicleName: String = "",
    val isLoading:Boolean = false,
)
