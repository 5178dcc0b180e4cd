/*
 * Declares Retrofit calls for tutorial videos: listing by category, detail, thumbing,
 * recommendation detail and favouriting. The favourite pair posts to the same content operate path
 * as the like and save calls in CatContentListClient. So the SaveLikeContentRequest body decides
 * what the server does.
 */
package com.dordarex.whisperschina.network.client

import com.dordarex.whisperschina.model.bean.RecommendDetailData
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.model.bean.VideoRecordsPageData
import com.dordarex.whisperschina.network.request.DetailRequest
import com.dordarex.whisperschina.network.request.GetVideoListRequest
import com.dordarex.whisperschina.network.request.RecommendDetailRequest
import com.dordarex.whisperschina.network.request.SaveLikeContentRequest
import com.dordarex.whisperschina.network.request.ThumbRequest
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import retrofit2.http.Body
import retrofit2.http.POST

interface ContentCompositeClient {
    @POST("whispers-wcontentcs/api/v1/app/tutorial/video/listByCategory")
    suspend fun getVideoList(@Body request: GetVideoListRequest): WhispersResultBean<VideoRecordsPageData>

    /**
     * favorite and unfavorite send identical requests apart from the body. Their payload is typed
     * Any, so success must be read from the envelope.
     */
    @POST("whispers-wcontentcs/api/v1/app/content/action/operate")
    suspend fun favorite(@Body request: SaveLikeContentRequest): WhispersResultBean<Any>

    @POST("whispers-wcontentcs/api/v1/app/content/action/operate")
    suspend fun unfavorite(@Body request: SaveLikeContentRequest): WhispersResultBean<Any>

    @POST("whispers-wcontentcs/api/v1/app/tutorial/video/detail")
    suspend fun detail(@Body request: DetailRequest): WhispersResultBean<VideoRecord>

    /**
     * The thumb result arrives as a Boolean inside the envelope.
     */
    @POST("whispers-wcontentcs/api/v1/app/tutorial/video/thumb")
    suspend fun thumbVideo(@Body thumbRequest: ThumbRequest): WhispersResultBean<Boolean>

    @POST("whispers-wcontentcs/api/v1/app/tutorial/video/recommend/detail")
    suspend fun recommendDetail(@Body recommendDetailRequest: RecommendDetailRequest): WhispersResultBean<RecommendDetailData>
}
