/*
 * Describes one sub-entry of a service row: a period's prices or hours.
 */
package com.dordarex.whisperschina.model.bean

data class ChargingStationDetailServiceSubItem(
    val period: String?,
    val unitPrice: String?,
    val servicePrice: String?,
    val openHours: String?
)
