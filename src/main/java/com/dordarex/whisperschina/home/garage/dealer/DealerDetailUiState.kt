/*
 * Holds immutable state for a dealer detail screen: dealer name, tab flag, send-to-car location,
 * error and card state.
 */
package com.dordarex.whisperschina.home.garage.dealer

import com.dordarex.whisperschina.feature.perferreddealer.view.DealerDetailCardUiState
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams

/**
 * Every field has a default, so DealerDetailUiState() is a valid starting state; change fields
 * with copy.
 */
data class DealerDetailUiState(
    val dealerName: String = "",
    val showTab: Boolean = false,
    val locationParams: SendToCarLocationParams? = null,
    val exception: Exception? = null,
    val isOS: Boolean = true,
    val dealerCardUiState: DealerDetailCardUiState? = null
)
