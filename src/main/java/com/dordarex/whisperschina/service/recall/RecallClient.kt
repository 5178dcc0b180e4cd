/*
 * Retrofit interface declaring the two recall POST calls. RecallRemoteDataSource invokes it and
 * turns each WhispersResultBean reply into a Resource.
 */
package com.dordarex.whisperschina.service.recall

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.recall.RecallRequestConfig.QUERY_RECALL_DETAIL
import com.dordarex.whisperschina.service.recall.RecallRequestConfig.QUERY_RECALL_LIST
import com.dordarex.whisperschina.service.recall.model.RecallDetailBean
import com.dordarex.whisperschina.service.recall.model.RecallDetailRequest
import com.dordarex.whisperschina.service.recall.model.RecallListBean
import com.dordarex.whisperschina.service.recall.model.RecallListRequest

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoint paths come from RecallRequestConfig. Each request object is passed whole through Body,
 * and each reply arrives wrapped in WhispersResultBean.
 */
interface RecallClient {
    /**
     * The body carries the whole VIN list in one request. The reply is a list of RecallListBean,
     * each pairing a VIN with its recall ids.
     */
    @POST(QUERY_RECALL_LIST)
    suspend fun queryRecallList(@Body request: RecallListRequest): WhispersResultBean<List<RecallListBean>>

    /**
     * A detail lookup needs both the VIN and the recall id.
     */
    @POST(QUERY_RECALL_DETAIL)
    suspend fun queryRecallDetail(@Body request: RecallDetailRequest): WhispersResultBean<RecallDetailBean>
}
