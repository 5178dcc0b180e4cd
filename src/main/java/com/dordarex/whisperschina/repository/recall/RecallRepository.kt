/*
 * Implements the recall repository as a thin pass-through. Each call packs its arguments into a
 * request object, hands it to the injected remote data source and returns that source's Resource
 * unchanged. There is no caching, mapping or error handling here.
 */
package com.dordarex.whisperschina.repository.recall

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.recall.IRecallRemoteDataSource
import com.dordarex.whisperschina.service.recall.model.RecallDetailBean
import com.dordarex.whisperschina.service.recall.model.RecallDetailRequest
import com.dordarex.whisperschina.service.recall.model.RecallListBean
import com.dordarex.whisperschina.service.recall.model.RecallListRequest

internal class RecallRepository(
    private val remoteDataSource: IRecallRemoteDataSource
) : IRecallRepository {
    override suspend fun queryRecallDetail(vin: String, recallId: String): Resource<RecallDetailBean>
            = remoteDataSource.queryRecallDetail(RecallDetailRequest(vin, recallId))

    /**
     * The vin list is forwarded as given, so an empty list still produces a remote request.
     */
    override suspend fun queryRecallList(vins: List<String>): Resource<List<RecallListBean>>
            = remoteDataSource.queryRecallList(RecallListRequest(vins))
}
