/*
 * Parcelable holder of the full filter list and the quick-filter list, either possibly null.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargingStationFilterBean(
    val filters: List<ChargingStationFilterItemBean>?,
    val quickFilters: List<ChargingStationQuickFilterItemBean>?
) : Parcelable
