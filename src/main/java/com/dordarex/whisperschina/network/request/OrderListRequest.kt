/*
 * Holds paging input for an order list query: a page number and a page size.
 */
package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName

data class OrderListRequest(
    @field:SerializedName("pageNo")
    val pageNo: Int,
    @field:SerializedName("pageSize")
    val pageSize: Int
)
