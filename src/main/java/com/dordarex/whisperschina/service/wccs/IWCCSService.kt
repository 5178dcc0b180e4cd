/*
 * Defines the app-facing WCCS operations: legal-document lookup and acceptance, auth status and
 * FTU version, hotline, link and password-policy lookups, feedback and concierge feedback,
 * maintenance notices, reverse geocoding and page config. Every method is a suspend function that
 * returns a Resource, while WCCSClient returns WhispersResultBean. Most of these methods take
 * plain arguments where the client takes request objects, so an implementation has to build those
 * bodies and wrap the results.
 */
package com.dordarex.whisperschina.service.wccs

import com.dordarex.whisperschina.model.Resource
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
import com.dordarex.whisperschina.service.wccs.model.LegalDocAccept
import com.dordarex.whisperschina.service.wccs.model.MaintenanceNotice
import com.dordarex.whisperschina.service.wccs.model.OwnerSurveyHistoryListBean
import com.dordarex.whisperschina.service.wccs.model.PersonalInfoHistory
import com.dordarex.whisperschina.service.wccs.model.QueryLinkBean
import com.dordarex.whisperschina.service.wccs.model.QueryPasswordPolicyInfoBean
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.service.wccs.request.SubmitConciergeFeedbackRequest
import com.dordarex.whisperschina.service.wccs.request.SubmitFeedbackConfigRequest

interface IWCCSService {

    /**
     * The no-argument overload has a counterpart in WCCSClient that posts with no body. The
     * featureName overload lines up with getLatestDocumentsFeature, which uses the same path.
     * requiredAccept is split into two overloads in the same way.
     */
    suspend fun getLatestDocuments(): Resource<LatestDocumentBean>

    suspend fun getLatestDocuments(featureName: String): Resource<LatestDocumentBean>

    suspend fun requiredAccept(): Resource<LatestDocumentBean>

    suspend fun requiredAccept(featureName: String): Resource<LatestDocumentBean>

    /**
     * The payload is typed as Any, so callers can only tell success from failure. multiAccept
     * returns the same type.
     */
    suspend fun tcAcceptances(): Resource<Any>

    suspend fun getAuthStatus(): Resource<ConciergeAuthStatus>

    suspend fun getFtuVersion(): Resource<FtuDataBean>

    suspend fun getPersonalInfoHistory(): Resource<List<PersonalInfoHistory>>

    suspend fun multiAccept(legalDocAcceptList: List<LegalDocAccept>): Resource<Any>

    suspend fun queryHotline(type: HotLineType): Resource<HotLine>

    /**
     * featureName may be null here. The overload below requires it and adds authStatus, yet
     * WCCSClient has a single tcAccept endpoint for both.
     */
    suspend fun tcAccept(
        version: String,
        featureName: String?
    ): Resource<AuthAcceptBean>

    suspend fun tcAccept(
        version: String,
        featureName: String,
        authStatus: String
    ): Resource<AuthAcceptBean>

    suspend fun queryLinkInfo(type: String): Resource<QueryLinkBean>
    suspend fun queryPwdPolicyInfo(type: String): Resource<QueryPasswordPolicyInfoBean>

    suspend fun queryFeedbackConfig(category: String): Resource<FeedbackConfigBean>

    /**
     * Paging uses a page size plus an optional lastUpdateTime, not a page index. The concierge
     * list below takes the same pair.
     */
    suspend fun queryFeedbackList(
        pageSize: Int,
        lastUpdateTime: Long?
    ): Resource<FeedbackListBean>

    suspend fun queryFeedbackById(feedbackId: String): Resource<FeedbackItemBean>

    suspend fun queryConciergeFeedbackConfig(category: String?): Resource<ConciergeFeedbackConfigBean>

    suspend fun queryConciergeFeedbackList(
        pageSize: Int,
        lastUpdateTime: Long?
    ): Resource<OwnerSurveyHistoryListBean>

    suspend fun queryConciergeFeedbackById(feedbackId: String): Resource<ConciergeFeedbackDetailBean>

    suspend fun queryMaintenanceNotice(): Resource<List<MaintenanceNotice>>

    /**
     * WCCSClient.geo2Address takes a Geo2AddressEncryptedRequest body instead of these three
     * values.
     */
    suspend fun geo2Address(latitude: Double, longitude: Double, personalKey: String): Resource<Geo2AddressBean>

    /**
     * Returns a map of LatestDocumentBean for a list of feature names. batchRequiredAccept has the
     * same shape.
     */
    suspend fun getMultiLatestDocuments(featureNames: List<String>): Resource<Map<String, LatestDocumentBean>>

    suspend fun batchRequiredAccept(featureNameList: List<String>): Resource<Map<String, LatestDocumentBean>>

    /**
     * category is required here, whereas WCCSClient.queryPageConfig gives it a default.
     */
    suspend fun queryPageConfig(category: String): Resource<CTADisabledComponent>

    suspend fun submitFeedback(request: SubmitFeedbackConfigRequest): Resource<FeedbackItemBean>
    suspend fun submitConciergeFeedback(request: SubmitConciergeFeedbackRequest): Resource<FeedbackItemBean>
}
