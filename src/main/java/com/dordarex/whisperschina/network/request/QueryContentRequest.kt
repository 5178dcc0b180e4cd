package com.dordarex.whisperschina.network.request

/**
 * 内容查询请求
 * @param category 一级类型分类，默认 S2C_GUIDANCE
 * @param subParam 二级类型分类
 */
data class QueryContentRequest(
    val category: String? = "S2C_GUIDANCE",
    val subParam: String?
)
