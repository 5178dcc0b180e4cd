/*
 * Shows a bespoke artwork gallery entry inside the shared H5 detail screen, loading it by the
 * numeric galleryId argument through BespokeGalleryDetailViewModel. The optional "region"
 * argument, defaulting to an empty string, is passed to every tracking event and sets the section
 * of the linked article. A load error hides the web view and shows an error view whose callback
 * calls getContentH5Detail again. A bottom button opens the related content article only when the
 * loaded detail carries a contentId.
 */
package com.dordarex.whisperschina.bespoke

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.view.errorViewIsVisible
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.feature.homepage.countly.BespokeZoneCountLy
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.home.homepage.h5.ConciergeH5DetailFragment
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ColorRes
import unnamed.DrawableResources3
import unnamed.StringResourceIds7

@Route(viewPage = "/bespoke/galleryDetail")
class BespokeGalleryArticleDetailFragment : ConciergeH5DetailFragment() {

    override val viewModel: BespokeGalleryDetailViewModel by viewModel()
    /**
     * Set in getContentH5Detail and reused by the image preview tracking.
     */
    private var galleryId: Int? = null

    /**
     * If the error view is already on screen, for example after a failed retry, only a toast is
     * shown so the view is not stacked twice.
     */
    private fun showErrorView(exception: Exception?, errorMessage: String?) {
        val isShowing = errorViewIsVisible(binding.container)
        if (isShowing) {
            requireContext().showToast(errorMessage.orEmpty())
        } else {
            showErrorView(binding.container) { getContentH5Detail() }.supportNetworkError(exception)
        }
    }

    override fun canShowRippleFloat(): Boolean = false

    override fun countlyView(): CountlyView {
        val region = arguments?.getString("region") ?: ""
        return BespokeZoneCountLy.showGalleryView(region, "bespoke:artworkGalleryDetail")
    }

    override fun getContentH5Detail() {
        arguments?.let {
            // If arguments is null the previous galleryId is kept; if the key is missing it
            // becomes null.
            galleryId = it.getString("galleryId")?.toInt()
        }
        viewModel.getBespokeGalleryDetail(galleryId)
    }

    override fun getSaveOrLikeInfo() {//收藏和点赞按钮已隐藏，无需获取
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveBtn.hideUi()
        binding.likeBtn.hideUi()
        observeUiAction(viewModel) { action ->
            when (action) {
                is BespokeGalleryDetailViewModel.BespokeGalleryDetailUiAction.BespokeGalleryDetailError -> {
                    // Loading and page state are reset before the error view appears, so the
                    // skeleton and web view do not stay above it.
                    finishSkeletonLoading()
                    webview?.hideUi()
                    setPageLoadFinish(false)
                    showErrorView(action.exception, action.message)
                }
                else->{}
            }
        }
    }

    override fun recordShareClick() {
        val region = arguments?.getString("region") ?: ""
        BespokeZoneCountLy.clickGalleryShareEvent(region,viewModel.contentDetail.value?.headLine)
    }

    override fun setBookOption(bean: ContentH5DetailBean?) {
        val contentId = bean?.contentId
        // With a contentId, for example 42, the button opens article 42; without one the whole
        // booking area is hidden.
        if (contentId != null) {
            binding.bookBtnLayout.showUi()
            binding.buttonCatNoOwner.setBackgroundResource(DrawableResources3.rr_primary_button_background_light)
            binding.buttonCatNoOwner.setTextColor(requireContext().getColor(ColorRes.rr_black))
            binding.buttonCatNoOwner.showUi()
            binding.buttonCatNoOwner.text = getString(StringResourceIds7.bespoke_gallery_article_detail_view_desc)
            binding.buttonCatNoOwner.setOnClickListener { view ->
                onGalleryArticleClick(contentId)
            }
        } else {
            binding.bookBtnLayout.hideUi()
            binding.buttonCatNoOwner.hideUi()
        }
        // These owner CTA and event-state layouts from the base screen are hidden in both
        // branches.
        binding.layoutCtaOwner.hideUi()
        binding.layoutEventState.hideUi()
    }

    private fun onGalleryArticleClick(articleId: Long) {
        val region = arguments?.getString("region") ?: ""
        // The region is turned into the article's content section, and the entrance is recorded as
        // artworkGalleryDetail.
        findNavController().navigateByPath(
            "/content/detail",
            args = ContentCountLy.toContentDetailParams(
                entrance = "artworkGalleryDetail",
                contentId = articleId,
                contentSection = BespokeZoneCountLy.convertRegionText(region)
            )
        )
    }

    override fun showImagePreviewDataTracking() {
        val region = arguments?.getString("region") ?: ""
        // Uses -1 when no galleryId has been parsed.
        BespokeZoneCountLy.showGalleryBigImageViewer(region, galleryId ?: -1).record()
    }

    override fun showImagePreviewDownloadBtn(): Boolean = true
}
