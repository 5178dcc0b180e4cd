/*
 * Groups one month's charge history entries with that month's label and total.
 */
package com.dordarex.whisperschina.model.wallbox

data class WallboxChargeHistoriesVmo(
    val month: String?,
    val monthDescription: String?,
    val monthTotalChargePower: String?,
    val monthChargeHistories: List<MonthChargeHistoryVmo>?
)
