/*
 * Map-click request holding coordinates, a title and an address.
 */
package com.dordarex.whisperschina.model.bean

data class JSClickMapRequest(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val title: String? = null,
    val address: String? = null
){
    /**
     * True if any of the four fields is null, so all four must be present.
     */
    fun isNull(): Boolean{
        return latitude == null
                || longitude == null
                ||title == null
                ||address == null
    }
}
