package com.dordarex.whisperschina.service.wvcs.model

/**
 * A query charging station poi filter request.
 *
 * @property name name
 * @property values values
 */
data class QueryChargingStationPoiFilterRequest(
    val name: String,
    val values: MutableList<String>?
)
