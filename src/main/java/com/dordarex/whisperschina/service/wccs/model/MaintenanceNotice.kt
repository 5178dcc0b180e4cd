/*
 * Holds one maintenance notice; every field is nullable, so any may be absent.
 */
package com.dordarex.whisperschina.service.wccs.model

data class MaintenanceNotice(
    val maintenanceId: String?,
    val title: String?,
    val description: String?,
    val startTime: Long?
)
