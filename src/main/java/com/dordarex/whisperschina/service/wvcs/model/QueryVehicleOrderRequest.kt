/*
 * Carries the single non-null VIN used to query a vehicle order.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class QueryVehicleOrderRequest(val vin: String)
