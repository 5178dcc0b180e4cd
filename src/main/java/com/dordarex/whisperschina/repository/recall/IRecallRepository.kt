/*
 * Declares the recall data contract: suspend lookups of one recall by vin and recall id, and of
 * recall lists for several vins, each wrapped in Resource.
 */
package com.dordarex.whisperschina.repository.recall

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.recall.model.RecallDetailBean
import com.dordarex.whisperschina.service.recall.model.RecallListBean

interface IRecallRepository {
    suspend fun queryRecallDetail(
        vin: String,
        recallId: String
    ): Resource<RecallDetailBean>

    suspend fun queryRecallList(
        vins: List<String>
    ): Resource<List<RecallListBean>>
}
