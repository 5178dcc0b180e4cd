/*
 * Wraps a nullable HotLineType; lacking @SerializedName, Gson keys it by the property name type.
 */
package com.dordarex.whisperschina.service.wccs.request

data class HotLineRequest(
    val type: HotLineType?,
)
