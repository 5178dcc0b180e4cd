/*
 * Declares Retrofit calls to the whispers-wcontentcs concierge and order endpoints. They cover tag
 * lists and content, detail, placing normal and special orders, rights, cancellation, order detail
 * and product config. Results come wrapped in WhispersResultBean. Placing and cancelling orders go
 * through the v2 order paths.
 */
package com.dordarex.whisperschina.network.client

import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.model.bean.ConciergeAddOrderBean
import com.dordarex.whisperschina.model.bean.ConciergeOrderRightBean
import com.dordarex.whisperschina.model.bean.ContentTypeBean
import com.dordarex.whisperschina.model.bean.ProductConfigBean
import com.dordarex.whisperschina.network.request.ConciergeContentRequest
import com.dordarex.whisperschina.network.request.ConciergeListRequest
import com.dordarex.whisperschina.network.request.ConciergeOrderAddRequest
import com.dordarex.whisperschina.network.request.ConciergeOrderRightRequest
import com.dordarex.whisperschina.network.request.ConciergeSpecialOrderAddRequest
import com.dordarex.whisperschina.network.request.OrderCancelRequest
import com.dordarex.whisperschina.network.request.OrderDetailRequest
import com.dordarex.whisperschina.network.request.result.ConciergeContentResult
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ConciergeClient {
    @POST("whispers-wcontentcs/api/v1/app/concierge/queryConciergeListByConciergeTag")
    suspend fun getContentList(@Body request: ConciergeListRequest): WhispersResultBean<ConciergeContentResult>

    /**
     * The parameter is named contentId, but it holds the whole ConciergeContentRequest, which is
     * sent as the POST body.
     */
    @POST("whispers-wcontentcs/api/app/concierge/getConciergeDetail")
    suspend fun getConciergeContentDetail(@Body contentId: ConciergeContentRequest): WhispersResultBean<CatContentBean>

    /**
     * The token argument is sent as the imageKey header. It is nullable, and passing null makes
     * Retrofit leave the header out rather than send an empty value. addSpecialOrder below follows
     * the same rule.
     */
    @POST("whispers-wcontentcs/api/v2/app/order/addOrder")
    suspend fun addOrder(@Body request: ConciergeOrderAddRequest, @Header("imageKey") token: String?): WhispersResultBean<ConciergeAddOrderBean>

    @POST("whispers-wcontentcs/api/v2/app/order/addSpecialOrder")
    suspend fun addSpecialOrder(@Body request: ConciergeSpecialOrderAddRequest, @Header("imageKey") token: String?): WhispersResultBean<ConciergeAddOrderBean>

    /**
     * Rights come back as a list. queryOrderDetail reuses ConciergeOrderRightBean for a single
     * order.
     */
    @POST("whispers-wcontentcs/api/v2/app/order/queryRights")
    suspend fun fetchOrderRights(@Body request: ConciergeOrderRightRequest): WhispersResultBean<List<ConciergeOrderRightBean>>

    @GET("whispers-wcontentcs/api/v1/app/concierge/queryConciergeTagList")
    suspend fun getTabList(): WhispersResultBean<List<ContentTypeBean>>

    @POST("whispers-wcontentcs/api/v2/app/order/cancelOrder")
    suspend fun cancelOrder(@Body request: OrderCancelRequest): WhispersResultBean<Any>

    @POST("whispers-wcontentcs/api/v2/app/order/queryOrderDetail")
    suspend fun queryOrderDetail(@Body request: OrderDetailRequest): WhispersResultBean<ConciergeOrderRightBean>

    /**
     * productType is sent as a query parameter on this GET.
     */
    @GET("whispers-wcontentcs/api/app/productConfig/queryProductConfig")
    suspend fun queryProductConfig(@Query("productType") productType: String): WhispersResultBean<ProductConfigBean>

}
