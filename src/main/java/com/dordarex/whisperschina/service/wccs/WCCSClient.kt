/*
 * Declares the WCCS HTTP endpoints for Retrofit to implement. Each is a suspend function whose
 * path comes from RequestConfig and whose response body is parsed into a WhispersResultBean
 * holding the typed payload. Most calls are POSTs that carry a request object as the body, while
 * auth status, FTU version, document history, maintenance notice and page config are GETs. The
 * functions return the body type rather than Response, so Retrofit throws HttpException for a
 * non-2xx status. Network failures also surface as exceptions, so callers have to catch them.
 */
package com.dordarex.whisperschina.service.wccs

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.wccs.model.AuthAcceptBean
import com.dordarex.whisperschina.service.wccs.model.CTADisabledComponent
import com.dordarex.whisperschina.service.wccs.model.ConciergeAuthStatus
import com.dordarex.whisperschina.service.wccs.model.ConciergeFeedbackConfigBean
import com.dordarex.whisperschina.service.wccs.model.ConciergeFeedbackDetailBean
import com.dordarex.whisperschina.service.wccs.model.FeedbackConfigBean
import com.dordarex.whisperschina.service.wccs.model.FeedbackItemBean
import com.dordarex.whisperschina.service.wccs.model.FeedbackListBean
import com.dordarex.whisperschina.service.wccs.model.FtuDataBean
import com.dordarex.whisperschina.service.wccs.model.Geo2AddressBean
import com.dordarex.whisperschina.service.wccs.model.HotLine
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.service.wccs.model.MaintenanceNotice
import com.dordarex.whisperschina.service.wccs.model.OwnerSurveyHistoryListBean
import com.dordarex.whisperschina.service.wccs.model.PersonalInfoHistory
import com.dordarex.whisperschina.service.wccs.model.QueryLinkBean
import com.dordarex.whisperschina.service.wccs.model.QueryPasswordPolicyInfoBean
import com.dordarex.whisperschina.service.wccs.request.Geo2AddressEncryptedRequest
import com.dordarex.whisperschina.service.wccs.request.HotLineRequest
import com.dordarex.whisperschina.service.wccs.request.MultiAcceptTCRequest
import com.dordarex.whisperschina.service.wccs.request.MultiRequiredTCRequest
import com.dordarex.whisperschina.service.wccs.request.QueryConciergeFeedbackByIdRequest
import com.dordarex.whisperschina.service.wccs.request.QueryConciergeFeedbackConfigRequest
import com.dordarex.whisperschina.service.wccs.request.QueryConciergeFeedbackListRequest
import com.dordarex.whisperschina.service.wccs.request.QueryFeedbackByIdRequest
import com.dordarex.whisperschina.service.wccs.request.QueryFeedbackConfigRequest
import com.dordarex.whisperschina.service.wccs.request.QueryFeedbackListRequest
import com.dordarex.whisperschina.service.wccs.request.QueryLinkRequest
import com.dordarex.whisperschina.service.wccs.request.QueryPasswordPolicyInfoRequest
import com.dordarex.whisperschina.service.wccs.request.RequiredTCRequest
import com.dordarex.whisperschina.service.wccs.request.SubmitConciergeFeedbackRequest
import com.dordarex.whisperschina.service.wccs.request.SubmitFeedbackConfigRequest
import com.dordarex.whisperschina.service.wccs.request.TCAcceptRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WCCSClient {

    /**
     * Shares LATEST_DOCUMENTS with getLatestDocuments below. This method sends a RequiredTCRequest
     * body, while the other sends a POST with no body at all.
     */
    @POST(RequestConfig.LATEST_DOCUMENTS)
    suspend fun getLatestDocumentsFeature(@Body requiredTCRequest: RequiredTCRequest): WhispersResultBean<LatestDocumentBean>

    @POST(RequestConfig.LATEST_DOCUMENTS)
    suspend fun getLatestDocuments():WhispersResultBean<LatestDocumentBean>

    /**
     * Uses the v1/app path and a MultiRequiredTCRequest body, and returns a map of
     * LatestDocumentBean rather than a single bean. requestAcceptWithBatchFeature has the same
     * shape for the batch required-accept check.
     */
    @POST(RequestConfig.MULTI_LATEST_DOCUMENTS)
    suspend fun getMultiLatestDocumentsFeature(@Body requiredTCRequest: MultiRequiredTCRequest): WhispersResultBean<Map<String, LatestDocumentBean>>

    @POST(RequestConfig.REQUIRED_ACCEPT)
    suspend fun requestAcceptWithFeature(@Body requiredTCRequest: RequiredTCRequest): WhispersResultBean<LatestDocumentBean>

    @POST(RequestConfig.BATCH_REQUIRED_ACCEPT)
    suspend fun requestAcceptWithBatchFeature(@Body requiredTCRequest: MultiRequiredTCRequest): WhispersResultBean<Map<String, LatestDocumentBean>>

    @POST(RequestConfig.REQUIRED_ACCEPT)
    suspend fun requiredAccept(): WhispersResultBean<LatestDocumentBean>

    /**
     * The payload is untyped (Any), so the result can only be checked for success or failure.
     * multiAccept below works the same way.
     */
    @POST(RequestConfig.TC_ACCEPTANCE)
    suspend fun tcAcceptances(): WhispersResultBean<Any>

    @GET(RequestConfig.GET_AUTH_STATUS)
    suspend fun getAuthStatus(): WhispersResultBean<ConciergeAuthStatus>

    @GET(RequestConfig.GET_FTU_VERSION)
    suspend fun getFtuVersion(): WhispersResultBean<FtuDataBean>

    @GET(RequestConfig.DOCUMENTS_HISTORY)
    suspend fun getPersonalInfoHistory(): WhispersResultBean<List<PersonalInfoHistory>>

    @POST(RequestConfig.MULTI_TC_ACCEPT)
    suspend fun multiAccept(@Body request: MultiAcceptTCRequest): WhispersResultBean<Any>

    @POST(RequestConfig.QUERY_HOT_LINE)
    suspend fun queryHotline(@Body request: HotLineRequest): WhispersResultBean<HotLine>

    /**
     * IWCCSService has two tcAccept overloads: one has a nullable featureName, and the other adds
     * authStatus. Only this endpoint exists, so both overloads have to be expressed through
     * TCAcceptRequest.
     */
    @POST(RequestConfig.TC_ACCEPT)
    suspend fun tcAccept(@Body request: TCAcceptRequest): WhispersResultBean<AuthAcceptBean>

    @POST(RequestConfig.QUERY_LINK_INFO)
    suspend fun queryLinkInfo(@Body request: QueryLinkRequest): WhispersResultBean<QueryLinkBean>

    @POST(RequestConfig.SUBMIT_FEEDBACK)
    suspend fun submitFeedback(@Body request: SubmitFeedbackConfigRequest): WhispersResultBean<FeedbackItemBean>

    @POST(RequestConfig.QUERY_FEEDBACK_CONFIG)
    suspend fun queryFeedbackConfig(@Body request: QueryFeedbackConfigRequest): WhispersResultBean<FeedbackConfigBean>

    /**
     * The paging fields travel in the QueryFeedbackListRequest body, not as query parameters. The
     * service side passes pageSize and an optional lastUpdateTime.
     */
    @POST(RequestConfig.QUERY_FEEDBACK_LIST)
    suspend fun queryFeedbackList(@Body request: QueryFeedbackListRequest): WhispersResultBean<FeedbackListBean>

    @POST(RequestConfig.QUERY_FEEDBACK_ID)
    suspend fun queryFeedbackById(@Body request: QueryFeedbackByIdRequest): WhispersResultBean<FeedbackItemBean>

    @POST(RequestConfig.QUERY_PASSWORD_POLICY_INFO)
    suspend fun queryPwdPolicyInfo(@Body request: QueryPasswordPolicyInfoRequest): WhispersResultBean<QueryPasswordPolicyInfoBean>

    // Concierge feedback

    @POST(RequestConfig.SUBMIT_CONCIERGE_FEEDBACK)
    suspend fun submitConciergeFeedback(@Body request: SubmitConciergeFeedbackRequest): WhispersResultBean<FeedbackItemBean>

    /**
     * The concierge endpoints mirror the feedback ones but use their own request types. The list
     * and detail calls also have their own result types, while submitConciergeFeedback above still
     * returns FeedbackItemBean.
     */
    @POST(RequestConfig.QUERY_CONCIERGE_FEEDBACK_CONFIG)
    suspend fun queryConciergeFeedbackConfig(@Body request: QueryConciergeFeedbackConfigRequest): WhispersResultBean<ConciergeFeedbackConfigBean>

    @POST(RequestConfig.QUERY_CONCIERGE_FEEDBACK_LIST)
    suspend fun queryConciergeFeedbackList(@Body request: QueryConciergeFeedbackListRequest): WhispersResultBean<OwnerSurveyHistoryListBean>

    @POST(RequestConfig.QUERY_CONCIERGE_FEEDBACK_BY_ID)
    suspend fun queryConciergeFeedbackById(@Body request: QueryConciergeFeedbackByIdRequest): WhispersResultBean<ConciergeFeedbackDetailBean>

    // Maintenance
    @GET(RequestConfig.QUERY_MAINTENANCE_NOTICE)
    suspend fun queryMaintenanceNotice(): WhispersResultBean<List<MaintenanceNotice>>

    /**
     * Takes a Geo2AddressEncryptedRequest body rather than plain coordinates, whereas
     * IWCCSService.geo2Address takes latitude, longitude and personalKey.
     */
    @POST(RequestConfig.GEO_ADDRESS)
    suspend fun geo2Address(@Body request: Geo2AddressEncryptedRequest): WhispersResultBean<Geo2AddressBean>

    /**
     * This is the only call that uses a query parameter. When the caller omits the argument,
     * Kotlin fills in the default before Retrofit sees the call, so Retrofit appends
     * ?category=ctaButtonComponent. An explicit value replaces the default, and
     * IWCCSService.queryPageConfig always requires one.
     */
    @GET(RequestConfig.QUERY_PAGE_CONFIG)
    suspend fun queryPageConfig(@Query("category") category: String = "ctaButtonComponent"): WhispersResultBean<CTADisabledComponent>
}
