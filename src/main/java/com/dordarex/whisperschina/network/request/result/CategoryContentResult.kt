/*
 * Maps one page of category content from JSON, giving the page's position and size, the totals,
 * the last update time, which category it belongs to and its list of items.
 */
package com.dordarex.whisperschina.network.request.result

import com.dordarex.whisperschina.model.bean.CatContentBean
import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so it has no generated equals or copy.
 */
class CategoryContentResult(
    @SerializedName("language") var language: String?,
    @SerializedName("pageNo") var pageNo: Int,
    @SerializedName("lastUpdateTime") var lastUpdateTime: Long,
    @SerializedName("pageSize") var pageSize: Int,
    @SerializedName("pageAmount") var pageAmount: Int,
    @SerializedName("total") var total: Int,
    @SerializedName("categoryId") var categoryId: String?,
    @SerializedName("category") var category:String?,
    @SerializedName("contentList") var contentList: List<CatContentBean>?
)
