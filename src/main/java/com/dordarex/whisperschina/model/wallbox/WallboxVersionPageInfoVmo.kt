/*
 * One page of wallbox version descriptions with its paging counters; content may be null.
 */
package com.dordarex.whisperschina.model.wallbox

data class WallboxVersionPageInfoVmo(
    val totalCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val content: List<RespWallboxVersionDescVmo>?
) : CommonBusinessInfo()
