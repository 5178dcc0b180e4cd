/*
 * Declares suspend operations for concierge content and orders: tab types, paged content lists and
 * details, product configuration, placing normal and special orders, order lookup, cancellation
 * and order rights. Every method returns a Resource wrapping its bean.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.model.bean.ConciergeAddOrderBean
import com.dordarex.whisperschina.model.bean.ConciergeOrderRightBean
import com.dordarex.whisperschina.model.bean.ContentTypeBean
import com.dordarex.whisperschina.model.bean.ProductConfigBean
import com.dordarex.whisperschina.network.request.ConciergeListRequest
import com.dordarex.whisperschina.network.request.ConciergeOrderAddRequest
import com.dordarex.whisperschina.network.request.ConciergeOrderRightRequest
import com.dordarex.whisperschina.network.request.ConciergeSpecialOrderAddRequest
import com.dordarex.whisperschina.network.request.result.ConciergeContentResult

interface IConciergeService {

    suspend fun getTabList(): Resource<List<ContentTypeBean>>

    /**
     * needCache defaults to true, so callers have to pass false explicitly to opt out of whatever
     * caching the implementation applies.
     */
    suspend fun getContentList(
        request: ConciergeListRequest, needCache: Boolean = true
    ): Resource<ConciergeContentResult>

    suspend fun getContentDetail(contentId: Long): Resource<CatContentBean>

    suspend fun queryProductConfig(productType: String): Resource<ProductConfigBean>

    /**
     * Normal and special orders take different request types but return the same
     * ConciergeAddOrderBean.
     */
    suspend fun addOrder(request: ConciergeOrderAddRequest): Resource<ConciergeAddOrderBean>

    suspend fun addSpecialOrder(request: ConciergeSpecialOrderAddRequest): Resource<ConciergeAddOrderBean>

    /**
     * Returns the same bean type that fetchOrderRights returns in a list.
     */
    suspend fun queryOrderDetail(orderId: String): Resource<ConciergeOrderRightBean>

    /**
     * The result is typed Any, so there is no typed payload to read here.
     */
    suspend fun cancelOrder(orderId: String, note: String): Resource<Any>

    suspend fun fetchOrderRights(request: ConciergeOrderRightRequest): Resource<List<ConciergeOrderRightBean>>

}
