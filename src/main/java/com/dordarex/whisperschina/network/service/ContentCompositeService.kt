/*
 * Declares the suspend calls for video content (a paged list, single and recommended detail
 * lookups, and thumb and favorite actions). Each call takes one request object and wraps its
 * result in a Resource.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.RecommendDetailData
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.model.bean.VideoRecordsPageData
import com.dordarex.whisperschina.network.request.DetailRequest
import com.dordarex.whisperschina.network.request.GetVideoListRequest
import com.dordarex.whisperschina.network.request.RecommendDetailRequest
import com.dordarex.whisperschina.network.request.SaveLikeContentRequest
import com.dordarex.whisperschina.network.request.ThumbRequest

interface ContentCompositeService {

    suspend fun getVideoList(request: GetVideoListRequest): Resource<VideoRecordsPageData>

    suspend fun detail(request: DetailRequest): Resource<VideoRecord>

    suspend fun recommendDetail(request: RecommendDetailRequest): Resource<RecommendDetailData>

    /**
     * The thumb result is typed as Boolean, while favorite and unfavorite share one request type
     * and return untyped data.
     */
    suspend fun thumbVideo(request: ThumbRequest): Resource<Boolean>

    suspend fun favorite(request: SaveLikeContentRequest): Resource<Any>

    suspend fun unfavorite(request: SaveLikeContentRequest): Resource<Any>

}
