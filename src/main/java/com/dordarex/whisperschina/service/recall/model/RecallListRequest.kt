/*
 * Body of the list query: all VINs are checked in one call.
 */
package com.dordarex.whisperschina.service.recall.model

data class RecallListRequest(
    val vins: List<String>,
)
