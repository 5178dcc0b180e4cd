package com.dordarex.whisperschina.feature.setting.service

import com.dordarex.whisperschina.feature.setting.bean.ICPBean
import com.dordarex.whisperschina.network.request.result.WhispersResultBean

import retrofit2.http.GET

/**
 * Description： APIs of settings
 */
interface SettingClient {
    /**
     * ICP number
     */
    @GET(SettingRequestUrls.QUERY_ICP)
    suspend fun queryICP(): WhispersResultBean<ICPBean>
}
