/*
 * One content entry: id, headline, background image, tags and an HTML URL, all nullable.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class SectionBodyContentItem(
    val contentId: Long?,
    val headLine: String?,
    val backgroundImage: String?,
    val tagList: List<SectionTag>?,
    val htmlUrl: String?
)
