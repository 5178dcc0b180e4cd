/*
 * Holds one recommended content item; all fields default to null except contentType, which callers
 * must always pass.
 */
package com.dordarex.whisperschina.model.bean

data class ContentRecommendContentListModel(
    val contentId: Long? = null,
    val headLine: String? = null,
    val backgroundImage: String? = null,
    val htmlUrl: String? = null,
    val tagList: List<CatTagBean>? = null,
    val createTime: Long? = null,
    val updateTime: Long? = null,
    val contentType: String?,
)
