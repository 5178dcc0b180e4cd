/*
 * Wraps a nullable list of feedback items with a last update timestamp.
 */
package com.dordarex.whisperschina.service.wccs.model

data class FeedbackListBean (
    val feedbackList: List<FeedbackItemBean>?,
    val lastUpdateTime: Long?
)
