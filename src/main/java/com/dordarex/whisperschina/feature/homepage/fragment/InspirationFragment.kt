/*
 * Shows the inspiration homepage tab as a list of content sections in a RecyclerView, backed by
 * InspirationViewModel for sections and thumb feedback, and by an activity-scoped
 * HomePageVideoViewModel for video downloads. After the view is created the fragment queries data,
 * and the sections LiveData drives onSectionsChanged. That method submits the list, may start the
 * cover animation, preloads video backgrounds and decides whether the top snap helper is attached.
 * Adapter callbacks set in initSectionView send clicks to navigation, view-model calls and
 * tracking events, and onDestroyView clears them again. Video playback is restarted in onResume,
 * stopped in onStop, and started per item from onScrolled.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.baseview.HomepagePullDownScrollLayout
import com.dordarex.whisperschina.core.base.baseview.PulldownRefreshLayout
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.homepage.HomePageModuleInterface
import com.dordarex.whisperschina.feature.homepage.anim.AnimData
import com.dordarex.whisperschina.feature.homepage.anim.HomePageItemAppearAnim
import com.dordarex.whisperschina.feature.homepage.bean.ContentSectionBean
import com.dordarex.whisperschina.feature.homepage.bean.ContentSectionType
import com.dordarex.whisperschina.feature.homepage.bean.FullScreenCoverBody
import com.dordarex.whisperschina.feature.homepage.bean.LayoutFeedbackBody
import com.dordarex.whisperschina.feature.homepage.bean.LayoutVideoBody
import com.dordarex.whisperschina.feature.homepage.bean.ThumbStatus
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.feature.homepage.databinding.FragmentBespokeBinding
import com.dordarex.whisperschina.feature.homepage.databinding.HomepageSkeletonBinding
import com.dordarex.whisperschina.feature.homepage.fragment.bespoke.BaseSectionFragment
import com.dordarex.whisperschina.feature.homepage.view.HomePageRecyclerAdapter
import com.dordarex.whisperschina.feature.homepage.view.HomePageScreenRecyclerView
import com.dordarex.whisperschina.feature.homepage.view.video.PlayerFactory
import com.dordarex.whisperschina.feature.homepage.viewModel.HomePageVideoViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepageTab
import com.dordarex.whisperschina.feature.homepage.viewModel.InspirationViewModel
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.widget.EdgeTransparentView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds2

/**
 * Supplies the binding inflater and ContentSectionBean as the section type to BaseSectionFragment;
 * the overrides below give it this tab's views, data requests and tracking hooks.
 */
class InspirationFragment : BaseSectionFragment<FragmentBespokeBinding, ContentSectionBean>(FragmentBespokeBinding::inflate) {

    /**
     * Resolved through Koin; used for the activity name given to the adapter and for the userLayer
     * segment on tracking events.
     */
    private val moduleImplements by inject<HomePageModuleInterface>()

    override val viewModel: InspirationViewModel by viewModel()
    /**
     * Scoped to the activity rather than this fragment, so its download state is shared with
     * anything else in the same activity that asks for it.
     */
    private val videoViewModel: HomePageVideoViewModel by activityViewModel()

    /**
     * Restarted in onResume and stopped in onStop.
     */
    private val playerFactory by inject<PlayerFactory>()

    override val homepageTab: HomepageTab = HomepageTab.INSPIRATION

    private val recyclerViewPool = RecyclerView.RecycledViewPool()
    /**
     * The adapter and its view pool are fragment fields, so they outlive each view;
     * initSectionView hands the same pool to sectionView.
     */
    private val sectionAdapter = HomePageRecyclerAdapter(recyclerViewPool)

    /**
     * Inflated on first use against binding.root, so the first access must come after the view
     * binding exists. The same instance is reused until the view is destroyed.
     */
    private var skeletonBindingOrNull: HomepageSkeletonBinding? = null
    /**
     * Built on first read through createSkeletonBinding; onDestroyView drops the cached instance,
     * so the next view inflates a new one.
     */
    private val skeletonBinding: HomepageSkeletonBinding
        get() = skeletonBindingOrNull ?: createSkeletonBinding().also { skeletonBindingOrNull = it }

    /**
     * Order matters: the list is submitted first, because isCoverSectionFirst and the cover checks
     * below read the view model's current sections, and the layout is initialised last from the
     * same list. A null list is treated as empty.
     */
    private fun onSectionsChanged(sections: List<ContentSectionBean>?) {
        sectionAdapter.submitList(sections ?: emptyList())

        //判断coverAnimKey 动画有没有展示过，
        if (SharedPreferenceUtil.getParam(requireContext(), "coverAnimKey", false) as? Boolean == true) {
            //有展示过，下一次进来不让展示
        } else {// 从没展示过  100%展示一次
            if (!binding.sectionView.isAniming) {
                if (isCoverSectionFirst()) {//第一个是封面
                    binding.sectionView.startUpDownAnimTimer()
                }
            }
        }

        // Forces every bound item to rebind after the new list has been submitted.
        sectionAdapter.notifyDataSetChanged()

        // The nullable list is passed through unchanged.
        videoViewModel.downloadVideoIfNeed(sections)

        // Warms Glide's cache with each video section's background image so it is ready before the
        // section is bound; blank or null URLs are skipped.
        sections?.forEach { section ->
            val body = section.getContentSectionBody()
            when {
                // Both the section type and the body's runtime class must match; a LayoutVideo
                // section whose body is another type is skipped.
                section.getContentSectionType() == ContentSectionType.LayoutVideo && body is LayoutVideoBody ->
                    if (body.backgroundImage.isNotNullAndNotBlank()) {
                        Glide.with(requireContext()).load(body.backgroundImage).preload()
                    }
            }
        }

        // With a cover first, the snap helper is attached to the list; otherwise the cover's
        // up-down animation timer is ended.
        if (isCoverSectionFirst()) {
            homePageTopSnapHelper.attachToRecyclerView(binding.sectionView)
        } else {
            //如果第一个不是封面tab，就不需要使用snapHelper
            binding.sectionView.endUpDownAnimTimer()
        }
        initSectionContentLayout(sections ?: emptyList())
    }

    private fun onThumbStatusChanged(thumbStatus: ThumbStatus) {
        sectionAdapter.thumbUpdate(thumbStatus)
    }

    /**
     * Inflated with attachToRoot false, so the view is not attached here; showSkeleton adds it to
     * frameSectionList.
     */
    private fun createSkeletonBinding(): HomepageSkeletonBinding =
        HomepageSkeletonBinding.inflate(LayoutInflater.from(context), binding.root, false)

    /**
     * Only thumb results produce a toast; a ThumbSuccess whose status is neither UP nor DOWN shows
     * nothing, and other action types are ignored.
     */
    private fun onInspirationAction(action: UiAction) {
        when (action) {
            is InspirationViewModel.InspirationAction.ThumbError -> {
                showToast(requireContext(), getString(StringResourceIds2.homepage_feedback_thumb_submit_fail))
            }

            is InspirationViewModel.InspirationAction.ThumbSuccess -> {
                when (action.status) {
                    ThumbStatus.UP -> showToast(requireContext(), getString(StringResourceIds2.homepage_feedback_thumb_up_success))
                    ThumbStatus.DOWN -> showToast(requireContext(), getString(StringResourceIds2.homepage_feedback_thumb_down_success))
                    else -> {}
                }
            }
        }
    }

    override val sectionTabLayout: TabLayout
        get() = binding.sectionTabLayout

    override val sectionTabLayoutMask: EdgeTransparentView
        get() = binding.sectionTabLayoutMask

    override val refreshLayout: PulldownRefreshLayout
        get() = binding.refreshLayout

    override val sectionView: HomePageScreenRecyclerView
        get() = binding.sectionView

    override val blurHeader: BlurryLinearLayoutView
        get() = binding.blurHeader

    override val scrollLayout: HomepagePullDownScrollLayout
        get() = binding.exproleScroll

    /**
     * Calls super first, then binds the adapter and pool and points the adapter's callbacks at
     * this fragment's methods; every callback set here is reset to null in onDestroyView.
     */
    override fun initSectionView() {
        super.initSectionView()
        sectionView.setAdapter(sectionAdapter)
        sectionView.setRecycledViewPool(recyclerViewPool)
        sectionAdapter.onContentClick = ::onContentClick
        sectionAdapter.onContentListClick = ::onContentListClick
        sectionAdapter.onFeedbackLikeClick = ::onFeedBackLikeClick
        sectionAdapter.onFeedbackCloseClick = ::onFeedBackCloseClick
        sectionAdapter.getActivityName = ::getActivityName
        sectionAdapter.downLoadVideoIfNeed = ::downLoadVideoIfNeed
    }

    override fun setObservers() {
        super.setObservers()
        // Both observers use viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.sections.observe(viewLifecycleOwner) { onSectionsChanged(it) }
        viewModel.thumbStatus.observe(viewLifecycleOwner) { onThumbStatusChanged(it) }
    }

    override fun subscribeUiAction() {
        super.subscribeUiAction()
        observeUiAction(this, viewModel) { onInspirationAction(it) }
        observeUiAction(this, videoViewModel) { onVideoDownloadAction(it) }
    }

    /**
     * Only a successful download is handled: its URL and local file path are passed to the adapter
     * so the matching item can use the file.
     */
    private fun onVideoDownloadAction(action: UiAction) {
        when (action) {
            is HomePageVideoViewModel.VideoDownload.VideoDownloadSuccess ->
                sectionAdapter.notifyVideoReady(action.url, action.videoAbsolutePath)
            else -> {}
        }
    }

    fun downLoadVideoIfNeed(url: String) = videoViewModel.downloadIfNeed(url)

    fun getActivityName(): String? = moduleImplements.getHomePageActivityName()

    /**
     * Opens content detail with entrance "homepage" and recommendTypeConcierge false; the
     * arguments are built by ContentCountLy.
     */
    fun onContentClick(contentId: Long?, contentTypeId: Long, contentSection: String) {
        findNavController().navigateByPath(
            path = "/content/detail",
            args = ContentCountLy.toContentDetailParams(
                entrance = "homepage",
                contentId = contentId,
                contentTypeId = contentTypeId,
                recommendTypeConcierge = false,
                contentSection = contentSection
            ),
        )
    }

    /**
     * Navigates to the content list with the type id and name, both possibly null, then records
     * the entry event with the section, user layer and content type.
     */
    fun onContentListClick(contentTypeId: Long?, contentType: String?, contentSection: String) {
        findNavController().navigateByPath(
            path = "content/contentlist",
            args = bundleOf(
                "contentTypeId" to contentTypeId,
                "contentType" to contentType
            ),
        )
        CountLyCommonEventBuilder("content list", "content", "homepage", "content:inspiration", "Enter content list of certain content type")
            .addSegments("contentSection", contentSection)
            .addSegments("userLayer", moduleImplements.getLayer())
            .addSegments("contentType", contentType)
            .build().record()
    }

    /**
     * The view model is told to close first; the answer segment then reads the thumb status as it
     * is at that moment, giving "" when it is null.
     */
    fun onFeedBackCloseClick(body: LayoutFeedbackBody) {
        viewModel.closeFeedback(body)
        CountLyCommonEventBuilder("feedback", "feedback", "homepage", "content:inspiration", "feedback section closed")
            .addSegments("answer", when (viewModel.thumbStatus.value) {
                ThumbStatus.DOWN -> "dislike"
                ThumbStatus.UP -> "like"
                ThumbStatus.DEFAULT -> "blank"
                else -> ""
            })
            .addSegments("feedbackType", "homepage")
            .build().record()
    }

    /**
     * Clicking the status that is already selected clears it. Example: current UP and UP clicked
     * gives DEFAULT; current UP and DOWN clicked gives DOWN.
     */
    fun onFeedBackLikeClick(thumbStatus: ThumbStatus, feedBackBody: LayoutFeedbackBody) {
        val currentStatus = viewModel.thumbStatus.value
        val newStatus = if (currentStatus == thumbStatus) ThumbStatus.DEFAULT else thumbStatus
        viewModel.feedBackClick(newStatus, feedBackBody)
        // DEFAULT is recorded as "default" here, while onFeedBackCloseClick records it as "blank".
        val answer = when (newStatus) {
            ThumbStatus.UP -> "like"
            ThumbStatus.DOWN -> "dislike"
            ThumbStatus.DEFAULT -> "default"
        }
        CountLyCommonEventBuilder("feedback", "feedback", "homepage", "content:inspiration", "feedback provided")
            .addSegments("answer", answer)
            .addSegments("feedbackType", "homepage")
            .build().record()
    }

    /**
     * The parent check keeps repeated calls from adding the skeleton twice; reading
     * skeletonBinding inflates it on first use.
     */
    override fun showSkeleton() {
        if (skeletonBinding.root.parent == null) {
            binding.frameSectionList.addView(skeletonBinding.root)
        }
    }

    /**
     * Removes the skeleton only when frameSectionList is its parent; reading skeletonBinding here
     * also inflates one if none exists yet.
     */
    override fun hideSkeleton() {
        if (skeletonBinding.root.parent == binding.frameSectionList) {
            binding.frameSectionList.removeView(skeletonBinding.root)
        }
    }

    /**
     * A retry requests data with false, and a pull-down refresh requests it with true.
     */
    override fun retryQueryData() {
        viewModel.requestData(false)
    }

    override fun pullDownRefreshData() {
        viewModel.requestData(true)
    }

    /**
     * True only when the first section's contentSection is "fullScreenCover"; a null or empty list
     * gives false.
     */
    override fun isCoverSectionFirst(): Boolean {
        val sections = viewModel.sections.value
        return !sections.isNullOrEmpty() && sections[0].contentSection == "fullScreenCover"
    }

    override fun isFeedback(section: ContentSectionBean): Boolean {
        return section.getContentSectionType() == ContentSectionType.Feedback
    }

    /**
     * Refresh and cancel both reset the cover's extra height to 0.
     */
    override fun scrollRefresh() {
        updateExploreFirstItemHeight(0)
    }

    override fun scrollPullDown(pullScrollY: Float) {
        // The pull distance is truncated to whole pixels, e.g. 37.8f becomes 37.
        updateExploreFirstItemHeight(pullScrollY.toInt())
    }

    override fun scrollPullCancel() {
        updateExploreFirstItemHeight(0)
    }

    /**
     * Uses the body's contentType, or an empty string when the body or its type is null.
     */
    override fun quickMenuTitle(section: ContentSectionBean): String = section.getContentSectionBody()?.contentType.orEmpty()

    private fun recodeViewName() {
        CountCommonView("content", "content:inspiration", "homepage").record()
    }

    /**
     * The banner content type is filled only when the first section's body is a
     * FullScreenCoverBody; otherwise the segment gets null.
     */
    private fun recordChangeTabEvent() {
        val firstSection = viewModel.sections.value?.getOrNull(0)
        val fullScreenCoverBody = firstSection?.getContentSectionBody()
        val contentType = when (fullScreenCoverBody) {
            is FullScreenCoverBody -> fullScreenCoverBody.contentType
            else -> null
        }

        CountLyCommonEventBuilder("content list", "content", "homepage", "content:homepage", "enter content:inspiration")
            .addSegments("bannerContentType", contentType)
            .addSegments("userLayer", moduleImplements.getLayer())
            .build().record()
    }


    /**
     * Has no effect when no cover view holder is currently attached.
     */
    private fun updateExploreFirstItemHeight(
        @Px
        addHeight: Int
    ) {
        findCoverViewHolder()?.updatePullOffset(addHeight)
    }

    /**
     * The index is not recorded; every switch sends the same event.
     */
    override fun clickQuickMenuEvent(index: Int) {
        CountLyCommonEventBuilder("content list", "content", "homepage", "content:inspiration", "switch content type in quick menu")
            .build().record()
    }

    /**
     * A -1 bound or a reversed range records nothing. Example: startPos 2 and endPos 4 record up
     * to three events, one for each position whose item is not null.
     */
    override fun dataTrackingWhenScrolling(startPos: Int, endPos: Int) {

        if (startPos == -1 || endPos == -1 || startPos > endPos) return

        for (pos in startPos..endPos) {
            val section = sectionAdapter.getItem(pos) ?: continue
            val builder = CountLyCommonEventBuilder("content list", "content", "homepage", "content:inspiration", "Switch section in home page")
                .setTriggerAction("swipe")
                .addSegments("targetContentSection", section.contentSection)
                .addSegments("userLayer", moduleImplements.getLayer())

            // run yields the builder returned by addSegments, on which build and record are
            // called; a null body records an empty contentType.
            section.getContentSectionBody().run {
                builder.addSegments("contentType", this?.contentType.orEmpty())
            }.build().record()
        }
    }

    /**
     * Each resume restarts playback and records both the tab-enter event and the page view.
     */
    override fun onResume() {
        super.onResume()
        playerFactory.restart()
        recordChangeTabEvent()
        recodeViewName()
    }

    override fun onStop() {
        super.onStop()
        playerFactory.stop()
    }


    /**
     * Clears every adapter callback and the cached skeleton before super, so the fragment-scoped
     * adapter no longer calls into this fragment after its view is gone.
     */
    override fun onDestroyView() {
        sectionAdapter.downLoadVideoIfNeed = null
        sectionAdapter.onContentClick = null
        sectionAdapter.onContentListClick = null
        sectionAdapter.onFeedbackLikeClick = null
        sectionAdapter.onFeedbackCloseClick = null
        sectionAdapter.getActivityName = null
        skeletonBindingOrNull = null
        super.onDestroyView()
    }

    private var fullScreenCoverBodyFirst: Boolean = true

    // Starts video playback once a video title view has scrolled up to the appear-animation line
    override fun onScrolled(recyclerView: RecyclerView) {
        // Scans two levels: each attached item and its direct children. Only children tagged with
        // AnimData or with a tag that isEnableTag accepts are checked, and an AnimData with a null
        // animTag is matched as "".
        for (i in 0 until recyclerView.childCount) {
            val container = (recyclerView.getChildAt(i) as? ViewGroup) ?: continue
            for (j in 0 until container.childCount) {
                val child = container.getChildAt(j)
                val tag = child.tag
                if (tag !is AnimData && !HomePageItemAppearAnim.isEnableTag(tag)) {
                    continue
                }
                when (val animTag = if (tag is AnimData) tag.animTag ?: "" else tag.toString()) {
                    "animTitle1_video" -> {
                        val location = IntArray(2)
                        // The child's screen-space top y is compared with the appear-animation
                        // line; at or above the line, the containing video holder starts playback.
                        child.getLocationOnScreen(location)
                        val y = location[1]
                        when (val holder = sectionView.findContainingViewHolder(child)) {
                            is HomePageRecyclerAdapter.LayoutVideoViewHolder -> {
                                if (y <= HomePageItemAppearAnim.getDownYHeight()) {
                                    holder.playWhenReady()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cached query starts after super's setup has finished.
        viewModel.queryDataWithCache()
    }


    /**
     * A linear scan over attached children only, returning the first cover holder; it returns null
     * once the cover has been scrolled off and recycled.
     */
    fun findCoverViewHolder(): HomePageRecyclerAdapter.FullScreenCoverViewHolder? {
        repeat(sectionView.childCount) { index ->
            val itemView = sectionView.getChildAt(index)
            val childViewHolder = sectionView.getChildViewHolder(itemView)
            if (childViewHolder is HomePageRecyclerAdapter.FullScreenCoverViewHolder) {
                return childViewHolder
            }
        }
        return null
    }

    override fun notifySectionDataSetChanged() {
        // Rebinds every item without changing the submitted list.
        sectionAdapter.notifyDataSetChanged()
    }
}
