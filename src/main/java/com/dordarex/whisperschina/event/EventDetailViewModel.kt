/*
 * Loads an event detail from the event repository and turns it into the content-detail model that
 * the inherited H5 detail screen uses. getEventDetail reports through the screen's UI actions,
 * while onEventClick reports through caller-supplied callbacks. Both write the shared eventDetail
 * and contentDetail state. An event is converted only when its status is "active"; any other
 * status sends ContentDetailError.
 */
package com.dordarex.whisperschina.event

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.home.homepage.h5.ContentH5DetailViewModel
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.model.bean.TagBean
import com.dordarex.whisperschina.network.service.CatContentListService
import com.dordarex.whisperschina.repository.event.IEventRepository
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus
import kotlinx.coroutines.launch

class EventDetailViewModel(
    private val eventRepository: IEventRepository,
    service: CatContentListService
) : ContentH5DetailViewModel(service){
    var eventDetail:ActivityDetailBean? = null

    /**
     * Left empty, so data is loaded only when getEventDetail or onEventClick is called.
     */
    override fun initDetail() {}

    /**
     * Only the id, status, channel, HTML url, tags and share flag are carried over; the other
     * fields are null or empty, and a null shareEnabled becomes false.
     */
    private fun eventConvertToContentDetail(content: ActivityDetailBean): ContentH5DetailBean {
        return ContentH5DetailBean(
            content.contentId,
            null,
            null,
            null,
            "",
            content.status,
            content.publishChannel,
            content.htmlUrl,
            null,
            content.tagList?.map { TagBean(it.tagId, it.tag) },
            null,
            null,
            content.shareEnabled ?: false,
            null
        )
    }

    fun getEventDetail(contentId: Long?) {
        // The id is stored before the null check, so a null id still replaces the previously held
        // id while nothing is loaded.
        this.contentId = contentId
        if (contentId == null) return

        viewModelScope.launch {
            sendUiAction(ContentH5DetailAction.ContentDetailLoading)
            val result = eventRepository.queryActivityDetail(contentId)
            // A failure that is neither a business error nor an error sends no action but still
            // ends the coroutine.
            if (!result.isSuccess) {
                if (result.isWhispersBusinessError) {
                    sendUiAction(ContentH5DetailAction.ContentDetailError)
                    // contentExists stays true if an earlier load left a detail in contentDetail.
                    updateContentExists(contentDetail.value != null)
                } else if (result.isError) {
                    updateContentExists(contentDetail.value != null)
                    sendUiAction(
                        ContentH5DetailAction.ContentDetailNetworkError(
                            result.exception,
                            result.errorMsg
                        )
                    )
                }
                return@launch
            }
            val eventDetail = result.data?.data
            this@EventDetailViewModel.eventDetail = eventDetail
            // This is set before the status check, so inactive events set it too.
            recommendType = "concierge"
            if (eventDetail?.status == "active" ) {
                // success and contentExists
                contentDetail.value = eventConvertToContentDetail(eventDetail)
                updateContentExists(true)
                sendUiAction(ContentH5DetailAction.ContentDetailSuccess)
            } else {
                // contentExists
                sendUiAction(ContentH5DetailAction.ContentDetailError)
                updateContentExists(contentDetail.value != null)
            }
        }
    }

    fun onEventClick(
        contentId: Long?,
        onLoading: () -> Unit,
        onSuccess: (ActivityStatus?) -> Unit,
        onFail: (String) -> Unit,
        onInactive: () -> Unit
    ) {
        // A null id returns without calling any callback, not even onLoading.
        if (contentId == null) return

        viewModelScope.launch {
            onLoading()
            val result = eventRepository.queryActivityDetail(contentId)
            if (!result.isSuccess) {
                // Every failure goes to onFail with the error message, and no UI action is sent.
                onFail(result.errorMsg)
                return@launch
            }
            val eventDetail = result.data?.data
            this@EventDetailViewModel.eventDetail = eventDetail
            if (eventDetail?.status == "active") {
                // success and contentExists
                contentDetail.value = eventConvertToContentDetail(eventDetail)
                // Success here neither calls updateContentExists nor sends ContentDetailSuccess;
                // the caller reacts through onSuccess.
                onSuccess(eventDetail.activityStatus)
            } else {
                // contentExists
                sendUiAction(ContentH5DetailAction.ContentDetailError)
                updateContentExists(contentDetail.value != null)
                onInactive()
            }
        }
    }
}
