/*
 * Send-to-car request with the same four optional fields as JSClickMapRequest.
 */
package com.dordarex.whisperschina.model.bean

data class JSSendToCarRequest(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val title: String? = null,
    val address: String? = null
){
    /**
     * True if any field is null, so one missing value is enough.
     */
    fun isNull(): Boolean{
        return latitude == null
                || longitude == null
                ||title == null
                ||address == null
    }
}
