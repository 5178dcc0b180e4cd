/*
 * Holds one non-null type string, so every instance must be given a value.
 */
package com.dordarex.whisperschina.service.wccs.request

data class QueryLinkRequest(
    val type: String
)
