/*
 * Holds one page of concierge orders, with its own code and message as strings, its paging counts
 * and the category the records belong to.
 */
package com.dordarex.whisperschina.network.request.result

import com.dordarex.whisperschina.model.bean.ConciergeOrderBean

import com.google.gson.annotations.SerializedName

/**
 * records has no SerializedName, so Gson matches it by its field name.
 */
data class OrderListContentResult
    (
    @SerializedName(value = "code") var code: String?,
    @SerializedName(value = "msg") var msg: String?,
    @SerializedName(value = "pageNo") var pageNo: Int,
    @SerializedName(value = "pageSize") var pageSize: Int,
    @SerializedName(value = "pageAmount") var pageAmount: Int,
    @SerializedName(value = "total") var total: Int,
    @SerializedName(value = "categoryId") var categoryId: String?,
    @SerializedName(value = "category") var category: String?,
    var records: List<ConciergeOrderBean>?,
)
