/*
 * Carries one non-null registration id; equality, copy and toString come from the data class.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class CancelRegistrationRequest(
    val registrationId: String,
)
