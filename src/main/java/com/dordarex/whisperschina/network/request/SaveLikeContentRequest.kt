package com.dordarex.whisperschina.network.request

/**
 * 点赞/收藏内容请求
 * @param contentId 内容 id
 * @param publishChannel 发布渠道
 * @param action 操作类型
 */
data class SaveLikeContentRequest(
    val contentId: Long,
    val publishChannel: String,
    val action: String,
)
