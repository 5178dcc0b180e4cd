/*
 * Loads pages of qualification content for Paging, keyed by page number, and reports each outcome
 * through uiActionChannel. load fetches one page and derives the next key from total and pageSize.
 * It returns a Page and sends ContentListSuccess, or, on any exception, sends ContentListError and
 * returns an Error.
 */
package com.dordarex.whisperschina.home.profile.settings.qalification

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dordarex.whisperschina.service.cwus.bean.OperatorQualificationContentBean
import com.dordarex.whisperschina.home.profile.settings.qalification.OperatorQualificationViewModel.OperatorUIAction
import kotlin.math.ceil
import kotlin.reflect.KSuspendFunction1

class OperatorQualificationContentDataSource(
    private val qualificationContentService: OperatorQualificationService,
    private val uiActionChannel: KSuspendFunction1<OperatorUIAction, Unit>) :
        PagingSource<Int, OperatorQualificationContentBean>() {

    override fun getRefreshKey(state: PagingState<Int, OperatorQualificationContentBean>): Int? {
        // With no refresh key, a refresh restarts from the initial key the Pager supplies.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OperatorQualificationContentBean> {
        // no request is made without a page key; the failure is reported below
        val currentResponse = params.key?.let {
            qualificationContentService.getContentList(it, params.loadSize)
        }
        return try {
            val result = currentResponse?.data?.data
            val contentList = result?.records
            val total = result?.total
            val pageSize = result?.pageSize
            // For example, total 25 with pageSize 10 gives ceil(2.5) = 3 pages.
            val totalPages = if (total == null || pageSize == null)
                null
            else
                ceil(total.toDouble() / pageSize).toInt()

            val nextKey = if (contentList?.isEmpty() == true) {
                null
            } else {
                // With 3 pages, key 3 gives no next key and key 2 gives 3. If totalPages is null
                // it never equals the key, so paging continues until a page comes back empty.
                if (totalPages == params.key) null else params.key!! + 1
            }
            // Key 1 or below has no previous page, and key 3 gives 2. A null key throws here and
            // is caught below.
            val prevKey = if (params.key!! <= 1) null else params.key!! - 1

            // Null records throw here, and the catch turns this into an Error.
            LoadResult.Page(contentList!!, prevKey, nextKey).also {
                uiActionChannel(OperatorUIAction.ContentListSuccess(params.key, contentList.size))
            }
        } catch (error: Exception) {
            // The exception from the response is null when no request was made or the response
            // carries none.
            uiActionChannel(OperatorUIAction.ContentListError(currentResponse?.exception, params.key))
            LoadResult.Error(error)
        }
    }

}
