/*
 * Bundles a tag list, contact details and an HTML link; only htmlTitle may be left out, and it
 * then defaults to null.
 */
package com.dordarex.whisperschina.service.wccs.model

data class ConciergeFeedbackConfigBean(
    val conciergeTagList: List<ConciergeTagBean>?,
    val contactUserName: String?,
    val contactPhoneNo: String?,
    val htmlUrl: String?,
    val htmlTitle: String? = null
)
