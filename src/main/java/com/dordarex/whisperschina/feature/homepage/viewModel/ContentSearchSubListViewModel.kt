/*
 * Runs one paged search result list for a single category. Search words are set first, then the
 * first page is requested here or passed in through setFirstPageDataResource, and later pages are
 * appended as the user scrolls. Results, view status, load-more status and a loading flag are
 * exposed as StateFlows for the UI. Every request reads the shared _searchWords and _currentPage.
 * Once data or a non-IDLE status exists, fetchNewData does nothing, so resetState must run before
 * a new search.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.feature.homepage.fragment.SearchActionType
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.SearchContentBean
import com.dordarex.whisperschina.service.wcontentcs.model.SearchContentItemBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ContentSearchSubListViewModel(
    val category: String?,
    private val contentService: IWContentCSRemoteDataSource
) : BaseViewModel() {
    companion object {
        /**
         * Sent as the page size on each request; a page returning fewer items than this marks the
         * list as finished.
         */
        const val PAGE_SIZE = 20
    }

    private var _searchWords: String? = null
    private val _loadMoreStatus: MutableStateFlow<LoadMoreStatus> =
        MutableStateFlow(LoadMoreStatus.IDLE)
    val loadMoreStatus = _loadMoreStatus.asStateFlow()
    private val _viewStatus: MutableStateFlow<ViewLoadStatus> = MutableStateFlow(ViewLoadStatus.IDLE)
    val viewStatus = _viewStatus.asStateFlow()
    private val _contentList = MutableStateFlow<List<SearchContentItemBean>>(emptyList())
    val contentList = _contentList.asStateFlow()
    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading = _loading.asStateFlow()
    /**
     * Page index of the last page that loaded successfully, starting at 1; it moves forward only
     * on a successful next-page load.
     */
    private var _currentPage: Int = 1
    var tabName: String = ""

    private suspend fun dealWithFirstPageData(
        firstPageResource: Resource<SearchContentBean>,
        retry: Boolean
    ) {
        // On failure a toast appears only on retry paths, so the first automatic load fails
        // quietly to the error view.
        if (!firstPageResource.isSuccess()) {
            _viewStatus.emit(ViewLoadStatus.ERROR)
            if (retry) {
                sendUiAction(GlobalUiAction.ShowErrorToast(firstPageResource.errorMsg))
            }
        } else {
            val contentList = firstPageResource.data?.data?.results ?: listOf()
            _contentList.emit(contentList)
            // For example, 20 results give IDLE because more may exist, 7 give FINISH, and 0 give
            // FINISH together with the EMPTY view status below.
            _loadMoreStatus.emit(
                if (contentList.size < PAGE_SIZE) {
                    LoadMoreStatus.FINISH
                } else {
                    LoadMoreStatus.IDLE
                }
            )
            _viewStatus.emit(
                if (contentList.isEmpty()) {
                    ViewLoadStatus.EMPTY
                } else {
                    ViewLoadStatus.SUCCESS
                }
            )
        }
    }

    fun fetchNewData(
        searchActionType: SearchActionType = SearchActionType.RESUME,
        searchTriggerInResultView: Boolean = false
    ) {
        // Fetches only from an untouched state, such as a new instance or one just reset, with no
        // first-page request in flight.
        if (_viewStatus.value != ViewLoadStatus.IDLE || _contentList.value.isNotEmpty() || _loading.value) {
            return
        }
        requestFirstPage(searchActionType, retry = false, searchTriggerInResultView = searchTriggerInResultView)
    }

    private fun requestFirstPage(
        searchActionType: SearchActionType,
        retry: Boolean = false,
        searchTriggerInResultView: Boolean = false
    ) {
        viewModelScope.launch {
            _loading.emit(true)
            // Asks for _currentPage, which is 1 after a reset; missing search words are sent as an
            // empty string.
            val firstPageResource = contentService.querySearchContents(
                _searchWords ?: "",
                PAGE_SIZE,
                _currentPage,
                category
            )
            dealWithFirstPageData(firstPageResource, retry)
            _loading.emit(false)
            // Analytics are recorded only for a first submission through the search button, with
            // its success flag and error code.
            if (!retry && searchActionType == SearchActionType.SEARCH_BUTTON) {
                // 统计搜索提交事件
                ContentCountLy.searchSubmitEvent(
                    tabName,
                    searchTriggerInResultView,
                    category ?: "",
                    _searchWords ?: "",
                    firstPageResource.isSuccess(),
                    firstPageResource.errorCode()
                )
            }
        }
    }

    private fun requestNextPage(
        retry: Boolean = false,
    ) {
        viewModelScope.launch {
            // While the status is LOADING, both loadMore and loadMoreRetry ignore calls, so only
            // one next-page request runs at a time.
            _loadMoreStatus.emit(LoadMoreStatus.LOADING)
            val result =
                contentService.querySearchContents(
                    _searchWords ?: "",
                    PAGE_SIZE,
                    _currentPage + 1,
                    category
                )
            // The counter moves only on success, so a retry asks for the same page again: after
            // page 1, a failed request for page 2 leaves _currentPage at 1, and the retry requests
            // page 2 again.
            if (result.isSuccess()) {
                _currentPage += 1
                // A new list is assigned so the StateFlow sees a different value; changing the
                // existing list in place would not emit.
                _contentList.value = _contentList.value.toMutableList().apply {
                    addAll(result.data?.data?.results ?: listOf())
                }
                _loadMoreStatus.emit(
                    if ((result.data?.data?.results?.size
                            ?: 0) < PAGE_SIZE
                    ) {
                        LoadMoreStatus.FINISH
                    } else {
                        LoadMoreStatus.IDLE
                    }
                )
            } else {
                _loadMoreStatus.emit(LoadMoreStatus.ERROR)
                if (retry) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(result.errorMsg))
                }
            }
        }
    }

    fun loadMore() {
        // Runs only from IDLE, so after an ERROR the UI must call loadMoreRetry.
        if (_loadMoreStatus.value == LoadMoreStatus.IDLE) {
            requestNextPage(retry = false)
        }
    }

    fun loadMoreRetry() {
        // Runs from any status except FINISH and LOADING, which includes IDLE and ERROR, and shows
        // a toast if the request fails.
        if (_loadMoreStatus.value !in listOf(LoadMoreStatus.FINISH, LoadMoreStatus.LOADING)) {
            requestNextPage(retry = true)
        }
    }

    /**
     * Clears paging and display state but keeps the search words and tabName, so the next fetch
     * repeats the same query.
     */
    fun resetState() {
        _currentPage = 1
        _loading.value = false
        _contentList.value = emptyList()
        _viewStatus.value = ViewLoadStatus.IDLE
        _loadMoreStatus.value = LoadMoreStatus.IDLE
    }

    fun retry() {
        resetState()
        // The RETRY type skips analytics, and retry=true allows the error toast.
        requestFirstPage(SearchActionType.RETRY, true)
    }

    /**
     * Accepts a first page fetched by the caller and treats it as a non-retry result; it does not
     * change _loading or _currentPage.
     */
    suspend fun setFirstPageDataResource(firstPageResource: Resource<SearchContentBean>) {
        dealWithFirstPageData(firstPageResource, false)
    }

    /**
     * Used by the next request; nothing already loaded is cleared.
     */
    fun setSearchWords(words: String) {
        _searchWords = words
    }
}
