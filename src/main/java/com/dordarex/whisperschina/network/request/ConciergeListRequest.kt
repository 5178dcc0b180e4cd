/*
 * Pages a concierge list; the property conte is sent under the JSON key conciergeTagId because of
 * its SerializedName annotation.
 */
package com.dordarex.whisperschina.network.request

import com.google.gson.annotations.SerializedName

data class ConciergeListRequest (
    @SerializedName("conciergeTagId")
    val conte: Int,
    @SerializedName("lastUpdateTime")
    val lastUpdateTime: Long?,
    @SerializedName("pageSize")
    val pageSize: Int
)
