/*
 * Base fragment for one home page section screen. It ties a vertical list of sections to a strip
 * of quick-menu tabs, a blurred header and a pull-down refresh layout. Scroll events from the list
 * go to the section view model (drag start, direction, at-top flag, visible index) and to the
 * parent home page view model (offset). Flows from the section view model then drive the header
 * visibility, the tab strip visibility and which tab is selected. Load status changes switch
 * between skeleton, error view and list, and end both refresh indicators. Subclasses supply the
 * views, titles, tracking, skeleton and refresh hooks.
 */
package com.dordarex.whisperschina.feature.homepage.fragment.bespoke

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.dordarex.whisperschina.core.base.BaseHomeFragment
import com.dordarex.whisperschina.core.base.WhispersApplication
import com.dordarex.whisperschina.core.base.baseview.DifferHeightAndCustomSpeedLLM
import com.dordarex.whisperschina.core.base.baseview.HomepagePullDownScrollLayout
import com.dordarex.whisperschina.core.base.baseview.PulldownRefreshLayout
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.fadeIn
import com.dordarex.whisperschina.core.utilities.fadeOut
import com.dordarex.whisperschina.core.utilities.getStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.homepage.HomePageModuleInterface
import com.dordarex.whisperschina.feature.homepage.R
import com.dordarex.whisperschina.feature.homepage.anim.HomePageTopSnapHelper
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutHomeSectionTabItemBinding
import com.dordarex.whisperschina.feature.homepage.fragment.HomePageFragment
import com.dordarex.whisperschina.feature.homepage.view.HomePageScreenRecyclerView
import com.dordarex.whisperschina.feature.homepage.viewModel.HomePageViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepageTab
import com.dordarex.whisperschina.feature.homepage.viewModel.LoadStatusError
import com.dordarex.whisperschina.feature.homepage.viewModel.LoadStatusLoading
import com.dordarex.whisperschina.feature.homepage.viewModel.LoadStatusSuccess
import com.dordarex.whisperschina.feature.homepage.viewModel.bespoke.BaseSectionViewModel
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.utils.NetWorkUtils
import com.dordarex.whisperschina.widget.EdgeTransparentView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * T is the view binding type; V is the data type of one section, passed to quickMenuTitle and
 * isFeedback to build each tab.
 */
abstract class BaseSectionFragment<T : ViewBinding, V : Any>(bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> T) :
    BaseHomeFragment<T>(bindingFactory) {

    /**
     * Null when the parent is not a HomePageFragment; then offset updates and BackToTop handling
     * are skipped, because everything reached through homePageViewModel is null-guarded.
     */
    private val homePageFragment: HomePageFragment?
        get() = parentFragment as? HomePageFragment

    abstract val viewModel: BaseSectionViewModel<V>
    private val homePageViewModel: HomePageViewModel?
        get() = homePageFragment?.homePageViewModel
    abstract val sectionView: HomePageScreenRecyclerView
    abstract val sectionTabLayout: TabLayout
    abstract val sectionTabLayoutMask: EdgeTransparentView
    abstract val blurHeader: BlurryLinearLayoutView
    abstract val scrollLayout: HomepagePullDownScrollLayout
    abstract val refreshLayout: PulldownRefreshLayout
    abstract val homepageTab: HomepageTab
    abstract fun clickQuickMenuEvent(index: Int)
    abstract fun isCoverSectionFirst(): Boolean
    abstract fun quickMenuTitle(sectionData: V): String
    abstract fun isFeedback(sectionData: V): Boolean
    abstract fun notifySectionDataSetChanged()
    /**
     * True only from SCROLL_STATE_DRAGGING until the next IDLE or SETTLING state, so
     * scrollDirection counts finger drags only and ignores flings and programmatic scrolls.
     */
    private var isUserDragging = false
    private val moduleImplements: HomePageModuleInterface by inject()

    /**
     * Order matters: initView installs the layout manager and scroll listener and applies the
     * current header and tab state without animation before setObservers starts collecting. If a
     * flow then delivers the same value again, the early-return checks find the views already
     * matching.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUiAction()
        initView()
        setRefreshListener()
        setObservers()
    }

    /**
     * Each custom tab holds two text views with the same title; the default one shows while
     * unselected and the selected one shows while selected. Reselecting changes nothing.
     */
    private val onSectionTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(R.id.text_content_default)?.visibility = View.GONE
            tab?.customView?.findViewById<TextView>(R.id.text_content_selected)?.visibility =
                View.VISIBLE
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(R.id.text_content_default)?.visibility = View.VISIBLE
            tab?.customView?.findViewById<TextView>(R.id.text_content_selected)?.visibility =
                View.GONE
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
    /**
     * Last non-NONE direction seen during a drag; a change of direction restarts the scrollSum
     * count.
     */
    private var lastScrollDirection = ScrollDirection.NONE
    /**
     * Subclasses that override this must keep the scroll listener registration, or all scroll
     * tracking stops; onDestroyView removes the same listener instance.
     */
    open fun initSectionView() {
        sectionView.layoutManager = DifferHeightAndCustomSpeedLLM(requireContext())
        sectionView.addOnScrollListener(sectionScrollListener)
    }

    /**
     * Set when a pull-down refresh starts; the next LoadStatusSuccess shows the "already updated"
     * toast and clears it.
     */
    private var isShowRefreshToast = false

    /**
     * Public so subclasses can attach it; onDestroyView detaches it and clears it.
     */
    val homePageTopSnapHelper = HomePageTopSnapHelper()

    /**
     * Only a VISIBLE header counts as shown, so a header that is GONE or INVISIBLE is treated as
     * hidden. Repeated calls with the same isShow do nothing. Fade-in decelerates and fade-out
     * accelerates.
     */
    internal fun updateMainTabLayout(isShow: Boolean, needAnim: Boolean) {
        val isVisible = blurHeader.visibility == View.VISIBLE
        if (isVisible == isShow) {
            return
        }
        if (isShow) {
            if (needAnim) {
                blurHeader.fadeIn(HomePageFragment.TAB_ANIMATION_DURATION, interpolator = DecelerateInterpolator())
            } else {
                blurHeader.showUi()
            }
        } else {
            if (needAnim) {
                blurHeader.fadeOut(HomePageFragment.TAB_ANIMATION_DURATION, interpolator = AccelerateInterpolator())
            } else {
                blurHeader.hideUi()
            }
        }
    }

    /**
     * Runs three changes together: it fades the mask, slides the mask between a negative offset
     * and 0, and resizes blurHeader between its base height and base plus the section tab height.
     * The early return keeps repeated calls from starting duplicate animators.
     */
    internal fun showSectionTabLayout(isShow: Boolean, needAnim: Boolean) {
        val isVisible = sectionTabLayoutMask.visibility == View.VISIBLE
        if (isVisible == isShow) {
            return
        }
        if (isShow) {
            if (needAnim) {
                sectionTabLayoutMask.fadeIn(HomePageFragment.TAB_ANIMATION_DURATION, interpolator = DecelerateInterpolator())
            } else {
                sectionTabLayoutMask.showUi()
            }
        } else {
            if (needAnim) {
                sectionTabLayoutMask.fadeOut(HomePageFragment.TAB_ANIMATION_DURATION, interpolator = AccelerateInterpolator())
            } else {
                sectionTabLayoutMask.hideUi()
            }
        }
        val dp20 = ScreenUtils.dp2px(requireContext(), HomePageFragment.SECTION_TAB_MASK_OFFSET_DP)
        // Showing slides the mask in from above (from -offset to 0); hiding slides it back up
        // (from 0 to -offset).
        val fromY = if (isShow) -dp20 else 0
        val toY = if (isShow) 0 else -dp20
        if (needAnim) {
            val valueAnimator = ValueAnimator.ofFloat(fromY.toFloat(), toY.toFloat())
            valueAnimator.addUpdateListener {
                // The animator can outlive the view; once the binding is gone, the update is
                // skipped instead of touching views.
                if (bindingIsNull) {
                    return@addUpdateListener
                }
                sectionTabLayoutMask.translationY = it.animatedValue as Float
            }
            valueAnimator.duration = HomePageFragment.TAB_ANIMATION_DURATION
            valueAnimator.interpolator = if (isShow) DecelerateInterpolator() else AccelerateInterpolator()
            valueAnimator.start()
        } else {
            sectionTabLayoutMask.translationY = toY.toFloat()
        }

        val dp50 = ScreenUtils.dp2px(requireContext(), HomePageFragment.SECTION_TAB_HEIGHT_DP)
        // Example: with a base of 204px and a tab height of 150px, showing animates the height
        // from 204 to 354 and hiding from 354 to 204.
        val fromH = blurOriginHeight() + if (isShow) 0 else dp50
        val toH = blurOriginHeight() + if (isShow) dp50 else 0
        if (needAnim) {
            val valueAnimator = ValueAnimator.ofInt(fromH, toH)
            valueAnimator.addUpdateListener {
                if (bindingIsNull) {
                    return@addUpdateListener
                }
                val animatedValue = it.animatedValue as Int
                val params = blurHeader.layoutParams
                params.height = animatedValue
                blurHeader.layoutParams = params
            }
            valueAnimator.duration = HomePageFragment.TAB_ANIMATION_DURATION
            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
            valueAnimator.start()
        } else {
            // Without animation the final height is set directly; assigning layoutParams back
            // makes the header lay out again.
            blurHeader.layoutParams.let {
                it.height = toH
                blurHeader.layoutParams = it
            }
        }
    }

    /**
     * Status bar height plus the main tabs height, in px. initView uses the same sum as the mask's
     * top margin, so the mask sits just under the main tabs and the header grows by exactly the
     * tab height when the mask shows.
     */
    private fun blurOriginHeight() : Int {
        return (getStatusBarHeight(requireContext()) + ScreenUtils.dp2px(
            requireContext(),
            HomePageFragment.MAIN_TABS_HEIGHT_DP
        ))
    }

    /**
     * Signed sum of dy since the drag direction last changed: positive for downward content
     * movement, negative for upward.
     */
    private var scrollSum = 0
    private val sectionScrollListener = object : RecyclerView.OnScrollListener() {
        // RecyclerView#SCROLL_STATE_IDLE = 0,
        // RecyclerView#SCROLL_STATE_DRAGGING = 1
        // RecyclerView#SCROLL_STATE_SETTLING = 2
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the start of a drag notifies the view model; both IDLE and SETTLING end the
            // drag flag.
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    viewModel.sectionStartToScroll()
                    isUserDragging = true
                }

                RecyclerView.SCROLL_STATE_IDLE -> isUserDragging = false
                RecyclerView.SCROLL_STATE_SETTLING -> isUserDragging = false
            }
            // Other layout manager types skip all idle-time work (offset, cover flag, tracking,
            // visible index).
            when (val layoutManager = recyclerView.layoutManager) {
                is LinearLayoutManager ->
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateScrollOffset()
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        // Past the first item the up-down animation timer stops and "coverAnimKey"
                        // is saved as true. An empty list reports -1 and does neither.
                        if (firstVisiblePosition > 0) {
                            sectionView.endUpDownAnimTimer()
                            WhispersApplication.appContext?.let {
                                SharedPreferenceUtil.setParam(it, "coverAnimKey", true)
                            }
                        }
                        // 数据埋点，停止滑动的时候上报可见范围内的产品
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        // Tracks the range between the first and last visible positions; both can
                        // be -1 when the list is empty.
                        dataTrackingWhenScrolling(firstVisiblePosition, lastVisibleItemPosition)
                        val index = getFirstItemPosition()
                        viewModel.updateSectionVisibleIndex(index)
                    }
            }
        }

        // Called for every scroll, including flings and programmatic jumps, so the offset and the
        // visible index stay current on each frame; only the direction logic is limited to drags.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isUserDragging) {
                scrollDirection(dy)
            }
            updateScrollOffset()
            val index = getFirstItemPosition()
            viewModel.updateSectionVisibleIndex(index)
            this@BaseSectionFragment.onScrolled(recyclerView)
        }

    }

    abstract fun onScrolled(recyclerView: RecyclerView)

    abstract fun dataTrackingWhenScrolling(startPosition: Int, endPosition: Int)

    /**
     * Example at 3x density, where 40dp is 120px: drag deltas 50, 50, 30 give sums 50, 100, 130,
     * so the third call reports DOWN, and every later event at or above 120 reports again. A
     * reverse delta of -10 resets the sum to 0 and then makes it -10. A zero delta keeps both the
     * direction and the sum. The UP test reads lastScrollDirection but the DOWN test reads
     * currentDirection, so a zero-delta event can still report UP and never reports DOWN.
     */
    private fun scrollDirection(dy: Int) {
        val currentDirection = when {
            dy > 0 -> {
                ScrollDirection.DOWN
            }

            dy < 0 -> {
                ScrollDirection.UP
            }

            else -> {
                ScrollDirection.NONE
            }
        }
        if (currentDirection != lastScrollDirection && currentDirection != ScrollDirection.NONE) {
            scrollSum = 0
            lastScrollDirection = currentDirection
        }


        scrollSum += dy
        val dp40 = ScreenUtils.dpTopx(requireContext(), 40f).toInt()
        if (lastScrollDirection == ScrollDirection.UP && scrollSum <= -dp40) {
            viewModel.scrollDown(lastScrollDirection)
        } else if (currentDirection == ScrollDirection.DOWN && scrollSum >= dp40) {
            viewModel.scrollDown(lastScrollDirection)
        }

    }

    /**
     * An offset of exactly 0 means the list is at its very top; the parent receives the raw offset
     * keyed by this fragment's homepageTab.
     */
    private fun updateScrollOffset() {
        val scrollY = sectionView.computeVerticalScrollOffset()
        viewModel.scrollToTop(scrollY == 0)
        homePageViewModel?.updateOffset(scrollY, homepageTab)
    }

    /**
     * Picks the first visible item whose top edge on screen lies between 0 and half the screen
     * height. Example: with a 2000px screen the limit is 1000; if item 3 starts at -200 and item 4
     * at 600, it returns 4. If no item's top falls in range, it returns the first visible
     * position. It returns -1 for a non-linear manager or an empty list.
     */
    private fun getFirstItemPosition(): Int {
        val layoutManager = sectionView.layoutManager as? LinearLayoutManager ?: return -1
        val screenH = ScreenUtils.getScreenH(requireContext()) / 2
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        (firstVisiblePosition..lastVisiblePosition).forEach {
            val view = layoutManager.findViewByPosition(it)
            if (view != null) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val y = location[1]
                if (y in 0..screenH) {
                    return it
                }

            }
        }
        return firstVisiblePosition
    }

    open fun setObservers() {
        viewModel.loadStatus.observe(viewLifecycleOwner) { loadStatus ->
            when (loadStatus) {
                is LoadStatusError -> {
                    // With no data the full error view replaces the list. With data the list stays
                    // and a toast is shown instead: the server error text when a network is
                    // connected, otherwise the network error text.
                    if (loadStatus.noData) {
                        showError()
                    } else {
                        var message = getString(R.string.network_error_toast)
                        val isConnected = NetWorkUtils.isConnected(requireContext())
                        if (isConnected) {
                            message = getString(R.string.base_common_server_error)
                        }
                        showMainView()
                        showToast(requireContext(), message)
                    }
                    requestFinish()
                }

                is LoadStatusLoading -> {
                    hideError()
                    // Loading over existing data keeps the list on screen; only the first, empty
                    // load shows the skeleton.
                    if (loadStatus.noData) {
                        showSkeletonLoading()
                    }
                }

                is LoadStatusSuccess -> {
                    showMainView()
                    requestFinish()

                    if (isShowRefreshToast) {
                        showToast(
                            requireContext(),
                            getString(R.string.already_update_newest)
                        )
                        isShowRefreshToast = false
                    }
                }
            }
        }

        // The collectors run only while the view is at least STARTED and restart on the next
        // start; each runs in its own child coroutine so one collection never blocks the others.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.hideBlurHeader.collect {
                        if (bindingIsNull) {
                            return@collect
                        }
                        // The flow says whether to hide, so the value is inverted into isShow.
                        updateMainTabLayout(!it, true)
                    }
                }
                launch {
                    viewModel.showSectionTab.collect {
                        if (bindingIsNull) {
                            return@collect
                        }
                        showSectionTabLayout(it, true)
                    }
                }

                launch {
                    viewModel.sectionVisibleIndex.collect {
                        if (bindingIsNull) {
                            return@collect
                        }
                        // Only a changed index selects a tab, which fires the tab listener.
                        // getTabAt returns null for -1 or for an index with no tab yet, so those
                        // values are ignored.
                        if (sectionTabLayout.selectedTabPosition != it) {
                            val tab = sectionTabLayout.getTabAt(it)
                            tab?.select()
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        initSectionView()

        // Places the mask below the status bar and main tabs, the same height as blurOriginHeight.
        val layoutParams = sectionTabLayoutMask.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = (getStatusBarHeight(requireContext()) + ScreenUtils.dp2px(
            requireContext(), HomePageFragment.MAIN_TABS_HEIGHT_DP
        ))
        sectionTabLayoutMask.layoutParams = layoutParams
        updateMainTabLayout(!viewModel.hideBlurHeader.value, false)
        showSectionTabLayout(viewModel.showSectionTab.value, false)

        // Tabs are built only when sections are already loaded; with a null or empty list the tab
        // strip stays as it is.
        if (!viewModel.sections.value.isNullOrEmpty()) {
            initSectionContentLayout(viewModel.sections.value ?: emptyList())
        }
    }

    private fun showError() {
        // The retry callback re-requests data through the subclass.
        showErrorView(sectionView) {
            retryQueryData()
        }
        finishSkeletonLoading()
        hideMainView()
    }

    private fun hideError() {
        hideErrorView(sectionView)
    }


    /**
     * Both indicators are ended on success and on error; a loading status leaves them running.
     */
    private fun requestFinish() {
        scrollLayout.refreshComplete()
        refreshLayout.finishLoading()
    }

    private fun showMainView() {
        sectionView.showUi()
        hideError()
        finishSkeletonLoading()
    }

    private fun hideMainView() {
        sectionView.hideUi()
    }

    /**
     * Only the skeleton stays on screen: the error view and the list are both hidden.
     */
    private fun showSkeletonLoading() {
        showSkeleton()
        hideError()
        hideMainView()
    }

    abstract fun showSkeleton()
    abstract fun hideSkeleton()
    private fun finishSkeletonLoading() {
        hideSkeleton()
    }

    abstract fun pullDownRefreshData()

    abstract fun retryQueryData()

    /**
     * Both layouts are capped at a pull of 100dp; the caps are set only while a context is
     * attached. The scroll layout reports gestures and the refresh layout mirrors them.
     */
    private fun setRefreshListener() {
        context?.let {
            scrollLayout.setMaxOffset(ScreenUtils.dpTopx(it, 100f))
            refreshLayout.setMaxOffset(ScreenUtils.dpTopx(it, 100f))
        }
        scrollLayout.setListener(object : HomepagePullDownScrollLayout.PullDownListener {

            override fun pullDown(offset: Float) {
                refreshLayout.setOffset(offset, 1f)
                scrollPullDown(offset)
            }

            override fun cancelPull() {
                refreshLayout.cancelPullDown()
                scrollPullCancel()
            }

            // A refresh starts only with a context and a network connection: it requests data,
            // starts the loading indicator, arms the success toast, then calls the subclass hook.
            // Otherwise the pull is cancelled and a network error toast is shown.
            override fun refresh() {
                val context = context
                if (context != null && NetWorkUtils.isConnected(context)) {
                    pullDownRefreshData()
                    refreshLayout.startLoading()
                    isShowRefreshToast = true
                    scrollRefresh()
                    return
                }
                refreshLayout.cancelPullDown()
                showToast(
                    requireContext(), getString(R.string.network_error_toast)
                )
            }
        })
    }

    abstract fun scrollPullDown(offset: Float)
    abstract fun scrollPullCancel()
    abstract fun scrollRefresh()

    /**
     * BackToTop is received only when a parent home page view model exists. A LoadDataSuccess from
     * a pull-down posts the data-changed notification to the list's message queue, so it runs
     * after the current work instead of at once.
     */
    open fun subscribeUiAction() {
        homePageViewModel?.let {
            observeUiAction(this, it) { action ->
                if (action is HomePageViewModel.HomepageAction.BackToTop) {
                    backToTop()
                }
            }
        }
        observeUiAction(this, viewModel) { action ->
            when (action) {
                is BaseSectionViewModel.BaseSectionAction.LoadDataSuccess -> {
                    if (action.pullDown) {
                        sectionView.post {
                            notifySectionDataSetChanged()
                        }
                    }
                }

                is BaseSectionViewModel.BaseSectionAction.ScrollToSection -> {
                    scrollToSection(action.index)
                }
            }
        }
    }

    /**
     * Rebuilds every tab from the sections. Removing the listener before adding it means repeated
     * calls never register it twice. Feedback sections still get a tab, only hidden, so tab
     * indexes always match section indexes. A click goes through the view model's scrollToSection,
     * then the subclass click hook.
     */
    fun initSectionContentLayout(sections: List<V>) {
        sectionTabLayout.removeAllTabs()
        sectionTabLayout.removeOnTabSelectedListener(onSectionTabSelectedListener)
        sectionTabLayout.addOnTabSelectedListener(onSectionTabSelectedListener)
        sections.forEachIndexed { index, data ->
            val sectionTabItemUi = LayoutHomeSectionTabItemBinding.inflate(
                LayoutInflater.from(context), sectionTabLayout, false
            )
            val title = quickMenuTitle(data)
            sectionTabItemUi.textContentDefault.text = title
            sectionTabItemUi.textContentSelected.text = title
            // The tab matching the current visible index starts in the selected style and is
            // selected.
            val isSelect = viewModel.sectionVisibleIndex.value == index
            sectionTabItemUi.textContentDefault.visibility = if (isSelect) View.GONE else View.VISIBLE
            sectionTabItemUi.textContentSelected.visibility = if (isSelect) View.VISIBLE else View.GONE
            if (isFeedback(data)) {
                sectionTabItemUi.root.hideUi()
            } else {
                sectionTabItemUi.root.showUi()
            }
            val tab = sectionTabLayout.newTab()
                .setCustomView(sectionTabItemUi.root)
            if (isSelect) {
                tab.select()
            }
            sectionTabLayout.addTab(tab)

            sectionTabItemUi.root.setOnClickListener {
                viewModel.scrollToSection(index)
                clickQuickMenuEvent(index)
            }
        }
    }

    /**
     * Scrolls back only when the list has moved past its first item; a missing linear manager
     * counts as position 0, so nothing happens.
     */
    private fun backToTop() {
        if (bindingIsNull) {
            return
        }
        val layoutManager = sectionView.layoutManager as? LinearLayoutManager
        val lastPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        if (lastPosition > 0) {
            sectionView.smoothScrollToPosition(0)
        }
    }

    /**
     * Sections after index 1 land below the status bar plus 36dp. Example: a 72px status bar at 3x
     * density gives 72 + 108 = 180px from the top. Indexes 0 and 1 align to the top. Every index
     * except 0 then gets a one-pixel smooth scroll, so onScrolled runs and updates the offset and
     * the visible index.
     */
    private fun scrollToSection(index: Int) {
        val layoutManager = sectionView.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val offset = if (index > 1) {
                getStatusBarHeight(requireContext()) + ScreenUtils.dpTopx(
                    requireContext(),
                    36f
                ).toInt()
            } else {
                0
            }
            layoutManager.scrollToPositionWithOffset(index, offset)
            if (index != 0) {
                sectionView.smoothScrollBy(0, 1)
            }
        }
    }

    /**
     * Detaches the snap helper, refresh listener, adapter, timer and both listeners before the
     * base teardown runs.
     */
    override fun onDestroyView() {
        homePageTopSnapHelper.attachToRecyclerView(null)
        homePageTopSnapHelper.clearHelper()
        scrollLayout.setListener(null)
        sectionView.adapter = null
        sectionView.endUpDownAnimTimer()
        sectionView.removeOnScrollListener(sectionScrollListener)
        sectionTabLayout.removeOnTabSelectedListener(onSectionTabSelectedListener)
        super.onDestroyView()
    }
}
