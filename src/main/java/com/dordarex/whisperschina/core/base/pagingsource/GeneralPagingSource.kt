/*
 * Loads pages with a suspend request keyed by a last-update timestamp instead of a page index,
 * using the two extractor functions to pull the items and the next timestamp out of each Resource.
 * The timestamp from one response becomes the key of the next request and is kept in a mutable
 * field shared across loads, so loads depend on running in order.
 */
package com.dordarex.whisperschina.core.base.pagingsource

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dordarex.whisperschina.model.Resource

class GeneralPagingSource<T, U : Any>(
    private val request: suspend (Int, Long?) -> Resource<T>,
    private val listValue: (Resource<T>) -> List<U>?,
    private val lastUpdateTimeValue: (Resource<T>) -> Long
) : PagingSource<Long, U>() {

    private var lastUpdateTime: Long? = null

    override fun getRefreshKey(state: PagingState<Long, U>): Long? {
        return lastUpdateTime
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, U> {
        // A FinalKey load skips the request and returns an empty page with a null next key, which
        // ends paging; for example, loadSize 10 with 7 items returned gives FinalKey, and the next
        // load then ends here.
        val response = if (params.key == FinalKey) null else request(params.loadSize, params.key)
        if (response == null) return LoadResult.Page(
            emptyList(),
            lastUpdateTime,
            null,
        )
        val content = if (response.isSuccess) listValue(response) ?: emptyList() else emptyList()

        // The timestamp held before this response becomes the page's previous key.
        val lastKey = lastUpdateTime
        lastUpdateTime = if (response.isSuccess) {
            lastUpdateTimeValue(response)
        } else {
            null
        }

        // A short or empty page means there is nothing more to load
        val key = if (content.isEmpty() || content.count() < params.loadSize) {
            FinalKey
        } else {
            lastUpdateTime
        }

        if (response.isSuccess) {
            return LoadResult.Page(
                content,
                lastKey,
                key,
            )
        }
        return LoadResult.Error(response.exception ?: Exception())
    }

    companion object {

        const val FinalKey = -1L

        fun buildPagingConfig(
            pageSize: Int = 10,
            initialLoadSize: Int = 10,
            prefetchDistance: Int = 3
        ): PagingConfig = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = prefetchDistance,
            enablePlaceholders = false,
            initialLoadSize = initialLoadSize,
        )
    }
}
