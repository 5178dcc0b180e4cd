/*
 * Holds a single nullable opportunity id with no other behavior.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class VehicleOrderBean(
    val opportunityId: String?
)
