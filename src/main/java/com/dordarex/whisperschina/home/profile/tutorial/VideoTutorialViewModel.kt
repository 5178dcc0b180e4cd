/*
 * Supplies a paged, cached list of video records for one category and lets the user favorite or
 * unfavorite a record. The Pager creates a fresh VideoRecordDataSource for each load, and cachedIn
 * keeps the loaded pages in viewModelScope so they survive re-collection. Both favorite and
 * unfavorite send a loading action, call the service, send a load-complete action, and then send
 * either a success action with the record or a failure with the service's message.
 */
package com.dordarex.whisperschina.home.profile.tutorial

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.network.request.SaveLikeContentRequest
import com.dordarex.whisperschina.network.service.ContentCompositeService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class VideoTutorialViewModel(
    private val category: String,
    private val contentCompositeService: ContentCompositeService
) : BaseViewModel() {

    companion object {
        /**
         * Serves as both page size and initial load size, so the first load fetches 10 items
         * rather than Paging's default of three pages.
         */
        private const val pageSize = 10
    }

    /**
     * The next page is requested when the user scrolls within 3 items of the loaded end; with
     * placeholders off, the list holds only loaded items.
     */
    val videoRecordsPageData: Flow<PagingData<VideoRecord>> =
        Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 3,
                enablePlaceholders = false,
                initialLoadSize = pageSize
            ),
            pagingSourceFactory = { VideoRecordDataSource(contentCompositeService, category) }
        ).flow.cachedIn(viewModelScope)



    interface VideoTutorialAction : UiAction {
        object FavoriteLoading : VideoTutorialAction

        object FavoriteLoadComplete : VideoTutorialAction

        data class FavoriteSuccess(val videoRecord: VideoRecord) : VideoTutorialAction

        data class UnFavoriteSuccess(val videoRecord: VideoRecord) : VideoTutorialAction

        data class LikeOrFavoriteFail(val msg: String) : VideoTutorialAction
    }

    fun favorite(videoRecord: VideoRecord) {
        viewModelScope.launch {
            // A record with no vid is silently ignored, so no loading action is sent.
            val vid = videoRecord.vid ?: return@launch

            sendUiAction(VideoTutorialAction.FavoriteLoading)
            val result = contentCompositeService.favorite(
                SaveLikeContentRequest(vid, "VIDEO", "favorite")
            )
            // Sent before the result is checked, so the loading state ends on both success and
            // failure.
            sendUiAction(VideoTutorialAction.FavoriteLoadComplete)

            if (result.isSuccess) {
                // Carries the caller's own record, so the UI can find the item to update.
                sendUiAction(VideoTutorialAction.FavoriteSuccess(videoRecord))
            } else {
                sendUiAction(
                    VideoTutorialAction.LikeOrFavoriteFail(
                        result.errorMsg
                    )
                )
            }
        }
    }

    /**
     * Mirrors favorite with the unfavorite call, and shares the same failure action.
     */
    fun unfavorite(videoRecord: VideoRecord) {
        viewModelScope.launch {
            val vid = videoRecord.vid ?: return@launch

            sendUiAction(VideoTutorialAction.FavoriteLoading)
            val result = contentCompositeService.unfavorite(
                SaveLikeContentRequest(vid, "VIDEO", "unfavorite")
            )
            sendUiAction(VideoTutorialAction.FavoriteLoadComplete)
            if (result.isSuccess) {
                sendUiAction(VideoTutorialAction.UnFavoriteSuccess(videoRecord))
            } else {
                sendUiAction(
                    VideoTutorialAction.LikeOrFavoriteFail(
                        result.errorMsg
                    )
                )
            }
        }
    }
}
