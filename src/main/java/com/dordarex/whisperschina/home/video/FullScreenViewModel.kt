/*
 * Backs a full-screen video view: each public method launches a coroutine in viewModelScope, calls
 * ContentCompositeService and reports the outcome to the UI only through sendUiAction with a
 * FullScreenAction. The last detail record that loaded is kept in videoRecord and reused, so a
 * failed or empty detail reload still yields a video. Nothing cancels an earlier launch, so
 * overlapping calls may deliver their actions in whatever order the requests finish.
 */
package com.dordarex.whisperschina.home.video

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.home.video.FullScreenViewModel.FullScreenAction.DetailError
import com.dordarex.whisperschina.home.video.FullScreenViewModel.FullScreenAction.DetailLoadComplete
import com.dordarex.whisperschina.home.video.FullScreenViewModel.FullScreenAction.DetailLoading
import com.dordarex.whisperschina.home.video.FullScreenViewModel.FullScreenAction.DetailSuccess
import com.dordarex.whisperschina.home.video.FullScreenViewModel.FullScreenAction.OptionFail
import com.dordarex.whisperschina.home.video.FullScreenViewModel.FullScreenAction.RecommendComplete
import com.dordarex.whisperschina.home.video.FullScreenViewModel.FullScreenAction.RecommendSuccess
import com.dordarex.whisperschina.home.video.FullScreenViewModel.FullScreenAction.ThumbVideoSuccess
import com.dordarex.whisperschina.home.video.FullScreenViewModel.FullScreenAction.VideoFavoriteStateChanged
import com.dordarex.whisperschina.model.bean.FavoriteData
import com.dordarex.whisperschina.model.bean.RecommendDetailData
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.network.request.DetailRequest
import com.dordarex.whisperschina.network.request.RecommendDetailRequest
import com.dordarex.whisperschina.network.request.SaveLikeContentRequest
import com.dordarex.whisperschina.network.request.ThumbRequest
import com.dordarex.whisperschina.network.request.ThumbStatus
import com.dordarex.whisperschina.network.service.ContentCompositeService
import kotlinx.coroutines.launch

class FullScreenViewModel(private val contentCompositeService: ContentCompositeService) :
    BaseViewModel() {

    /**
     * DetailLoadComplete and RecommendComplete are sent whether or not their request succeeded, so
     * the UI can rely on them to end a progress state.
     */
    sealed interface FullScreenAction : UiAction {
        object DetailLoading : FullScreenAction

        object DetailLoadComplete : FullScreenAction

        data class DetailSuccess(val videoRecord: VideoRecord) : FullScreenAction

        object DetailError : FullScreenAction

        object OptionFail : FullScreenAction

        object RecommendComplete : FullScreenAction

        data class RecommendSuccess(val recommendDetail: RecommendDetailData) : FullScreenAction

        data class ThumbVideoSuccess(val success: Boolean, val thumbStatus: ThumbStatus) :
            FullScreenAction

        data class VideoFavoriteStateChanged(val favoriteData: FavoriteData, val video: VideoRecord) :
            FullScreenAction
    }

    /**
     * Cache of the last detail received; it decides whether DetailLoading is sent and is the
     * fallback when a detail request yields nothing.
     */
    private var videoRecord: VideoRecord? = null

    fun favorite(video: VideoRecord) {
        viewModelScope.launch {
            // A video without a vid ends the coroutine silently, with no action sent.
            val vid = video.vid ?: return@launch
            val resource = contentCompositeService.favorite(SaveLikeContentRequest(vid, "VIDEO", "favorite"))
            if (resource.isSuccess()) {
                // The state sent is 1 here and 0 in unfavorite, paired with the same video object
                // that was passed in.
                sendUiAction(
                    VideoFavoriteStateChanged(
                        FavoriteData(
                            1
                        ), video
                    )
                )
            } else {
                sendUiAction(OptionFail)
            }
        }
    }

    fun queryDetail(vid: Long) {
        viewModelScope.launch {
            // Loading is signalled only before the first detail arrives, so later refreshes update
            // in place without a loading state.
            if (videoRecord == null) {
                sendUiAction(DetailLoading)
            }
            val result = contentCompositeService.detail(DetailRequest(vid))
            sendUiAction(DetailLoadComplete)
            if (result.isSuccess()) {
                // A successful response whose payload is null falls back to the cache: with a
                // cached record the UI gets DetailSuccess with that record again, without one it
                // gets DetailError.
                val record = result.data?.data ?: videoRecord
                if (record != null) {
                    videoRecord = record
                    sendUiAction(DetailSuccess(record))
                } else {
                    sendUiAction(DetailError)
                }
            } else {
                // A failed request follows the same fallback, so once any detail has loaded, a
                // failure still yields DetailSuccess with the cached record rather than an error.
                val record = videoRecord
                if (record == null) {
                    sendUiAction(DetailError)
                } else {
                    sendUiAction(DetailSuccess(record))
                }
            }
        }
    }

    fun queryRecommendDetailByVidAndCategory(vid: Long, category: String) {
        viewModelScope.launch {
            val result =
                contentCompositeService.recommendDetail(RecommendDetailRequest(vid, category))
            // Sent before the result is checked; on failure or a null payload nothing further is
            // sent, and OptionFail is not used here.
            sendUiAction(RecommendComplete)
            if (result.isSuccess()) {
                result.data?.data?.let {
                    sendUiAction(RecommendSuccess(it))
                }
            }
        }
    }

    fun thumbVideo(vid: Long, thumbStatus: ThumbStatus) {
        viewModelScope.launch {
            val result = contentCompositeService.thumbVideo(ThumbRequest(vid, thumbStatus))
            if (result.isSuccess()) {
                // Only a missing value counts as failure; a returned false still produces
                // ThumbVideoSuccess with success false and the requested status.
                val success = result.data?.data
                if (success != null) {
                    sendUiAction(ThumbVideoSuccess(success, thumbStatus))
                } else {
                    sendUiAction(OptionFail)
                }
            } else {
                sendUiAction(OptionFail)
            }

        }
    }

    /**
     * Mirrors favorite, but the request is marked "unfavorite" and the state sent on success is 0.
     */
    fun unfavorite(video: VideoRecord) {
        viewModelScope.launch {
            val vid = video.vid ?: return@launch
            val resource = contentCompositeService.unfavorite(
                SaveLikeContentRequest(
                    vid,
                    "VIDEO", "unfavorite"
                )
            )

            if (resource.isSuccess()) {
                sendUiAction(
                    VideoFavoriteStateChanged(
                        FavoriteData(
                            0
                        ), video
                    )
                )
            } else {
                sendUiAction(OptionFail)
            }
        }
    }
}
