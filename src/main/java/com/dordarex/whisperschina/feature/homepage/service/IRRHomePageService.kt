/*
 * Declares the suspending home-page operations offered to callers, each returning its data wrapped
 * in Resource rather than the WhispersResultBean envelope that RRHomePageClient returns. Unlike
 * the client, most methods take plain values such as ids, types or a region instead of request
 * objects.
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
import com.dordarex.whisperschina.feature.homepage.request.BespokeGalleryListRequest
import com.dordarex.whisperschina.feature.homepage.request.TargerizationType
import com.dordarex.whisperschina.model.Resource

interface IRRHomePageService {
    /**
     * lastUpdateTime is nullable, so a call can leave it out while still giving contentTypeId and
     * pageSize.
     */
    suspend fun queryContentListByContentType(
        contentTypeId: Long,
        lastUpdateTime: Long?,
        pageSize: Int
    ): Resource<ContentListBean>

    suspend fun queryEnableCampaign(): Resource<CampaignBean>

    /**
     * The payload type is Any?, so callers get no typed data back.
     */
    suspend fun thumbFeedBack(request: FeedbackThumbRequest): Resource<Any?>

    suspend fun queryHomePage(): Resource<HomePageBean>

    suspend fun queryBespokeHomePage(): Resource<BespokeHomepageBean>

    suspend fun queryBespokeBrochureList(brochureType: String): Resource<List<BespokeBrochureBean>>

    suspend fun queryGalleryTagGroupList(region: String): Resource<List<BespokeGalleryTagGroupBean>>

    suspend fun queryGalleryListByTag(galleryListRequest: BespokeGalleryListRequest): Resource<BespokeGalleryListBean>

    /**
     * The plain Int id stands in for the BespokeGalleryDetailRequest that the client's counterpart
     * expects.
     */
    suspend fun queryGalleryDetail(galleryId: Int): Resource<BespokeGalleryDetailBean>

    /**
     * Both parameters have defaults, so a bare call asks for TOAST content with needPopup false.
     * Overriding implementations inherit these defaults and cannot declare their own.
     */
    suspend fun queryTargerizationContent(
        type: TargerizationType = TargerizationType.TOAST,
        needPopup: Boolean = false
    ): Resource<TargerizationContentBean>
}
