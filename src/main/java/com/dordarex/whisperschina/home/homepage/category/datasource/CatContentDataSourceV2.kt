/*
 * Loads a category's content list page by page for Paging 3, with a timestamp the server returns
 * as the key. Each load reports loading, then success or error, through the suspend callback. The
 * timestamp from the latest response is stored in lastUpdateTime and serves as the next key and
 * the refresh key. The key -1 marks the end of the list, and if the first page fails, a cached
 * list for the category is served.
 */
package com.dordarex.whisperschina.home.homepage.category.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dordarex.whisperschina.home.homepage.category.ExploreViewModel
import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.network.service.CatContentListService
import com.dordarex.whisperschina.store.RequestCacheStore
import kotlin.reflect.KSuspendFunction1

class CatContentDataSourceV2 (private val catContentListService: CatContentListService, private val categoryId: Int,private val
        uiActionChannel: KSuspendFunction1<ExploreViewModel.CatContentAction, Unit>
): PagingSource<Long, CatContentBean>() {
    /**
     * Shared across loads, so every load overwrites it and getRefreshKey returns whatever the
     * latest response carried.
     */
    private var lastUpdateTime: Long? = null
    companion object {
        const val FinalKey = -1L
    }
    override fun getRefreshKey(state: PagingState<Long, CatContentBean>): Long? {
        return if (state.anchorPosition == null) {
            null
        } else {
            lastUpdateTime
        }
    }


    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, CatContentBean> {
        uiActionChannel.invoke(ExploreViewModel.CatContentAction.ContentListLoading)
        // A FinalKey (-1) load skips the network and returns an empty page with a null nextKey,
        // which stops further appends.
        val resource = if(params.key == null || params.key != FinalKey){
            catContentListService.getContentListV2(categoryId,params.key,params.loadSize)
        }else{
            null
        }
        if (resource == null){
            return LoadResult.Page(
                emptyList(),lastUpdateTime, null
            )
        }
        try {
            val catContentList = resource.data?.data
            val contentList = catContentList?.contentList
            // Captured before the overwrite below, so each page's prevKey is the timestamp from
            // the load before it.
            val prevKey = lastUpdateTime
            lastUpdateTime = resource.data?.data?.lastUpdateTime
            // With loadSize 20, a 12-item reply gives FinalKey, while a 20-item reply gives the
            // new lastUpdateTime.
            val nextKey = if (contentList.isNullOrEmpty() || contentList.size < params.loadSize){
                FinalKey
            }else{
                lastUpdateTime
            }
            // A missing list makes contentList!! throw, which sends control to the catch block.
            val loadResult = LoadResult.Page(
                data = contentList!!,
                prevKey = prevKey, // If PrevKey is null, then prepend operation can't be called
                nextKey = nextKey // If nextKey is null, then append operation can't be called
            )
            uiActionChannel.invoke(ExploreViewModel.CatContentAction.ContentListSuccess(params.key, contentList.size))
            return loadResult
        } catch (e: Exception) {
            // handle for the first page
            if (params.key == null){
                // Only the initial load (null key) falls back to the cache, and only when the
                // cache is non-empty.
                val cache = RequestCacheStore.get().getContentFromCache(categoryId.toString())
                if (!cache.isNullOrEmpty()){
                    val nextKey = if (cache.size < params.loadSize){
                        FinalKey
                    }else{
                        lastUpdateTime
                    }
                    val load = LoadResult.Page(
                        data = cache,
                        prevKey = null, // If PrevKey is null, then prepend operation can't be called
                        nextKey = nextKey // If nextKey is null, then append operation can't be called
                    )
                    uiActionChannel.invoke(ExploreViewModel.CatContentAction.ContentListSuccess(params.key, cache.size))
                    return load
                }
            }
            // Any other failure reports the resource's exception and returns LoadResult.Error.
            uiActionChannel.invoke(ExploreViewModel.CatContentAction.ContentListError(params.key, resource.exception))
            return LoadResult.Error(e)
        }
    }


}
