/*
 * Loads wallbox charge history for a pager, one page number per key, by asking the wallbox service
 * for that page for the serial number. The returned month groups are flattened into one entry
 * list, and the previous and next keys come from the page number and the reported total count.
 * Each outcome is also reported to the view model, as a success with the page and entry count or
 * as an error with the page.
 */
package com.dordarex.whisperschina.home.garage.wallbox.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dordarex.whisperschina.model.wallbox.MonthChargeHistoryVmo
import com.dordarex.whisperschina.model.wallbox.WallboxChargeHistoriesResult
import com.dordarex.whisperschina.network.service.IWallBoxService
import kotlin.math.ceil

class MonthChargingHistoryDataSource(
    private val wallBoxService: IWallBoxService,
    private val viewModel: ChargingHistoryViewModel,
    private val serialNumber: String?,
) : PagingSource<Int, MonthChargeHistoryVmo>() {

    override fun getRefreshKey(state: PagingState<Int, MonthChargeHistoryVmo>): Int? {
        // Returning null makes every refresh start again from the pager's initial key instead of
        // near the last viewed position.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MonthChargeHistoryVmo> {
        return try {
            // With a null key no request is made and result stays null.
            val result = params.key?.let { wallBoxService.getChargeHistories(serialNumber.orEmpty(), it) }
            if (result?.isSuccessful == true) {
                val historyResult = result?.data as WallboxChargeHistoriesResult?
                val totalCount = historyResult?.totalCount
                val pageSize = historyResult?.pageSize
                val maxPage = if (totalCount != null && pageSize != null) {
                    // Total count 45 with page size 20 gives 2.25, rounded up to 3 pages.
                    ceil(totalCount.toDouble() / pageSize).toInt()
                } else {
                    null
                }
                val currentKey = params.key!!
                val nextKey =
                    if (maxPage?.let { it <= currentKey } == true) null else currentKey + 1
                val list = mutableListOf<MonthChargeHistoryVmo>()
                // Flatten the month groups, copying each month's summary onto its entries
                for (data in historyResult?.monthChargeHistories!!) {
                    for (item in data.monthChargeHistories.orEmpty()) {
                        item.monthDescription = data.monthDescription.orEmpty()
                        item.monthTotalChargePower = data.monthTotalChargePower.orEmpty()
                        list.add(item)
                    }
                }
                // Page 1 or lower has no previous page, so backward loading stops there.
                val prevkey = if (currentKey <= 1) null else currentKey - 1

                val size = list.size
                // The reported size counts flattened entries, not month groups.
                viewModel.sendPageRequestAction(
                    ChargingHistoryViewModel.ChargingHistoryAction.DataSuccess(
                        currentKey,
                        size
                    )
                )
                return LoadResult.Page(list, prevkey, nextKey)
            } else {
                val businessCode = (result?.data as WallboxChargeHistoriesResult?)?.businessCode
                // Business code 10053 ends paging with an empty page instead of an error
                if (businessCode == "10053") {
                    val endKey = params.key!!
                    viewModel.sendPageRequestAction(
                        ChargingHistoryViewModel.ChargingHistoryAction.DataSuccess(endKey, 0)
                    )
                    // The previous key is kept so earlier pages stay reachable while the null next
                    // key stops appending.
                    return LoadResult.Page(emptyList(), if (endKey <= 1) null else endKey - 1, null)
                }
                val page = params.key!!
                viewModel.sendPageRequestAction(
                    ChargingHistoryViewModel.ChargingHistoryAction.DataError(
                        page
                    )
                )
                return LoadResult.Error(Exception("request data error"))
            }
        } catch (e: Exception) {
            // When the key is null, the error is returned without notifying the view model.
            params.key?.let {
                viewModel.sendPageRequestAction(
                    ChargingHistoryViewModel.ChargingHistoryAction.DataError(it)
                )
            }
            return LoadResult.Error(e)
        }
    }

}
