/*
 * Pairs a numeric tag id with its text; either may be null.
 */
package com.dordarex.whisperschina.feature.chat.bean

data class ChatArticleTagBean(
    val tagId: Int?,
    val tag: String?,
)
