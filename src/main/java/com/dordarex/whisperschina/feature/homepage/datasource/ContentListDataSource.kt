/*
 * Pages content items of one content type from the home page service, using the last-update
 * timestamp returned with each page as the key for the next one. Each load first sends a loading
 * action to uiActionChannel, then a success, empty or error action depending on the result.
 * lastUpdateTime is the state shared between loads: every page with a non-null response overwrites
 * it, so it becomes both the next page's key and the following page's prevKey. FinalKey marks the
 * end of the list, and loading it returns an empty page without any service call.
 */
package com.dordarex.whisperschina.feature.homepage.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dordarex.whisperschina.feature.homepage.bean.ContentBean
import com.dordarex.whisperschina.feature.homepage.service.IRRHomePageService
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentListViewModel


class ContentListDataSource(
    private val homepageService: IRRHomePageService,
    private val contentTypeId: Long,
    private val uiActionChannel: suspend (ContentListViewModel.CatContentAction) -> Unit
) : PagingSource<Long, ContentBean>() {

    /**
     * Timestamp from the latest response, or null before any page has loaded; it is reused as
     * nextKey, as prevKey and as the refresh key.
     */
    private var lastUpdateTime: Long? = null

    /**
     * A refresh with an anchor restarts from lastUpdateTime rather than from a key derived from
     * the anchor position; null reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<Long, ContentBean>): Long? {
        return if (state.anchorPosition != null) {
            lastUpdateTime
        } else {
            null
        }
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ContentBean> {
        uiActionChannel(ContentListViewModel.CatContentAction.ContentListLoading)
        val setKey: Long? = params.key
        // The sentinel short-circuits the request, and the empty page with a null nextKey tells
        // Paging to stop appending.
        val response = if (setKey == FinalKey) {
            null
        } else {
            homepageService.queryContentListByContentType(contentTypeId, setKey, params.loadSize)
        }
        return if (response == null) {
            LoadResult.Page(emptyList(), lastUpdateTime, null) // reach final page;
        } else {
            try {
                val contentListData = response.data?.data
                val contentList = contentListData?.contentList
                // Only the initial load (null key) that returns a non-null empty list counts as an
                // empty list; later empty pages fall through to the normal branch.
                if (params.key == null && contentList != null && contentList.isEmpty()) {
                    uiActionChannel(ContentListViewModel.CatContentAction.ContentListEmpty)
                    LoadResult.Page(emptyList(), lastUpdateTime, null) // reach final page;
                } else {
                    val prevKey = lastUpdateTime
                    lastUpdateTime = contentListData?.lastUpdateTime
                    // With loadSize 20, a full page of 20 items gives the new timestamp as
                    // nextKey, while 12 items give FinalKey, so the next load makes no call.
                    val nextKey = if (contentList != null && contentList.isNotEmpty() && contentList.size >= params.loadSize) {
                        lastUpdateTime
                    } else {
                        FinalKey
                    }
                    // The success action reports the key that was requested (setKey), not the
                    // newly stored timestamp.
                    LoadResult.Page(contentList!!, prevKey, nextKey).also {
                        val type = contentListData?.contentType ?: ""
                        uiActionChannel(
                            ContentListViewModel.CatContentAction.ContentListSuccess(
                                lastUpdateTime = setKey,
                                count = contentList.size,
                                contentType = type
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while building the page is reported to the UI before being
                // returned as a load error.
                uiActionChannel(
                    ContentListViewModel.CatContentAction.ContentListError(
                        lastUpdateTime = setKey, exception = response.exception
                    )
                )
                LoadResult.Error(e)
            }
        }
    }

    companion object {
        /**
         * Sentinel key meaning no further page exists; load never passes it to the service.
         */
        const val FinalKey: Long = -1L
    }
}
