/*
 * Request body whose defaults send type "content", page size 4 and null content-type,
 * concierge-tag and lastUpdateTime values.
 */
package com.dordarex.whisperschina.network.request

data class GetContentRecommendsRequest(
    val type: String = "content",
    val contentTypeId: Long? = null,
    val conciergeTagId: Long? = null,
    val pageSize: Int = 4,
    val lastUpdateTime: Long? = null
)
