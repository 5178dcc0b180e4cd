package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both values are plain Ints; no range or minimum is checked here.
 */
data class OrderListRequest(
    @field:JsonFieldName("pageNo")
    val pageNo: Int,
    @field:JsonFieldName("pageSize")
    val pageSize: Int
)
