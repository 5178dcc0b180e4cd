/*
 * Wraps each notification-config client call in the base service's doAction, giving a Resource
 * result; the list request is keyed by the agent id held in PushAgentStore, while updates forward
 * the request unchanged.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.NotificationConfigBean
import com.dordarex.whisperschina.network.client.NotificationConfigClient
import com.dordarex.whisperschina.network.request.UpdateNotificationConfigRequestBean
import com.dordarex.whisperschina.store.PushAgentStore

class NotificationConfigService(private val client: NotificationConfigClient) : BaseNetworkService() {
    //获取配置列表
    suspend fun getConfigList(): Resource<List<NotificationConfigBean>> {
        return doAction({
            // The agent id is read inside the doAction block, so each call uses the value stored
            // at that moment.
            val agent = PushAgentStore.getAgentId()
            client.getConfigList(agent)
        })
    }

    // 修改配置
    suspend fun updateConfig(request: UpdateNotificationConfigRequestBean): Resource<UpdateNotificationConfigRequestBean> {
        return doAction({ client.updateConfig(request) })
    }
}
