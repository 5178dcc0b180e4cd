/*
 * One page of activity list items with page size and number, each nullable.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ActivityListBean(
    val contentList: List<ActivityListItemBean>?,
    val pageSize: Int?,
    val pageNo: Int?
)
