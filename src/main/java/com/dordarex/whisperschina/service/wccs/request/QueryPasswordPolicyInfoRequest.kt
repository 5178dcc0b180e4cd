/*
 * Wraps one required type string, unlike the nullable enum in HotLineRequest.
 */
package com.dordarex.whisperschina.service.wccs.request

data class QueryPasswordPolicyInfoRequest(
    val type: String
)
