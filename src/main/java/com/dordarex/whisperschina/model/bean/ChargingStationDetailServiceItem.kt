/*
 * Models one service row of a station's details and derives the text shown for it.
 */
package com.dordarex.whisperschina.model.bean

data class ChargingStationDetailServiceItem(
    val type: String?,
    val name: String?,
    val value: String?,
    val items: List<ChargingStationDetailServiceSubItem>?
) {

    companion object {
        const val OpenHours = "openHours"
        const val Phone = "phone"
        const val PricePolicies = "pricePolicies"
    }

    val valueDisplay: String
        get() = when {
            !value.isNullOrEmpty() -> value
            // Open hours with no value but some items show blank instead of a dash.
            type == OpenHours && !items.isNullOrEmpty() -> ""
            else -> "-"
        }
}
