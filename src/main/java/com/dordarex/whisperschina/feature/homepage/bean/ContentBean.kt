/*
 * One content item with its page link, headline, background image, timestamps and optional tags.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class ContentBean(
    val htmlUrl: String,
    val contentId: Long,
    val headLine: String,
    val backgroundImage: String,
    val createTime: Long,
    val updateTime: Long,
    val tagList: List<SectionTag>?,
    val contentType: String? = null
)
