/*
 * One page of content items of a single content type, with paging totals.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class ContentListBean(
    val pageSize: Int,
    val total: Int,
    val contentTypeId: Long,
    val contentType: String,
    val lastUpdateTime: Long,
    val contentList: MutableList<ContentBean>?
)
