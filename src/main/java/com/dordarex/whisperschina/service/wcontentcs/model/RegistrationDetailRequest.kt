/*
 * Carries the required, non-null content id for a registration detail request.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class RegistrationDetailRequest(
    val contentId: Long
)
