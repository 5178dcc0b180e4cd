/*
 * Parcelable filter option that can nest child options of the same type in items.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargingStationFilterItemBean(
    val name: String?,
    val content: String?,
    val description: String?,
    val selected: Boolean?,
    val keyName: String?,
    val selection: String?,
    val value: String?,
    val items: List<ChargingStationFilterItemBean>?
) : Parcelable {
    /**
     * Only an exact "single" selection is true; null or other text gives false.
     */
    val isSingle: Boolean
        get() = selection == "single"

}
