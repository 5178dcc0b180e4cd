/*
 * Holds three optional strings: a business conflict, an invitation id and an lmm status.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class BusinessConflictBean(
    val businessConflict: String?,
    val invitationId: String?,
    val lmmStatus: String?
)
