package com.dordarex.whisperschina.service.recall

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.recall.RecallRequestConfig.QUERY_RECALL_DETAIL
import com.dordarex.whisperschina.service.recall.RecallRequestConfig.QUERY_RECALL_LIST
import com.dordarex.whisperschina.service.recall.model.RecallDetailBean
import com.dordarex.whisperschina.service.recall.model.RecallDetailRequest
import com.dordarex.whisperschina.service.recall.model.RecallListBean
import com.dordarex.whisperschina.service.recall.model.RecallListRequest

import retrofit2.http.Body as lu0
import retrofit2.http.POST as sy7

/**
 * Endpoint paths come from RecallRequestConfig. Each request object is passed whole through lu0,
 * and each reply arrives wrapped in WhispersResultBean.
 */
interface RecallClient {
    @sy7(QUERY_RECALL_LIST)
    suspend fun queryRecallList(@lu0 request: RecallListRequest): WhispersResultBean<List<RecallListBean>>

    @sy7(QUERY_RECALL_DETAIL)
    suspend fun queryRecallDetail(@lu0 request: RecallDetailRequest): WhispersResultBean<RecallDetailBean>
}
