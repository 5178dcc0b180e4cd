package com.dordarex.whisperschina.network.client

import com.dordarex.whisperschina.model.bean.NotificationConfigBean
import com.dordarex.whisperschina.network.request.UpdateNotificationConfigRequestBean
import com.dordarex.whisperschina.network.request.result.WhispersResultBean

import retrofit2.http.GET as dl4
import retrofit2.http.Body as lu0
import retrofit2.http.POST as sy7
import retrofit2.http.Header as uv4

/**
 * getConfigList passes agentId through uv4, as notificationUnRegister does in LoginClient.
 * updateConfig returns the same bean type it sends, not NotificationConfigBean.
 */
interface NotificationConfigClient {


    /**
     * 获取消息通知池配置列表
     */
    @dl4("whispers-wccs/api/app/notification-config/user/list")
    suspend fun getConfigList(@uv4(
        "agentId") agentId: String) : WhispersResultBean<List<NotificationConfigBean>>

    /**
     * 更新消息通知池配置
     */
    @sy7("whispers-wccs/api/app/notification-config/user/update")
    suspend fun updateConfig(@lu0 request: UpdateNotificationConfigRequestBean) : WhispersResultBean<UpdateNotificationConfigRequestBean>

}
