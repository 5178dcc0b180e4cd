/*
 * Exposes the home-page and Bespoke queries of IRRHomePageService by forwarding each call to
 * RRHomePageClient inside doAction, inherited from BaseNetworkService, and returning the Resource
 * that doAction yields. Methods that take plain values first pack them into a request object. The
 * rest pass their argument straight through or send nothing. The class keeps no state beyond the
 * client.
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
import com.dordarex.whisperschina.feature.homepage.request.TargerizationType
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.BaseNetworkService

/**
 * The client is the only dependency, and every override delegates to it with no caching or extra
 * logic, so a change in request shape belongs in the request classes or the client.
 */
class RRHomePageService(
    private val client: RRHomePageClient
) : BaseNetworkService(), IRRHomePageService {

    /**
     * brochureType is wrapped unchanged in BespokeBrochureRequest, so an empty or unknown type
     * reaches the client exactly as given.
     */
    override suspend fun queryBespokeBrochureList(brochureType: String): Resource<List<BespokeBrochureBean>> =
        doAction { client.queryBespokeBrochureList(BespokeBrochureRequest(brochureType)) }

    override suspend fun queryBespokeHomePage(): Resource<BespokeHomepageBean> =
        doAction { client.queryBespokeHomePage() }

    /**
     * The arguments go into ContentListRequest in the order contentTypeId, lastUpdateTime,
     * pageSize. A null lastUpdateTime is passed through as null rather than replaced with a
     * default.
     */
    override suspend fun queryContentListByContentType(
        contentTypeId: Long,
        lastUpdateTime: Long?,
        pageSize: Int
    ): Resource<ContentListBean> =
        doAction { client.queryContentListByContentType(ContentListRequest(contentTypeId, lastUpdateTime, pageSize)) }

    override suspend fun queryEnableCampaign(): Resource<CampaignBean> =
        doAction { client.queryEnableCampaign() }

    /**
     * Only the gallery id is sent, wrapped in BespokeGalleryDetailRequest.
     */
    override suspend fun queryGalleryDetail(galleryId: Int): Resource<BespokeGalleryDetailBean> =
        doAction { client.queryGalleryDetail(BespokeGalleryDetailRequest(galleryId)) }

    /**
     * Unlike the other queries, the caller builds BespokeGalleryListRequest itself, so every field
     * of the request is the caller's choice.
     */
    override suspend fun queryGalleryListByTag(galleryListRequest: BespokeGalleryListRequest): Resource<BespokeGalleryListBean> =
        doAction { client.queryGalleryListByTag(galleryListRequest) }

    /**
     * region is passed as a bare String with no request wrapper.
     */
    override suspend fun queryGalleryTagGroupList(region: String): Resource<List<BespokeGalleryTagGroupBean>> =
        doAction { client.queryGalleryTagGroupList(region) }

    override suspend fun queryHomePage(): Resource<HomePageBean> =
        doAction { client.queryHomePage() }

    /**
     * Both values go into QueryTargerizationContentRequest unchanged, and needPopup is not
     * interpreted here.
     */
    override suspend fun queryTargerizationContent(type: TargerizationType, needPopup: Boolean): Resource<TargerizationContentBean> =
        doAction { client.queryTargerizationContent(QueryTargerizationContentRequest(type, needPopup)) }

    /**
     * The payload is typed Any?, so callers get no typed body and can only act on the Resource
     * itself.
     */
    override suspend fun thumbFeedBack(request: FeedbackThumbRequest): Resource<Any?> =
        doAction { client.thumbFeedBack(request) }
}
