/*
 * Declares the Retrofit API for catalogue content: paged lists, details, save and like state,
 * favourite and like lists, and recommendations. Retrofit builds the implementation, so each
 * call's HTTP request comes only from its annotation path and its parameters. Every response is
 * wrapped in WhispersResultBean with the payload type given. The paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates the interface.
 */
package com.dordarex.whisperschina.network.client

import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.model.bean.ContentRecommend
import com.dordarex.whisperschina.model.bean.FavoriteResult
import com.dordarex.whisperschina.model.bean.SaveLikeInfo
import com.dordarex.whisperschina.network.request.CatContentListRequestV2
import com.dordarex.whisperschina.network.request.ContentH5DetailNameRequest
import com.dordarex.whisperschina.network.request.ContentH5DetailRequest
import com.dordarex.whisperschina.network.request.ContentH5DetailTypeRequest
import com.dordarex.whisperschina.network.request.GetContentRecommendsRequest
import com.dordarex.whisperschina.network.request.GetSaveListRequest
import com.dordarex.whisperschina.network.request.SaveLikeContentRequest
import com.dordarex.whisperschina.network.request.result.CategoryContentResult
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CatContentListClient {
    @POST("whispers-wcontentcs/api/v2/app/content/getContentList")
    suspend fun getContentListV2(@Body catContentListRequestV2: CatContentListRequestV2): WhispersResultBean<CategoryContentResult>

    /**
     * getContentDetail is overloaded by argument type. A Long id selects this GET, with the id put
     * into the path. A ContentH5DetailRequest selects the v2 POST below, which returns a different
     * bean.
     */
    @GET("whispers-wcontentcs/api/app/content/contentDetail/{contentId}")
    suspend fun getContentDetail(@Path("contentId") contentId: Long): WhispersResultBean<CatContentBean>

    @POST("whispers-wcontentcs/api/v2/app/content/contentDetail")
    suspend fun getContentDetail(@Body req: ContentH5DetailRequest): WhispersResultBean<ContentH5DetailBean>

    /**
     * This method and the two beside it post to the same v2 contentDetail path. They differ only
     * in the request class sent as the body, and that class is what tells a lookup by id, name or
     * type apart.
     */
    @POST("whispers-wcontentcs/api/v2/app/content/contentDetail")
    suspend fun getContentDetailFromName(@Body req: ContentH5DetailNameRequest): WhispersResultBean<ContentH5DetailBean>

    @POST("whispers-wcontentcs/api/v2/app/content/contentDetail")
    suspend fun getContentDetailFromType(@Body req: ContentH5DetailTypeRequest): WhispersResultBean<ContentH5DetailBean>

    @GET("whispers-wcontentcs/api/app/content/getSaveOrLikeInfo/{contentId}")
    suspend fun getSaveOrLikeInfo(@Path("contentId") contentId: Long): WhispersResultBean<SaveLikeInfo>

    /**
     * The like, save, unlike and unsave methods all hit one operate endpoint with the same request
     * type. The method name never reaches the server, so the contents of SaveLikeContentRequest
     * alone decide the action. The payload is typed Any, so callers should judge the result from
     * the envelope and not from the data.
     */
    @POST("whispers-wcontentcs/api/v1/app/content/action/operate")
    suspend fun likeContent(@Body req: SaveLikeContentRequest): WhispersResultBean<Any>

    @POST("whispers-wcontentcs/api/v1/app/content/action/operate")
    suspend fun saveContent(@Body req: SaveLikeContentRequest): WhispersResultBean<Any>

    @POST("whispers-wcontentcs/api/v1/app/content/action/operate")
    suspend fun unlikeContent(@Body req: SaveLikeContentRequest): WhispersResultBean<Any>

    @POST("whispers-wcontentcs/api/v1/app/content/action/operate")
    suspend fun unsaveContent(@Body req: SaveLikeContentRequest): WhispersResultBean<Any>

    /**
     * The favourites and likes queries take the same request type and return the same
     * FavoriteResult shape; only the path differs.
     */
    @POST("whispers-wcontentcs/api/v1/app/content/favorites/query")
    suspend fun getSaveList(@Body req: GetSaveListRequest): WhispersResultBean<FavoriteResult>

    @POST("whispers-wcontentcs/api/v1/app/content/likes/query")
    suspend fun getLikeList(@Body req: GetSaveListRequest): WhispersResultBean<FavoriteResult>

    @POST("whispers-wcontentcs/api/v2/app/recommend/contentRecommend")
    suspend fun getContentRecommends(@Body req: GetContentRecommendsRequest): WhispersResultBean<ContentRecommend>

}
