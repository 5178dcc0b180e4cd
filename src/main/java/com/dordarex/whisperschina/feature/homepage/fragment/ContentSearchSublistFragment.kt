/*
 * Shows one category's search results as a paged list inside a parent search fragment. In onCreate
 * the list view model is taken from the parent through SubViewModelProvider, keyed by the
 * "category" argument. In onViewCreated the recycler view is set up and four view model flows are
 * collected into the adapter, the placeholder views and the activity loading indicator. The
 * fragment also listens for Search and ClearSearchListState actions from the parent's
 * ContentSearchViewModel. onCreate must run before any view callback because viewModel is
 * lateinit, and each resume either reuses first-page data held by the parent or fetches the first
 * page. Item clicks navigate according to the item's publish channel and record analytics events.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseViewBindingFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.CustomSpeedLinearLayoutManager
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.hideNoDataView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showNoDataView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.homepage.HomePageModuleInterface
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.feature.homepage.databinding.FragmentContentSearchSubListBinding
import com.dordarex.whisperschina.feature.homepage.view.contentsearch.list.ContentSearchSubListAdapter
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentSearchSubListViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentSearchViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wcontentcs.model.PublishChannel
import com.dordarex.whisperschina.service.wcontentcs.model.SearchContentItemBean
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.DrawableResourceIds
import unnamed.StringResourceIds2

class ContentSearchSublistFragment :
    BaseViewBindingFragment<FragmentContentSearchSubListBinding>(
        FragmentContentSearchSubListBinding::inflate,
    ) {
    /**
     * Read from the "category" argument in onCreate; it is compared with the parent's current
     * category so that a Search action fetches only in the visible sublist.
     */
    private var category: String? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ContentSearchSubListViewModel

    /**
     * Written by onScrolled and read when scrolling goes idle to decide whether to load the next
     * page.
     */
    private var lastVisibleItemPosition = 0
    /**
     * Created with the fragment, so it outlives each view; onDestroyView detaches it and
     * setRecyclerView attaches it again.
     */
    val adapter = ContentSearchSubListAdapter()

    private val moduleImplements: HomePageModuleInterface by inject()
    private val baseModule: BaseModuleInterface by inject()

    private val recyclerViewScrollListener =
        object : RecyclerView.OnScrollListener() {
            var isFirst = true

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                // The first callback without vertical movement comes from the initial layout
                if (dy == 0 && isFirst) {
                    isFirst = false
                    return
                }

                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                // Updated on every scroll callback after the skipped first one.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Load the next page once the list stops near its end
                    if (lastVisibleItemPosition > layoutManager.itemCount - 3) {
                        // With itemCount 20 the condition is lastVisibleItemPosition > 17, so
                        // idling on position 18 or 19 loads more.
                        viewModel.loadMore()
                    }
                }
            }
        }

    /**
     * Null when the parent is not a ContentSearchFragment; parent actions are then not observed
     * and the search words default to empty.
     */
    val searchViewModel: ContentSearchViewModel? get() = (parentFragment as? ContentSearchFragment)?.searchViewModel

    private fun setRecyclerView() {
        val contentSearch = requireContext()
        // Top padding is the action bar plus status bar height plus 44dp, so the first row starts
        // below that height.
        val statusSearchBarHeight =
            contentSearch.getActionBarAndStatusBarHeight() + ScreenUtils.dp2px(context, 44f)
        binding.recyclerView.setPadding(
            0,
            statusSearchBarHeight,
            0,
            0,
        )
        binding.recyclerView.layoutManager = CustomSpeedLinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Adapter callbacks route the load-more retry button and row clicks back into this
        // fragment.
        adapter.loadMoreClick = { retryLoadMore() }
        adapter.onItemClick = { onSearchItemClick(it) }
        binding.recyclerView.addOnScrollListener(recyclerViewScrollListener)
    }

    private fun setObservers() {
        // Collectors run only while the view is at least STARTED; they are cancelled on stop and
        // launched again on start, so each flow is collected afresh.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.viewStatus.collect { viewStatus ->
                        when (viewStatus) {
                            // SUCCESS clears both placeholders, EMPTY swaps the error view for the
                            // no-data view, ERROR swaps the other way with a retry; any other
                            // status leaves the views as they are.
                            ViewLoadStatus.SUCCESS -> {
                                binding.recyclerView.run {
                                    hideNoDataView(this)
                                    hideErrorView(this)
                                }
                            }

                            ViewLoadStatus.EMPTY -> {
                                binding.recyclerView.run {
                                    hideErrorView(this)
                                    showNoDataView(this)
                                        .setTitle(StringResourceIds2.content_search_empty_title)
                                        .setContentText(StringResourceIds2.content_search_empty_description)
                                        .setIcon(DrawableResourceIds.rr_ic_search_outline_48)
                                }
                            }

                            ViewLoadStatus.ERROR -> {
                                binding.recyclerView.run {
                                    hideNoDataView(this)
                                    showErrorView(this) { retryLoad() }
                                }
                            }

                            else -> {}
                        }
                    }
                }
                launch {
                    viewModel.contentList.collect { list ->
                        adapter.updateData(list)
                    }
                }
                launch {
                    viewModel.loading.collect { loading ->
                        if (loading) {
                            // Drives the loading indicator on the hosting activity; nothing
                            // happens when the fragment is detached and activity is null.
                            activity?.setLoading()
                        } else {
                            activity?.setLoadingFinished()
                        }
                    }
                }
                launch {
                    viewModel.loadMoreStatus.collect { loadState ->
                        adapter.setLoadState(loadState)
                    }
                }
            }
        }
    }

    private fun subscribeUiAction() {
        searchViewModel?.let { parentViewModel ->
            observeUiAction(parentViewModel) { action ->
                when (action) {
                    is ContentSearchViewModel.ContentSearchUiAction.Search -> {
                        // Every sublist takes the new words and resets, but only the one whose
                        // category matches the parent's current category fetches now.
                        viewModel.setSearchWords(parentViewModel.searchWords.value)
                        viewModel.resetState()
                        val currentCategory = searchViewModel?.currentCategory()?.category
                        // If both categories are null they compare equal, so the fetch still runs.
                        if (currentCategory == category) {
                            viewModel.fetchNewData(
                                action.searchActionType,
                                action.searchTriggerInResultView,
                            )
                        }
                    }

                    is ContentSearchViewModel.ContentSearchUiAction.ClearSearchListState -> {
                        // Clearing sets empty search words and resets state without fetching.
                        viewModel.setSearchWords("")
                        viewModel.resetState()
                    }

                    else -> {}
                }
            }
        }
        // Actions from this fragment's own view model go to handleUiAction.
        observeUiAction(viewModel) { action ->
            handleUiAction(action)
        }
    }

    fun retryLoadMore() {
        viewModel.loadMoreRetry()
    }

    fun retryLoad() {
        viewModel.retry()
    }

    fun onSearchItemClick(item: SearchContentItemBean) {
        // CONTENT and CONCIERGE both open "/content/detail" and differ only in the
        // recommendTypeConcierge flag and the channel string recorded. ACTIVITY opens
        // "event_detail" with the contentId and records an extra campaign event. Any other channel
        // does nothing.
        when (item.publishChannel) {
            PublishChannel.CONTENT -> {
                val args =
                    ContentCountLy.toContentDetailParams(
                        "searchResults",
                        item.contentId,
                        item.contentTypeId,
                        recommendTypeConcierge = false,
                    )
                findNavController().navigateByPath(
                    "/content/detail",
                    args,
                )
                ContentCountLy.searchResultClickEvent(
                    tabName = tabName,
                    publishChannel = "HOMEPAGE",
                    contentId = item.contentId,
                )
            }

            PublishChannel.CONCIERGE -> {
                val args =
                    ContentCountLy.toContentDetailParams(
                        "searchResults",
                        item.contentId,
                        item.contentTypeId,
                        recommendTypeConcierge = true,
                    )
                findNavController().navigateByPath(
                    "/content/detail",
                    args,
                )
                ContentCountLy.searchResultClickEvent(
                    tabName = tabName,
                    publishChannel = "CONCIERGE",
                    contentId = item.contentId,
                )
            }

            PublishChannel.ACTIVITY -> {
                findNavController().navigateByPath(
                    "event_detail",
                    bundleOf("contentId" to item.contentId),
                )
                // contentId and the activity status name go in as segments and may be null.
                CountLyCommonEventBuilder(
                    "exclusive campaign",
                    "campaign",
                    tabName,
                    "content:searchResults",
                    "enter campaign detail page",
                ).addSegments(
                    "contentId",
                    item.contentId?.toString(),
                ).addSegments(
                    "campaignStatus",
                    item.activityStatus?.name,
                ).build().record()
                ContentCountLy.searchResultClickEvent(
                    tabName = tabName,
                    publishChannel = "ACTIVITY",
                    contentId = item.contentId,
                )
            }

            else -> {
            }
        }
    }

    /**
     * Looked up from baseModule on each access, not cached.
     */
    private val tabName: String get() = baseModule.getTabName(this@ContentSearchSublistFragment)

    /**
     * Only ShowErrorToast is acted on; every other action is ignored.
     */
    fun handleUiAction(action: UiAction) {
        when (action) {
            is GlobalUiAction.ShowErrorToast -> {
                showToast(requireContext(), action.message)
            }

            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves category null, and the view model is then requested with an
        // empty key.
        category = arguments?.getString("category")
        // Throws IllegalStateException when the parent fragment does not implement
        // SubViewModelProvider.
        val provider = parentFragment as? SubViewModelProvider
            ?: error("Parent fragment must implement ViewModelProvider")
        viewModel = provider.getViewModel(category ?: "")
    }

    override fun useDefaultBackground(): Boolean = false

    override fun onDestroyView() {
        // Removes the adapter and scroll listener from the old recycler view before
        // super.onDestroyView() runs, so the old view holds no reference to them.
        binding.recyclerView.adapter = null
        binding.recyclerView.removeOnScrollListener(recyclerViewScrollListener)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any fetch so that requests made below already carry the tab name.
        viewModel.tabName = tabName
        // Gives empty words when there is no parent view model or its value is null.
        viewModel.setSearchWords(searchViewModel?.searchWords?.value.orEmpty())
        setRecyclerView()
        setObservers()
        // Runs after the flow collectors are launched, so actions arriving from here on reach a
        // view model that is already being observed.
        subscribeUiAction()
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs again on every resume. Each pass either applies cached first-page data or
            // triggers a new fetch.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Reuse the first page already loaded by the parent search, otherwise fetch it
                val firstPageData =
                    searchViewModel?.findCurrentCategoryFistPageData(viewModel.category)
                if (firstPageData == null) {
                    // The second argument fills the same position as searchTriggerInResultView in
                    // the Search action handler.
                    viewModel.fetchNewData(SearchActionType.RESUME, true)
                } else {
                    viewModel.setFirstPageDataResource(firstPageData)
                    // Cleared once applied, so the next resume fetches instead of applying the
                    // same page again.
                    searchViewModel?.clearCurrentCategoryFirstPageData()
                }
            }
        }
    }
}
