/*
 * Retrofit interface for the home-page HTTP endpoints. Retrofit generates its implementation, and
 * the relative paths resolve against the base URL of the Retrofit instance that creates it. Query
 * calls return WhispersResultBean envelopes decoded by the configured converter. downloadFile
 * skips decoding and hands back the raw ResponseBody that HomePageVideoDownloadService streams to
 * disk. Every method is suspend, so it must be called from a coroutine.
 */
package com.dordarex.whisperschina.feature.homepage.service

import com.dordarex.whisperschina.feature.homepage.bean.BespokeBrochureBean
import com.dordarex.whisperschina.feature.homepage.bean.BespokeGalleryDetailBean
import com.dordarex.whisperschina.feature.homepage.bean.BespokeGalleryListBean
import com.dordarex.whisperschina.feature.homepage.bean.BespokeGalleryTagGroupBean
import com.dordarex.whisperschina.feature.homepage.bean.BespokeHomepageBean
import com.dordarex.whisperschina.feature.homepage.bean.CampaignBean
import com.dordarex.whisperschina.feature.homepage.bean.ContentListBean
import com.dordarex.whisperschina.feature.homepage.bean.FeedbackThumbRequest
import com.dordarex.whisperschina.feature.homepage.bean.HomePageBean
import com.dordarex.whisperschina.feature.homepage.bean.TargerizationContentBean
import com.dordarex.whisperschina.feature.homepage.request.BespokeBrochureRequest
import com.dordarex.whisperschina.feature.homepage.request.BespokeGalleryDetailRequest
import com.dordarex.whisperschina.feature.homepage.request.BespokeGalleryListRequest
import com.dordarex.whisperschina.feature.homepage.request.ContentListRequest
import com.dordarex.whisperschina.feature.homepage.request.QueryTargerizationContentRequest
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import retrofit2.http.Streaming

interface RRHomePageClient {
    /**
     * Sent as POST, with the ContentListRequest serialized into the request body by the converter.
     */
    @POST("whispers-wcontentcs/api/v1/app/content/queryContentListByContentType")
    suspend fun queryContentListByContentType(
        @Body req: ContentListRequest
    ): WhispersResultBean<ContentListBean>

    /**
     * Uses the v4 path, while the other content endpoints here use v1 or v3, so HomePageBean must
     * match the v4 response shape.
     */
    @GET("whispers-wcontentcs/api/v4/app/content/queryHomePage")
    suspend fun queryHomePage(): WhispersResultBean<HomePageBean>

    @GET("whispers-wcontentcs/api/v1/app/bespoke/queryHomePage")
    suspend fun queryBespokeHomePage(): WhispersResultBean<BespokeHomepageBean>

    @POST("whispers-wcontentcs/api/v1/app/bespoke/queryBespokeBrochureList")
    suspend fun queryBespokeBrochureList(@Body req: BespokeBrochureRequest): WhispersResultBean<List<BespokeBrochureBean>>

    /**
     * This is the only endpoint here under the whispers-wccs prefix rather than
     * whispers-wcontentcs.
     */
    @GET("whispers-wccs/api/v1/app/campaign/getEnabledCampaign")
    suspend fun queryEnableCampaign(): WhispersResultBean<CampaignBean>

    /**
     * The data is typed Any, so the response content is not mapped to a specific bean.
     */
    @POST("whispers-wcontentcs/api/v1/app/content/thumbHomepage")
    suspend fun thumbFeedBack(
        @Body request: FeedbackThumbRequest
    ): WhispersResultBean<Any>

    /**
     * region is appended as a URL-encoded query parameter, so "CN" gives
     * queryGalleryTag?region=CN.
     */
    @GET("whispers-wcontentcs/api/v1/app/bespoke/queryGalleryTag")
    suspend fun queryGalleryTagGroupList(
        @Query("region") region: String,
    ): WhispersResultBean<List<BespokeGalleryTagGroupBean>>

    @POST("whispers-wcontentcs/api/v1/app/bespoke/queryGalleryListByTag")
    suspend fun queryGalleryListByTag(
        @Body req: BespokeGalleryListRequest
    ): WhispersResultBean<BespokeGalleryListBean>

    @POST("whispers-wcontentcs/api/v1/app/bespoke/queryGalleryById")
    suspend fun queryGalleryDetail(
        @Body req: BespokeGalleryDetailRequest
    ): WhispersResultBean<BespokeGalleryDetailBean>

    @POST("whispers-wcontentcs/api/v3/app/content/queryTargetizationContent")
    suspend fun queryTargerizationContent(
        @Body request: QueryTargerizationContentRequest
    ): WhispersResultBean<TargerizationContentBean>

    @GET
    @Streaming
    suspend fun downloadFile(
        @Url fileUrl: String
    ): ResponseBody
}
