/*
 * Pairs a nullable concierge tag id with its tag text.
 */
package com.dordarex.whisperschina.service.wccs.model

data class ConciergeTagBean(
    val conciergeTagId: Int?,
    val conciergeTag: String?
)
