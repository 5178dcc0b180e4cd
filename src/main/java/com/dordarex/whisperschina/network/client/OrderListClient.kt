package com.dordarex.whisperschina.network.client

import com.dordarex.whisperschina.model.bean.ConciergeOrderBean
import com.dordarex.whisperschina.network.request.OrderListRequest
import com.dordarex.whisperschina.network.request.result.OrderListContentResult
import com.dordarex.whisperschina.network.request.result.WhispersResultBean

import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 我的订单
 **/
interface OrderListClient {

    /**
     * Both methods share one path. The GET variant takes nothing and returns a bare list, while
     * queryOrderList sends an OrderListRequest and returns OrderListContentResult.
     */
    @GET("whispers-wcontentcs/api/v2/app/order/queryOrderList")
    suspend fun queryOrderListGet(): WhispersResultBean<List<ConciergeOrderBean>>

    /**
     * 获取订单列表
     */
    @POST("whispers-wcontentcs/api/v2/app/order/queryOrderList")
    suspend fun queryOrderList(@Body orderListRequest: OrderListRequest): WhispersResultBean<OrderListContentResult>

}
