package com.dordarex.whisperschina.network.client

import com.dordarex.whisperschina.model.bean.ConciergeOrderBean
import com.dordarex.whisperschina.network.request.OrderListRequest
import com.dordarex.whisperschina.network.request.result.OrderListContentResult
import com.dordarex.whisperschina.network.request.result.WhispersResultBean

import retrofit2.http.GET as dl4
import retrofit2.http.Body as lu0
import retrofit2.http.POST as sy7

/**
 * 我的订单
 **/
interface OrderListClient {

    /**
     * Both methods share one path. The dl4 variant takes nothing and returns a bare list, while
     * queryOrderList sends an OrderListRequest and returns OrderListContentResult.
     */
    @dl4("whispers-wcontentcs/api/v2/app/order/queryOrderList")
    suspend fun queryOrderListGet(): WhispersResultBean<List<ConciergeOrderBean>>

    /**
     * 获取订单列表
     */
    @sy7("whispers-wcontentcs/api/v2/app/order/queryOrderList")
    suspend fun queryOrderList(@lu0 orderListRequest: OrderListRequest): WhispersResultBean<OrderListContentResult>

}
