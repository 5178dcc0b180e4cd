/*
 * Drives a free-benefit store picker. Screen events enter through onEvent and become updates to
 * one StateFlow, one-off UI actions, or paged queries to the remote data source. A first-page
 * query cancels both running jobs and increments a generation counter. A next-page query records
 * that counter, so a response that comes back after a newer first-page query is dropped. When no
 * city and no submitted keyword are set, the selected store is pinned to the top of the list and
 * filtered out of later pages, so it appears only once.
 */
package com.dordarex.whisperschina.feature.freebenefit.select_store

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitNetwork
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BenefitSelectStoreViewModel(
    private val remoteDataSource: IWContentCSRemoteDataSource
) : BaseViewModel() {

    /**
     * The only writable state, and every write goes through update. The screen reads the read-only
     * view below.
     */
    private val mutableState = MutableStateFlow(BenefitSelectStoreUiState())
    val state: StateFlow<BenefitSelectStoreUiState> = mutableState.asStateFlow()

    // 服务端查询生命周期只维护首屏与分页两条并发边界:
    // 1. 允许首屏查询被筛选变化覆盖;
    // 2. 不允许状态层把旧分页请求当成新请求；
    // 3. 单调递增的 queryGeneration 用于拒绝旧协程回写最新成功态。
    private var firstPageJob: Job? = null
    private var loadMoreJob: Job? = null
    /**
     * Only queryFirstPage increments this; a page job records it when it starts. Example: page 2
     * starts at generation 3, the city changes and the counter becomes 4, so the page-2 response
     * is discarded.
     */
    private var queryGeneration = 0L

    /**
     * Single entry point for screen events. sendUiAction is only called from coroutines or suspend
     * functions here, which is why the navigation helpers launch.
     */
    fun onEvent(event: BenefitSelectStoreEvent) {
        when (event) {
            is BenefitSelectStoreEvent.OnPageEntered -> {
                handlePageEntered(
                    equityCode = event.equityCode,
                    selectedStore = event.selectedStore,
                    selectedSkuCode = event.selectedSkuCode,
                    isStoreSelectable = event.isStoreSelectable
                )
            }

            BenefitSelectStoreEvent.OnBackClicked -> navigateBack()

            BenefitSelectStoreEvent.OnCitySwitchClicked -> navigateToCitySwitch()

            is BenefitSelectStoreEvent.OnSearchKeywordChanged -> {
                handleSearchKeywordChanged(event.keyword)
            }

            BenefitSelectStoreEvent.OnSearchSubmitted -> handleSearchSubmitted()

            is BenefitSelectStoreEvent.OnStoreClicked -> deliverSelectedStore(event.store)

            BenefitSelectStoreEvent.OnRetryClicked -> {
                // Retry reloads page one with the last submitted keyword, not the text being
                // typed, and shows a toast if it fails.
                queryFirstPage(showRetryToast = true)
            }

            // Paging triggered by scrolling fails silently. Only the explicit retry below shows a
            // toast.
            BenefitSelectStoreEvent.OnLoadMore -> queryNextPage(showRetryToast = false)

            BenefitSelectStoreEvent.OnLoadMoreRetry -> {
                queryNextPage(showRetryToast = true)
            }

            is BenefitSelectStoreEvent.OnCityChanged -> {
                handleCityChanged(
                    cityCode = event.cityCode,
                    cityName = event.cityName
                )
            }
        }
    }

    private fun handlePageEntered(
        equityCode: String,
        selectedStore: BenefitSelectStoreItem?,
        selectedSkuCode: String?,
        isStoreSelectable: Boolean
    ) {
        // 首次进入页面时写入路由上下文并触发唯一一次首屏查询。
        // 这里用首屏状态做幂等收口。
        if (mutableState.value.viewStatus != ViewLoadStatus.IDLE) return
        // Starts a fresh query context: the submitted keyword is cleared, the page is reset, and a
        // null sku becomes an empty string so every request passes a string.
        mutableState.update {
            it.copy(
                equityCode = equityCode,
                selectedSkuCode = selectedSkuCode.orEmpty(),
                submittedResourceName = "",
                current = 1,
                selectedStore = selectedStore,
                isStoreSelectable = isStoreSelectable
            )
        }
        queryFirstPage()
    }

    private fun handleCityChanged(cityCode: String, cityName: String) {
        // 切城后以已提交关键词重新查询首屏。
        mutableState.update {
            // A non-blank cityCode also turns off pinning of the selected store; see
            // shouldPinSelectedStore.
            it.copy(
                cityCode = cityCode,
                cityName = cityName,
                current = 1
            )
        }
        // No keyword is passed, so the default reads submittedResourceName and any pending typed
        // text is ignored.
        queryFirstPage()
    }

    private fun handleSearchKeywordChanged(keyword: String) {
        // 输入过程只更新待提交关键词，真正的服务端查询仍由提交动作触发。
        if (mutableState.value.resourceName == keyword) return
        mutableState.update {
            it.copy(resourceName = keyword)
        }
    }

    /**
     * submittedResourceName is written back only when the response arrives, on success or failure.
     * Until then it keeps the previous keyword, so paging still uses the old one.
     */
    private fun handleSearchSubmitted() {
        // 以当前输入的关键词查询首屏，并更新已提交关键词。
        queryFirstPage(
            showRetryToast = false,
            requestResourceName = mutableState.value.resourceName,
            shouldUpdateSubmittedResourceName = true
        )
    }

    private fun navigateToCitySwitch() {
        // 城市筛选关联的 equityCode/cityCode/cityName 直接从当前门店状态读取。
        val uiState = mutableState.value
        viewModelScope.launch {
            sendUiAction(
                BenefitSelectStoreUiAction.NavigateToCityFilter(
                    equityCode = uiState.equityCode,
                    selectedCityCode = uiState.cityCode,
                    selectedCityName = uiState.cityName
                )
            )
        }
    }

    private fun navigateBack() {
        viewModelScope.launch {
            sendUiAction(BenefitSelectStoreUiAction.NavigateBack)
        }
    }

    private fun deliverSelectedStore(store: BenefitSelectStoreItem) {
        // 门店不可选时直接拦截，不更新状态也不派发动作。
        if (!mutableState.value.isStoreSelectable) return
        // Pinning is re-evaluated against the current city and submitted keyword. Example: with
        // both blank, tapping C in [A, B, C] gives [C, A, B].
        mutableState.update { uiState ->
            val keeSelectedOnTop = shouldPinSelectedStore(
                cityCode = uiState.cityCode,
                resourceName = uiState.submittedResourceName
            )
            uiState.copy(
                stores = pinSelectedStore(
                    stores = uiState.stores,
                    selectedStore = store,
                    shouldPinSelectedStore = keeSelectedOnTop
                ),
                selectedStore = store
            )
        }
        // 把选中门店交给页面层处理。
        viewModelScope.launch {
            // Sent after the state update, so the new selection is already in state when the
            // screen handles the action.
            sendUiAction(BenefitSelectStoreUiAction.DeliverSelectedStore(store))
        }
    }

    /**
     * The default requestResourceName is evaluated at each call, so it is the submitted keyword at
     * that moment.
     */
    private fun queryFirstPage(
        showRetryToast: Boolean = false,
        requestResourceName: String = mutableState.value.submittedResourceName,
        shouldUpdateSubmittedResourceName: Boolean = false
    ) {
        // Incrementing before cancelling means that even a job whose network call has already
        // returned fails the generation check at 195 or 240.
        queryGeneration += 1L
        val requestGeneration = queryGeneration
        firstPageJob?.cancel()
        loadMoreJob?.cancel()
        firstPageJob = viewModelScope.launch {
            // Existing stores and viewStatus stay visible while loading; only the error and paging
            // state are cleared.
            mutableState.update {
                it.copy(
                    loading = true,
                    error = null,
                    exception = null,
                    loadMoreStatus = LoadMoreStatus.IDLE
                )
            }
            // Snapshot taken after the loading update. Equity, city, sku and size come from it,
            // while the keyword comes from the parameter.
            val uiState = mutableState.value
            val result = remoteDataSource.queryFreeBenefitNetworks(
                equityCode = uiState.equityCode,
                cityCode = uiState.cityCode,
                resourceName = requestResourceName,
                skuCode = uiState.selectedSkuCode,
                current = 1,
                size = uiState.size
            )
            if (requestGeneration != queryGeneration) return@launch
            if (result.isSuccess) {
                // Missing response data gives null metadata and no records, which the success path
                // treats as an empty page.
                val responseData = result.data?.data
                updateFirstPageStateOnSuccess(
                    uiState = uiState,
                    requestResourceName = requestResourceName,
                    shouldUpdateSubmittedResourceName = shouldUpdateSubmittedResourceName,
                    responseCurrent = responseData?.current,
                    responsePages = responseData?.pages,
                    responseTotal = responseData?.total,
                    responseRecords = responseData?.records.orEmpty()
                )
            } else {
                updateFirstPageStateOnFailure(
                    requestResourceName = requestResourceName,
                    shouldUpdateSubmittedResourceName = shouldUpdateSubmittedResourceName,
                    showRetryToast = showRetryToast,
                    errorMessage = result.errorMsg,
                    exception = result.exception
                )
            }
        }
    }

    private fun queryNextPage(showRetryToast: Boolean) {
        val uiState = mutableState.value
        // Guards: there must be more pages, only one page request runs at a time, and no paging
        // happens while page one loads. After a first-page failure hasNextPage is false, so paging
        // stops here.
        if (!uiState.hasNextPage) return
        if (loadMoreJob?.isActive == true) return
        if (firstPageJob?.isActive == true) return
        // Not incremented here; a later first-page query must be able to invalidate this job.
        val requestGeneration = queryGeneration
        // Recorded before launching so the request matches the list it extends.
        val requestResourceName = uiState.submittedResourceName
        loadMoreJob = viewModelScope.launch {
            mutableState.update {
                it.copy(loadMoreStatus = LoadMoreStatus.LOADING)
            }
            val tickUiState = mutableState.value
            // current holds the last loaded page. Page one sets it to 1, so the first load-more
            // asks for 2. It only advances on success, so a retry asks for the same page again.
            val nextCurrent = tickUiState.current + 1
            val result = remoteDataSource.queryFreeBenefitNetworks(
                equityCode = tickUiState.equityCode,
                cityCode = tickUiState.cityCode,
                resourceName = requestResourceName,
                skuCode = tickUiState.selectedSkuCode,
                current = nextCurrent,
                size = tickUiState.size
            )
            if (requestGeneration != queryGeneration) return@launch
            if (result.isSuccess) {
                val responseData = result.data?.data
                // toStoreItems drops records without a usable name, but the next-page check below
                // counts all raw records.
                val appendedStores = toStoreItems(responseData?.records.orEmpty())
                // 分页加载成功时优先使用服务端分页元数据；
                // 若 current 或 pages 缺失，则按本页条数是否达到 size 判断是否还有下一页。
                val hasNextPage = hasNextPage(
                    current = responseData?.current,
                    pages = responseData?.pages,
                    fetchedSize = responseData?.records.orEmpty().size,
                    pageSize = tickUiState.size
                )
                // Example: current 2 of 3 pages keeps paging IDLE; current 3 of 3 marks it FINISH.
                val nextStatus = if (hasNextPage) {
                    LoadMoreStatus.IDLE
                } else {
                    LoadMoreStatus.FINISH
                }
                // Merged inside update against the latest stores and selection, so a store picked
                // while this page loaded is respected.
                mutableState.update {
                    val mergedStores = appendStoresKeepingSelectedOnTop(
                        existingStores = it.stores,
                        appendedStores = appendedStores,
                        selectedStore = it.selectedStore,
                        shouldPinSelectedStore = shouldPinSelectedStore(
                            cityCode = it.cityCode,
                            resourceName = it.submittedResourceName
                        )
                    )
                    it.copy(
                        current = nextCurrent,
                        stores = mergedStores,
                        searchResultTotal = responseData?.total ?: it.searchResultTotal,
                        loadMoreStatus = nextStatus,
                        hasNextPage = hasNextPage
                    )
                }
            } else {
                // Stores, current and hasNextPage are left unchanged, so OnLoadMoreRetry passes
                // the guards and asks for the same page.
                mutableState.update {
                    it.copy(loadMoreStatus = LoadMoreStatus.ERROR)
                }
                if (showRetryToast) {
                    sendUiAction(BenefitSelectStoreUiAction.ShowToast(result.errorMsg))
                }
            }
        }
    }

    /**
     * Runs inside firstPageJob after the generation check.
     */
    private fun updateFirstPageStateOnSuccess(
        uiState: BenefitSelectStoreUiState,
        requestResourceName: String,
        shouldUpdateSubmittedResourceName: Boolean,
        responseCurrent: Int?,
        responsePages: Int?,
        responseTotal: Int?,
        responseRecords: List<FreeBenefitNetwork>
    ) {
        val stores = toStoreItems(responseRecords)
        // The fallback counts converted items only. Example: 10 records, 2 with blank names, gives
        // 8.
        val searchResultTotal = responseTotal ?: stores.size
        // Uses the request keyword because the submitted keyword is replaced in the same write
        // below.
        val keeSelectedOnTop = shouldPinSelectedStore(
            cityCode = uiState.cityCode,
            resourceName = requestResourceName
        )
        // The selected store is added even when the response lacks it. Example: 0 records with
        // pinning on gives [selected] and SUCCESS.
        val stabilizedStores = pinSelectedStore(
            stores = stores,
            selectedStore = uiState.selectedStore,
            shouldPinSelectedStore = keeSelectedOnTop
        )
        val hasNextPage = hasNextPage(
            current = responseCurrent,
            pages = responsePages,
            fetchedSize = responseRecords.size,
            pageSize = uiState.size
        )
        val nextStatus = if (stabilizedStores.isEmpty()) {
            ViewLoadStatus.EMPTY
        } else {
            ViewLoadStatus.SUCCESS
        }
        // current goes back to 1, so the next load-more asks for page 2.
        mutableState.update {
            it.copy(
                loading = false,
                error = null,
                exception = null,
                viewStatus = nextStatus,
                current = 1,
                stores = stabilizedStores,
                searchResultTotal = searchResultTotal,
                submittedResourceName = resolveSubmittedResourceName(
                    currentSubmittedResourceName = it.submittedResourceName,
                    requestResourceName = requestResourceName,
                    shouldUpdateSubmittedResourceName = shouldUpdateSubmittedResourceName
                ),
                loadMoreStatus = if (hasNextPage) {
                    LoadMoreStatus.IDLE
                } else {
                    LoadMoreStatus.FINISH
                },
                hasNextPage = hasNextPage
            )
        }
    }

    /**
     * Suspends only to send the optional toast.
     */
    private suspend fun updateFirstPageStateOnFailure(
        requestResourceName: String,
        shouldUpdateSubmittedResourceName: Boolean,
        showRetryToast: Boolean,
        errorMessage: String?,
        exception: Exception?
    ) {
        // Clears the list and sets hasNextPage false, which blocks load-more until page one loads
        // again.
        mutableState.update {
            it.copy(
                loading = false,
                error = errorMessage,
                exception = exception,
                viewStatus = ViewLoadStatus.ERROR,
                stores = emptyList(),
                searchResultTotal = 0,
                loadMoreStatus = LoadMoreStatus.IDLE,
                hasNextPage = false,
                submittedResourceName = resolveSubmittedResourceName(
                    currentSubmittedResourceName = it.submittedResourceName,
                    requestResourceName = requestResourceName,
                    shouldUpdateSubmittedResourceName = shouldUpdateSubmittedResourceName
                )
            )
        }
        if (showRetryToast) {
            // A null message becomes an empty toast text.
            sendUiAction(BenefitSelectStoreUiAction.ShowToast(errorMessage.orEmpty()))
        }
    }

    /**
     * Pinning applies only to the unfiltered list. Whitespace-only values count as blank.
     */
    private fun shouldPinSelectedStore(
        cityCode: String,
        resourceName: String
    ): Boolean {
        return cityCode.isBlank() && resourceName.isBlank()
    }

    /**
     * Only submission sets the flag. Entry, city change and retry keep the current submitted
     * keyword.
     */
    private fun resolveSubmittedResourceName(
        currentSubmittedResourceName: String,
        requestResourceName: String,
        shouldUpdateSubmittedResourceName: Boolean
    ): String {
        return if (shouldUpdateSubmittedResourceName) {
            requestResourceName
        } else {
            currentSubmittedResourceName
        }
    }

    /**
     * Stores are matched by the resourceCode and saasNetworkId pair. The result is a new list with
     * the selected store at index 0.
     */
    private fun pinSelectedStore(
        stores: List<BenefitSelectStoreItem>,
        selectedStore: BenefitSelectStoreItem?,
        shouldPinSelectedStore: Boolean
    ): List<BenefitSelectStoreItem> {
        if (selectedStore == null || !shouldPinSelectedStore) {
            return stores
        }
        val storesWithoutSelectedStore = stores.filterNot {
            it.resourceCode == selectedStore.resourceCode &&
                it.saasNetworkId == selectedStore.saasNetworkId
        }
        return listOf(selectedStore) + storesWithoutSelectedStore
    }

    /**
     * The existing list is not re-pinned; only the new page is filtered so the pinned copy is not
     * repeated. Example: existing [S, A, B] plus page [C, S, D] gives [S, A, B, C, D].
     */
    private fun appendStoresKeepingSelectedOnTop(
        existingStores: List<BenefitSelectStoreItem>,
        appendedStores: List<BenefitSelectStoreItem>,
        selectedStore: BenefitSelectStoreItem?,
        shouldPinSelectedStore: Boolean
    ): List<BenefitSelectStoreItem> {
        val appendedStoresWithoutPinnedStore = if (selectedStore == null || !shouldPinSelectedStore) {
            appendedStores
        } else {
            appendedStores.filterNot {
                it.resourceCode == selectedStore.resourceCode &&
                    it.saasNetworkId == selectedStore.saasNetworkId
            }
        }
        return existingStores + appendedStoresWithoutPinnedStore
    }

    /**
     * Server metadata takes priority. Without it, a full page means more may follow. Example: size
     * 20 with 20 fetched gives true, with 7 gives false. A total that is an exact multiple of the
     * size costs one extra request that returns an empty page.
     */
    private fun hasNextPage(
        current: Int?,
        pages: Int?,
        fetchedSize: Int,
        pageSize: Int
    ): Boolean {
        return if (current == null || pages == null) {
            fetchedSize >= pageSize
        } else {
            current < pages
        }
    }

    private fun toStoreItems(
        networks: List<FreeBenefitNetwork>
    ): List<BenefitSelectStoreItem> {
        // Records with a null or blank resourceName are skipped. Other missing fields become empty
        // strings.
        return networks.mapNotNull { network ->
            val resourceName = network.resourceName?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            BenefitSelectStoreItem(
                saasNetworkId = network.saasNetworkId.orEmpty(),
                resourceCode = network.resourceCode.orEmpty(),
                resourceName = resourceName,
                detailAddress = network.detailAddress.orEmpty(),
                cityName = network.cityName.orEmpty(),
                districtName = network.districtName.orEmpty(),
                skuCode = network.skuCode.orEmpty()
            )
        }
    }
}
