/*
 * Loads the filter tags and the first album list for an album list screen and publishes the
 * outcome through one state flow. fetchActivityType runs both repository queries at once in
 * viewModelScope and waits for both. It then sets the state to EMPTY, to SUCCESS with a tag list
 * headed by an "all" entry, or to ERROR with the failing request's exception. Loading on and off,
 * and optional error toasts, go out as EventAlbumUiAction events through sendUiAction.
 */
package com.dordarex.whisperschina.feature.event.albumlist

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.feature.event.registrationlist.FilterUiState
import com.dordarex.whisperschina.repository.event.IEventRepository
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityTagBean

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 活动相册列表VM
 */
class EventAlbumViewModel(private val eventRepository: IEventRepository) : BaseViewModel() {

    private val _uiState = MutableStateFlow(FilterUiState())
    val uiState: StateFlow<FilterUiState> = _uiState.asStateFlow()

    /**
     * 创建全部活动类型对象
     */
    private fun createAllType(): ActivityTagBean =
        ActivityTagBean(0, "全部")

    /**
     * 获取活动类型和所有数据
     * @param showToast Boolean 请求发生错误时，是否显示Toast提示，默认false
     */
    fun fetchActivityType(showToast: Boolean = false) {
        // Only a SUCCESS state blocks a reload, so after an EMPTY or ERROR result a new call sends
        // both requests again.
        if (uiState.value.viewLoadStatus == ViewLoadStatus.SUCCESS)
            return

        //launch协程体（两个请求同时发）
        viewModelScope.launch {
            sendUiAction(EventAlbumUiAction.EventAlbumLoadingAction(true))
            val typeDfd = async { eventRepository.queryActivityType() }
            // Type 0 is the same id that createAllType gives the "all" tag.
            val allEventDfd = async { eventRepository.queryActivityAlbumListByType(0, 1, null) }

            //公共请求
            val eventTypeResource = typeDfd.await()
            val eventAllResource = allEventDfd.await()
            if (eventTypeResource.isSuccess() && eventAllResource.isSuccess()) {
                //成功数据
                val result = eventAllResource.data?.data
                val contentList = result?.contentList ?: emptyList()
                // An empty album list gives EMPTY even when the types loaded, and typeList keeps
                // its old value.
                if (contentList.isEmpty()) {
                    _uiState.update {
                        it.copy(viewLoadStatus = ViewLoadStatus.EMPTY)
                    }
                } else {
                    val resultTypes = eventTypeResource.data?.data ?: arrayListOf()
                    // For example, two fetched types give three tags, with "全部" first.
                    val tagList = mutableListOf(createAllType())
                    tagList.addAll(resultTypes)

                    _uiState.update {
                        it.copy(exception = null, viewLoadStatus = ViewLoadStatus.SUCCESS, typeList = tagList)
                    }
                }
            } else {
                //失败数据
                val eventResource =
                    if (!eventTypeResource.isSuccess()) eventTypeResource else eventAllResource

                // A plain Exception is used when the resource has none, so the ERROR state never
                // holds a null exception.
                _uiState.update {
                    it.copy(
                        exception = eventResource.exception ?: Exception(),
                        viewLoadStatus = ViewLoadStatus.ERROR,
                        typeList = arrayListOf()
                    )
                }

                if (showToast) {
                    // 请求错误，同时通知ui显示toast文字
                    sendUiAction(EventAlbumUiAction.EventAlbumToastAction(eventResource.errorMsg))
                }
            }
            // The loading indicator is hidden after success, empty and error alike.
            sendUiAction(EventAlbumUiAction.EventAlbumLoadingAction(false)) //停止loading
        }
    }

}
