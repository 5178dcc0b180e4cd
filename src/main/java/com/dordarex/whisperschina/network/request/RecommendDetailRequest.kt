package com.dordarex.whisperschina.network.request

/**
 * 查询内容详情请求。
 *
 * @property vid 榜单 vid，必填。
 * @property category 类型字段，可选。
 */
data class RecommendDetailRequest(
    val vid: Long,
    val category: String?
)
