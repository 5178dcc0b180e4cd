package com.dordarex.whisperschina.network.request

/**
 * 视频列表 请求实体类
 *
 * @param pageNo  当前页
 * @param pageSize 每页大小
 * @param category 分类项
 *
 */
data class GetVideoListRequest(
    val pageNo: Int,
    val pageSize : Int,
    val category: String,
)
