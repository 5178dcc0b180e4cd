/*
 * Wraps one registration id string, its only field, which cannot be null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryRegistrationDetailRequest(
    val registrationId: String
)
