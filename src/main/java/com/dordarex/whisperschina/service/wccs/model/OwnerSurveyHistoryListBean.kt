/*
 * Pairs a nullable list of survey history items with a nullable last update time.
 */
package com.dordarex.whisperschina.service.wccs.model

data class OwnerSurveyHistoryListBean(
    val feedbackList: List<OwnerSurveyHistoryItemBean>?,
    val lastUpdateTime: Long?
)
