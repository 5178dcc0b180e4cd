/*
 * Contract for fetching recall data remotely: the recall lists for a set of VINs, and one recall's
 * detail. Each call suspends and returns its result wrapped in Resource.
 */
package com.dordarex.whisperschina.service.recall

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.recall.model.RecallDetailBean
import com.dordarex.whisperschina.service.recall.model.RecallDetailRequest
import com.dordarex.whisperschina.service.recall.model.RecallListBean
import com.dordarex.whisperschina.service.recall.model.RecallListRequest

interface IRecallRemoteDataSource {
    suspend fun queryRecallList(request: RecallListRequest): Resource<List<RecallListBean>>
    suspend fun queryRecallDetail(request: RecallDetailRequest): Resource<RecallDetailBean>
}
