/*
 * A page of favorites where every field is nullable, and pageSize is a String unlike the Int
 * counters.
 */
package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.service.wcontentcs.model.FavoriteBean

data class FavoriteResult(
    val pageNo: Int?,
    val pageSize: String?,
    val total: Int?,
    val pageAmount: Int?,
    val contentList: MutableList<FavoriteBean>?
)
