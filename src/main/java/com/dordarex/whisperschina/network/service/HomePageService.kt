/*
 * Routes home-page requests through the client inside doAction from BaseNetworkService, returning
 * each as a Resource. The tab list is also saved to the disk cache as JSON under a fixed key when
 * the call succeeds with data, while the notification calls pass through unchanged.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.CategoryBean
import com.dordarex.whisperschina.model.bean.NotificationResponseBean
import com.dordarex.whisperschina.network.client.HomePageClient
import com.dordarex.whisperschina.network.request.NotificationRegisterRequest
import com.dordarex.whisperschina.network.request.NotificationUnRegisterRequest
import com.dordarex.whisperschina.store.RequestCacheStore

import com.google.gson.Gson

class HomePageService(private val client: HomePageClient) : BaseNetworkService() {

    suspend fun getTabList(): Resource<List<CategoryBean>> {
        val result = doAction({
            client.getTabList()
        })

        // A failed result, or a successful one whose nested data is null, leaves any earlier cache
        // entry as it was.
        if (result.isSuccess) {
            result.data?.data?.let {
                // Gson serializes only the nested data value, not the Resource wrapper, under a
                // key that readers of this entry must match.
                RequestCacheStore.get().addDiskCache("key_get_tab_list", Gson().toJson(it))
            }
        }

        return result
    }

    /**
     * The agent id goes to the client next to the request body, and nothing here is cached.
     */
    suspend fun notificationRegister(agentId: String, request: NotificationRegisterRequest): Resource<NotificationResponseBean> =
        doAction({
            client.notificationRegister(agentId, request)
        })

    suspend fun notificationUnRegister(agentId: String, token: String, request: NotificationUnRegisterRequest): Resource<NotificationResponseBean> =
        doAction({
            client.notificationUnRegister(agentId, token, request)
        })
}
