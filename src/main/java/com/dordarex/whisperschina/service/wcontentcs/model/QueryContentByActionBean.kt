/*
 * Pairs a nullable last update time with a nullable list of FavoriteBean entries returned by an
 * action-based content query.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryContentByActionBean(
    val lastUpdateTime: Long?,
    val dataList: List<FavoriteBean>?
)
