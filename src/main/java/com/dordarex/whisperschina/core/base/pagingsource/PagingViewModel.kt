/*
 * Base view model for paged lists, where a subclass overrides requestData to fetch one page and
 * constructPageNo to track page numbers. requestFirstPage replaces the list and requestMore
 * appends to it. Both write into one list flow, which an init collector mirrors into a Compose
 * snapshot list, and into one ui state flow. A page shorter than PAGE_SIZE ends paging. The public
 * entry points check the current state before starting a request, and retry resets the time, page
 * and list first.
 */
package com.dordarex.whisperschina.core.base.pagingsource

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel基类，负责管理分页逻辑
 * 并对分页逻辑进行简化
 *
 * 封装了分页逻辑，并在内部管理状态。UI只需观察 dataListFlow（或 dataList）和 uiState 即可。主要功能包括：
    数据管理：使用 _dataListFlow 保存数据列表，并同步到 dataList。
    状态管理：通过 uiState 暴露 UI 状态的 StateFlow，包括加载状态、错误信息等。
    分页逻辑：
        loadMore / loadMoreRetry: 加载更多数据或重试加载更多。
        requestFirstPage / retry: 请求第一页或重试第一页。
 */
open class PagingViewModel<T : Any, out U> : BaseViewModel() {

    /**
     * 最后更新时间
     */
    var lastUpdateTime: Long? = null

    // UI 状态流
    private val _uiState = MutableStateFlow(PagingUiState<T>())
    /**
     * Read-only view of _uiState; every change goes through _uiState.update.
     */
    var uiState: StateFlow<PagingUiState<T>> = _uiState.asStateFlow()

    // 与 _dataListFlow 保持同步的可观察列表
    var dataList: SnapshotStateList<T> = mutableStateListOf()

    // 暴露给 UI 的只读数据流
    private val _dataListFlow = MutableStateFlow<List<T>>(emptyList())
    val dataListFlow: StateFlow<List<T>> = _dataListFlow.asStateFlow()

    /**
     * 监听数据变化，保持 dataList 与 _dataListFlow 同步
     */
    init {
        // Runs for the view model's lifetime; each emitted list replaces dataList wholesale, so
        // dataList holds the latest flow value's items.
        viewModelScope.launch {
            _dataListFlow.collect { items ->
                dataList.clear()
                dataList.addAll(items)
            }
        }
    }

    /**
     * 请求数据的具体实现方法，默认返回失败结果
     * 由子类重写
     */
    open suspend fun requestData(): PagingRequestData<T, U> {
        // Default gives no items and an error resource, so without an override every request ends
        // in an ERROR state.
        return PagingRequestData(emptyList(), null, Resource.error(Exception(), null))
    }

    /**
     * 请求更多的数据
     */
    private fun requestMore(retry: Boolean = false) {
        // 设置 UI 状态为加载中
        _uiState.update { it.copy(loadMoreStatus = LoadMoreStatus.LOADING) }
        viewModelScope.launch {
            val requestModel = requestData()
            val loadMoreStatus = if (requestModel.resource.isSuccess()) {

                // Assigning a new list lets the StateFlow emit; for example, 10 existing items
                // plus 10 new ones gives 20.
                _dataListFlow.value = _dataListFlow.value + requestModel.items

                lastUpdateTime = requestModel.lastUpdateTime
                constructPageNo(requestModel.pageNo)

                // A short page means nothing further: 7 items gives FINISH, while 10 gives IDLE so
                // loadMore can run again.
                if (requestModel.items.size < PAGE_SIZE) {
                    LoadMoreStatus.FINISH
                } else {
                    LoadMoreStatus.IDLE
                }
            } else {
                // Only a retry-triggered failure sends a one-off message action; a plain loadMore
                // failure shows only as ERROR status.
                if (retry) {
                    sendUiAction(PagingUiAction.LoadMoreRetryFail(requestModel.resource.errorMsg))
                }
                LoadMoreStatus.ERROR
            }

            // 更新 UI 状态
            _uiState.update { it.copy(loadMoreStatus = loadMoreStatus) }
        }

    }

    /**
     *  清空数据列表
     */
    fun clearDataList() {
        _dataListFlow.value = emptyList()
    }

    /**
     * 构建起始页数，根据情况实现是否需要实现该方法
     */
    open fun constructPageNo(pageNo: Int?) {

    }

    /**
     * 手动触发加载更多数据
     * 仅在加载状态为 IDLE 时有效。
     */
    fun loadMore() {
        // This blocks while LOADING and also after ERROR or FINISH, so after a failure only
        // loadMoreRetry restarts paging.
        if (_uiState.value.loadMoreStatus != LoadMoreStatus.IDLE) {
            return
        }
        requestMore()
    }

    /**
     * 加载更多重试
     */
    fun loadMoreRetry() {
        // Unlike loadMore, this also proceeds from ERROR.
        if (_uiState.value.loadMoreStatus == LoadMoreStatus.FINISH) {
            return
        }
        if (_uiState.value.loadMoreStatus == LoadMoreStatus.LOADING) {
            return
        }
        requestMore(retry = true)
    }

    /**
     * 请求第一页数据
     */
    fun requestFirstPage(retry: Boolean = false) {
        // The flag is set before launching, and the coroutine clears it in its final update
        // whatever the outcome.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {

            val requestModel = requestData()
            var loadStatus = LoadMoreStatus.IDLE
            var viewStatus = ViewLoadStatus.SUCCESS

            if (requestModel.resource.isSuccess()) {

                // The first page replaces the list rather than appending.
                _dataListFlow.value = requestModel.items

                lastUpdateTime = requestModel.lastUpdateTime
                constructPageNo(requestModel.pageNo)

                // An empty page is both FINISH and EMPTY; 4 items gives FINISH with a SUCCESS
                // view.
                if (requestModel.items.size < PAGE_SIZE) {
                    loadStatus = LoadMoreStatus.FINISH
                }
                if (requestModel.items.isEmpty()) {
                    viewStatus = ViewLoadStatus.EMPTY
                }
            } else {
                viewStatus = ViewLoadStatus.ERROR
                if (retry) {
                    sendUiAction(PagingUiAction.RetryFail(requestModel.resource.errorMsg))
                }
            }

            // 更新 UI 状态
            _uiState.update {
                // The exception from this response replaces any earlier one.
                it.copy(
                    loadMoreStatus = loadStatus,
                    viewLoadStatus = viewStatus,
                    isLoading = false,
                    exception = requestModel.resource.exception
                )
            }


        }
    }

    /**
     * 重试第一页
     */
    fun retry() {
        // Time, page and list are reset before requesting, so requestData starts over from page 1
        // and stale items leave the screen.
        lastUpdateTime = null
        constructPageNo(1)
        _dataListFlow.value = emptyList()
        requestFirstPage(retry = true)
    }

    /**
     * 更新视图状态
     */
    fun updateViewStatus(viewLoadStatus: ViewLoadStatus) {
        _uiState.update { it.copy(viewLoadStatus = viewLoadStatus) }
    }

    /**
     * View 恢复时调用，数据为空时请求第一页
     */
    open fun viewResume() {
        // Only an empty list, including one emptied by clearDataList, triggers a fresh first-page
        // request.
        if (_dataListFlow.value.isNotEmpty()) {
            return
        }
        requestFirstPage()
    }

    /**
     * One-off failure events are sent only on retry paths and carry the resource's error message.
     */
    sealed class PagingUiAction : UiAction {
        data class RetryFail(val message: String) : PagingUiAction()
        data class LoadMoreRetryFail(val message: String) : PagingUiAction()
    }


    companion object {
        const val PAGE_FIRST = 1
        /**
         * A page with fewer items than this is treated as the last page.
         */
        const val PAGE_SIZE = 10
    }

}
