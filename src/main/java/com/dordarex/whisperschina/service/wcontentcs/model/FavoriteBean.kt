/*
 * Describes one favorited content item. Every field may be null. contentTypeId is the only var, so
 * it can be reassigned after construction.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class FavoriteBean(
    val contentId          : Long?,          // 收藏內容id
    val contentType        : String?,        // 收藏內容分類
    val headLine           : String?,        // 標題
    val backgroundImageUrl : String?,        // 背景URL
    var contentTypeId      : Long?,          // 收藏內容實際ID
    val publishChannel     : String?,        // 發布頻道
)
