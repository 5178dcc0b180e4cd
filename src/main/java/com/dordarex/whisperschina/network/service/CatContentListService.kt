/*
 * Wraps the content client's endpoints in suspend functions that each run one request through the
 * inherited doAction, building request objects from plain arguments. Most calls pass straight
 * through to the client. The category list call is the only one with a side effect: it writes the
 * fetched list to RequestCacheStore as JSON, keyed by the category id. Save, unsave, like and
 * unlike all build the same request type, and differ only in the endpoint and a fixed action
 * string.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.client.CatContentListClient
import com.dordarex.whisperschina.network.client.HomePageClient
import com.dordarex.whisperschina.network.request.CatContentListRequestV2
import com.dordarex.whisperschina.network.request.ContentH5DetailNameRequest
import com.dordarex.whisperschina.network.request.ContentH5DetailRequest
import com.dordarex.whisperschina.network.request.ContentH5DetailTypeRequest
import com.dordarex.whisperschina.network.request.GetContentRecommendsRequest
import com.dordarex.whisperschina.network.request.GetSaveListRequest
import com.dordarex.whisperschina.network.request.SaveLikeContentRequest
import com.dordarex.whisperschina.network.request.result.CategoryContentResult
import com.dordarex.whisperschina.store.RequestCacheStore
import com.google.gson.Gson

class CatContentListService(
    val client: CatContentListClient,
    val homePageClient: HomePageClient
) : BaseNetworkService() {

    suspend fun getContentDetail(contentId: Long) = doAction {
        client.getContentDetail(contentId)
    }

    /**
     * Calls the same client method name as getContentDetail, but passes the id wrapped in a
     * request object instead of the bare id.
     */
    suspend fun getContentH5Detail(contentId: Long) = doAction {
        client.getContentDetail(ContentH5DetailRequest(contentId))
    }

    suspend fun getContentH5DetailFromName(contentName: String) = doAction {
        client.getContentDetailFromName(ContentH5DetailNameRequest(contentName))
    }

    suspend fun getContentH5TypeDetail(type: String) = doAction {
        client.getContentDetailFromType(ContentH5DetailTypeRequest(type))
    }

    /**
     * 分类 内容列表
     * @param categoryId 分类id
     * @param lastUpdateTime 上次拉取时间
     * @param pageSize 分页大小
     */
    suspend fun getContentListV2(
        categoryId: Int,
        lastUpdateTime: Long?,
        pageSize: Int
    ): Resource<CategoryContentResult> = doAction {
        // The request takes its arguments positionally in the order lastUpdateTime, pageSize,
        // categoryId, which is not the order of this function's parameters, so keep it when
        // editing.
        client.getContentListV2(
            CatContentListRequestV2(
                lastUpdateTime,
                pageSize,
                categoryId
            )
        )
    }.also { resource ->
        //仅更新数据时覆盖缓存
        if (resource.isSuccess && lastUpdateTime == null) {
            // The cache is written only on success with a null lastUpdateTime, meaning a fresh
            // first fetch; paged loads never overwrite it. A null data or list skips the write.
            // For example, categoryId 12 stores the list under key "12".
            resource.data?.data?.contentList?.let {
                RequestCacheStore.get().setContentToCache(categoryId.toString(),
                    Gson().toJson(it))
            }
        }
    }

    /**
     * With no arguments, this sends type "content" and both ids as null.
     */
    suspend fun getContentRecommend(
        type: String = "content",
        contentTypeId: Long? = null,
        conciergeTagId: Long? = null
    ) = doAction {
        client.getContentRecommends(GetContentRecommendsRequest(type, contentTypeId, conciergeTagId))
    }

    suspend fun getSaveOrLikeInfo(contentId: Long) = doAction {
        client.getSaveOrLikeInfo(contentId)
    }

    /**
     * Both branches send the same request; isLike only picks the like list or the save list
     * endpoint.
     */
    suspend fun getSaveOrLikeList(lastUpdateTime: Long?, pageSize: Int, isLike: Boolean) = if(isLike){
        doAction {
            client.getLikeList(GetSaveListRequest(lastUpdateTime, pageSize))
        }
    } else{
        doAction {
            client.getSaveList(GetSaveListRequest(lastUpdateTime, pageSize))
        }
    }


    /**
     * The "favorite" action string pairs with "unfavorite" in unsaveContent.
     */
    suspend fun saveContent(contentId: Long, publishChannel: String) = doAction {
            client.saveContent(SaveLikeContentRequest(contentId, publishChannel, "favorite"))
    }


    suspend fun unsaveContent(contentId: Long, publishChannel: String) = doAction {
        client.unsaveContent(
            SaveLikeContentRequest(
                contentId,
                publishChannel,
                "unfavorite"
            )
        )
    }


    /**
     * The "like" action string pairs with "unlike" in unlikeContent.
     */
    suspend fun likeContent(contentId: Long, publishChannel: String) = doAction {
        client.likeContent(SaveLikeContentRequest(contentId, publishChannel, "like"))
    }

    suspend fun unlikeContent(contentId: Long, publishChannel: String) = doAction {
        client.unlikeContent(SaveLikeContentRequest(contentId, publishChannel, "unlike"))
    }

}
