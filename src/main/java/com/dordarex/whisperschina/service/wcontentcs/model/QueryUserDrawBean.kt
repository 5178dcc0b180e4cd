/*
 * Pairs a nullable list of user draw items with a nullable lastUpdateTime Long.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryUserDrawBean(
    val userDrawList: List<QueryUserDrawItemBean>?,
    val lastUpdateTime: Long?
)
