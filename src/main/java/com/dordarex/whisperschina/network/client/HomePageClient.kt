/*
 * Declares Retrofit calls for the home tab list and for push-notification agent registration. The
 * tab list comes from whispers-wcontentcs, while registration lives on whispers-wccs.
 */
package com.dordarex.whisperschina.network.client

import com.dordarex.whisperschina.model.bean.CategoryBean
import com.dordarex.whisperschina.model.bean.NotificationResponseBean
import com.dordarex.whisperschina.network.request.NotificationRegisterRequest
import com.dordarex.whisperschina.network.request.NotificationUnRegisterRequest
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface HomePageClient {

    @GET("whispers-wcontentcs/api/app/content/getTabList")
    suspend fun getTabList(): WhispersResultBean<List<CategoryBean>>

    /**
     * agentId is sent as a header next to the serialized body. It is non-null, so it can never be
     * left out.
     */
    @POST("whispers-wccs/api/push-notification/agents/register")
    suspend fun notificationRegister(
        @Header("agentId") agentId: String, @Body request: NotificationRegisterRequest
    ): WhispersResultBean<NotificationResponseBean>

    /**
     * Unregistering also takes an explicit Authorization header value, which is sent exactly as
     * given.
     */
    @POST("whispers-wccs/api/push-notification/agents/unregister")
    suspend fun notificationUnRegister(
        @Header("agentId") agentId: String,
        @Header("Authorization") token: String,
        @Body request: NotificationUnRegisterRequest
    ): WhispersResultBean<NotificationResponseBean>
}
