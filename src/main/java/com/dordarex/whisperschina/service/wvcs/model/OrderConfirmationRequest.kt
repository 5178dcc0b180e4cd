/*
 * Decline reason and comment default to null when the caller omits them.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class OrderConfirmationRequest(
    val opportunityId: String,
    val status: OrderConfirmStatus,
    val declineReason: String? = null,
    val declineComment: String? = null,
)
