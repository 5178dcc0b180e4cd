/*
 * One page of video records with its paging counters; records can be null, which is not the same
 * as an empty list.
 */
package com.dordarex.whisperschina.model.bean

data class VideoRecordsPageData(
    val total: Int,
    val pageNo: Int,
    val pageSize: Int,
    val records: List<VideoRecord>?
)
