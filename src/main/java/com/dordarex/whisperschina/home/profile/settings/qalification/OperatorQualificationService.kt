/*
 * Fetches one page of operator qualification records through UserClient. The call runs inside the
 * inherited doAction, so callers get a Resource rather than the raw client response.
 */
package com.dordarex.whisperschina.home.profile.settings.qalification

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.BaseNetworkService
import com.dordarex.whisperschina.service.cwus.UserClient
import com.dordarex.whisperschina.service.cwus.bean.OperatorQualificationBean
import com.dordarex.whisperschina.service.cwus.bean.QualificationListRequest

class OperatorQualificationService(
    val client: UserClient
): BaseNetworkService() {
    suspend fun getContentList(
        page: Int,
        pageSize: Int
    ): Resource<OperatorQualificationBean> = doAction {
        // page and pageSize are passed through to the request unchanged.
        client.queryOperatorByPage(
            QualificationListRequest(page, pageSize)
        )
    }
}
