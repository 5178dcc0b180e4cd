/*
 * Shows a vertically scrolling, paged list of galleries for one region, with a Compose filter bar
 * above it and a title taken from the fragment arguments. The region argument is handed to the
 * Koin-built view model, which owns the paging, filter and load state. The view model's uiState
 * drives the load-more footer, the error/empty/list views and the activity loading overlay, and
 * dataListFlow feeds the adapter. Scrolling near the end or tapping the footer asks for the next
 * page. Picking a tag in the filter dialog updates the view model's filter, and tapping a gallery
 * logs a tracking event and opens its detail page.
 */
package com.dordarex.whisperschina.feature.homepage.fragment.bespoke

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.hideNoDataView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showNoDataView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.pagingsource.PagingViewModel
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.feature.homepage.adapter.BespokeGalleryListAdapter
import com.dordarex.whisperschina.feature.homepage.bean.BespokeGalleryBean
import com.dordarex.whisperschina.feature.homepage.countly.BespokeZoneCountLy
import com.dordarex.whisperschina.feature.homepage.databinding.FragmentBespokeGalleryListBinding
import com.dordarex.whisperschina.feature.homepage.view.bespoke.BespokeGalleryFilterView
import com.dordarex.whisperschina.feature.homepage.view.bespoke.BespokeSelectFilterContainerView
import com.dordarex.whisperschina.feature.homepage.viewModel.bespoke.BespokeGalleryViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.DrawableResourceIds
import unnamed.StringResourceIds2

@Route(viewPage = "/bespoke/galleryList")
class BespokeGalleryListFragment : BaseSecondFragment<FragmentBespokeGalleryListBinding>(
    FragmentBespokeGalleryListBinding::inflate
) {
    /**
     * The region is read from the arguments once, when the view model is first created, and is
     * null when no "region" key was passed.
     */
    val viewModel: BespokeGalleryViewModel by viewModel { parametersOf(arguments?.getString("region")) }

    val galleryListAdapter = BespokeGalleryListAdapter()
    /**
     * Updated on every scroll callback and read when scrolling stops, to decide whether to ask for
     * the next page.
     */
    private var lastVisibleItemPosition = 0

    /**
     * Kept so that the selection callback can dismiss the dialog it belongs to; each call to
     * showTagGroupDialog replaces it with a new dialog.
     */
    private var selectFilterDialog : BottomWithAnimDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        subscribeUiAction()
        initView()
        addObservable()
        // viewResume runs each time the view reaches RESUMED, for example when coming back from
        // the detail page. The block is cancelled on pause and started again on the next resume.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.viewResume()
            }
        }
    }

    override fun countlyView(): CountlyView {
        // Uses the same page key as the item-click event in onItemClick.
        return BespokeZoneCountLy.showGalleryView(viewModel.region, "bespoke:artworkGalleryList")
    }

    fun initView() {
        binding.tvTitle.text = arguments?.getString("title")
        // The top padding is the action bar and status bar height plus 66dp in pixels. For
        // example, with 80px of bars and 66dp converting to 198px, the first row starts 278px
        // down.
        binding.galleryListView.setPadding(
            0, requireContext().getActionBarAndStatusBarHeight() +
                    ScreenUtils.dp2px(requireContext(), 66f), 0, 0
        )
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.galleryListView.layoutManager = layoutManager
        binding.galleryListView.adapter = galleryListAdapter


        galleryListAdapter.onItemClick = {
            onItemClick(it)
        }
        galleryListAdapter.loadMoreClick = {
            requestLoadMore()
        }

        binding.galleryListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads more only once scrolling settles with the last visible position above
                // itemCount - 3. With 20 items, positions 18 and 19 trigger it but 17 does not.
                // With 0 to 2 items the threshold is negative, so every idle state triggers it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisibleItemPosition > layoutManager.itemCount - 3
                ) {
                    requestLoadMore()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView also calls onScrolled after a layout change, so the position stays
                // current when the data changes without a drag.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }
        })




        // The bar is built from viewModel.filterGroupList, and tapping a group opens that group's
        // tag dialog.
        binding.filterView.setContent {
            BespokeGalleryFilterView(viewModel.filterGroupList){
                showTagGroupDialog(it)
            }
        }

    }

    fun addObservable() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED; they are cancelled on
            // stop and resubscribe on the next start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Observe UI state changes.
                    viewModel.uiState
                        .collect { uiState ->
                            // Update load state.
                            galleryListAdapter.setLoadState(uiState.loadMoreStatus)
                            // Runs on every state emission, so each branch of setViewStatus has to
                            // set the visibility of every view itself, not rely on what came
                            // before.
                            setViewStatus(uiState.viewLoadStatus)

                            if (uiState.isLoading) {
                                activity?.setLoading()
                            } else {
                                activity?.setLoadingFinished()
                            }
                        }
                }


                launch {
                    // Update the adapter with the latest data list.
                    viewModel.dataListFlow.collect { list ->
                        galleryListAdapter.updateData(list)
                    }
                }
            }
        }
    }

    /**
     * Both the footer tap and the scroll threshold end up here.
     */
    private fun requestLoadMore(){
        viewModel.loadMore()
    }

    private fun onItemClick(gallery: BespokeGalleryBean){
        BespokeZoneCountLy.clickGalleryDetailEvent("bespoke:artworkGalleryList",
            viewModel.region, false, gallery.galleryDetailTitle)
        // The gallery id is passed as a String, and the region may be null.
        findNavController().navigateByPath("/bespoke/galleryDetail", bundleOf(
            "galleryId" to gallery.galleryId.toString(),
            "region" to viewModel.region
        ))
    }

    private fun showTagGroupDialog(tagGroup: BespokeGalleryViewModel.BespokeGalleryTagGroup){
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            BespokeSelectFilterContainerView(tagGroup){tag ->
                if (tag != null && (tagGroup.selectedTagId !=0 || tag.tagId!=0)){
                    viewModel.updateFilter(tag)
                }
                selectFilterDialog?.dismiss()
            }
        }
        selectFilterDialog = BottomWithAnimDialog(composeView, ThemeStyle.DARK, true, false, true, true)
        // Each call builds a new dialog under the same child fragment manager tag.
        selectFilterDialog?.show(childFragmentManager,"selectFilterDialog")
    }

    /**
     * Maps the view model's load status onto the visibility of the filter bar, the list, the error
     * view and the no-data view.
     */
    fun setViewStatus(viewLoadStatus: ViewLoadStatus){
        when(viewLoadStatus){
            ViewLoadStatus.ERROR -> {
                // On error the filter bar is hidden as well, and the error view's retry button
                // calls viewModel.retry.
                binding.filterView.hideUi()
                showErrorView(binding.galleryListView){
                    viewModel.retry()
                }
            }
            ViewLoadStatus.EMPTY -> {
                binding.filterView.showUi()
                hideErrorView(binding.galleryListView)
                binding.galleryListView.hideUi()
                val noDataView = showNoDataView(binding.galleryListView)
                noDataView.setIcon(DrawableResourceIds.rr_ic_search_outline_48)
                    .setTitle(StringResourceIds2.bespoke_gallery_no_content_title)
                    .setContentText(StringResourceIds2.bespoke_gallery_no_content_desc)
                    .setReloadBtnShow(true)
                    .setReloadBtnText(StringResourceIds2.bespoke_gallery_no_content_refresh)
                    .setReloadCallBack {
                        // The empty view's reload button calls refreshData, not retry as the error
                        // view does.
                        viewModel.refreshData()
                    }
            }
            ViewLoadStatus.SUCCESS -> {
                hideErrorView(binding.galleryListView)
                hideNoDataView(binding.galleryListView)
                binding.filterView.showUi()
                binding.galleryListView.showUi()
            }
            else -> {
                // Any other status hides the list but keeps the filter bar visible.
                binding.galleryListView.hideUi()
                binding.filterView.showUi()
            }
        }
    }

    private fun subscribeUiAction() {
        // Only the two retry-failure actions show their message as a toast; every other paging
        // action is ignored here.
        observeUiAction(viewModel) { uiAction ->
            when (uiAction) {
                is PagingViewModel.PagingUiAction.RetryFail -> {
                    showToast(context, uiAction.message)
                }
                is PagingViewModel.PagingUiAction.LoadMoreRetryFail -> {
                    showToast(context, uiAction.message)
                }
                else -> {
                    // no need
                }
            }
        }
    }


}
