/*
 * Pages video records of one category from the content service for the Paging library. Each load
 * requests the page number in its key, starting at 1, and the requested load size. Paging runs
 * forward only. A failed response becomes a LoadResult.Error that carries the service message and
 * exception.
 */
package com.dordarex.whisperschina.home.profile.tutorial

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.model.bean.VideoRecordsPageData
import com.dordarex.whisperschina.network.request.GetVideoListRequest
import com.dordarex.whisperschina.network.service.ContentCompositeService

class VideoRecordDataSource(
    private val contentCompositeService: ContentCompositeService,
    private val category: String
) :
    PagingSource<Int, VideoRecord>() {

    override fun getRefreshKey(state: PagingState<Int, VideoRecord>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Since prevKey is always null, this uses nextKey minus 1. For example, a page whose
            // nextKey is 3 refreshes page 2. A last page has both keys null, so refresh restarts
            // at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoRecord> {
        val pageNum = params.key ?: INIT_PAGE_NO
        val request = GetVideoListRequest(
            pageNo = pageNum,
            pageSize = params.loadSize,
            category = category
        )
        val response = contentCompositeService.getVideoList(request)
        if (response.isSuccess) {
            val videoListData = response.data?.data
            val result = videoListData?.records
            // A short page, such as 7 records for a loadSize of 20, ends paging. A full page
            // continues from the server's returned pageNo, not the requested one.
            val nextKey =
                if (result != null && result.size >= params.loadSize && videoListData != null) {
                    videoListData.pageNo + 1
                } else {
                    null
                }
            return LoadResult.Page(
                data = result ?: emptyList(),
                prevKey = null,
                nextKey = nextKey
            )
        } else {
            return LoadResult.Error(Throwable(response.errorMsg, response.exception))
        }
    }

    private companion object {
        const val INIT_PAGE_NO = 1
    }
}
