/*
 * Sends the page number and page size to OrderListClient.queryOrderList inside
 * BaseNetworkService's doAction. The result comes back as a Resource, which the data source reads
 * for both data and error message.
 */
package com.dordarex.whisperschina.home.concierge.order.list

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.client.OrderListClient
import com.dordarex.whisperschina.network.request.OrderListRequest
import com.dordarex.whisperschina.network.request.result.OrderListContentResult
import com.dordarex.whisperschina.network.service.BaseNetworkService

class OrderListContentService(val client: OrderListClient) : BaseNetworkService() {

    suspend fun getContentList(
        page: Int,
        pageSize: Int
    ): Resource<OrderListContentResult> {
        return doAction {
            client.queryOrderList(
                OrderListRequest(page, pageSize)
            )
        }
    }
}
