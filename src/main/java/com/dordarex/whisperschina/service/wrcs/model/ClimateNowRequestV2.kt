/*
 * Climate request holding only a VIN and an action string, with no executionApi.
 */
package com.dordarex.whisperschina.service.wrcs.model

data class ClimateNowRequestV2(
    val vin: String,
    val action: String
)
