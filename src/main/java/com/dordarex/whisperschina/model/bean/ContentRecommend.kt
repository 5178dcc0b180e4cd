/*
 * Groups recommended content items under a content type and a concierge tag, all of them optional.
 */
package com.dordarex.whisperschina.model.bean

data class ContentRecommend(
    val contentTypeId: String?,
    val contentType: String?,
    val conciergeTagId: String?,
    val conciergeTag: String?,
    val contentList: MutableList<ContentRecommendContentListModel>?
)
