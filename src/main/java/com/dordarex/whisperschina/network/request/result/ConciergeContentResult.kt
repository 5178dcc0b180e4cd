/*
 * Holds one page of concierge content read from JSON by Gson, with its paging counts and the tag
 * that the listed items belong to.
 */
package com.dordarex.whisperschina.network.request.result

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys conciergeTagId and conciergeTag are stored in contentTypeId and contentType.
 */
class ConciergeContentResult(
    @SerializedName(value = "language") var language: String?,
    @SerializedName(value = "lastUpdateTime") var lastUpdateTime: Long?,
    @SerializedName(value = "pageSize") var pageSize: Int,
    @SerializedName(value = "pageAmount") var pageAmount: Int,
    @SerializedName(value = "total") var total: Int,
    @SerializedName(value = "conciergeTagId") var contentTypeId: String?,
    @SerializedName(value = "conciergeTag") var contentType: String?,
    @SerializedName(value = "contentList") var contentList: List<ConciergeContentList>?
)
