/*
 * Pairs a non-null VIN with the reason its ownership ended.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class RemoveVehicleRequest(val ownershipEndReason: String, val vin: String)
