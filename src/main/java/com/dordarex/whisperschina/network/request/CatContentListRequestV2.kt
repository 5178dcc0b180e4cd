/*
 * Describes one page of a category content query; Gson by default leaves out lastUpdateTime when
 * it is null.
 */
package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName

data class CatContentListRequestV2(
    @SerializedName("lastUpdateTime")
    val lastUpdateTime: Long?,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("categoryId")
    val categoryId: Int
)
