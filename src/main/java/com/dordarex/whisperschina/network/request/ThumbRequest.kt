package com.dordarex.whisperschina.network.request

/**
 * 点赞/踩请求。
 */
data class ThumbRequest(
    val vid: Long,
    val status: ThumbStatus
)
