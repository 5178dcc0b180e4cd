/*
 * Holds one feedback submission with an optional star rating and campaign reference.
 */
package com.dordarex.whisperschina.service.wccs.request

data class SubmitFeedbackConfigRequest(
    val category: String,
    val feedback: String,
    val ratingStar: Int?,
    val campaignContentId: Long?,
    val campaignHeadLine: String?
)
