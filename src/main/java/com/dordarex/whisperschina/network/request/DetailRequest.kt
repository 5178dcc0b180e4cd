package com.dordarex.whisperschina.network.request

/**
 * 内容详情 请求实体类
 * @param vid  视频id
 */
data class DetailRequest(
    val vid: Long
)
