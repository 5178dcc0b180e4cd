package com.dordarex.whisperschina.feature.feedback

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wccs.model.FeedbackItemBean

/**
 * Feedback detail ui state
 * @property detail FeedbackItemBean?
 * @property viewState ViewLoadStatus
 * @property exception Exception?
 * @constructor
 */
data class FeedbackDetailUiState(
    val detail: FeedbackItemBean? = null,
    val viewState: ViewLoadStatus = ViewLoadStatus.IDLE,
    val exception: Exception? = null
)
