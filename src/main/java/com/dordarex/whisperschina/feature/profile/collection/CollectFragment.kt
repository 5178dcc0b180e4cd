/*
 * Shows a paged list of the user's liked or bookmarked content, chosen by the "isLike" argument,
 * and opens a detail screen based on each item's publish channel. The list data and load state
 * live in CollectViewModel, which is scoped to the favorites navigation graph; the fragment
 * observes them and pushes both into CollectRecyclerViewAdapter. Three triggers ask for more
 * items: the adapter's loadMore callback, the scroll listener near the end of the list, and
 * re-creating the view while fewer than ten items are held. All three go through requestLoadMore,
 * which checks connectivity first. UiActions from the view model switch the error and empty
 * overlays on and off.
 */
package com.dordarex.whisperschina.feature.profile.collection

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.UiAction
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
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.profile.databinding.CollectFragmentBinding
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wcontentcs.model.FavoriteBean
import com.dordarex.whisperschina.utils.NetWorkUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.StringResources

internal class CollectFragment : BaseSecondFragment<CollectFragmentBinding>(
    CollectFragmentBinding::inflate,
) {
    /**
     * Updated on every scroll and read only when scrolling settles, so it holds the last position
     * seen during the scroll.
     */
    private var lastVisibleItemPosition: Int = 0
    private var adapter:CollectRecyclerViewAdapter? = null
    private val profileCollectModuleInterface: ProfileCollectModuleInterface by inject()

    // View model shared through the favorites navigation graph's store owner
    private val collectViewModel: CollectViewModel by activityViewModel(ownerProducer = { getNavFavoriteOwner() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets isLike on the shared view model before onViewCreated reads it for the title,
        // analytics names and click tracking; when there are no arguments, the view model keeps
        // whatever value it already had.
        arguments?.let {
            collectViewModel.isLike = it.getBoolean("isLike")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        binding.rsaNavTitle.text = if (collectViewModel.isLike) context?.getString(StringResources.profile_my_star) else context?.getString(StringResources.profile_collect_title)
        subscribeUiAction()
        setListener()
        setListView()
        // firstLoad is false when the view model outlived an earlier view of this fragment in the
        // graph's store. In that case the observers redraw the held list, and no UiAction would
        // come to restore the empty view, so it is re-shown here when loading finished with zero
        // items.
        if(collectViewModel.firstLoad) {
            collectViewModel.firstRequest()
            activity?.setLoading()
        } else {
            // With, for example, 6 items held, a new page is requested at once so the list can
            // fill the screen.
            if(collectViewModel.getContentSize() < 10) {
                requestLoadMore()
            }
            if(collectViewModel.loadState.value == LoadMoreStatus.FINISH && collectViewModel.getContentSize() == 0) {
                showEmpty()
            }
        }
    }


    private fun jumpToHomeFromEmpty() {
        profileCollectModuleInterface.jumpToHomePage(this)
        CountLyCommonEventBuilder("my like", "profile", "profile", countlyView().viewName, "homepage started").build().record()
    }

    private fun showEmpty() {
        showNoDataView(binding.list)
            .setTitle(StringResources.profile_collect_empty_no_articles)
            .setContentText(StringResources.profile_collect_empty_no_articles_description)
            .setReloadBtnText(StringResources.profile_collect_empty_goto_homepage)
            .setVerticalOffset(exceptionViewOffset())
            .setReloadCallBack {
                jumpToHomeFromEmpty()
            }
    }

    private fun setListView() {
        val lm = CustomSpeedLinearLayoutManager(requireContext())
        lm.orientation = LinearLayoutManager.VERTICAL
        binding.list.layoutManager = lm
        adapter =  CollectRecyclerViewAdapter()
        binding.list.adapter = adapter
        adapter?.onItemClick = {
            contentItemClick(it)
        }
        adapter?.loadMore = {
           requestLoadMore()
       }
        // This listener and adapter.loadMore can both fire requestLoadMore for the same list end.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisibleItemPosition = lm.findLastVisibleItemPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with itemCount 20, settling with position 18 visible loads more (18
                    // > 17), but position 17 does not.
                    if (lastVisibleItemPosition > lm.itemCount - 3) {
                        requestLoadMore()
                    }
                }
            }
        })
    }

    private fun setListener() {
        collectViewModel.contents.observe(viewLifecycleOwner, ::updateContents)
        collectViewModel.loadState.observe(viewLifecycleOwner, ::updateLoadState)
    }

    private fun updateLoadState(loadState: LoadMoreStatus) {
        adapter?.setLoadState(loadState)
    }
    private fun updateContents(contents: List<FavoriteBean>) {
        adapter?.updateData(contents)
    }

    private fun requestLoadMore() {
        // When offline, shows a toast and marks the state ERROR so the adapter can show the
        // failure, and never calls the view model. postValue applies the value asynchronously
        // rather than at once.
        if (!NetWorkUtils.isConnected(requireContext())) {
            requireContext().showToast(StringResources.network_error_toast)
            collectViewModel.loadState.postValue(LoadMoreStatus.ERROR)
            return
        }
        collectViewModel.loadMore()
    }

    private fun subscribeUiAction() {
         observeUiAction(collectViewModel, ::handleUiAction)
    }

    private fun handleUiAction(state: UiAction) {
        // Runs for every action, which clears the activity-level loading shown on first load
        // whether the result is an error, data or an empty list.
        activity?.setLoadingFinished()
        when (state) {
            is CollectViewModel.CatContentAction.ContentListError -> {
                showErrorView(binding.list) {
                    // Connectivity is checked again when retry is tapped; with no context
                    // attached, it falls through to retry.
                    val context = context
                    if (context != null && !NetWorkUtils.isConnected(context)) {
                        context.showToast(StringResources.network_error_toast)
                    } else {
                        collectViewModel.retry()
                    }
                }
                    .supportNetworkError(state.exception)
                    .setVerticalOffset(exceptionViewOffset())
            }
            is CollectViewModel.CatContentAction.ContentListSuccess -> {
                hideErrorView(binding.list)
                hideEmpty()
            }
            is CollectViewModel.CatContentAction.ContentListEmpty -> {
                hideErrorView(binding.list)
                showEmpty()
            }
        }
    }
    private fun hideEmpty() {
        hideNoDataView(binding.list)
    }



    private fun exceptionViewOffset(): Float {
        // Converts -50dp to pixels to shift the overlays upward; returns 0f when the fragment has
        // no context.
        return ScreenUtils.dpTopx(context ?: return 0f, -50f)
    }

    private fun contentItemClick(content:FavoriteBean) {
        // Any channel other than the four listed is ignored, with no navigation and no tracking
        // event.
        when (content.publishChannel) {
            "CONTENT","CONCIERGE" -> {
                // The screen name and entrance segments depend on isLike, so likes and bookmarks
                // are reported separately.
                CountLyCommonEventBuilder("content detail", "content", "profile", if(collectViewModel.isLike) "profile:my like" else "profile:my bookmark", "content detail started")
                    .addSegments("contentId", content.contentId?.toString())
                    .addSegments("contentTypeId", "${content.contentTypeId}")
                    .addSegments("contentType", content.contentType)
                    .addSegments("userLayer", profileCollectModuleInterface.getLayer())
                    .addSegments("publishChannel", content.publishChannel)
                    .addSegments("entrance", if (collectViewModel.isLike) "like" else "bookmark")
                    .build().record()
                // CONTENT and CONCIERGE share one detail route; recommendTypeConcierge is true
                // only for CONCIERGE.
                profileCollectModuleInterface
                    .navToConciergeDetail(this,content.contentId,
                        content.contentTypeId,
                        tabName =  "profile",
                        recommendTypeConcierge = content.publishChannel != "CONTENT")
            }
            "VIDEO" -> {
                CountLyCommonEventBuilder("tutorial video", "garage", "garage", "media:tutorial list", "enter tutorial full screen play page")
                    .addSegments("videoID", content.contentId?.toString())
                    .addSegments("trigger","favorite list")
                    .build().record()
                profileCollectModuleInterface.navToVidFullScreen(this,
                        content.contentId,
                    true)
            }
            "ACTIVITY" -> {
                // Unlike the other branches, this one navigates first and records the event
                // afterwards.
                findNavController().navigateByPath("event_detail", bundleOf("contentId" to content.contentId))
                CountLyCommonEventBuilder("exclusive campaign", "campaign", "homepage", if(collectViewModel.isLike) "profile:my like" else "profile:my bookmark", "enter campaign detail page")
                    .addSegments("contentId", content.contentId?.toString()).build().record()
            }
        }
    }

    override fun countlyView(): CountlyView {
        // Depends on isLike, so the view name is only correct after onCreate has applied the
        // arguments.
        return CountCommonView("profile",if(collectViewModel.isLike) "profile:my like" else "profile:my bookmark","profile")
    }

    private fun getNavFavoriteOwner(): ViewModelStoreOwner {
        // getViewModelStoreOwner throws if the graph with this id is not on the back stack, so the
        // view model can only be resolved while this fragment sits inside the favorites graph.
        return findNavController().getViewModelStoreOwner(profileCollectModuleInterface.getNavFavoriteId())
    }
}
