/*
 * Holds one article's fields, all nullable, with its tags as ChatArticleTagBean items.
 */
package com.dordarex.whisperschina.feature.chat.bean

data class ChatArticleBean(
    val contentId: Long?,
    val headLine: String?,
    val contentTypeId: Long?,
    val contentType: String?,
    val backgroundImage: String?,
    val productId: String?,
    val tagList: List<ChatArticleTagBean>?,
)
