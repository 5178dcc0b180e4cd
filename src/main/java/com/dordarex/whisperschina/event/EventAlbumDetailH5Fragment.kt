/*
 * Shows an event album's detail page on top of ConciergeH5DetailFragment. It hides the save, like
 * and booking controls. It loads the album through the view model, using the albumId from the
 * arguments. A skeleton of four placeholder images shows while loading. On an error, the skeleton
 * ends, the web view hides and an error view appears whose retry calls getContentH5Detail again.
 * Page views and share clicks are recorded with the album id as a segment.
 */
package com.dordarex.whisperschina.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.graphics.drawable.toBitmap
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.GlidePlaceholderDrawable
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.databinding.LayoutAlbumDetailSkeletonBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.view.errorViewIsVisible
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.homepage.h5.ConciergeH5DetailFragment
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.route_annotation.Route

import unnamed.DrawableRes

@Route(viewPage = "event_album_detail")
class EventAlbumDetailH5Fragment: ConciergeH5DetailFragment() {

    /**
     * Set only in getContentH5Detail, so recordShareClick sends null if no fetch has run yet.
     */
    private var albumId: String? = null
    override val viewModel : EventAlbumDetailViewModel by viewModel()

    /**
     * Inflated without being attached to binding.root; setSkeletonBitmap is its first use here.
     */
    override val skeletonBinding: LayoutAlbumDetailSkeletonBinding by lazy {
        LayoutAlbumDetailSkeletonBinding.inflate(LayoutInflater.from(context), binding.root, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveBtn.hideUi()
        binding.likeBtn.hideUi()
        // Only the error action is handled here.
        observeUiAction(viewModel) {
            when (it) {
                is EventAlbumDetailViewModel.EventAlbumDetailUiAction.EventAlbumDetailError -> {
                    finishSkeletonLoading()
                    webview?.hideUi()
                    setPageLoadFinish(false)
                    showErrorView(it.exception, it.message)
                }
            }
        }
        setSkeletonBitmap()
    }

    private fun setSkeletonBitmap() {
        // For example, a screen 1080px wide with 4dp = 12px gives 1068, so the placeholder is
        // 534px wide and 534 / 0.75 = 712px tall, a 3:4 shape.
        val screenWidth = ScreenUtils.getScreenW(requireContext()) - ScreenUtils.dp2px(requireContext(), 4.0f)
        val placeholderWidth = screenWidth * 0.5
        val placeholderHeight = placeholderWidth / 0.75
        val placeholderDrawable = GlidePlaceholderDrawable(
            context = requireContext(),
            res = requireContext().resources,
            resource = DrawableRes.base_ic_placeholder_logo,
            placeType = PlaceholderType.TypeCenterMax
        )
        // One bitmap is drawn once and shared by all four skeleton image views.
        placeholderDrawable.toBitmap(placeholderWidth.toInt(), placeholderHeight.toInt()).let {
            skeletonBinding.ivTopLeft.setImageBitmap(it)
            skeletonBinding.ivBottomLeft.setImageBitmap(it)
            skeletonBinding.ivTopRight.setImageBitmap(it)
            skeletonBinding.ivBottomRight.setImageBitmap(it)
        }
    }

    private fun showErrorView(exception: Exception?, errorMessage: String) {
        // If an error view is already showing, for example after a failed retry, only a toast
        // appears instead of a second error view.
        if (errorViewIsVisible(binding.container)) {
            requireContext().showToast(errorMessage)
        } else {
            // The retry lambda starts the fetch again through getContentH5Detail.
            showErrorView(binding.container) { getContentH5Detail() }.supportNetworkError(exception)
        }
    }

    override fun setBookOption(bean: ContentH5DetailBean?) {
        // Hidden whatever the bean holds, including null.
        binding.bookBtnLayout.visibility = View.GONE
    }

    override fun showImagePreviewDownloadBtn(): Boolean {
        return true
    }

    override fun countlyView(): CountlyView {
        return CountCommonView(
            featureGroup = "campaign",
            viewName = "campaign:albumDetailpage",
            tabName = "homepage"
        ).addSegments("albumID", arguments?.getString("albumId"))
    }

    override fun getContentH5Detail() {
        arguments?.let {
            // With no arguments, albumId keeps its earlier value, which is null on the first call,
            // and is passed on to the view model unchanged.
            albumId = it.getString("albumId")
        }
        viewModel.getEventAlbumDetail(albumId)
    }

    override fun recordShareClick() {
        CountLyCommonEventBuilder(
            eventName = "exclusive campaign",
            featureGroup = "campaign",
            tabName = "homepage",
            viewName = "campaign:albumDetailpage",
            eventEffect = "click share icon",
        ).addSegments("albumID", albumId)
            .build()
            .record()
    }

    override fun getSaveOrLikeInfo() {
    }
    override fun queryRecommendContents() {

    }
}
