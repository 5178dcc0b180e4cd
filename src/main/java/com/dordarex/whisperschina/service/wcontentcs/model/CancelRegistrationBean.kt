/*
 * Pairs a non-null registration id with an ActivityStatus; data class equality compares both
 * fields.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class CancelRegistrationBean(
    val registrationId: String,
    val activityStatus: ActivityStatus,
)
