/*
 * Holds one entry of the owner survey feedback history, all fields nullable.
 */
package com.dordarex.whisperschina.service.wccs.model

data class OwnerSurveyHistoryItemBean(
    val feedbackId: String?,
    val category: String?,
    val benefitDescription: String?,
    val createTime: Long?
)
