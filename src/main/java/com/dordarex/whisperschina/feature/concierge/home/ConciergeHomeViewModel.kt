/*
 * Drives the concierge home screen by turning each UI event from onEvent into a state update, a
 * one-shot UI action, or both. The state lives in a single immutable ConciergeHomeState inside a
 * StateFlow, and each change writes back a copy(). The initial load fetches first-screen content,
 * filter options and the first feed page in parallel, and it rebuilds the whole state only when
 * all three succeed. After that, filter changes refetch only the feed's first page, and scrolling
 * appends later pages using the feed's lastUpdateTime as a cursor. Three stored Jobs let newer
 * requests cancel older ones, so a late reply cannot overwrite newer results.
 */
package com.dordarex.whisperschina.feature.concierge.home

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.ViewStatusWithLoading
import com.dordarex.whisperschina.core.utilities.ext.actionArgsOf
import com.dordarex.whisperschina.datatracking.ConciergeCountly
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.datatracking.OwnerSelectedSurveyCountly
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.ConciergeBannerDto
import com.dordarex.whisperschina.service.wcontentcs.model.ConciergeFeedDto
import com.dordarex.whisperschina.service.wcontentcs.model.ConciergeFiltersResponse
import com.dordarex.whisperschina.service.wcontentcs.model.ConciergeFirstScreenResponse
import com.dordarex.whisperschina.service.wcontentcs.model.ConciergeListByFiltersRequest
import com.dordarex.whisperschina.service.wcontentcs.model.ConciergeListByFiltersResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Every network call goes through remoteDataSource and returns a Resource whose isSuccess() picks
 * the branch. Every coroutine here runs in viewModelScope, so pending work is cancelled when the
 * view model is cleared.
 */
class ConciergeHomeViewModel(
    private val remoteDataSource: IWContentCSRemoteDataSource,
) : BaseViewModel() {

    private val _state = MutableStateFlow(ConciergeHomeState())
    /**
     * Callers get only the read-only StateFlow. Because the state is a data class, writing an
     * equal copy emits nothing, and several update methods below also return early when nothing
     * changed.
     */
    val state: StateFlow<ConciergeHomeState> = _state
    /**
     * This is kept outside the StateFlow, so storing a new snapshot emits no state. The public
     * getter lets the screen read back the last grid position it reported.
     */
    var gridScrollSnapshot = ConciergeHomeGridScrollSnapshot()
        private set

    // 进行中的列表首页、分页和横幅提示请求，重新拉取时会先取消对应的旧请求。
    private var loadFeedFirstPageJob: Job? = null
    /**
     * loadFeedFirstPage also cancels this job, so a page that is still loading cannot be appended
     * to a feed that has just been replaced. loadMore itself does not cancel this job; it relies
     * on the LOADING status guard in canLoadMore instead.
     */
    private var loadMoreJob: Job? = null
    private var queryBannerUpdateTipJob: Job? = null

    /**
     * This is the only public entry point for screen events. Each branch either updates _state
     * synchronously or calls a helper that launches a coroutine, so the call returns immediately.
     */
    fun onEvent(event: ConciergeHomeEvent) {
        when (event) {
            ConciergeHomeEvent.OnPageLoaded -> {
                // The IDLE check makes page-load events idempotent. A second OnPageLoaded while
                // loading, or after a success or an error, does not refetch; only
                // OnGlobalRetryClicked can reload after a failure.
                if (_state.value.viewStatus == ViewStatusWithLoading.IDLE) {
                    loadInitialData(isRetry = false)
                }
            }
            // Unlike OnPageLoaded, this ignores the current status, and isRetry = true makes a
            // repeated failure also show a toast.
            ConciergeHomeEvent.OnGlobalRetryClicked -> loadInitialData(isRetry = true)
            ConciergeHomeEvent.OnSearchClicked -> sendAction(
                ConciergeHomeUiAction.OpenRoute(
                    "content/search",
                    actionArgsOf(SEARCH_CATEGORY_KEY to CONCIERGE_SEARCH_CATEGORY),
                ),
            )
            ConciergeHomeEvent.OnOrderClicked -> sendAction(ConciergeHomeUiAction.OpenRoute("/order/list"))
            ConciergeHomeEvent.OnChatClicked -> sendAction(ConciergeHomeUiAction.OpenChat)
            ConciergeHomeEvent.OnBannerShown -> queryBannerUpdateTip()
            is ConciergeHomeEvent.OnChatPositionChanged -> updateChatPosition(event.position)
            ConciergeHomeEvent.OnChatEntryAnimationConsumed -> consumeChatEntryAnimation()
            is ConciergeHomeEvent.OnBannerClicked -> handleBannerClick(event.item)
            is ConciergeHomeEvent.OnRecommendClicked -> sendArticleDetailAction(
                contentId = event.item.contentId,
                entrance = ENTRANCE_CONCIERGE_CAROUSEL,
            )
            is ConciergeHomeEvent.OnRecommendPageChanged -> updateRecommendCurrentPage(event.page)
            ConciergeHomeEvent.OnRegionFilterClicked -> showRegionFilterSheet()
            ConciergeHomeEvent.OnRegionBottomSheetDismissed -> hideRegionFilterSheet()
            is ConciergeHomeEvent.OnRegionSelected -> updateRegion(event.option)
            ConciergeHomeEvent.OnCategoryFilterClicked -> showCategoryFilterSheet()
            ConciergeHomeEvent.OnCategoryBottomSheetDismissed -> hideCategoryFilterSheet()
            is ConciergeHomeEvent.OnCategoryBottomSheetOptionClicked -> updateCategoryFromBottomSheet(event.option)
            is ConciergeHomeEvent.OnCategorySelected -> updateCategoryFromRow(event.option)
            ConciergeHomeEvent.OnPickedToggled -> togglePickedOnly()
            is ConciergeHomeEvent.OnFeedResetClicked -> {
                // Selections and the feed must be reset before loadFeedFirstPage runs, because
                // that method builds its request from the current filter state.
                _state.value = _state.value.copy(
                    filter = resetSelection(_state.value.filter),
                    feed = ConciergeHomeFeedState(),
                )
                loadFeedFirstPage()
            }
            ConciergeHomeEvent.OnFeedRetryClicked -> loadFeedFirstPage()
            // An explicit click shows a toast on failure and may retry from ERROR. Reaching the
            // end automatically does neither, so a failed automatic load is not retried on every
            // scroll.
            ConciergeHomeEvent.OnLoadMoreClicked -> loadMore(showFailureToast = true, allowErrorRetry = true)
            ConciergeHomeEvent.OnLoadMoreReached -> loadMore(showFailureToast = false, allowErrorRetry = false)
            is ConciergeHomeEvent.OnGridSnapshotUpdated -> handleGridScrollSnapshotChanged(event.snapshot)
            is ConciergeHomeEvent.OnTopBarStateUpdated -> updateTopBarState(event.blurVisible, event.filterPinned)
            is ConciergeHomeEvent.OnFeedItemClicked -> sendArticleDetailAction(
                contentId = event.item.contentId,
                entrance = ENTRANCE_CONCIERGE_FEEDS,
                badgeType = toArticleBadgeType(event.item.badge),
                articleLabel = toArticleLabel(event.item.tagList),
            )
            ConciergeHomeEvent.OnBenefitCollectionDismissed -> {
                _state.value = _state.value.copy(
                    benefitCollectionVisible = false,
                )
            }
            // Both survey choices follow the same steps: a tracking call (true for self-recommend,
            // false otherwise), hiding the benefit sheet, then opening the matching route.
            ConciergeHomeEvent.OnBenefitCollectionSelfRecommendClicked -> {
                OwnerSelectedSurveyCountly.selectSurveyType(true)
                _state.value = _state.value.copy(
                    benefitCollectionVisible = false,
                )
                sendAction(ConciergeHomeUiAction.OpenRoute("/owner_selected_survey/selfrecommend"))
            }
            ConciergeHomeEvent.OnBenefitCollectionRecommendClicked -> {
                OwnerSelectedSurveyCountly.selectSurveyType(false)
                _state.value = _state.value.copy(
                    benefitCollectionVisible = false,
                )
                sendAction(ConciergeHomeUiAction.OpenRoute("/owner_selected_survey/recommend"))
            }
        }
    }

    // 并发请求首屏、筛选项和首页列表，三者都返回后统一处理结果。
    private fun loadInitialData(isRetry: Boolean) {
        // The launched job is not stored, so nothing cancels it. The chat entry state is decided
        // here, at load start, which is when the process-wide animation flag gets consumed.
        viewModelScope.launch {
            _state.value = _state.value.copy(
                viewStatus = ViewStatusWithLoading.LOADING,
                error = null,
                chat = nextChatEntryState(),
            )
            // coroutineScope waits for all three requests to finish. A failure returned as a
            // Resource is handled below, but if any request throws, the siblings are cancelled and
            // the exception propagates out of this coroutine. The list request uses fixed defaults
            // instead of the current selections.
            val (firstScreenResult, filtersResult, listResult) = coroutineScope {
                val firstScreenDeferred = async { remoteDataSource.queryConciergeFirstScreen() }
                val filtersDeferred = async { remoteDataSource.queryConciergeFilters() }
                val listDeferred = async { remoteDataSource.queryConciergeListByFilters(defaultFirstPageRequest()) }
                Triple(firstScreenDeferred.await(), filtersDeferred.await(), listDeferred.await())
            }
            handleInitialDataResult(firstScreenResult, filtersResult, listResult, isRetry)
        }
    }

    // 三个首屏接口都成功才算页面成功；任一失败都整页统一错误。
    private fun handleInitialDataResult(
        firstScreenResult: Resource<ConciergeFirstScreenResponse>,
        filtersResult: Resource<ConciergeFiltersResponse>,
        listResult: Resource<ConciergeListByFiltersResponse>,
        isRetry: Boolean,
    ) {
        // previousState is captured before either branch replaces the whole state. Only blur, pin
        // and chat fields survive; banners, filters and feed from an earlier success are dropped.
        val previousState = _state.value
        // Results are checked in argument order, so when both the filters and list requests fail,
        // the filters error is the one reported.
        val errorResult = firstNonSuccess(firstScreenResult, filtersResult, listResult)
        if (errorResult != null) {
            _state.value = ConciergeHomeState(
                viewStatus = ViewStatusWithLoading.ERROR,
                error = errorResult.exception ?: Exception(errorResult.errorMsg),
                blurVisible = previousState.blurVisible,
                filterPinned = previousState.filterPinned,
                chat = previousState.chat.copy(ready = true),
            )
            // The first load shows only the full-page error. A toast appears only when the user
            // retried.
            if (isRetry) {
                sendAction(ConciergeHomeUiAction.ShowToast(errorResult.errorMsg))
            }
            return
        }

        // A successful response with null data still counts as success. It yields a filter state
        // holding only the all-region option and an EMPTY feed.
        val filterState = buildFilterState(filtersResult.data?.data)
        val feedState = buildFeedState(listResult.data?.data)
        // Recommend entries are never dropped: a missing contentId becomes 0 and the title is
        // trimmed. The restored carousel page is then clamped to the new list; for example, page 4
        // with 3 items becomes 2, and an empty list gives the range 0..0, so 0.
        val recommendItems = firstScreenResult.data?.data?.recommends?.recommendList
            .orEmpty()
            .map { dto ->
                ConciergeHomeRecommendItem(
                    contentId = dto.contentId ?: 0L,
                    title = dto.title?.trim().orEmpty(),
                    imageUrl = dto.imageUrl,
                )
            }
        // 保留之前的轮播页码，并限制在新轮播数据的范围内
        val restoredPage = previousState.header.recommendCurrentPage
            .coerceIn(0, (recommendItems.size - 1).coerceAtLeast(0))
        // Unlike recommends, banners pass through mapBannerItem, which drops entries without a
        // title or action.
        val bannerItems = firstScreenResult.data?.data?.banners?.bannersList
            .orEmpty()
            .mapNotNull(::mapBannerItem)
        // The state is rebuilt from scratch, so filter selections, sheet visibility and the
        // benefit sheet return to their constructor defaults. The chat keeps its pending entry
        // animation and position.
        _state.value = ConciergeHomeState(
            viewStatus = ViewStatusWithLoading.SUCCESS,
            blurVisible = previousState.blurVisible,
            filterPinned = previousState.filterPinned,
            header = ConciergeHomeHeaderState(
                bannerItems = bannerItems,
                recommendItems = recommendItems,
                recommendsTitle = firstScreenResult.data?.data?.recommends?.recommendsTitle?.trim().orEmpty(),
                recommendCurrentPage = restoredPage,
            ),
            filter = filterState,
            feed = feedState,
            chat = ConciergeHomeChatState(
                ready = true,
                playEntryAnimation = previousState.chat.playEntryAnimation,
                center = previousState.chat.center,
            ),
        )
        // This runs only after the new banners are in state, because the query first checks that a
        // BENEFIT banner exists.
        queryBannerUpdateTip()
    }

    // 仅在存在权益横幅时查询更新提示；非权益横幅的提示一律清除
    private fun queryBannerUpdateTip() {
        // The check reads the banners present at call time. OnBannerShown also calls this method,
        // so each time the banner is shown the tip is queried again.
        if (_state.value.header.bannerItems.none { it.category == ConciergeHomeBannerCategory.BENEFIT }) return
        // Cancelling the previous query means only the latest result is applied to the banners.
        queryBannerUpdateTipJob?.cancel()
        queryBannerUpdateTipJob = viewModelScope.launch {
            val updateTipResult = remoteDataSource.queryConciergeUpdateTip()
            // A failed request, or a missing or false flag, counts as no tip, so it clears any tip
            // shown before.
            val hasUpdateTip = updateTipResult.isSuccess() && updateTipResult.data?.data?.freeBenefitUpdateTip == true
            // State is re-read after the suspend call, so changes made while the request was in
            // flight are kept and only showUpdateTip is rewritten.
            _state.value = _state.value.copy(
                header = _state.value.header.copy(
                    bannerItems = _state.value.header.bannerItems.map { item ->
                        if (item.category == ConciergeHomeBannerCategory.BENEFIT) {
                            item.copy(showUpdateTip = hasUpdateTip)
                        } else {
                            item.copy(showUpdateTip = false)
                        }
                    },
                ),
            )
        }
    }

    // 重新拉取第一页并整体替换 feed；下面的 loadMore 则在当前 feed 基础上追加下一页。
    private fun loadFeedFirstPage(showOwnerPickedToast: Boolean = false) {
        // Both jobs are cancelled: the old first-page request so it cannot overwrite the new one,
        // and any pending page load so it cannot append to the replaced list.
        loadFeedFirstPageJob?.cancel()
        loadMoreJob?.cancel()
        loadFeedFirstPageJob = viewModelScope.launch {
            // Existing items remain in state during loading; only the status changes.
            // loadMoreStatus is reset so a FINISH or ERROR from the old list does not carry over.
            _state.value = _state.value.copy(
                feed = _state.value.feed.copy(
                    status = ConciergeHomeFeedStatus.LOADING,
                    loadMoreStatus = LoadMoreStatus.IDLE,
                ),
            )
            // The request reads the filter at the time the coroutine runs. Callers update the
            // selection before calling this method, so the new choice is what gets sent.
            val listResult = remoteDataSource.queryConciergeListByFilters(buildCurrentRequest())
            if (listResult.isSuccess()) {
                _state.value = _state.value.copy(
                    feed = buildFeedState(listResult.data?.data),
                )
                // The check uses the raw contentList, not the mapped items, so a page whose
                // entries are all dropped by mapFeedItem still triggers the toast.
                if (showOwnerPickedToast && !listResult.data?.data?.contentList.isNullOrEmpty()) {
                    sendAction(ConciergeHomeUiAction.ShowOwnerPickedFilterToast)
                }
            } else {
                // On failure the previous items are kept under an ERROR status; OnFeedRetryClicked
                // reruns this method.
                _state.value = _state.value.copy(
                    feed = _state.value.feed.copy(
                        status = ConciergeHomeFeedStatus.ERROR,
                        loadMoreStatus = LoadMoreStatus.IDLE,
                    ),
                )
            }
        }
    }

    private fun updateTopBarState(blurVisible: Boolean, filterPinned: Boolean) {
        val currentState = _state.value
        // Returning early when nothing changed avoids copying the state on every scroll callback
        // that repeats the same flags.
        if (currentState.blurVisible == blurVisible && currentState.filterPinned == filterPinned) return
        _state.value = currentState.copy(blurVisible = blurVisible, filterPinned = filterPinned)
    }

    private fun handleGridScrollSnapshotChanged(snapshot: ConciergeHomeGridScrollSnapshot) {
        gridScrollSnapshot = snapshot
    }

    private fun updateChatPosition(position: ConciergeHomeChatPosition) {
        if (_state.value.chat.center == position) return
        _state.value = _state.value.copy(
            chat = _state.value.chat.copy(center = position),
        )
    }

    /**
     * The flag lives in the companion object, so it is shared by every instance in the process.
     * The first call returns playEntryAnimation = true and every later call returns false,
     * including retries and new view models.
     */
    private fun nextChatEntryState(): ConciergeHomeChatState {
        val playEntryAnimation = !hasPlayedChatEntryAnimation
        hasPlayedChatEntryAnimation = true
        return ConciergeHomeChatState(
            ready = true,
            playEntryAnimation = playEntryAnimation,
            center = _state.value.chat.center,
        )
    }

    private fun consumeChatEntryAnimation() {
        val currentChatState = _state.value.chat
        // Once the flag is false, further consume events do nothing.
        if (!currentChatState.playEntryAnimation) return
        _state.value = _state.value.copy(
            chat = currentChatState.copy(playEntryAnimation = false),
        )
    }

    // 按当前选中的区域、分类和 picked 开关构建请求；lastUpdateTime 作为分页游标。
    private fun buildCurrentRequest(lastUpdateTime: Long? = null): ConciergeListByFiltersRequest {
        val filterState = _state.value
        // The selection is matched on both regionType and cityName. If no option matches, for
        // example because the filter list is empty after a failed load, the all-region option is
        // used.
        val selectedRegion = filterState.filter.regions.firstOrNull {
            it.regionType == filterState.filter.selectedRegionType &&
                it.cityName == filterState.filter.selectedRegionCityName
        } ?: ConciergeHomeRegionOption.allRegion()
        return ConciergeListByFiltersRequest(
            conciergeTagId = filterState.filter.selectedConciergeTagId,
            regionType = selectedRegion.regionType,
            cityName = selectedRegion.takeIf { it.regionType == SPECIFIC_CITY_REGION_TYPE }?.cityName,
            picked = filterState.filter.pickedOnly,
            lastUpdateTime = lastUpdateTime,
            pageSize = PAGE_SIZE,
        )
    }

    /**
     * This request does not depend on filter state, so it can be sent before the filter options
     * have arrived.
     */
    private fun defaultFirstPageRequest(): ConciergeListByFiltersRequest {
        return ConciergeListByFiltersRequest(
            conciergeTagId = 0,
            regionType = ALL_REGION_TYPE,
            cityName = null,
            picked = false,
            lastUpdateTime = null,
            pageSize = PAGE_SIZE,
        )
    }

    private fun buildFilterState(response: ConciergeFiltersResponse?): ConciergeHomeFilterState {
        val regions = buildList {
            // The all-region option is always first. Server regions whose trimmed city name is
            // blank are skipped; for example, a city of "  " is dropped.
            add(ConciergeHomeRegionOption.allRegion())
            response?.regions.orEmpty().forEach { region ->
                val cityName = region.cityName?.trim().orEmpty()
                if (cityName.isNotBlank()) {
                    add(ConciergeHomeRegionOption(region.regionType, cityName))
                }
            }
        }
        val categories = buildList {
            // Tags without an id, or with a blank trimmed name, are skipped. No "all" entry is
            // added here; id 0 is the value the selection handlers treat as no category.
            response?.tags.orEmpty().forEach { tag ->
                val tagId = tag.conciergeTagId ?: return@forEach
                val tagName = tag.conciergeTag?.trim().orEmpty()
                if (tagName.isNotBlank()) {
                    add(ConciergeHomeCategoryOption(tagId, tagName))
                }
            }
        }
        return ConciergeHomeFilterState(
            regions = regions,
            categories = categories,
            pickedVisible = response?.picked == true,
        )
    }

    private fun buildFeedState(response: ConciergeListByFiltersResponse?): ConciergeHomeFeedState {
        // Status comes from the mapped items, but the end-of-list check uses the raw size. For
        // example, 20 raw entries that are all invalid give EMPTY with IDLE, while 15 entries give
        // FINISH. A missing total falls back to the mapped count, and a missing cursor becomes 0.
        val contentList = response?.contentList.orEmpty()
        val items = contentList.mapNotNull(::mapFeedItem)
        val status = if (items.isEmpty()) ConciergeHomeFeedStatus.EMPTY else ConciergeHomeFeedStatus.CONTENT
        return ConciergeHomeFeedState(
            status = status,
            items = items,
            total = response?.total ?: items.size,
            lastUpdateTime = response?.lastUpdateTime ?: 0L,
            loadMoreStatus = if (contentList.size < PAGE_SIZE) LoadMoreStatus.FINISH else LoadMoreStatus.IDLE,
        )
    }

    // 追加下一页；没有有效条目时只更新 total、cursor 和分页状态。
    private fun appendFeed(response: ConciergeListByFiltersResponse?) {
        val currentFeed = _state.value.feed
        val contentList = response?.contentList.orEmpty()
        val newItems = contentList.mapNotNull(::mapFeedItem)
        // A full page means more may follow: 20 raw entries give IDLE and 19 give FINISH, counted
        // before invalid entries are dropped.
        val nextLoadMoreStatus = if (contentList.size < PAGE_SIZE) {
            LoadMoreStatus.FINISH
        } else {
            LoadMoreStatus.IDLE
        }
        // Even when a page adds no valid items, total, the cursor and the finish flag still
        // advance, so the next load requests the following page and does not repeat this one.
        if (newItems.isEmpty()) {
            _state.value = _state.value.copy(
                feed = currentFeed.copy(
                    total = response?.total ?: currentFeed.total,
                    lastUpdateTime = response?.lastUpdateTime ?: currentFeed.lastUpdateTime,
                    loadMoreStatus = nextLoadMoreStatus,
                ),
            )
            return
        }
        // New items are appended after the current ones in response order.
        _state.value = _state.value.copy(
            feed = currentFeed.copy(
                items = currentFeed.items + newItems,
                total = response?.total ?: currentFeed.total,
                lastUpdateTime = response?.lastUpdateTime ?: currentFeed.lastUpdateTime,
                loadMoreStatus = nextLoadMoreStatus,
            ),
        )
    }

    // reset 只复位用户当前选择，不重置接口回来的区域、分类列表和 picked 显隐配置。
    private fun resetSelection(filter: ConciergeHomeFilterState): ConciergeHomeFilterState {
        // Tag id 0 matches what updateCategoryFromRow treats as no category. Both sheets are
        // closed, while the region, category and picked-visibility lists stay as loaded.
        return filter.copy(
            selectedRegionType = 0,
            selectedRegionCityName = ConciergeHomeRegionOption.allRegion().cityName,
            selectedConciergeTagId = 0,
            categorySheetVisible = false,
            regionSheetVisible = false,
            pickedOnly = false,
        )
    }

    private fun loadMore(showFailureToast: Boolean, allowErrorRetry: Boolean) {
        val currentState = _state.value
        // Loading more is allowed only on a successful page whose feed shows content, so EMPTY,
        // ERROR or LOADING feeds ignore both click and scroll triggers.
        if (currentState.viewStatus != ViewStatusWithLoading.SUCCESS || currentState.feed.status != ConciergeHomeFeedStatus.CONTENT) {
            return
        }
        if (!canLoadMore(currentState.feed.loadMoreStatus, allowErrorRetry)) return
        // LOADING is set synchronously before the launch, so a second trigger that arrives before
        // the request starts is rejected by canLoadMore.
        _state.value = _state.value.copy(
            feed = currentState.feed.copy(loadMoreStatus = LoadMoreStatus.LOADING),
        )
        // The cursor is the lastUpdateTime stored by the last first-page load or append.
        loadMoreJob = viewModelScope.launch {
            val listResult = remoteDataSource.queryConciergeListByFilters(
                buildCurrentRequest(lastUpdateTime = _state.value.feed.lastUpdateTime),
            )
            if (listResult.isSuccess()) {
                appendFeed(listResult.data?.data)
            } else {
                // Loaded items are kept; only the pagination status becomes ERROR, which blocks
                // automatic loads until an explicit click.
                _state.value = _state.value.copy(
                    feed = _state.value.feed.copy(loadMoreStatus = LoadMoreStatus.ERROR),
                )
                if (showFailureToast) {
                    sendAction(ConciergeHomeUiAction.ShowToast(listResult.errorMsg))
                }
            }
        }
    }

    // 显式 retry 允许从 ERROR 恢复加载更多，自动触底只放行 IDLE。
    private fun canLoadMore(loadMoreStatus: LoadMoreStatus, allowErrorRetry: Boolean): Boolean {
        // IDLE always loads, ERROR loads only on an explicit retry, and LOADING and FINISH never
        // load.
        return when (loadMoreStatus) {
            LoadMoreStatus.IDLE -> true
            LoadMoreStatus.ERROR -> allowErrorRetry
            LoadMoreStatus.LOADING,
            LoadMoreStatus.FINISH -> false
        }
    }

    private fun updateRegion(option: ConciergeHomeRegionOption) {
        // The tracking call runs before the no-change check, so choosing the already-selected
        // region is still recorded.
        ConciergeCountly.selectFilter("region", option.cityName)
        val currentFilter = _state.value.filter
        // Picking the current region changes nothing and triggers no reload. This method does not
        // close the region sheet in either case.
        if (currentFilter.selectedRegionType == option.regionType &&
            currentFilter.selectedRegionCityName == option.cityName
        ) return
        _state.value = _state.value.copy(
            filter = _state.value.filter.copy(
                selectedRegionType = option.regionType,
                selectedRegionCityName = option.cityName,
            ),
        )
        loadFeedFirstPage()
    }

    private fun showRegionFilterSheet() {
        // Opening is idempotent, and both tracking calls fire only when the sheet actually opens.
        if (_state.value.filter.regionSheetVisible) return
        ConciergeCountly.openFilterSheet("region")
        _state.value = _state.value.copy(
            filter = _state.value.filter.copy(regionSheetVisible = true),
        )
        ConciergeCountly.showFilterSheetView("region").record()
    }

    private fun hideRegionFilterSheet() {
        if (!_state.value.filter.regionSheetVisible) return
        _state.value = _state.value.copy(
            filter = _state.value.filter.copy(regionSheetVisible = false),
        )
    }

    private fun updateCategoryFromRow(option: ConciergeHomeCategoryOption) {
        // For example, with tag 5 selected: clicking 5 clears the selection to 0, clicking 7
        // selects 7, and clicking 0 clears it. Clicking 0 while nothing is selected returns before
        // any reload. The tracking flag is true whenever the clicked id differs from the current
        // one.
        val selectedCategoryId = _state.value.filter.selectedConciergeTagId
        val optionTagId = option.conciergeTagId
        // 每次点击分类都打点一次
        ConciergeCountly.toggleCategoryFilter(selectedCategoryId != optionTagId, option.conciergeTag)
        if (optionTagId == 0L && selectedCategoryId == 0L) return
        // 点击已选中的分类或“全部”时清空分类
        val nextCategoryId = when {
            optionTagId == 0L -> 0L
            selectedCategoryId == optionTagId -> 0L
            else -> optionTagId
        }
        _state.value = _state.value.copy(
            filter = _state.value.filter.copy(selectedConciergeTagId = nextCategoryId),
        )
        loadFeedFirstPage()
    }

    private fun updateCategoryFromBottomSheet(option: ConciergeHomeCategoryOption) {
        ConciergeCountly.selectFilter(SEARCH_CATEGORY_KEY, option.conciergeTag)
        val selectedCategoryId = _state.value.filter.selectedConciergeTagId
        val optionTagId = option.conciergeTagId
        // Choosing the current category only closes the sheet. A different choice updates the
        // selection and reloads, but leaves the sheet as it is.
        if (optionTagId == selectedCategoryId) {
            hideCategoryFilterSheet()
            return
        }
        _state.value = _state.value.copy(
            filter = _state.value.filter.copy(selectedConciergeTagId = optionTagId),
        )
        loadFeedFirstPage()
    }

    private fun showCategoryFilterSheet() {
        if (_state.value.filter.categorySheetVisible) return
        ConciergeCountly.openFilterSheet(SEARCH_CATEGORY_KEY)
        _state.value = _state.value.copy(
            filter = _state.value.filter.copy(categorySheetVisible = true),
        )
        ConciergeCountly.showFilterSheetView(SEARCH_CATEGORY_KEY).record()
    }

    private fun hideCategoryFilterSheet() {
        if (!_state.value.filter.categorySheetVisible) return
        _state.value = _state.value.copy(
            filter = _state.value.filter.copy(categorySheetVisible = false),
        )
    }

    private fun togglePickedOnly() {
        // The toggle is ignored while the picked filter is hidden, so pickedOnly can only become
        // true when the server enabled it.
        if (!_state.value.filter.pickedVisible) return
        val nextPickedOnly = !_state.value.filter.pickedOnly
        ConciergeCountly.toggleOwnerPickedFilter(nextPickedOnly)
        _state.value = _state.value.copy(
            filter = _state.value.filter.copy(pickedOnly = nextPickedOnly),
        )
        // 切换后重新拉取列表；打开时若有结果则提示
        loadFeedFirstPage(showOwnerPickedToast = nextPickedOnly)
    }

    private fun updateRecommendCurrentPage(page: Int) {
        // Negative pages and repeats of the current page are ignored, and tracking fires only on a
        // real change. The upper bound is not checked here.
        if (page < 0 || _state.value.header.recommendCurrentPage == page) return
        ConciergeCountly.swipeCarousel()
        _state.value = _state.value.copy(
            header = _state.value.header.copy(recommendCurrentPage = page),
        )
    }

    private fun sendArticleDetailAction(
        contentId: Long,
        entrance: String,
        badgeType: String? = null,
        articleLabel: String? = null,
    ) {
        sendAction(
            ConciergeHomeUiAction.OpenArticleDetail(
                contentId = contentId,
                entrance = entrance,
                articleBadgeType = badgeType,
                articleLabel = articleLabel,
            ),
        )
    }

    private fun toArticleBadgeType(badge: ConciergeHomeFeedBadge): String? {
        return when (badge) {
            ConciergeHomeFeedBadge.NONE -> "none"
            ConciergeHomeFeedBadge.NEW -> "new"
            ConciergeHomeFeedBadge.PICKED -> "ownerPicked"
        }
    }

    // articleLabel 为 tag 的英文逗号拼接；没有有效 tag 时返回 null。
    private fun toArticleLabel(tagList: List<String>): String? {
        // For example, [" a ", "", "b"] gives "a,b", and [" "] gives an empty string, which
        // becomes null.
        val allTags = toDisplayTagList(tagList).joinToString(separator = ",")
        return allTags.takeIf { it.isNotBlank() }
    }

    private fun toDisplayTagList(tagList: List<String>): List<String> {
        return tagList.mapNotNull { tag ->
            val normalizedTag = tag.trim()
            normalizedTag.takeIf { it.isNotBlank() }
        }
    }

    private fun handleBannerClick(item: ConciergeHomeBannerItem) {
        // The trimmed action is checked by substring, in order: the survey popup path first, then
        // the free-benefit path, otherwise a generic open. An action containing both paths
        // therefore opens the survey sheet.
        val action = item.action.trim()
        if (action.isBlank()) return
        if (action.contains(OWNER_SELECTED_SURVEY_ENTRANCE_POPUP_PATH)) {
            _state.value = _state.value.copy(
                benefitCollectionVisible = true,
            )
            OwnerSelectedSurveyCountly.openSurveyEntry()
            return
        }
        if (action.contains(FREE_BENEFIT_ENTRANCE_PATH)) {
            FreeBenefitCountly.openFreeBenefits()
            sendAction(ConciergeHomeUiAction.OpenRoute("/concierge_free_benefits/benefit_list"))
            return
        }
        sendAction(
            ConciergeHomeUiAction.OpenAction(
                action,
                actionArgsOf(
                    "entrance" to ENTRANCE_CONCIERGE_ICON_INTRO,
                    "recommendType" to "concierge",
                ),
            ),
        )
    }

    private fun sendAction(action: ConciergeHomeUiAction) {
        // Each action is sent from its own coroutine in viewModelScope, which keeps onEvent and
        // the helpers non-suspending.
        viewModelScope.launch { sendUiAction(action) }
    }

    private fun mapBannerItem(dto: ConciergeBannerDto): ConciergeHomeBannerItem? {
        val title = dto.title?.trim().orEmpty()
        val action = dto.action?.trim().orEmpty()
        if (title.isBlank() || action.isBlank()) return null
        // The category is compared after trimming and upper-casing with Locale.ROOT, so " benefit
        // " becomes BENEFIT. A null or unknown value becomes CONCIERGE.
        val category = when ((dto.category ?: "").trim().uppercase(Locale.ROOT)) {
            "BENEFIT" -> ConciergeHomeBannerCategory.BENEFIT
            "SELECTED" -> ConciergeHomeBannerCategory.SELECTED
            else -> ConciergeHomeBannerCategory.CONCIERGE
        }
        return ConciergeHomeBannerItem(
            title = title,
            category = category,
            action = action,
        )
    }

    /**
     * An entry needs a contentId and a non-blank trimmed headline, or it is dropped. When both tag
     * flags are set, PICKED takes priority over NEW.
     */
    private fun mapFeedItem(dto: ConciergeFeedDto): ConciergeHomeFeedItem? {
        val contentId = dto.contentId ?: return null
        val headline = dto.headLine?.trim().orEmpty()
        if (headline.isBlank()) return null
        return ConciergeHomeFeedItem(
            contentId = contentId,
            contentTypeId = dto.contentTypeId,
            title = headline,
            imageUrl = dto.backgroundImage,
            tagList = toDisplayTagList(dto.tagList),
            badge = when {
                dto.pickedTag -> ConciergeHomeFeedBadge.PICKED
                dto.newTag -> ConciergeHomeFeedBadge.NEW
                else -> ConciergeHomeFeedBadge.NONE
            },
        )
    }

    /**
     * Returns null only when every resource succeeded; otherwise it returns the first failure in
     * argument order.
     */
    private fun firstNonSuccess(vararg resources: Resource<*>): Resource<*>? =
        resources.firstOrNull { !it.isSuccess() }

    companion object {
        const val CONCIERGE_VIEW_NAME = "content:concierge"

        // 进程内只播放一次聊天入口的入场动画
        private var hasPlayedChatEntryAnimation = false
        /**
         * One value serves two purposes: it is the requested page size, and it is the threshold
         * below which a page is treated as the last.
         */
        private const val PAGE_SIZE = 20
        private const val ALL_REGION_TYPE = 0
        private const val SPECIFIC_CITY_REGION_TYPE = 2
        private const val SEARCH_CATEGORY_KEY = "category"
        private const val CONCIERGE_SEARCH_CATEGORY = "CONCIERGE"
        private const val ENTRANCE_CONCIERGE_CAROUSEL = "conciergeCarousel"
        private const val ENTRANCE_CONCIERGE_FEEDS = "conciergeFeeds"
        private const val ENTRANCE_CONCIERGE_ICON_INTRO = "conciergeIconIntro"
        private const val FREE_BENEFIT_ENTRANCE_PATH = "/concierge_free_benefits/entrance"
        private const val OWNER_SELECTED_SURVEY_ENTRANCE_POPUP_PATH = "/owner_selected_survey/entrance_popup"
    }
}
