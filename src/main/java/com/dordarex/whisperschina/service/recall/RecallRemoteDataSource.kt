/*
 * Implements the remote data source by handing each query to RecallClient through the inherited
 * doAction, which yields the Resource that both methods return.
 */
package com.dordarex.whisperschina.service.recall

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.BaseNetworkService
import com.dordarex.whisperschina.service.recall.model.RecallDetailBean
import com.dordarex.whisperschina.service.recall.model.RecallDetailRequest
import com.dordarex.whisperschina.service.recall.model.RecallListBean
import com.dordarex.whisperschina.service.recall.model.RecallListRequest

class RecallRemoteDataSource(private val client: RecallClient) : BaseNetworkService(),
    IRecallRemoteDataSource {

    override suspend fun queryRecallList(request: RecallListRequest): Resource<List<RecallListBean>> {
        // The lambda defers the network call, so doAction decides when it runs and how its
        // WhispersResultBean becomes a Resource.
        return doAction { client.queryRecallList(request) }
    }

    override suspend fun queryRecallDetail(request: RecallDetailRequest): Resource<RecallDetailBean> {
        return doAction { client.queryRecallDetail(request) }
    }
}
