/*
 * Implements the content service by forwarding each request unchanged to ContentCompositeClient.
 * Every method wraps its client call in a lambda passed to doAction, which comes from
 * BaseNetworkService and produces the Resource returned to the caller. The class keeps no state of
 * its own, so the methods are independent and need no call order.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.RecommendDetailData
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.model.bean.VideoRecordsPageData
import com.dordarex.whisperschina.network.client.ContentCompositeClient
import com.dordarex.whisperschina.network.request.DetailRequest
import com.dordarex.whisperschina.network.request.GetVideoListRequest
import com.dordarex.whisperschina.network.request.RecommendDetailRequest
import com.dordarex.whisperschina.network.request.SaveLikeContentRequest
import com.dordarex.whisperschina.network.request.ThumbRequest

/**
 * The client is supplied by the constructor and is the only dependency, so swapping it changes
 * where every request goes.
 */
class ContentCompositeServiceImpl(
    private val contentCompositeClient: ContentCompositeClient
) : BaseNetworkService(), ContentCompositeService {

    override suspend fun getVideoList(request: GetVideoListRequest): Resource<VideoRecordsPageData> {
        // The client call runs inside the doAction lambda rather than before it, so doAction
        // decides how the client's reply becomes a Resource.
        return doAction { contentCompositeClient.getVideoList(request) }
    }

    override suspend fun detail(request: DetailRequest): Resource<VideoRecord> {
        return doAction { contentCompositeClient.detail(request) }
    }

    override suspend fun recommendDetail(request: RecommendDetailRequest): Resource<RecommendDetailData> {
        return doAction { contentCompositeClient.recommendDetail(request) }
    }

    override suspend fun thumbVideo(request: ThumbRequest): Resource<Boolean> {
        return doAction { contentCompositeClient.thumbVideo(request) }
    }

    override suspend fun favorite(request: SaveLikeContentRequest): Resource<Any> {
        // Favorite and unfavorite send the same request type to different client endpoints, and
        // their Resource data stays typed as Any.
        return doAction { contentCompositeClient.favorite(request) }
    }

    override suspend fun unfavorite(request: SaveLikeContentRequest): Resource<Any> {
        return doAction { contentCompositeClient.unfavorite(request) }
    }
}
