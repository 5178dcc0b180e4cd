/*
 * Pairs a nullable invitationId with a nullable vin as plain data.
 */
package com.dordarex.whisperschina.service.wics.model

data class InvitationByInviteeBean (
    val invitationId: String?,
    val vin: String?)
