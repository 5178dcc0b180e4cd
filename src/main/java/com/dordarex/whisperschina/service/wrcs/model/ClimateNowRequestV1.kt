/*
 * Climate request with a VIN, an action, and an executionApi that defaults to null.
 */
package com.dordarex.whisperschina.service.wrcs.model

data class ClimateNowRequestV1(
    val vin: String,
    val action: String,
    val executionApi: String? = null
)
