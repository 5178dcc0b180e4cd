/*
 * Request pairing a toggle type, given as a plain string, with a required on/off status.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ToggleRequest(
    val toggleType: String,
    val toggleStatus: Boolean,
)
