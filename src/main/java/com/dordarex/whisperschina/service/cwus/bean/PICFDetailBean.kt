/*
 * Detail data for one entry; every field except frequency may be null.
 */
package com.dordarex.whisperschina.service.cwus.bean

data class PICFDetailBean(
    val content: String?,
    val contentType: PICFContentType?,
    val purpose: String?,
    val timesTitle: String?,
    val queryLimit: Boolean?,
    val frequency: List<PICFFrequencyBean>
)
