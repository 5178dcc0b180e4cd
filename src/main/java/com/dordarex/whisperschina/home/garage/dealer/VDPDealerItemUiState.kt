/*
 * Parcelable state for one dealer row. The defaults give an empty name, no label, no address and
 * no phone.
 */
package com.dordarex.whisperschina.home.garage.dealer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VDPDealerItemUiState(
    val dealerName: String = "",
    val showOSLabel: Boolean = false,
    val fullAddress: String? = null,
    val phoneExist: Boolean = false
) : Parcelable
