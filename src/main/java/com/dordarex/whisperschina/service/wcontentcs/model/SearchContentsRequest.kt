package com.dordarex.whisperschina.service.wcontentcs.model

/**
 * 内容搜索请求
 */
data class SearchContentsRequest(
    val query: String,
    val pageSize: Int,
    val page: Int,
    val category: String?,
)
