/*
 * Holds a dealer name and a loading flag, which default to empty and false.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

data class PreferredDealerDeleteUiState(
    val dealerName: String = "",
    val isLoading: Boolean = false,
    )
