/*
 * Carries one non-null feedbackId string, which Gson keys by its property name.
 */
package com.dordarex.whisperschina.service.wccs.request

data class QueryConciergeFeedbackByIdRequest(
    val feedbackId: String
)
