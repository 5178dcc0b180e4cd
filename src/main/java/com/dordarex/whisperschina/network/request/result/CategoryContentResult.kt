package com.dordarex.whisperschina.network.request.result

import com.dordarex.whisperschina.model.bean.CatContentBean
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The paging counters are non-null primitives but contentList is nullable, so callers must handle
 * a null list as well as an empty one.
 */
class CategoryContentResult(
    @JsonName("language") var language: String?,
    @JsonName("pageNo") var pageNo: Int,
    @JsonName("lastUpdateTime") var lastUpdateTime: Long,
    @JsonName("pageSize") var pageSize: Int,
    @JsonName("pageAmount") var pageAmount: Int,
    @JsonName("total") var total: Int,
    @JsonName("categoryId") var categoryId: String?,
    @JsonName("category") var category:String?,
    @JsonName("contentList") var contentList: List<CatContentBean>?
)
