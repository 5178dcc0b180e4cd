package com.dordarex.whisperschina.network.request.result

import com.google.gson.annotations.SerializedName as mga

/**
 * The conciergeTagId and conciergeTag keys are read into contentTypeId and contentType, whose
 * names differ.
 */
class ConciergeContentResult(
    @mga(value = "language") var language: String?,
    @mga(value = "lastUpdateTime") var lastUpdateTime: Long?,
    @mga(value = "pageSize") var pageSize: Int,
    @mga(value = "pageAmount") var pageAmount: Int,
    @mga(value = "total") var total: Int,
    @mga(value = "conciergeTagId") var contentTypeId: String?,
    @mga(value = "conciergeTag") var contentType: String?,
    @mga(value = "contentList") var contentList: List<ConciergeContentList>?
)
