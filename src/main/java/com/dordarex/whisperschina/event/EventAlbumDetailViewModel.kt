/*
 * Loads an event album's detail from IEventRepository and adapts it into the ContentH5DetailBean
 * that the inherited H5 detail flow works with. getEventAlbumDetail sends a loading action and
 * queries the repository in viewModelScope. It then stores the converted bean in the shared
 * contentDetail state and signals success, signals empty for an inactive-content business error,
 * or sends this class's own error action.
 */
package com.dordarex.whisperschina.event

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.home.homepage.h5.ContentH5DetailViewModel
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.network.service.CatContentListService
import com.dordarex.whisperschina.repository.event.IEventRepository
import com.dordarex.whisperschina.service.wcontentcs.model.EventAlbumDetailBean
import kotlinx.coroutines.launch

/**
 * 活动专辑详情 ViewModel —— 复用基类 ContentH5DetailViewModel 的详情流程。
 *
 * - 数据来源：IEventRepository.queryEventAlbumDetail(albumId)
 */
class EventAlbumDetailViewModel(
    private val eventRepository: IEventRepository,
    service: CatContentListService
) : ContentH5DetailViewModel (service) {

    /**
     * Error action specific to this screen, sent alongside the base class's ContentH5DetailAction
     * values.
     */
    sealed class EventAlbumDetailUiAction : UiAction {

        data class EventAlbumDetailError(
            val exception: Exception?,
            val message: String
        ) : EventAlbumDetailUiAction()
    }

    /**
     * Left empty, so detail loading goes only through getEventAlbumDetail.
     */
    override fun initDetail() {}

    /**
     * 用 EventAlbumDetailBean 转换为基类所需的 ContentH5DetailBean，复用基类状态机。
     */
    private fun eventConvertToContentDetail(content: EventAlbumDetailBean): ContentH5DetailBean {
        // Positional arguments: only title, HTML URL and share fields are filled, and a null
        // shareEnabled becomes true.
        return ContentH5DetailBean(
            null,
            content.albumTitle,
            null,
            null,
            "",
            null,
            null,
            content.htmlUrl,
            null,
            null,
            content.sharedDescription,
            content.shareHtmlUrl,
            content.shareEnabled ?: true,
            content.shareThumbUrl
        )
    }

    /**
     * 拉取活动详情 —— 使用 ContentH5DetailViewModel 的状态机。
     */
    fun getEventAlbumDetail(albumId: String?) {
        // A null id returns before any loading action is sent.
        if (albumId == null) {
            return
        }
        viewModelScope.launch {
            sendUiAction(ContentH5DetailAction.ContentDetailLoading)
            val result = eventRepository.queryEventAlbumDetail(albumId)
            if (result.isSuccess) {
                val eventBean = result.data?.data
                if (eventBean != null) {
                    // Sets the shared state before the success action, so observers see the new
                    // detail.
                    contentDetail.value = eventConvertToContentDetail(eventBean)
                    updateContentExists(true)
                    sendUiAction(ContentH5DetailAction.ContentDetailSuccess)
                } else {
                    // On a failure, content already loaded by an earlier call keeps the exists
                    // flag true.
                    updateContentExists(contentDetail.value != null)
                    sendUiAction(
                        EventAlbumDetailUiAction.EventAlbumDetailError(
                            result.exception,
                            result.errorMsg
                        )
                    )
                }
            } else if (result.isWhispersBusinessError &&
                result.messageKey == "content_inactive"
            ) {
                // The inactive-content case leaves contentDetail and the exists flag untouched.
                sendUiAction(ContentH5DetailAction.ContentDetailEmpty)
            } else {
                updateContentExists(contentDetail.value != null)
                sendUiAction(
                    EventAlbumDetailUiAction.EventAlbumDetailError(
                        result.exception,
                        result.errorMsg
                    )
                )
            }
        }
    }
}
