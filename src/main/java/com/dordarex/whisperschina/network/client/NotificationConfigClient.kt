package com.dordarex.whisperschina.network.client

import com.dordarex.whisperschina.model.bean.NotificationConfigBean
import com.dordarex.whisperschina.network.request.UpdateNotificationConfigRequestBean
import com.dordarex.whisperschina.network.request.result.WhispersResultBean

import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Header

/**
 * getConfigList passes agentId through Header, as notificationUnRegister does in LoginClient.
 * updateConfig returns the same bean type it sends, not NotificationConfigBean.
 */
interface NotificationConfigClient {


    /**
     * 获取消息通知池配置列表
     */
    @GET("whispers-wccs/api/app/notification-config/user/list")
    suspend fun getConfigList(@Header(
        "agentId") agentId: String) : WhispersResultBean<List<NotificationConfigBean>>

    /**
     * 更新消息通知池配置
     */
    @POST("whispers-wccs/api/app/notification-config/user/update")
    suspend fun updateConfig(@Body request: UpdateNotificationConfigRequestBean) : WhispersResultBean<UpdateNotificationConfigRequestBean>

}
