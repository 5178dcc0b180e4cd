/*
 * Implements the concierge network calls by passing each request to ConciergeClient inside
 * doAction, inherited from BaseNetworkService, and returning the resulting Resource. Two read
 * calls also write successful results to RequestCacheStore: the tab list as JSON under a fixed
 * key, and the first page of a content list keyed by the request's conte value. The two
 * order-creation calls first read the current user from UserInfoStore and pass an authorization
 * string, or null, to the client. The service keeps no state of its own beyond the client.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.model.bean.ConciergeAddOrderBean
import com.dordarex.whisperschina.model.bean.ConciergeOrderRightBean
import com.dordarex.whisperschina.model.bean.ContentTypeBean
import com.dordarex.whisperschina.model.bean.ProductConfigBean
import com.dordarex.whisperschina.network.client.ConciergeClient
import com.dordarex.whisperschina.network.request.ConciergeContentRequest
import com.dordarex.whisperschina.network.request.ConciergeListRequest
import com.dordarex.whisperschina.network.request.ConciergeOrderAddRequest
import com.dordarex.whisperschina.network.request.ConciergeOrderRightRequest
import com.dordarex.whisperschina.network.request.ConciergeSpecialOrderAddRequest
import com.dordarex.whisperschina.network.request.OrderCancelRequest
import com.dordarex.whisperschina.network.request.OrderDetailRequest
import com.dordarex.whisperschina.network.request.result.ConciergeContentResult
import com.dordarex.whisperschina.store.RequestCacheStore
import com.dordarex.whisperschina.store.UserInfoStore
import com.google.gson.Gson

class ConciergeService(val client: ConciergeClient) : BaseNetworkService(), IConciergeService {

    /**
     * Caching runs in also, after doAction returns, so the returned Resource is unchanged; a
     * failed call or a null payload leaves any earlier disk cache as it was.
     */
    override suspend fun getTabList(): Resource<List<ContentTypeBean>> {
        return doAction {
            client.getTabList()
        }.also {
            // Cache the tab list on disk as JSON
            if (it.isSuccess()) {
                // Only the inner list is serialized, not its wrapper, and an empty list is still
                // written, replacing whatever was cached before.
                it.data?.data?.let { list ->
                    RequestCacheStore.get().addDiskCache("key_get_concierge_type_list", Gson().toJson(list))
                }
            }
        }
    }

    override suspend fun getContentDetail(contentId: Long): Resource<CatContentBean> {
        return doAction {
            client.getConciergeContentDetail(ConciergeContentRequest(contentId))
        }
    }

    /**
     * With needCache false, or a request carrying lastUpdateTime (a later page), the response is
     * returned but never stored.
     */
    override suspend fun getContentList(request: ConciergeListRequest, needCache: Boolean): Resource<ConciergeContentResult> {
        return doAction {
            client.getContentList(request)
        }.also {
            // Only the first page (no last update time) is cached
            if (needCache && request.lastUpdateTime == null && it.isSuccess()) {
                // The list is stored per request.conte, so content lists with different conte
                // values keep separate caches; a null contentList stores nothing.
                it.data?.data?.contentList?.let { list ->
                    RequestCacheStore.get().setConciergeList(request.conte, list)
                }
            }
        }
    }

    override suspend fun addOrder(request: ConciergeOrderAddRequest): Resource<ConciergeAddOrderBean> {
        // The value is token_type and access_token joined by one space, e.g. token_type Bearer and
        // access_token abc give "Bearer abc"; a missing user or a null or blank access token
        // yields null, and the order request is still sent with that null token.
        val token = UserInfoStore.get().userInfo.let { userInfo ->
            if (userInfo != null && userInfo.access_token.isNotNullAndNotBlank()) {
                return@let "${userInfo.token_type} ${userInfo.access_token}"
            }

            return@let null
        }
        return doAction {
            client.addOrder(request, token)
        }
    }

    override suspend fun addSpecialOrder(request: ConciergeSpecialOrderAddRequest): Resource<ConciergeAddOrderBean> {
        // Same token rule as addOrder; the two blocks must be changed together if the header
        // format changes.
        val token = UserInfoStore.get().userInfo.let { userInfo ->
            if (userInfo != null && userInfo.access_token.isNotNullAndNotBlank()) {
                return@let "${userInfo.token_type} ${userInfo.access_token}"
            }

            return@let null
        }
        return doAction {
            client.addSpecialOrder(request, token)
        }
    }

    override suspend fun queryProductConfig(productType: String): Resource<ProductConfigBean> {
        return doAction {
            client.queryProductConfig(productType)
        }
    }

    override suspend fun fetchOrderRights(request: ConciergeOrderRightRequest): Resource<List<ConciergeOrderRightBean>> {
        return doAction {
            client.fetchOrderRights(request)
        }
    }

    override suspend fun queryOrderDetail(orderId: String): Resource<ConciergeOrderRightBean> {
        return doAction {
            client.queryOrderDetail(OrderDetailRequest(orderId))
        }
    }

    /**
     * The note travels with the order id in one OrderCancelRequest; the payload is typed Any, so
     * the outcome is read from the Resource's state, such as isSuccess, rather than its data.
     */
    override suspend fun cancelOrder(orderId: String, note: String): Resource<Any> {
        return doAction {
            client.cancelOrder(OrderCancelRequest(orderId, note))
        }
    }
}
