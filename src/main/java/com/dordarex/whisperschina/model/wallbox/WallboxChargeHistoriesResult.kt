/*
 * Holds one page of wallbox charge history, grouped by month, with paging counters.
 */
package com.dordarex.whisperschina.model.wallbox

data class WallboxChargeHistoriesResult(
    val totalCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val monthChargeHistories: List<WallboxChargeHistoriesVmo>?
) : CommonBusinessInfo()
