/*
 * Loads wallbox version history one numbered page at a time for Paging, requesting each page for
 * the given serial number from the wall box service. Every successful or unsuccessful response is
 * reported to the view model before a Page or Error is returned. Because getRefreshKey returns
 * null, Paging falls back to its initial key on refresh.
 */
package com.dordarex.whisperschina.home.garage.wallbox.info

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dordarex.whisperschina.model.wallbox.RespWallboxVersionDescVmo
import com.dordarex.whisperschina.network.service.IWallBoxService
import kotlin.math.ceil

class WallBoxVersionHistoryDataSource(
    private val wallBoxService: IWallBoxService,
    private val viewModel: WallBoxVersionInfoViewModel,
    private val serialNumber: String?
) : PagingSource<Int, RespWallboxVersionDescVmo>() {
    override fun getRefreshKey(state: PagingState<Int, RespWallboxVersionDescVmo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RespWallboxVersionDescVmo> {
        // With a null key no request is made, so response stays null and the load falls through to
        // the error path.
        val response = params.key?.let {
            wallBoxService.getVersionHistories(
                serialNumber = serialNumber.orEmpty(),
                pageNo = it
            )
        }
        try {
            val newList = mutableListOf<RespWallboxVersionDescVmo>()
            if (response?.isSuccessful == true) {
                val currentIndex = params.key!!
                val totalCount = response.data?.totalCount
                val pageSize = response.data?.pageSize
                val totalPageNum = if (totalCount != null && pageSize != null) {
                    // Example: totalCount 25 and pageSize 10 give ceil(2.5) = 3 pages.
                    ceil(totalCount.toDouble() / pageSize).toInt()
                } else null
                // Paging ends once the current page reaches the page total or data is null; with
                // data but no counts, it keeps asking for the next page.
                val nextKey: Int? = response.data.let {
                    if (it == null) {
                        null
                    } else {
                        totalPageNum?.let { totalPageIndex ->
                            if (totalPageIndex <= currentIndex) null else currentIndex + 1
                        } ?: currentIndex + 1
                    }
                }
                newList.addAll(response.data?.content ?: listOf())
                // Pages are 1-based, so page 1 has no previous key.
                val prevKey = if (currentIndex > 1) {
                    currentIndex - 1
                } else {
                    null
                }
                viewModel.sendPageRequestAction(
                    WallBoxVersionInfoViewModel.WallBoxVersionAction.VersionHistorySuccess(
                        currentIndex,
                        newList.size
                    )
                )
                return LoadResult.Page(newList, prevKey, nextKey)
            }
            viewModel.sendPageRequestAction(
                WallBoxVersionInfoViewModel.WallBoxVersionAction.VersionHistoryError(
                    params.key,
                    response?.exception
                )
            )
            return LoadResult.Error(
                Exception("request data error")
            )
        } catch (e: Exception) {
            // Exceptions caught here become an Error result without notifying the view model.
            return LoadResult.Error(e)
        }
    }

}
