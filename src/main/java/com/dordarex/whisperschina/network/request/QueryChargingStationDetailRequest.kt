/*
 * Both ids are nullable, so callers may leave either one unset.
 */
package com.dordarex.whisperschina.network.request

data class QueryChargingStationDetailRequest(val providerId:String?,val providerPOIid: String?)
