/*
 * Wraps a single vin in an immutable, value-compared data class.
 */
package com.dordarex.whisperschina.service.wics.request

data class QueryInvitationHistoryRequest(
        val vin: String
)
