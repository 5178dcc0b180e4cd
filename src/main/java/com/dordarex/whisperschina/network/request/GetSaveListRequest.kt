/*
 * Paging request; SerializedName keeps the Gson JSON keys fixed even if the properties are
 * renamed, and lastUpdateTime may be null.
 */
package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName

data class GetSaveListRequest(
    @SerializedName("lastUpdateTime") val lastUpdateTime: Long?,
    @SerializedName("pageSize") val pageSize: Int
)
