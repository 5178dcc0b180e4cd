package com.dordarex.whisperschina.network.request.result

import com.dordarex.whisperschina.model.bean.ConciergeOrderBean

import com.google.gson.annotations.SerializedName as mga

/**
 * Here code is a String, unlike the Int code of IWhispersResultBean, and records has no key
 * annotation.
 */
data class OrderListContentResult
    (
    @mga(value = "code") var code: String?,
    @mga(value = "msg") var msg: String?,
    @mga(value = "pageNo") var pageNo: Int,
    @mga(value = "pageSize") var pageSize: Int,
    @mga(value = "pageAmount") var pageAmount: Int,
    @mga(value = "total") var total: Int,
    @mga(value = "categoryId") var categoryId: String?,
    @mga(value = "category") var category: String?,
    var records: List<ConciergeOrderBean>?,
)
