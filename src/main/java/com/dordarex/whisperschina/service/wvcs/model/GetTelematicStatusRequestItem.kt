/*
 * One vin and modelCode pair, both nullable, for a telematic status request.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class GetTelematicStatusRequestItem(
    val vin: String?,
    val modelCode: String?
)
