/*
 * Immutable detail state for a single dealer. Every field has a default, so a bare instance has a
 * hidden edit status, empty text and no card or location.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

import com.dordarex.whisperschina.feature.perferreddealer.view.DealerDetailCardUiState
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams

data class OSDealerUiState(
    val editStatus: DealerEditStatus = DealerEditStatus.HIDE,
    val dealerName: String = "",
    val isPreferred: Boolean = false,
    val address: String? = null,
    val cityAndCountry: String = "",
    val dealerTypeDescription: String = "",
    val exception: Exception? = null,
    val phoneExist: Boolean = false,
    val showToolTip: Boolean = false,
    val locationParams: SendToCarLocationParams? = null,
    val dealerCardUiState: DealerDetailCardUiState? = null
)
