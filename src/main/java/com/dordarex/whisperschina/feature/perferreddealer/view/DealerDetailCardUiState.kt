/*
 * Holds the optional fields DealerDetailCard reads; the defaults leave every row hidden.
 */
package com.dordarex.whisperschina.feature.perferreddealer.view

import androidx.annotation.StringRes

data class DealerDetailCardUiState(
    val fullAddress: String? = null,
    @StringRes val dealerTypResId: Int? = null,
    val phoneExist: Boolean = false
)
