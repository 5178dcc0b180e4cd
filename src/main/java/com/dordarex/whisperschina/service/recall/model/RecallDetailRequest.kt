/*
 * Body of the detail query, naming the VIN and the recall id.
 */
package com.dordarex.whisperschina.service.recall.model

data class RecallDetailRequest(
    val vin: String,
    val recallId: String,
)
