/*
 * Request naming the vin and timerId of the plan to remove.
 */
package com.dordarex.whisperschina.service.wrcs.model

data class RemoveDeparturePlanRequest(
    val vin: String,
    val timerId: String
)
