/*
 * Result of a registration, carrying an id that may be null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class RegistrationResult(
    val registrationId: String?
)
