/*
 * Shows the bespoke homepage tab: a list of sections from BespokeViewModel in a RecyclerView, with
 * the binding's views handed to BaseSectionFragment through overridden getters. The first data
 * request is made in onViewCreated, and each sections value the view model emits is sent to the
 * adapter and the section content layout. When the first section is a cover, the top snap helper
 * is attached; otherwise the list's up-down animation timer is ended. Pull-down gestures resize
 * the visible full-screen cover item. Adapter click callbacks are set in initSectionView and
 * cleared in onDestroyView, and they lead to navigation, the leave-app dialog and analytics
 * events.
 */
package com.dordarex.whisperschina.feature.homepage.fragment.bespoke

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dordarex.whisperschina.core.base.baseview.HomepagePullDownScrollLayout
import com.dordarex.whisperschina.core.base.baseview.PulldownRefreshLayout
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.homepage.adapter.BespokeRecyclerAdapter
import com.dordarex.whisperschina.feature.homepage.bean.BespokeSectionBean
import com.dordarex.whisperschina.feature.homepage.bean.BespokeSectionType
import com.dordarex.whisperschina.feature.homepage.countly.BespokeZoneCountLy
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.feature.homepage.databinding.FragmentBespokeBinding
import com.dordarex.whisperschina.feature.homepage.databinding.HomepageSkeletonBinding
import com.dordarex.whisperschina.feature.homepage.extensions.showOpenOtherAppDialog
import com.dordarex.whisperschina.feature.homepage.fragment.HomePageFragment
import com.dordarex.whisperschina.feature.homepage.view.HomePageScreenRecyclerView
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepageTab
import com.dordarex.whisperschina.feature.homepage.viewModel.bespoke.BespokeViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.widget.EdgeTransparentView
import org.koin.androidx.viewmodel.ext.android.viewModel

class BespokeFragment :
    BaseSectionFragment<FragmentBespokeBinding, BespokeSectionBean>(FragmentBespokeBinding::inflate) {
    override val viewModel by viewModel<BespokeViewModel>()

    override val homepageTab get() = HomepageTab.BESPOKE

    override val refreshLayout get() = binding.refreshLayout

    override val scrollLayout get() = binding.exproleScroll

    override val blurHeader get() = binding.blurHeader

    override val sectionView get() = binding.sectionView

    override val sectionTabLayout get() = binding.sectionTabLayout

    override val sectionTabLayoutMask get() = binding.sectionTabLayoutMask


    /**
     * The same pool instance goes to the adapter's constructor and to sectionView in
     * initSectionView.
     */
    private val recyclerViewPool = RecyclerView.RecycledViewPool()

    private val sectionAdapter = BespokeRecyclerAdapter(recyclerViewPool)

    /**
     * Null when the parent is not a HomePageFragment, so onCNGalleryPress then does nothing.
     */
    private val homePageFragment: HomePageFragment?
        get() = parentFragment as? HomePageFragment

    /**
     * If no cover holder is attached, for example because the cover has scrolled off screen, the
     * offset is dropped without effect.
     */
    private fun updateExploreFirstItemHeight(offset: Int) {
        val holder = findCoverViewHolder() ?: return
        holder.updatePullOffset(offset)
    }

    /**
     * True only for a non-null, non-empty list whose first entry is COVER; an empty or null list
     * gives false.
     */
    override fun isCoverSectionFirst(): Boolean {
        val sections = viewModel.sections.value
        return !sections.isNullOrEmpty() && sections[0].sectionType == BespokeSectionType.COVER
    }

    /**
     * Scans only the children attached right now, not every adapter position, and returns the
     * first cover holder it meets.
     */
    fun findCoverViewHolder(): BespokeRecyclerAdapter.FullScreenCoverViewHolder? {
        for (index in 0 until sectionView.childCount) {
            val view = sectionView.getChildAt(index)
            val viewHolder = sectionView.getChildViewHolder(view)
            if (viewHolder is BespokeRecyclerAdapter.FullScreenCoverViewHolder) {
                return viewHolder
            }
        }
        return null
    }

    /**
     * The Float offset is truncated toward zero, so 37.8 becomes 37 pixels.
     */
    override fun scrollPullDown(offset: Float) {
        updateExploreFirstItemHeight(offset.toInt())
    }

    /**
     * Both a cancelled pull and a refresh reset the cover to offset 0.
     */
    override fun scrollPullCancel() {
        updateExploreFirstItemHeight(0)
    }

    override fun scrollRefresh() {
        updateExploreFirstItemHeight(0)
    }

    override fun dataTrackingWhenScrolling(startPos: Int, endPos: Int) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load is not forced. Only a pull-down passes pullDown = true.
        viewModel.requestData(false)
    }

    /**
     * A pull-down is the only caller that passes pullDown = true; retries load like the first
     * load.
     */
    override fun pullDownRefreshData() {
        viewModel.requestData(pullDown = true)
    }

    override fun retryQueryData() {
        viewModel.requestData(pullDown = false)
    }

    override fun initSectionView() {
        super.initSectionView()
        sectionView.adapter = sectionAdapter
        sectionView.setRecycledViewPool(recyclerViewPool)
        // These method references are bound to this fragment, which is why onDestroyView sets
        // every callback back to null.
        sectionAdapter.onBrochureDetailClick = ::onBrochureDetailClick
        sectionAdapter.onBrochureListClick = ::onBrochureListClick
        sectionAdapter.onEventDetailClick = ::onEventDetailClick
        sectionAdapter.onContentDetailClick = ::onContentDetailClick
        sectionAdapter.onGalleryDetailClick = ::onGalleryDetailClick
        sectionAdapter.onGalleryListClick = ::onGalleryListClick
        sectionAdapter.onCNGalleryPress = { onCNGalleryPress() }
    }

    override fun setObservers() {
        super.setObservers()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // refreshSections never reaches a dead binding.
        viewModel.sections.observe(viewLifecycleOwner) {
            refreshSections(this, it)
        }
    }

    /**
     * Inflated once, on first use, against binding.root for layout params but not attached;
     * showSkeleton does the attaching.
     */
    private val skeletonBinding: HomepageSkeletonBinding by lazy {
        inflateSkeletonBinding(this)
    }

    override fun showSkeleton() {
        // The parent check keeps the view from being added twice, since Android throws when a
        // child that already has a parent is added.
        if (skeletonBinding.root.parent == null) {
            binding.frameSectionList.addView(skeletonBinding.root)
        }
    }

    override fun hideSkeleton() {
        // Removing only from frameSectionList leaves the skeleton free to be added again once a
        // new view is created.
        if (skeletonBinding.root.parent == binding.frameSectionList) {
            binding.frameSectionList.removeView(skeletonBinding.root)
        }
    }

    override fun notifySectionDataSetChanged() {
        sectionAdapter.notifyDataSetChanged()
    }

    override fun onScrolled(recyclerView: RecyclerView) {

    }

    override fun clickQuickMenuEvent(index: Int) {

        // getOrNull gives null for an index out of range, and then no event is recorded; the same
        // happens when the section has no contentSection.
        viewModel.sections.value?.getOrNull(index)?.contentSection?.let {
            BespokeZoneCountLy.clickQuickMenuEvent(it)
        }
    }

    override fun quickMenuTitle(section: BespokeSectionBean): String {
        // A missing body or headline gives an empty title.
        return section.sectionBody?.headLine ?: ""
    }

    override fun isFeedback(section: BespokeSectionBean): Boolean {
        return false
    }

    /**
     * Callbacks are cleared and the skeleton detached before super tears down the view.
     */
    override fun onDestroyView() {
        sectionAdapter.onBrochureListClick = null
        sectionAdapter.onBrochureDetailClick = null
        sectionAdapter.onEventDetailClick = null
        sectionAdapter.onContentDetailClick = null
        sectionAdapter.onGalleryDetailClick = null
        sectionAdapter.onGalleryListClick = null
        sectionAdapter.onCNGalleryPress = null
        hideSkeleton()
        super.onDestroyView()
    }

    override fun onPause() {
        // Only a cover holder that is attached at pause time has its composition disposed.
        findCoverViewHolder()?.disposeComposition()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume, not just the first, records the tab click and the view.
        BespokeZoneCountLy.clickHomeTabEvent()
        recodeViewName()
    }

    private fun recodeViewName() {
        CountCommonView("content", "content:bespoke", "homepage").record()
    }

    private fun onBrochureDetailClick(
        brochureType: String,
        htmlUrl: String,
        headLine: String?,
    ) {
        // The show event is recorded before the dialog opens; the two lambdas record the confirm
        // or the cancel choice.
        BespokeZoneCountLy.showBrochureView(brochureType, "bespoke:leaveAppPopup").record()
        showOpenOtherAppDialog(
            htmlUrl,
            {
                trackConfirmLeaveApp(
                    brochureType,
                    headLine
                )
            },
            {
                trackCancelLeaveApp(
                    brochureType,
                    headLine
                )
            }
        )
    }

    private fun onBrochureListClick(brochureType: String) {
        findNavController().navigateByPath("/bespoke/brochureList", bundleOf("brochureType" to brochureType))
    }

    /**
     * Navigation happens first, then the campaign event is recorded with the contentId as a string
     * segment.
     */
    private fun onEventDetailClick(contentId: Long) {
        findNavController().navigateByPath(
            "event_detail",
            bundleOf("contentId" to contentId)
        )
        CountLyCommonEventBuilder(
           eventName = "exclusive campaign",
            featureGroup = "campaign",
            tabName = "homepage",
            viewName = "content:bespoke",
            eventEffect = "enter campaign detail page",
        )
            .addSegments("contentId", contentId.toString())
            .build()
            .record()
    }

    private fun onContentDetailClick(contentId: Long) {
        // ContentCountLy builds the navigation bundle, tagging the source as "bespoke".
        val bundle = ContentCountLy.toContentDetailParams("bespoke", contentId)
        findNavController().navigateByPath("/content/detail", bundle)
    }

    private fun onGalleryListClick(region: String, title: String) {
        findNavController().navigateByPath(
            "/bespoke/galleryList",
            bundleOf("region" to region, "title" to title)
        )
    }

    private fun onGalleryDetailClick(region: String, galleryId: Int) {
        // galleryId is passed as a String, not as an Int.
        findNavController().navigateByPath(
            "/bespoke/galleryDetail",
            bundleOf("region" to region, "galleryId" to galleryId.toString())
        )
    }

    private fun onCNGalleryPress() {
        homePageFragment?.disableViewPagerScroll(true)
    }

    companion object {
        /**
         * Helpers take the fragment explicitly because they are static members of the companion.
         */
        private fun inflateSkeletonBinding(fragment: BespokeFragment): HomepageSkeletonBinding {
            return HomepageSkeletonBinding.inflate(
                LayoutInflater.from(fragment.context),
                fragment.binding.root,
                false
            )
        }

        private fun refreshSections(fragment: BespokeFragment, sections: List<BespokeSectionBean>?) {
            // After submitList, notifyDataSetChanged redraws every item; a null list reaches the
            // adapter unchanged but becomes an empty list for the content layout.
            fragment.sectionAdapter.submitList(sections)
            fragment.sectionAdapter.notifyDataSetChanged()
            fragment.initSectionContentLayout(sections ?: emptyList())
            // isCoverSectionFirst reads viewModel.sections.value, which is the value this observer
            // call has just received.
            if (fragment.isCoverSectionFirst()) {
                fragment.homePageTopSnapHelper.attachToRecyclerView(fragment.sectionView)
            } else {
                fragment.sectionView.endUpDownAnimTimer()
            }
        }

        private fun trackConfirmLeaveApp(brochureType: String, headLine: String?) {
            // A null headline is recorded as an empty string, in the same way as in
            // trackCancelLeaveApp.
            BespokeZoneCountLy.clickConfirmLeaveApp(
                brochureType,
                headLine ?: ""
            )
        }

        private fun trackCancelLeaveApp(brochureType: String, headLine: String?) {
            BespokeZoneCountLy.cancelLeaveApp(
                brochureType,
                headLine ?: ""
            )
        }
    }
}
