/*
 * Requires a content id, while the note, accompaniment and three dealer fields may each be null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class RegistrationActivityRequest(
    val contentId: Long,
    val note: String?,
    val activityAccompany: String?,
    val dealershipNumber: String?,
    val dealerName: String?,
    val dealerPhone: String?
)
