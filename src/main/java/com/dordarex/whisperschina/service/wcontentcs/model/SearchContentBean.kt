/*
 * One page of content search results, where both the page number and the list may be null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class SearchContentBean(
    val page: Int?,
    val results: List<SearchContentItemBean>?
)
