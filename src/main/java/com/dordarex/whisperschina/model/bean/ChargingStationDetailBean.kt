/*
 * Holds a charging station's detail data, including a poi flag and service items, and has no
 * parcel support. getAvailableNumber and getTotalNumber add the DC, AC and HPC idle and total
 * connector counts, treating a null count or a null charge as 0. getLocation returns a LatLng only
 * when both latitude and longitude are set.
 */
package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.service.wvcs.model.LatLng

data class ChargingStationDetailBean(
    val providerId: String?,
    val providerPOIid: String?,
    val name: String?,
    val address: ChargingStationAddress?,
    val formattedAddress: String?,
    val latitude: Double?,
    val longitude: Double?,
    val charge: ChargeStationChargeInfo?,
    val vehicleCategoryId: String?,
    val poi: Boolean?,
    val items: List<ChargingStationDetailServiceItem>?
) {

    fun getAvailableNumber(): Int = charge?.let {
        (it.idleDcConnector ?: 0) + (it.idleAcConnector ?: 0) + (it.idleHpcConnector ?: 0)
    } ?: 0

    fun getTotalNumber(): Int = charge?.let {
        (it.totalDcConnector ?: 0) + (it.totalAcConnector ?: 0) + (it.totalHpcConnector ?: 0)
    } ?: 0

    fun getLocation(): LatLng? {
        val latitude = latitude ?: return null
        val longitude = longitude ?: return null
        return LatLng(latitude, longitude)
    }
}
