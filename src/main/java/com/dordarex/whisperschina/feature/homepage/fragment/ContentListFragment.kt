/*
 * Shows a paged list of content items for one content category, with a pull-down refresh gesture,
 * a skeleton placeholder while the first page is empty, and error or empty views when loading
 * fails or returns nothing. onCreate reads the category id and title from the arguments and hands
 * the id to the view model before any view exists. onViewCreated wires the pull listener, the
 * adapter and two observers, then collects the view model's paging flow into the adapter. UI
 * actions from the view model update the screen and also post status codes into loadRequestStatus,
 * which handleLoadStatus turns into skeleton, error view or toasts. Tapping an item navigates to
 * the detail screen with the category id attached.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.adapter.LoadMoreAdapter
import com.dordarex.whisperschina.core.base.baseview.HomepagePullDownScrollLayout
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.hideNoDataView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showNoDataView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.homepage.HomePageModuleInterface
import com.dordarex.whisperschina.feature.homepage.bean.ContentBean
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.feature.homepage.databinding.FragmentContentListBinding
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutContentListSkeletonBinding
import com.dordarex.whisperschina.feature.homepage.view.contentlist.CategoryContentPageAdapter
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentListViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentListViewModel.CatContentAction
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.utils.NetWorkUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds

@Route(viewPage = "content/contentlist")
internal class ContentListFragment :
    BaseSecondFragment<FragmentContentListBinding>(FragmentContentListBinding::inflate) {
    /**
     * Bundle.getLong yields 0 when the argument is absent, so 0 is what reaches the view model and
     * the tracking segments in that case.
     */
    private var contentTypeId: Long = 0
    /**
     * Used as the toolbar title; if it stays blank, the first successful load may fill it from the
     * action's contentType.
     */
    private var contentType: String = ""
    private val viewModel: ContentListViewModel by viewModel()
    private lateinit var pageAdapter: CategoryContentPageAdapter
    /**
     * Set only when a manual pull refresh starts with a connection, and cleared once the "newest"
     * toast is shown or the load fails, so plain paging loads never show that toast.
     */
    private var shouldShowNewestToast: Boolean = false
    private val moduleImplements: HomePageModuleInterface by inject()
    /**
     * Inflated lazily and set back to null when removed, so each new skeleton phase inflates a
     * fresh view.
     */
    private var skeletonBinding: LayoutContentListSkeletonBinding? = null

    companion object {
        const val CONTENT_TYPE_ID = "contentTypeId"
        const val CONTENT_TYPE = "contentType"
        const val HTML_URL = "html_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields keep their defaults and the view model's contentTypeId is
        // left untouched.
        arguments?.let {
            contentTypeId = it.getLong(CONTENT_TYPE_ID)
            contentType = it.getString(CONTENT_TYPE).orEmpty()
            viewModel.contentTypeId = contentTypeId
        }
    }

    /**
     * Removes the skeleton and clears the adapter before the view is torn down, so the
     * fragment-held pageAdapter is no longer attached to the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        finishSkeletonLoading()
        binding.contentList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        // Order matters: initView must create the lateinit pageAdapter before addObserve and
        // loadData, because both paths read or feed it.
        subscribeUiAction()
        setRefreshListener()
        initView()
        addObserve()
        loadData()
    }

    private fun loadData() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed;
        // collectLatest drops an in-progress submit when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.contentListData.collectLatest {
                pageAdapter.submitData(it)
            }
        }
    }

    private fun addObserve() {
        viewModel.loadRequestStatus.observe(viewLifecycleOwner) {
            handleLoadStatus(it)
        }
    }

    private fun setRefreshListener() {
        // The pull offset moves both the refresh header and the list's top margin, so the list
        // follows the finger; cancel resets the margin to 0.
        binding.contentScroll.setListener(object : HomepagePullDownScrollLayout.PullDownListener {
            override fun pullDown(offsetY: Float) {
                binding.refreshLayout.setOffset(offsetY, 1f)
                updateExploreFirstItemHeight(offsetY.toInt())
            }

            override fun cancelPull() {
                binding.refreshLayout.cancelPullDown()
                updateExploreFirstItemHeight(0)
            }

            override fun refresh() {
                // Without a connection the header collapses and a toast appears, with no refresh.
                // A successful refresh ends in handleUiAction, which calls refreshComplete and
                // finishLoading.
                if (context?.let { NetWorkUtils.isConnected(it) } == true) {
                    shouldShowNewestToast = true
                    pageAdapter.refresh()
                    binding.refreshLayout.startLoading()
                } else {
                    binding.refreshLayout.cancelPullDown()
                    showToast(requireContext(), resources.getString(StringResourceIds.network_error_toast))
                }
            }
        })
    }

    /**
     * The margin is the pull distance truncated to whole pixels, e.g. an offset of 42.7 gives
     * topMargin 42.
     */
    private fun updateExploreFirstItemHeight(height: Int) {
        binding.contentList.layoutParams = (binding.contentList.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = height
        }
    }

    private fun initView() {
        binding.tvTitle.text = contentType
        pageAdapter = CategoryContentPageAdapter()
        binding.contentList.apply {
            layoutManager = LinearLayoutManager(context)
            (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.VERTICAL
            layoutManager = layoutManager
            // The footer shows the append load state; its loadMore callback retries only the
            // failed page through pageAdapter.retry.
            adapter = pageAdapter.withLoadStateFooter(
                LoadMoreAdapter(
                    loadMore = { pageAdapter.retry() }
                )
            )
        }
        pageAdapter.onItemClick = { _, item ->
            openContentDetail(item)
        }
        // A freshly created adapter has no items, so the skeleton appears at once, before any load
        // status arrives.
        if (pageAdapter.itemCount == 0) {
            showSkeletonLoading()
        }
    }

    private fun showError() {
        binding.contentList.hideUi()
        // The error view's retry reloads the whole list from the first page rather than retrying
        // one page.
        showErrorView(binding.contentList) {
            refreshPagingData()
        }
    }

    private fun showNoData() {
        binding.contentList.hideUi()
        showNoDataView(binding.contentList)
            .setContentText(StringResourceIds.current_no_recommend_content)
            .setReloadBtnText(StringResourceIds.homepage_to_main)
            .setIconAlpha(0.8f)
            .setReloadCallBack {
                // The empty view's button leaves this screen instead of reloading.
                popBack()
            }
    }

    private fun popBack() {
        findNavController().popBackStack()
    }

    // 11: loading started, 12: loaded, 13/14: loading failed
    private fun handleLoadStatus(status: Int?) {
        // Null or unknown codes fall to the empty else branch and change nothing.
        when (status) {
            ContentListViewModel.loading -> {
                hideErrorView(binding.contentList)
                if (pageAdapter.itemCount == 0) {
                    showSkeletonLoading()
                }
            }
            ContentListViewModel.load_success -> {
                finishSkeletonLoading()
            }
            ContentListViewModel.load_fail_no_network,
            ContentListViewModel.load_fail_error -> {
                finishSkeletonLoading()
                // A failure with items already shown keeps the list and only toasts; the
                // connection check picks the network or server message.
                if (pageAdapter.itemCount == 0) {
                    showError()
                } else {
                    if (!NetWorkUtils.isConnected(requireContext())) {
                        showToast(requireContext(), resources.getString(StringResourceIds.network_error_toast))
                    } else {
                        showToast(requireContext(), getString(StringResourceIds.base_common_server_error))
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun refreshPagingData() {
        pageAdapter.refresh()
    }

    private fun handleUiAction(uiAction: UiAction?) {
        when (uiAction) {
            is CatContentAction.ContentListError -> {
                // Resets the pull gesture and header, then posts the failure code so
                // handleLoadStatus decides between the full error view and a toast.
                binding.contentScroll.refreshComplete()
                binding.refreshLayout.finishLoading()
                updateExploreFirstItemHeight(0)
                shouldShowNewestToast = false
                viewModel.loadRequestStatus.postValue(ContentListViewModel.load_fail_error)
            }

            is CatContentAction.ContentListEmpty -> {
                // The empty view replaces the list, and the refresh UI is closed the same way as
                // on success.
                finishSkeletonLoading()
                showNoData()
                binding.contentScroll.refreshComplete()
                binding.refreshLayout.finishLoading()
                if (shouldShowNewestToast) {
                    showToast(requireContext(), getString(StringResourceIds.already_update_newest))
                    shouldShowNewestToast = false
                }
            }

            is CatContentAction.ContentListSuccess -> {
                finishSkeletonLoading()
                // postValue delivers the status to handleLoadStatus asynchronously on the main
                // thread, after this branch finishes.
                viewModel.loadRequestStatus.postValue(ContentListViewModel.load_success)
                binding.contentList.showUi()
                hideErrorView(binding.contentList)
                hideNoDataView(binding.contentList)
                // The toast and the scroll to the top run only when the action carries no
                // lastUpdateTime.
                if (uiAction.lastUpdateTime == null) {
                    if (shouldShowNewestToast) {
                        showToast(requireContext(), getString(StringResourceIds.already_update_newest))
                        shouldShowNewestToast = false
                    }
                    // Scroll back to the top shortly after the data is shown
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Runs in the view lifecycle scope, so the pending scroll is dropped if
                        // the view is destroyed during the 100 ms wait.
                        delay(100)
                        binding.contentList.scrollToPosition(0)
                    }
                }
                binding.contentScroll.refreshComplete()
                binding.refreshLayout.finishLoading()
                updateExploreFirstItemHeight(0)
                // Only fills a blank title; a title passed in the arguments is never overwritten.
                if (contentType.isBlank() && uiAction.contentType.isNotNullAndNotBlank()) {
                    contentType = uiAction.contentType.orEmpty()
                    binding.tvTitle.text = contentType
                }
            }

            is CatContentAction.ContentListLoading -> {
                // Only posts the loading code; the skeleton decision is made in handleLoadStatus
                // based on the item count.
                viewModel.loadRequestStatus.postValue(ContentListViewModel.loading)
            }

            else -> {
            }
        }
    }

    /**
     * Passes "contentlist" as the source together with the item id and this screen's category id
     * to the detail route.
     */
    private fun openContentDetail(bean: ContentBean) {
        findNavController().navigateByPath(
            "/content/detail",
            ContentCountLy.toContentDetailParams(
                "contentlist",
                bean.contentId,
                contentTypeId
            )
        )
    }

    /**
     * Inflated without attaching, then added to binding.root as a full-size last child; the parent
     * check keeps repeated calls from adding it twice.
     */
    private fun showSkeletonLoading() {
        if (skeletonBinding == null) {
            skeletonBinding = LayoutContentListSkeletonBinding.inflate(
                LayoutInflater.from(context),
                binding.root,
                false
            )
        }
        // A local copy is needed because a mutable property cannot be smart-cast to non-null.
        val skeleton = skeletonBinding ?: return
        if (skeleton.root.parent == null) {
            binding.root.addView(
                skeleton.root,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    private fun finishSkeletonLoading() {
        // Does nothing if no skeleton exists, so calling it on each success, failure and view
        // destruction does no harm.
        val skeleton = skeletonBinding ?: return
        // Removes the view only if it is still attached to this fragment's root.
        if (skeleton.root.parent == binding.root) {
            binding.root.removeView(skeleton.root)
        }
        skeletonBinding = null
    }


    private fun subscribeUiAction() {
        observeUiAction(viewModel) {
            handleUiAction(it)
        }
    }

    override fun useDefaultBackground() = false

    /**
     * The category segments, keyed with the argument names, are added only when
     * moduleImplements.getTheme returns a non-null value for this fragment.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView(
            "content",
            "content:contentlist",
            "homepage"
        ).apply {
            if (moduleImplements.getTheme(this@ContentListFragment) != null) {
                addSegments(CONTENT_TYPE_ID, contentTypeId.toString())
                addSegments(CONTENT_TYPE, contentType)
            }
        }
    }
}
