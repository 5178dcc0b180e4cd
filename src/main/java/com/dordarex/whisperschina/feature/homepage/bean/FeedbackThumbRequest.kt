package com.dordarex.whisperschina.feature.homepage.bean

/**
 * Request body for submitting feedback thumbs up/down
 *
 * @param feedbackId Feedback content ID
 * @param status Thumb status
 */
data class FeedbackThumbRequest(
    val feedbackId: Int,
    val status: ThumbStatus
)
