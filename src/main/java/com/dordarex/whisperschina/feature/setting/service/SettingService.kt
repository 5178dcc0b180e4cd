/*
 * Implements ISettingService by handing the Retrofit client's ICP query to the inherited doAction,
 * which turns the raw response into a Resource.
 */
package com.dordarex.whisperschina.feature.setting.service

import com.dordarex.whisperschina.feature.setting.bean.ICPBean
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.BaseNetworkService

/**
 * Description： The implementation of settings APIs
 */
class SettingService(private val client: SettingClient) : BaseNetworkService(), ISettingService {
    override suspend fun queryICPNumber(): Resource<ICPBean> {
        return doAction {
            client.queryICP()
        }
    }
}
