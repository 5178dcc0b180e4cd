/*
 * Loads the concierge order list page by page for Paging 3, using page numbers that start at 1.
 * Each load asks the service for one page, builds a forward-only Page and then reports the outcome
 * through uiActionChannel. Success is reported with the page number and record count; a failure is
 * reported with the server's error message.
 */
package com.dordarex.whisperschina.home.concierge.order.list

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dordarex.whisperschina.home.concierge.order.list.OrderListViewModel.OrderListUIAction.ContentListError
import com.dordarex.whisperschina.home.concierge.order.list.OrderListViewModel.OrderListUIAction.ContentListSuccess
import com.dordarex.whisperschina.model.bean.ConciergeOrderBean

import kotlin.reflect.KSuspendFunction1

@Suppress("EXPERIMENTAL_API_USAGE")
class OrderListContentDataSource(
    private val orderListContentService: OrderListContentService,
    private val uiActionChannel: KSuspendFunction1<OrderListViewModel.OrderListUIAction, Unit>
) : PagingSource<Int, ConciergeOrderBean>() {

    override fun getRefreshKey(state: PagingState<Int, ConciergeOrderBean>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null

        // Gives the page around the anchor. With prevKey null and nextKey 3, it returns 2.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ConciergeOrderBean> {
        // The first load has no key and starts at page 1.
        val currentPageNo = params.key ?: INIT_PAGE_NO

        val response = orderListContentService.getContentList(currentPageNo, pageSize = params.loadSize)

        try {
            // If data or records is missing, the !! below throws, which leads to the Error result
            // and a ContentListError.
            val pageResult = response.data?.data
            val currentContentList = pageResult?.records
            // A short page ends the list: with loadSize 20 and 12 records, nextKey becomes null.
            val endOfPaginationReached = currentContentList!!.size < params.loadSize

            // Loading only goes forward; earlier pages are never requested.
            val prevKey = null
            val nextKey = if (endOfPaginationReached) {
                null
            } else {
                // The next key comes from the pageNo the server returned, not from the requested
                // page.
                pageResult?.pageNo!!.plus(1)
            }

            val loadResult = LoadResult.Page(data = currentContentList,
                prevKey = prevKey, nextKey = nextKey)

            uiActionChannel(ContentListSuccess(currentPageNo, currentContentList.size))
            return loadResult

        } catch (e: Exception) {
            uiActionChannel(ContentListError(response.errorMsg, currentPageNo))
            return LoadResult.Error(e)
        }
    }

    private companion object {
        const val INIT_PAGE_NO = 1
    }
}
