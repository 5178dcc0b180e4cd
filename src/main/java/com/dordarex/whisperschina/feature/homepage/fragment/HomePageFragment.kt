/*
 * Hosts the home page. A ViewPager2 of three fixed tabs is bound to two TabLayouts: a text tab row
 * driven by TabLayoutMediator, and a row of line indicators kept in step by the page callback. The
 * current tab lives in HomePageViewModel: page swipes write it, and a collector reads it back to
 * restyle the tabs and move the pager. The collector skips moving the pager when it is already on
 * that page, so the two directions do not feed each other. Campaign-entry actions decide whether a
 * targeted popup or toast is queried. A local broadcast can jump to the activity tab, and a
 * gesture helper can briefly block swiping.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.core.base.BaseHomeFragment
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.IBackToTopFragment
import com.dordarex.whisperschina.core.base.ext.navigateFadeInOut
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.fadeIn
import com.dordarex.whisperschina.core.utilities.fadeOut
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.homepage.HomePageModuleInterface
import com.dordarex.whisperschina.feature.homepage.R
import com.dordarex.whisperschina.feature.homepage.adapter.HomepagePageAdapter
import com.dordarex.whisperschina.feature.homepage.bean.CampaignBean
import com.dordarex.whisperschina.feature.homepage.bean.TargerizationContentBean
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.feature.homepage.databinding.ItemHomePageTypeTabBinding
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutHomeLineTabItemBinding
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutHomePageNewBinding
import com.dordarex.whisperschina.feature.homepage.request.TargerizationType
import com.dordarex.whisperschina.feature.homepage.view.PopupClickListener
import com.dordarex.whisperschina.feature.homepage.viewModel.CampaignEntryViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.HomePageViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepagePopupToastViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepageTab
import com.dordarex.whisperschina.route_annotation.Route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * 首页主 Fragment。
 * - 负责 ViewPager2 与顶层 Tab 的绑定和同步；
 * - 提供"返回顶部"与"滚动手势控制"等能力。
 */
@Route(viewPage = "content/homepage")
class HomePageFragment : BaseHomeFragment<LayoutHomePageNewBinding>(LayoutHomePageNewBinding::inflate),
    IBackToTopFragment {
    /**
     * The font sizes are in sp and the heights in dp; setSelectText converts the heights with
     * ScreenUtils.dp2px and passes the sizes straight to TextView.textSize. Several constants here
     * are not read by the code below.
     */
    companion object {
        const val MAIN_TAB_HEIGHT_DP: Float = 42f
        const val MAIN_TAB_HEIGHT_SELECTED_DP: Float = 48f
        const val MAIN_TABS_HEIGHT_DP: Float = 56f
        const val FONT_SIZE_SELECTED: Float = 32f
        const val FONT_SIZE_UNSELECTED: Float = 24f
        const val FONT_SIZE_BLUR_HEADER: Float = 18f
        const val TAB_ANIMATION_DURATION = 250L
        const val SWITCH_TO_CAMPAIGN = "SwitchToCampaign"
        const val SECTION_TAB_HEIGHT_DP: Float = 50f
        const val SECTION_TAB_MASK_OFFSET_DP: Float = 20f

        // Cover animation unique key
        const val COVER_ANIM_KEY: String = "coverAnimKey"

        // Cover animation section name
        const val COVER_SECTION_NAME: String = "fullScreenCover"
    }

    /**
     * Tab 切换是否需要动画（初始化时不需要）
     */
    private var mainTabChangeWithAnimation: Boolean = false

    /**
     * 用于延迟恢复 ViewPager2 滚动的 Runnable
     */
    private var enableScrollRunnable: Runnable? = null

    /**
     * Inject ViewModel
     */
    val homePageViewModel by viewModel<HomePageViewModel>()

    /**
     * ViewPager2 与 TabLayout 的绑定器
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Inject module implements
     */
    internal val moduleImplements: HomePageModuleInterface by inject()

    /**
     * Used only by searchClick, to look up the navigation node for the search path.
     */
    private val baseModuleImplements: BaseModuleInterface by inject()

    /**
     * 营销活动入口
     */
    internal val marketCampaignViewModel by activityViewModel<CampaignEntryViewModel>()

    /**
     * Toast 和 Dialog
     */
    internal val popupToastViewModel by activityViewModel<HomepagePopupToastViewModel>()

    /**
     * 主 Tab 列表：INSPIRATION / ACTIVITY / BESPOKE
     */
    internal val mainTabs = listOf(
        HomepageTab.INSPIRATION,
        HomepageTab.ACTIVITY,
        HomepageTab.BESPOKE
    )

    /**
     * 注册广播：收到后切到"活动"Tab
     */
    private fun initBroadcast() {
        // The receiver is registered in onCreate and unregistered in onDestroy, so it outlives
        // each view. That is why onReceive checks bindingIsNull before touching the pager.
        val filter = IntentFilter()
        filter.addAction(SWITCH_TO_CAMPAIGN)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, filter)
    }

    /**
     * 广播接收器：视图存在时切到"活动"Tab
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        // A null intent or action returns at once, and actions other than SWITCH_TO_CAMPAIGN are
        // ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.i("homepage broadcastReceiver ${intent?.action}")
            when (intent?.action ?: return) {
                SWITCH_TO_CAMPAIGN -> {
                    if (bindingIsNull) return
                    // With the current list this index is 1. setCurrentItem(1, false) jumps
                    // without a scroll animation and still fires changeCallback, which selects
                    // line tab 1 and updates the view model's current tab.
                    val index = mainTabs.indexOf(HomepageTab.ACTIVITY)
                    if (index != -1) {
                        binding.homepageViewPager.setCurrentItem(index, false)
                    }
                }
            }
        }
    }


    /**
     * 说明：
     * - 记录埋点并初始化广播。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls are made once per fragment instance, not once per view, so recreating the
        // view does not register the receiver twice.
        countLyViewRecord()
        initBroadcast()
    }

    /**
     * 页面埋点：页面可见时记录。
     */
    private fun countLyViewRecord() {
        // repeatOnLifecycle reruns the block on every move into STARTED. The event is therefore
        // recorded each time the page becomes visible again, but only while the current tab is
        // BESPOKE. Any exception from the tracking call is swallowed, so it cannot crash the
        // screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (homePageViewModel.currentHomePageTab.value != HomepageTab.BESPOKE) return@repeatOnLifecycle
                try {
                    HomePageEventTracking.trackTabChange(HomepageTab.BESPOKE, "userAction")
                } catch (_: Exception) {
                    // no-op
                }
            }
        }
    }

    /**
     * 初始化视图与 Tab。
     */
    private fun initView() {
        // The screen height is stored on the view model before the tabs are built.
        homePageViewModel.screenHeight = ScreenUtils.getScreenH(requireContext())
        setMainTabs()
        setLineTabs()
        // The first style pass runs without animation. Even a true flag would not animate here,
        // because mainTabChangeWithAnimation is still false until the first page selection.
        updateMainTabStyle(homePageViewModel.showBigTitleNavigation.value, false)
    }

    private fun observeViewModel() {
        // A non-null popup bean shows the popup view, and a null bean hides it; see
        // showPopupContent.
        popupToastViewModel.popupBeanLiveData.observe(viewLifecycleOwner) {
            showPopupContent(it)
        }
        homePageViewModel.hasMsgUnread.observe(viewLifecycleOwner) {
            updateUnreadPoint(it)
        }
        // Both collectors stop below STARTED and restart on return. A StateFlow replays its latest
        // value on restart, so the tab style and the tips dot are re-applied each time the page
        // becomes visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A change of big-title mode restyles every tab with animation and fades the
                    // line tabs out or in.
                    homePageViewModel.showBigTitleNavigation.collect { showBigTitle ->
                        updateMainTabStyle(showBigTitle, true)
                    }
                }
                launch {
                    homePageViewModel.showCampaignUpdateTip.collect { showTips ->
                        setCampaignUpdateTips(showTips)
                    }
                }
            }
        }
    }

    /**
     * 设置线条指示 Tab
     */
    private fun setLineTabs() {
        // The tabs and listener are cleared first so that a repeated call does not duplicate tabs
        // or listener callbacks.
        binding.lineTabs.removeAllTabs()
        binding.lineTabs.removeOnTabSelectedListener(onLineTabSelectedListener)
        binding.lineTabs.addOnTabSelectedListener(onLineTabSelectedListener)
        mainTabs.forEachIndexed { _, tab ->
            val lineTabBinding = LayoutHomeLineTabItemBinding.inflate(
                LayoutInflater.from(context),
                binding.lineTabs,
                false
            )
            // Each line gets its colour here. Adding the first tab selects it, and the listener
            // paints it white, so the current tab is selected after the loop.
            lineTabBinding.viewLine.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (tab == homePageViewModel.currentHomePageTab.value) R.color.rr_white else R.color.alpha65_7f7f7f
                )
            )
            // The click listener consumes taps, so the line row works only as an indicator and
            // never switches pages.
            lineTabBinding.root.setOnClickListener {
                // 拦截点击，线条 Tab 不响应点击切换
            }
            binding.lineTabs.addTab(binding.lineTabs.newTab().apply {
                customView = lineTabBinding.root
            })
        }
        // This explicit select makes the view model's tab the selected line, whatever the add loop
        // selected. For an index of -1, getTabAt returns null and nothing is selected.
        binding.lineTabs.getTabAt(mainTabs.indexOf(homePageViewModel.currentHomePageTab.value))?.select()
    }

    /**
     * 设置首页顶部Tab。
     * - 根据大标题模式切换文字尺寸；
     * - 使用 TabLayoutMediator 绑定 ViewPager2；
     * - 监听页面变更以更新当前 Tab。
     */
    private fun setMainTabs() {
        // A new adapter is built from mainTabs on each call. The unregister and detach calls
        // before registering make the method safe to run again on the same view.
        binding.homepageViewPager.adapter = HomepagePageAdapter(this, mainTabs)
        binding.homepageViewPager.unregisterOnPageChangeCallback(changeCallback)
        binding.homepageViewPager.registerOnPageChangeCallback(changeCallback)
        binding.mainTabs.removeOnTabSelectedListener(onTabSelectedListener)
        binding.mainTabs.addOnTabSelectedListener(onTabSelectedListener)
        tabLayoutMediator?.detach()
        // autoRefresh is false, so the mediator builds the tabs once on attach and does not
        // rebuild them when the adapter reports data changes. configureMainTab supplies each tab's
        // custom view.
        tabLayoutMediator = TabLayoutMediator(
            binding.mainTabs, binding.homepageViewPager, false
        ) { tab, position ->
            configureMainTab(tab, position)
        }.also {
            it.attach()
        }
    }

    /**
     * When a text tab is selected or unselected, its font size, height, typeface and colour are
     * animated or set; reselecting an already selected tab changes nothing.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.findTextView()?.let { setSelectText(it, true, true) }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.findTextView()?.let { setSelectText(it, false, true) }
        }
    }

    /**
     * Paints the selected line white and the others grey, so the indicator follows whichever line
     * tab changeCallback selects.
     */
    private val onLineTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<View>(R.id.view_line)?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.rr_white
                )
            )
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<View>(R.id.view_line)?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.alpha65_7f7f7f
                )
            )
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * This callback is the only place that turns mainTabChangeWithAnimation on, so every tab
     * change after the first page selection animates its font size. It then syncs the line row and
     * publishes the tab to the view model. An out-of-range position leaves the view model
     * unchanged.
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // From now on, use normal animation
            mainTabChangeWithAnimation = true
            binding.lineTabs.getTabAt(position)?.select()
            mainTabs.getOrNull(position)?.let {
                homePageViewModel.updateCurrentHomePageTab(it)
            }
        }
    }

    private fun configureMainTab(tab: TabLayout.Tab, position: Int) {
        // Positions outside mainTabs get no custom view.
        mainTabs.getOrNull(position)?.let { mainTab ->
            val tabBinding = ItemHomePageTypeTabBinding.inflate(
                LayoutInflater.from(context),
                binding.mainTabs,
                false
            ).apply {
                title.text = getString(mainTab.titleRes)
                // The content description copies the title so accessibility services read the tab
                // name.
                title.contentDescription = title.text
            }
            tab.customView = tabBinding.root
            // The tips dot is applied when the activity tab is created, because the tips collector
            // may have already run before this tab existed.
            if (mainTabs[position] == HomepageTab.ACTIVITY) {
                setCampaignUpdateTips(homePageViewModel.showCampaignUpdateTip.value)
            }
        }
    }

    internal fun setCampaignUpdateTips(showTips: Boolean) {
        val index = mainTabs.indexOf(HomepageTab.ACTIVITY)
        if (index != -1) {
            // If the tabs have not been built yet, nothing happens; configureMainTab applies the
            // value later.
            val tab = binding.mainTabs.getTabAt(index) ?: return
            tab.findTipsView()?.isVisible = showTips
        }
    }

    private fun setupListeners() {
        binding.viewPopup.popupClickListener = (object : PopupClickListener {
            override fun onViewContentClick(contentBean: TargerizationContentBean) {
                onPopupContentClick(contentBean)
            }

            override fun onDismiss() {
                // The view model is told the popup is hidden before the view itself is hidden.
                popupToastViewModel.hide(TargerizationType.POPUP)
                binding.viewPopup.hideUi()
            }
        })
        binding.rlNotification.setOnClickListener { notificationClick() }
        // Only non-null campaigns are shown; a null value leaves the entrance as it is.
        marketCampaignViewModel.entranceCampaign.observe(viewLifecycleOwner) {
            showEntranceCampaign(it)
        }
        binding.icContentSearch.setOnClickListener { searchClick() }
    }

    private fun subscribeUiAction() {
        observeUiAction(marketCampaignViewModel) {
            when (it) {
                is CampaignEntryViewModel.EntryCampaignAction.ShowMarketCampaignDetail -> {
                    // For a campaign that is not a red package, the entrance is dismissed while
                    // the fragment is added and still has a binding, and then the action is
                    // navigated to. For a red package, the same dismissal is deferred to the
                    // callback of the campaign popup.
                    if (!it.bean.isRedPackage()) {
                        if (isAdded && getTempBinding() != null) {
                            marketCampaignViewModel.dismissCampaignEntrance()
                            binding.entryMarketingCampaign.dismiss()
                        }
                        moduleImplements.navigateTo(requireContext(), it.bean.action)
                    } else {
                        moduleImplements.showMarketCampaignPop(this@HomePageFragment,
                                                               it.bean) {
                            if (isAdded && getTempBinding() != null) {
                                marketCampaignViewModel.dismissCampaignEntrance()
                                binding.entryMarketingCampaign.dismiss()
                            }
                        }
                    }
                }

                is CampaignEntryViewModel.EntryCampaignAction.HasMarketCampaign -> {
                    // Worked cases. A market campaign is present: the popup is hidden, market is
                    // marked shown, and a POPUP query runs with false. There is no campaign but an
                    // entrance is visible or held: market is shown and a TOAST query runs with
                    // false. There is neither: market is not shown, and a POPUP query runs with
                    // true on the first pass. On later passes a TOAST query runs with the inverse
                    // of popUpShown.
                    popupToastViewModel.notifyTopInterrupted(false)
                    if (it.hasMarket) {
                        popupToastViewModel.hide()
                        popupToastViewModel.notifyMarketShow(true)
                        popupToastViewModel.queryTargerization(TargerizationType.POPUP, false)
                    } else {
                        if (binding.entryMarketingCampaign.isVisible || marketCampaignViewModel.entranceCampaign.value != null) {
                            popupToastViewModel.notifyMarketShow(true)
                            popupToastViewModel.queryTargerization(TargerizationType.TOAST, false)
                        } else {
                            popupToastViewModel.notifyMarketShow(false)
                            if (popupToastViewModel.isFirst) {
                                popupToastViewModel.queryTargerization(TargerizationType.POPUP, true)
                            } else {
                                popupToastViewModel.queryTargerization(TargerizationType.TOAST,
                                                                       !popupToastViewModel.popUpShown)
                            }
                        }
                    }
                }

                is CampaignEntryViewModel.EntryCampaignAction.MarketCampaignDismiss -> {
                    // Dismissing the campaign only clears the market-shown flag; no query is made
                    // here.
                    popupToastViewModel.notifyMarketShow(false)
                }
            }
        }
    }

    /**
     * 处理首页 Popup 的点击行为。
     * - 构造带 entrance 的 ActionPath 并导航；
     * - 若跳转到反馈提交页，上报统计事件。
     */
    private fun onPopupContentClick(contentBean: TargerizationContentBean?) {

        // A null bean, or a bean with no actionPath, does nothing.
        contentBean ?: return
        // The entrance query parameter is appended to whatever query the path already has, so the
        // target screen receives entrance=targetizationPopup.
        val uriString = contentBean.actionPath?.let { Uri.parse(it) }?.buildUpon()?.run {
            appendQueryParameter("entrance", "targetizationPopup")
            build().toString()
        } ?: return

        moduleImplements.navigateTo(requireContext(), uriString)
        // The built string is parsed again so its path can be compared. Only the exact path
        // "/feedback/submit" records the feedback event, and it does so after navigation has been
        // requested.
        val uri = Uri.parse(uriString)
        when (uri.path) {
            "/feedback/submit" -> {
                // 上报事件
                CountLyCommonEventBuilder(
                    "feedback",
                    "feedback",
                    "homepage",
                    "content:inspiration",
                    "enter feedback submit page"
                )
                    .addSegments("entrance", "content:homepage")
                    .addSegments("category", "general")
                    .build()
                    .record()
            }
        }
    }

    private fun notificationClick() {
        moduleImplements.gotoNotificationCenter(this)
    }

    /**
     * 根据当前选中索引及姿态，刷新每个Tab的文字样式/字号/颜色等
     */
    internal fun updateMainTabStyle(showBigTitleStyle: Boolean, withAnimate: Boolean) {
        // The selected tab is taken from the view model, not from the TabLayout. If the current
        // tab is not in mainTabs, the index is -1 and every tab gets the unselected style.
        val index = mainTabs.indexOf(homePageViewModel.currentHomePageTab.value)
        mainTabs.forEachIndexed { position, _ ->
            val tab = binding.mainTabs.getTabAt(position) ?: return@forEachIndexed
            tab.findTextView()?.let { setSelectText(it, index == position, withAnimate) }
        }
        // Big-title mode hides the line indicators, and the compact mode shows them. withAnimate
        // picks a 250 ms fade over an instant change.
        if (showBigTitleStyle) {
            if (withAnimate) {
                binding.lineTabs.fadeOut(TAB_ANIMATION_DURATION, interpolator = AccelerateInterpolator())
            } else {
                binding.lineTabs.hideUi()
            }
        } else {
            if (withAnimate) {
                binding.lineTabs.fadeIn(TAB_ANIMATION_DURATION, interpolator = DecelerateInterpolator())
            } else {
                binding.lineTabs.showUi()
            }
        }
    }


    private fun searchClick() {
        ContentCountLy.startSearchEvent("homepage", "content:homepage")
        // If no node is registered for the search path, the click only records the search event.
        val node = baseModuleImplements.findNodeByPath("content/search") ?: return
        findNavController().navigateFadeInOut(node.destinationId.toInt())
    }

    /**
     * 设置 Tab 项的字号/颜色/字体；必要时应用字号过渡动画
     */
    private fun setSelectText(textView: TextView, isSelected: Boolean, withAnimate: Boolean = false) {
        val showBigTitleStyle = homePageViewModel.showBigTitleNavigation.value
        // Selected tabs use opaque white and the others use the translucent white resource.
        val color = if (isSelected) R.color.white else R.color.white_alpha_6
        // Selected tab in big title style uses the taller height
        val tabHeightDp = if (isSelected && showBigTitleStyle) MAIN_TAB_HEIGHT_SELECTED_DP else MAIN_TAB_HEIGHT_DP
        // The layout params are changed in place and then assigned back, so the view requests a
        // new layout with the new height.
        textView.layoutParams.let {
            // Example values: a selected tab in big-title mode is 48 dp tall, and every other case
            // is 42 dp.
            it.height = ScreenUtils.dp2px(requireContext(), tabHeightDp)
            textView.layoutParams = it
        }
        // Worked sizes: in compact mode every tab is 18 sp. In big-title mode the selected tab is
        // 32 sp and the others are 24 sp.
        val fontSize = when {
            !showBigTitleStyle -> FONT_SIZE_BLUR_HEADER
            isSelected -> FONT_SIZE_SELECTED
            else -> FONT_SIZE_UNSELECTED
        }
        // textSize is in px, and dividing by scaledDensity gives sp, matching the target sizes.
        val currentFontSizeSp = textView.textSize / textView.resources.displayMetrics.scaledDensity
        // Animation runs only after the first page selection, only when the caller asks for it,
        // and only if the size actually changes. For example, moving from tab 0 to tab 1 in
        // big-title mode animates tab 0 from 32 to 24 and tab 1 from 24 to 32 over 250 ms. Any
        // other case sets the size at once.
        if (mainTabChangeWithAnimation && withAnimate && currentFontSizeSp != fontSize) {
            val targetFontSize = fontSize
            ValueAnimator.ofFloat(currentFontSizeSp, targetFontSize).apply {
                duration = TAB_ANIMATION_DURATION
                addUpdateListener { animation ->
                    textView.textSize = animation.animatedValue as Float
                }
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        } else {
            textView.textSize = fontSize
        }
        // The typeface and colour are set immediately, even while the size is still animating.
        textView.typeface = ResourcesCompat.getFont(
            requireContext(),
            if (!showBigTitleStyle) R.font.hyqihei_regular else R.font.hyqihei_light
        )
        textView.setTextColor(ResourcesCompat.getColor(resources, color, null))
    }

    /**
     * 按需弹出首页相关弹窗
     */
    private fun showPopupContent(bean: TargerizationContentBean?) {
        // Showing a bean also marks the popup type as shown on the view model. A null bean only
        // hides the view and does not call hide on the view model.
        if (bean != null) {
            popupToastViewModel.show(TargerizationType.POPUP)
            binding.viewPopup.apply {
                show(bean)
            }
        } else {
            binding.viewPopup.hideUi()
        }
    }

    private fun showEntranceCampaign(bean: CampaignBean?) {
        // A null bean leaves the entrance untouched; it is removed only through the dismiss calls
        // in subscribeUiAction.
        if (bean != null) {
            binding.entryMarketingCampaign.show(bean)
        }
    }

    private fun updateUnreadPoint(hasUnreadMessage: Boolean) {
        binding.notifyPointRed.isVisible = hasUnreadMessage
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    override fun onDestroyView() {
        // Each listener, callback, mediator and adapter attached to the views is released before
        // super.onDestroyView(). The animation flag is reset so that the next view's first setup
        // does not animate.
        binding.mainTabs.removeOnTabSelectedListener(onTabSelectedListener)
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.homepageViewPager.unregisterOnPageChangeCallback(changeCallback)
        binding.lineTabs.removeOnTabSelectedListener(onLineTabSelectedListener)
        binding.homepageViewPager.adapter = null
        mainTabChangeWithAnimation = false
        super.onDestroyView()
    }

    /**
     * Refresh the data.
     */
    override fun onResume() {
        super.onResume()
        // Unread messages are queried on every resume; the result reaches updateUnreadPoint
        // through the hasMsgUnread observer.
        homePageViewModel.queryUnread()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UI action subscription comes first, then the views and tabs are built, and then the
        // observers are attached. The observers need the tabs to exist before they can style them.
        subscribeUiAction()
        initView()
        setupListeners()
        observeViewModel()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels the previous handling when a newer tab arrives. A
                    // change that came from a swipe finds the pager already on that index and only
                    // restyles. A change made elsewhere in the view model scrolls the pager with
                    // animation, which in turn fires changeCallback.
                    homePageViewModel.currentHomePageTab.collectLatest { currentTab ->
                        if (!bindingIsNull) {
                            updateMainTabStyle(homePageViewModel.showBigTitleNavigation.value, mainTabChangeWithAnimation)
                            val tabIndex = mainTabs.indexOf(currentTab)
                            if (tabIndex != -1 && binding.homepageViewPager.currentItem != tabIndex) {
                                withContext(Dispatchers.Main) {
                                    binding.homepageViewPager.setCurrentItem(tabIndex, true)
                                }
                            }
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The market campaign is queried again each time the page reaches RESUMED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                marketCampaignViewModel.queryMarketCampaign()
            }
        }
    }

    override fun backToTop() {
        // Scrolling back to the top is delegated to the view model as an event.
        homePageViewModel.backToTopEvent()
    }

    /**
     * 控制首页 ViewPager2 是否可滑动；禁用后 0.5 秒自动恢复
     */
    fun disableViewPagerScroll(disable: Boolean) {
        // Passing true blocks swiping and schedules re-enabling after 500 ms. Passing false
        // enables it at once and cancels the pending task. Repeated true calls restart the timer:
        // calls at 0 ms and 300 ms re-enable swiping at 800 ms.
        Timber.i("gesture disableViewPagerScroll:$disable")
        binding.homepageViewPager.isUserInputEnabled = !disable
        // 取消之前可能存在的延迟恢复任务
        enableScrollRunnable?.let { binding.homepageViewPager.removeCallbacks(it) }
        if (disable) {
            // 创建新的延迟恢复 Runnable
            enableScrollRunnable = Runnable { enableViewPagerScroll() }
            // 0.5秒后恢复 ViewPager2 的滚动手势
            binding.homepageViewPager.postDelayed(enableScrollRunnable!!, 500)
        }
    }

    /**
     * 恢复 ViewPager2 的可滚动状态
     */
    private fun enableViewPagerScroll() {
        // The delayed task can run after the view is gone, so it touches the pager only while a
        // binding exists.
        if (!bindingIsNull) {
            binding.homepageViewPager.isUserInputEnabled = true
        }
        Timber.i("gesture disableViewPagerScroll:auto enable after 0.5s")
    }
}
