package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

// 分页响应
@Serializable
data class QueryFreeBenefitNetworksResponse(
    val current: Int? = null,
    val pages: Int? = null,
    val records: List<FreeBenefitNetwork>? = null,
    val size: Int? = null,
    val total: Int? = null,

)
