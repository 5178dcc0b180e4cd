/*
 * Holds one page of ActivityAlbumItemBean results with paging counts.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ActivityAlbumListBean(
    val contentList: List<ActivityAlbumItemBean>?,
    val total: Int,
    val pageSize: Int,
    val pageAmount: Int,
    val lastUpdateTime: Long
)
