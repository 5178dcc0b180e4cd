/*
 * Holds nullable feedback prompt texts and a rating star description.
 */
package com.dordarex.whisperschina.service.wccs.model

data class FeedbackConfigBean(
    val greeting: String?,
    val question: String?,
    val placeholder: String?,
    val ratingStarDesc: String?
)
