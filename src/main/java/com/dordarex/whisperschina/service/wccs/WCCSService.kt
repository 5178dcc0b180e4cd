/*
 * Exposes the legal-document, feedback, concierge, hotline, link, policy and geocoding operations
 * of IWCCSService as suspend calls, each wrapping one WCCSClient request in doAction from
 * BaseNetworkService and returning a Resource. Most methods only build a request object from their
 * arguments and forward it. The legal-document queries also edit a successful result in place,
 * writing a featureName onto every returned document: the literal "default" for the plain
 * latest-documents call, the requested name for single-feature calls, and the map key for batch
 * calls. Geocoding turns the coordinates into Gson JSON and encrypts it with AesUtil before
 * sending. The class holds no state besides the client, so its calls need no particular order.
 */
package com.dordarex.whisperschina.service.wccs

import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.BaseNetworkService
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
import com.dordarex.whisperschina.service.wccs.request.Geo2AddressEncryptedRequest
import com.dordarex.whisperschina.service.wccs.request.Geo2AddressRequest
import com.dordarex.whisperschina.service.wccs.request.HotLineRequest
import com.dordarex.whisperschina.service.wccs.request.HotLineType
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
import com.google.gson.Gson

/**
 * Holds only the injected client; every method is independent of the others.
 */
class WCCSService(private val client: WCCSClient) : BaseNetworkService(), IWCCSService {

    override suspend fun queryMaintenanceNotice(): Resource<List<MaintenanceNotice>> =
        doAction { client.queryMaintenanceNotice() }

    /**
     * The payload type is Any, so callers get no typed model from this call.
     */
    override suspend fun tcAcceptances(): Resource<Any> = doAction { client.tcAcceptances() }

    /**
     * Unlike the overload below, this variant leaves the returned documents' featureName
     * untouched.
     */
    override suspend fun requiredAccept(): Resource<LatestDocumentBean> = doAction { client.requiredAccept() }

    // Documents are tagged with the feature they were requested for.
    override suspend fun requiredAccept(featureName: String): Resource<LatestDocumentBean> {
        val result = doAction { client.requestAcceptWithFeature(RequiredTCRequest(featureName)) }
        // Tagging runs only on success; a failed Resource is returned as it came back, with
        // nothing rewritten.
        if (result.isSuccess) {
            // A null at any step of the nested data chain or the document list skips tagging
            // without error.
            result.data?.data?.documents?.forEach {
                // Documents are changed in place, so the same result object that was tagged is the
                // one returned.
                it.featureName = featureName
            }
        }
        return result
    }

    /**
     * Sends all names in one request and gets back a map keyed by feature name.
     */
    override suspend fun batchRequiredAccept(featureNameList: List<String>): Resource<Map<String, LatestDocumentBean>> {
        val result =
            doAction { client.requestAcceptWithBatchFeature(MultiRequiredTCRequest(featureNameList)) }
        if (result.isSuccess) {
            // Each map key becomes the featureName of that entry's documents; for example, {"a" to
            // [d1, d2], "b" to [d3]} leaves d1 and d2 tagged "a" and d3 tagged "b".
            result.data?.data?.forEach { group ->
                val key = group.key
                // An entry with a null document list is skipped while the other entries are still
                // tagged.
                group.value.documents?.forEach {
                    it.featureName = key
                }
            }
        }
        return result
    }

    /**
     * The featureName may be null here, and no authStatus is sent.
     */
    override suspend fun tcAccept(version: String, featureName: String?): Resource<AuthAcceptBean> = doAction {
        client.tcAccept(TCAcceptRequest(version, featureName))
    }

    /**
     * Same endpoint as above, but it requires a featureName and also passes an authStatus.
     */
    override suspend fun tcAccept(
        version: String,
        featureName: String,
        authStatus: String
    ): Resource<AuthAcceptBean> = doAction {
        client.tcAccept(TCAcceptRequest(version, featureName, authStatus))
    }

    /**
     * The whole acceptance list goes out in a single request instead of one call per document.
     */
    override suspend fun multiAccept(legalDocAcceptList: List<LegalDocAccept>): Resource<Any> =
        doAction { client.multiAccept(MultiAcceptTCRequest(legalDocAcceptList)) }

    override suspend fun getLatestDocuments(): Resource<LatestDocumentBean> {
        val result = doAction { client.getLatestDocuments() }
        if (result.isSuccess) {
            result.data?.data?.documents?.forEach {
                // With no feature requested, every document gets the fixed name "default".
                it.featureName = "default"
            }
        }
        return result
    }

    override suspend fun getLatestDocuments(featureName: String): Resource<LatestDocumentBean> {
        // Uses the same RequiredTCRequest as requiredAccept(featureName) but calls a different
        // client endpoint.
        val result = doAction { client.getLatestDocumentsFeature(RequiredTCRequest(featureName)) }
        if (result.isSuccess) {
            result.data?.data?.documents?.forEach {
                it.featureName = featureName
            }
        }
        return result
    }

    /**
     * Tags the documents exactly as batchRequiredAccept does, but through the latest-documents
     * endpoint.
     */
    override suspend fun getMultiLatestDocuments(featureNames: List<String>): Resource<Map<String, LatestDocumentBean>> {
        val result =
            doAction { client.getMultiLatestDocumentsFeature(MultiRequiredTCRequest(featureNames)) }
        if (result.isSuccess) {
            result.data?.data?.forEach { group ->
                val key = group.key
                group.value.documents?.forEach {
                    it.featureName = key
                }
            }
        }
        return result
    }

    /**
     * Paging is driven by pageSize and lastUpdateTime; a null lastUpdateTime is passed into the
     * request as it is.
     */
    override suspend fun queryFeedbackList(
        pageSize: Int,
        lastUpdateTime: Long?
    ): Resource<FeedbackListBean> =
        doAction { client.queryFeedbackList(QueryFeedbackListRequest(pageSize, lastUpdateTime)) }

    override suspend fun queryFeedbackById(feedbackId: String): Resource<FeedbackItemBean> =
        doAction { client.queryFeedbackById(QueryFeedbackByIdRequest(feedbackId)) }

    override suspend fun queryFeedbackConfig(category: String): Resource<FeedbackConfigBean> =
        doAction { client.queryFeedbackConfig(QueryFeedbackConfigRequest(category)) }

    override suspend fun submitFeedback(request: SubmitFeedbackConfigRequest): Resource<FeedbackItemBean> =
        doAction { client.submitFeedback(request) }

    override suspend fun queryConciergeFeedbackById(feedbackId: String): Resource<ConciergeFeedbackDetailBean> =
        doAction { client.queryConciergeFeedbackById(QueryConciergeFeedbackByIdRequest(feedbackId)) }

    /**
     * Pages concierge feedback the same way queryFeedbackList does, but returns
     * OwnerSurveyHistoryListBean.
     */
    override suspend fun queryConciergeFeedbackList(
        pageSize: Int,
        lastUpdateTime: Long?
    ): Resource<OwnerSurveyHistoryListBean> =
        doAction { client.queryConciergeFeedbackList(QueryConciergeFeedbackListRequest(pageSize, lastUpdateTime)) }

    /**
     * Although it is a concierge submission, the result is the same FeedbackItemBean type that
     * submitFeedback returns.
     */
    override suspend fun submitConciergeFeedback(request: SubmitConciergeFeedbackRequest): Resource<FeedbackItemBean> =
        doAction { client.submitConciergeFeedback(request) }

    /**
     * The category may be null, unlike in queryFeedbackConfig.
     */
    override suspend fun queryConciergeFeedbackConfig(category: String?): Resource<ConciergeFeedbackConfigBean> =
        doAction { client.queryConciergeFeedbackConfig(QueryConciergeFeedbackConfigRequest(category)) }

    override suspend fun queryHotline(type: HotLineType): Resource<HotLine> =
        doAction { client.queryHotline(HotLineRequest(type)) }

    override suspend fun queryLinkInfo(type: String): Resource<QueryLinkBean> =
        doAction { client.queryLinkInfo(QueryLinkRequest(type)) }

    override suspend fun queryPwdPolicyInfo(type: String): Resource<QueryPasswordPolicyInfoBean> =
        doAction { client.queryPwdPolicyInfo(QueryPasswordPolicyInfoRequest(type)) }

    override suspend fun getAuthStatus(): Resource<ConciergeAuthStatus> = doAction { client.getAuthStatus() }

    override suspend fun getFtuVersion(): Resource<FtuDataBean> = doAction { client.getFtuVersion() }

    // The coordinates are sent as JSON encrypted with the personal key.
    override suspend fun geo2Address(
        latitude: Double,
        longitude: Double,
        personalKey: String
    ): Resource<Geo2AddressBean> {
        // Serialization, encryption and the network call all run inside a single doAction block.
        return doAction {
            // Only latitude and longitude go into the plaintext JSON.
            val json = Gson().toJson(Geo2AddressRequest(latitude, longitude))
            // The caller-supplied personalKey is the only key used here, and the request carries
            // just the resulting ciphertext.
            val encrypt = AesUtil.encrypt(json, personalKey)
            client.geo2Address(Geo2AddressEncryptedRequest(encrypt))
        }
    }

    override suspend fun getPersonalInfoHistory(): Resource<List<PersonalInfoHistory>> =
        doAction { client.getPersonalInfoHistory() }

    /**
     * The category string goes straight to the client without being wrapped in a request object.
     */
    override suspend fun queryPageConfig(category: String): Resource<CTADisabledComponent> =
        doAction { client.queryPageConfig(category) }
}
