/*
 * Shows the user's wall boxes as swipeable pages over a shared header picture, or a bind prompt
 * when there are none, and routes to the bind, detail, settings and info screens. onCreate may
 * forward at once to a child screen, chosen by an argument that the companion helpers build.
 * onViewCreated then wires the pager, observers and listeners, and then starts the view model's
 * list job each time the fragment resumes. Page data flows from wallBoxPageInfo into
 * bindWallBoxPage, which fills the adapter and the header picture. One-off results arrive through
 * observeUiAction and end the loading and pull-to-refresh states. isManualRefresh decides whether
 * a result is reported to the user, and positionIndex remembers which picture the header shows.
 */
package com.dordarex.whisperschina.home.garage.wallbox

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.common.countly.wallbox
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentScanToBingWallBoxBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.launchPermissions
import com.dordarex.whisperschina.extensions.view.setLinkText
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.model.wallbox.WallBoxBean
import com.dordarex.whisperschina.model.wallbox.WallBoxStatus
import com.dordarex.whisperschina.model.wallbox.WallboxHomePageBean
import com.dordarex.whisperschina.model.wallbox.showError
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.widget.ptr.PullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class WallBoxListFragment : BaseSecondFragment<FragmentScanToBingWallBoxBinding>(
    FragmentScanToBingWallBoxBinding::inflate
) {

    /**
     * Each bundle builder stores a CHILD_PAGE_SIGN value, and onCreate reads it to navigate
     * straight to the matching child screen; a bundle without that key just shows the list.
     */
    companion object {
        private const val CHILD_PAGE_SIGN = "childSign"

        private const val SIGN_WALL_BOX_DETAIL = "detail"
        private const val SIGN_BIND_WALL_BOX = "bind"
        private const val SIGN_WALL_BOX_INFO = "info"
        private const val INPUT_CODE_SIGN = "scanCodeSign"

        fun toWallBoxDetailBundle(serialNumber: String?): Bundle {
            return bundleOf(
                CHILD_PAGE_SIGN to SIGN_WALL_BOX_DETAIL,
                "serialNumber" to serialNumber
            )
        }

        /**
         * defaultInputStr is kept under INPUT_CODE_SIGN, and onCreate passes it to the bind screen
         * as code_input.
         */
        fun toWallBoxBindBundle(defaultInputStr: String? = null): Bundle {
            return bundleOf(
                CHILD_PAGE_SIGN to SIGN_BIND_WALL_BOX,
                INPUT_CODE_SIGN to defaultInputStr
            )
        }

        fun toWallBoInfoBundle(serialNumber: String?): Bundle {
            return bundleOf(
                CHILD_PAGE_SIGN to SIGN_WALL_BOX_INFO,
                "serialNumber" to serialNumber
            )
        }
    }

    /**
     * Scoped to this fragment, so the page data and its list job belong to this screen;
     * homeViewModel below is shared with the activity and supplies the hotline number.
     */
    private val wallBoxListViewModel: WallBoxListViewModel by viewModel()

    private val homeViewModel: HomeViewModel by activityViewModel()

    /**
     * Set to true only by pull-to-refresh or by the retry in the error view, and cleared after
     * every list result. A true value makes a success show a toast and a failure show its error;
     * background reloads stay silent.
     */
    private var isManualRefresh = false

    /**
     * An instance field, so it survives view recreation while the fragment is on the back stack,
     * and the page view is tracked once per fragment instance.
     */
    private var firstLoadBaseInfoForTracking = true

    /**
     * The adapter is created once per fragment, outlives each view, and is attached and detached
     * in setViewPager and onDestroyView.
     */
    private val wallBoxViewPagerAdapter = WallBoxViewPagerAdapter().apply {
        onItemClick = { title, bean ->
            when (bean.wallboxStatus) {
                // An offline box goes to its settings instead of the charging detail, tagged with
                // the list as its entrance.
                WallBoxStatus.OFFLINE -> {
                    findNavController().navigateSafe(
                        R.id.action_wallBoxListFragment_to_wallBoxSettingsFragment,
                        bundleOf(
                            "serialNumber" to bean.serialNumber,
                            "entrance" to "wall box list"
                        )
                    )
                }
                WallBoxStatus.ERROR -> {
                    // A wall box in error state opens nothing
                }
                else -> {
                    // Every status other than OFFLINE and ERROR opens the charging detail and
                    // records a tracking event.
                    findNavController().navigateSafe(
                        R.id.action_scanToBindWallBoxFragment_to_wallboxDetail,
                        bundleOf(
                            "serialNumber" to bean.serialNumber
                        )
                    )
                    CountLyCommonEventBuilder.wallbox()
                        .setViewName("RR wall box:wall box list")
                        .setEventEffect("wall box charging detail started").build()
                        .record()
                }
            }
        }
    }

    /**
     * Index of the box whose picture the header switcher shows, or -1 while it shows the
     * empty-state drawable.
     */
    private var positionIndex = 0

    /**
     * Compares the picture of the newly selected page with the picture of the page last shown.
     * Only when they differ is the new image loaded into the switcher's hidden view and shown, so
     * swiping between two boxes with the same picture does not animate. For example, with three
     * boxes and positionIndex 0, selecting page 2 compares list[2] with list[0]. After the empty
     * state, positionIndex is -1, getOrNull(-1) gives null, and any non-null picture counts as
     * changed.
     */
    private fun refreshWallBoxImage(position: Int) {
        Timber.i(" position ${position} + item ${binding.wallBoxViewPager.currentItem}")
        // -1 is the empty-state request from setNoWallBoxData.
        if (position == -1) {
            val currentView = binding.isWallbox.currentView
            // Already in the empty state: the drawable is set on the view now showing. Otherwise
            // it goes through the switcher itself.
            if (positionIndex == -1) {
                (currentView as ImageView).setImageResource(
                    R.drawable.scan_bind_wall_box
                )
            } else {
                binding.isWallbox.setImageResource(R.drawable.scan_bind_wall_box)
            }
            positionIndex = -1
            return
        }
        wallBoxListViewModel.wallBoxPageInfo.value?.wallboxList?.let {
            // An index beyond the current list, such as a stale pager position after the list
            // shrinks, falls back to the first box.
            val wallboxCurrent: WallBoxBean? = if (position < it.size) {
                it.getOrNull(position)
            } else {
                it.getOrNull(0)
            }
            val wallboxBeanIndex: WallBoxBean? = if (positionIndex < it.size) {
                it.getOrNull(positionIndex)
            } else {
                it.getOrNull(0)
            }
            // Different pictures: load into the off-screen view and switch to it. Same picture:
            // reload in place without switching.
            if (wallboxBeanIndex?.wallboxPicture != wallboxCurrent?.wallboxPicture) {
                val updateWallBox = Glide.with(requireContext()).load(
                    wallboxCurrent?.wallboxPicture
                ).fitCenter().placeholderDrawable(PlaceholderType.TypeCenterMax)

                updateWallBox.into(binding.isWallbox.nextView as ImageView)
                binding.isWallbox.showNext()
            } else {
                val updateWallBox = Glide.with(requireContext()).load(
                    wallboxCurrent?.wallboxPicture
                ).fitCenter().placeholderDrawable(PlaceholderType.TypeCenterMax)

                updateWallBox.into(binding.isWallbox.currentView as ImageView)
            }
            // Only reached when page data exists; with no page info the previous index is kept.
            positionIndex = position
        }
    }

    /**
     * Asks for the camera permission and opens the QR scanner only once it is granted; the other
     * callbacks keep their default behaviour.
     */
    private fun requestPhotoGalleryPermission() {
        launchPermissions(
            arrayOf(Manifest.permission.CAMERA),
            object : PermissionCallback {
                override fun cancel() {
                    super.cancel()
                }

                override fun onDenied(permissions: Array<String>) {
                    super.onDenied(permissions)
                }

                override fun onGranted() {
                    scanQrcode()
                }

                override fun shouldShowSystemSettingsPopup(): Boolean {
                    return super.shouldShowSystemSettingsPopup()
                }
            }
        )
    }

    private fun scanQrcode() {
        findNavController().navigateSafe(
            R.id.action_scanToBindWallBoxFragment_to_scanQRCodeFragment,
            bundleOf("scanType" to "scan_wall_box")
        )
    }

    private fun setNoWallBoxData() {
        refreshWallBoxImage(-1)
    }

    /**
     * Runs for each non-null page info emitted. An empty or missing list shows the bind prompt and
     * hides the scan icon. Otherwise it shows the pager and the scan icon and swaps in a different
     * help text. Both cases end with a help link whose tap asks for the hotline.
     */
    private fun bindWallBoxPage(bean: WallboxHomePageBean) {
        val wallboxList = bean.wallboxList

        // Does nothing after the first call for this fragment instance.
        viewTracking()
        var connectUs: String = getString(R.string.wall_box_connect_us)
        var connectHelp: String = getString(R.string.wall_box_bing_help)
        if (wallboxList.isNullOrEmpty()) {
            showNaData()
            binding.ivScan.hideUi()
        } else {
            connectHelp = getString(R.string.wall_box_detail_state_error_help)
            binding.ivScan.showUi()
            binding.tvBindStatus.hideUi()
            binding.tvScanNotebook.hideUi()
            binding.btnScanBind.hideUi()
            binding.wallBoxViewPager.showUi()
            // Tabs act only as a page indicator, so one box shows none; INVISIBLE keeps their
            // layout space so the page does not shift.
            if (wallboxList.size > 1) {
                binding.wallBoxTabs.showUi()
            } else {
                binding.wallBoxTabs.hideUi(View.INVISIBLE)
            }
            wallBoxViewPagerAdapter.submitList(bean.wallboxList)
            // Syncs the header picture with whatever page the pager is on after the new list is
            // submitted.
            refreshWallBoxImage(binding.wallBoxViewPager.currentItem)
        }
        binding.tvBindHelp.setLinkText(connectHelp, connectUs) {
            // true marks this request as coming from a tap; only HotLineSuccess actions with
            // fromClick set open the dialer in initListener.
            homeViewModel.requestHotLine(HotLineType.wallBox, true)
        }
    }

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Called on every view creation, because onDestroyView detaches the mediator, the callback and
     * the adapter.
     */
    private fun setViewPager() {
        binding.wallBoxViewPager.adapter = wallBoxViewPagerAdapter
        // The mediator builds one tab per adapter page and keeps the tab selection in step with
        // the pager.
        tabLayoutMediator = TabLayoutMediator(binding.wallBoxTabs, binding.wallBoxViewPager) { tab, positon ->
            configureTab(tab, positon)
        }
        // 触发绑定
        tabLayoutMediator?.attach()

        binding.wallBoxViewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    private fun initData() {
        setViewPager()
        // Prefetch without the tap flag, so the result does not dial.
        homeViewModel.requestHotLine(HotLineType.wallBox)
        wallBoxListViewModel.wallBoxPageInfo.observe(viewLifecycleOwner) {
            it?.let { bindWallBoxPage(it) }
        }

        // The input screen returns a boolean; only true leads on to the bind screen, without a
        // code.
        setFragmentResultListener("keyInputForResult") { requestKey, bundle ->
            if (bundle.getBoolean("inputResult")) {
                findNavController().navigateSafe(R.id.action_scanToBindWallBoxFragment_to_bindWallBoxFragment)
            }
        }
        // A scan result is forwarded to the bind screen as code_input, which may be null if the
        // bundle has no string.
        setFragmentResultListener("keyInputScanForResult") { requestKey, bundle ->
            findNavController().navigateSafe(
                R.id.action_scanToBindWallBoxFragment_to_bindWallBoxFragment,
                bundleOf(
                    "code_input" to bundle.getString("inputResult")
                )
            )
        }

        setFragmentResultListener("key_from_bind") { requestKey, bundle ->
            // After binding, hand the new serial number on when a wall box list is already shown
            if (bundle.getString("inputResult") != null && wallBoxListViewModel.wallBoxPageInfo.value?.wallboxList.isNullOrEmpty().not()) {
                wallBoxListViewModel.bindNewSerialNumber = bundle.getString("inputResult")
            }
        }
    }

    /**
     * Both the bind button and the scan icon open the bind screen and record the same bind-start
     * event.
     */
    private fun initListener() {
        binding.toolBar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.btnScanBind.setOnClickListener {
            findNavController().navigateSafe(R.id.action_scanToBindWallBoxFragment_to_bindWallBoxFragment)
            CountLyCommonEventBuilder(
                WallBoxEvent.eventName,
                WallBoxEvent.eventName,
                WallBoxEvent.tabName,
                "RR wall box:wall box list",
                "wall box bind started"
            )
                .build()
                .record()
        }

        binding.ivScan.setOnClickListener {
            findNavController().navigateSafe(R.id.action_scanToBindWallBoxFragment_to_bindWallBoxFragment)
            CountLyCommonEventBuilder(
                WallBoxEvent.eventName,
                WallBoxEvent.eventName,
                WallBoxEvent.tabName,
                "RR wall box:wall box list",
                "wall box bind started"
            )
                .build()
                .record()
        }

        // Every list action first clears the activity loading indicator that startWallBoxListJob
        // shows before the first data arrives.
        observeUiAction(wallBoxListViewModel) { action ->
            Timber.d("subscribeUiActions $action")
            activity?.setLoadingFinished()
            when (action) {
                is WallBoxListViewModel.WallBoxListBindAction.WallBoxListFailAction -> {
                    binding.refreshLayout.setRefreshCompleted()
                    // With no data ever loaded, a full error view with retry replaces the pager.
                    // If a list is already shown, it stays visible and the error is only surfaced
                    // for a manual refresh.
                    if (wallBoxListViewModel.wallBoxPageInfo.value == null) {
                        showErrorView(binding.wallBoxViewPager) {
                            isManualRefresh = true
                            wallBoxListViewModel.restartWallBoxListJob()
                        }
                        binding.tvBindHelp.hideUi()
                    } else {
                        hideErrorView(binding.wallBoxViewPager)
                        if (isManualRefresh) {
                            action.exception?.showError(requireContext(), childFragmentManager)
                        }
                        binding.tvBindHelp.showUi()
                    }
                    isManualRefresh = false
                }
                is WallBoxListViewModel.WallBoxListBindAction.WallBoxListAction -> {
                    binding.refreshLayout.setRefreshCompleted()
                    if (isManualRefresh) {
                        requireContext().showToast(R.string.wall_box_list_update_success_toast)
                    }
                    isManualRefresh = false
                    hideErrorView(binding.wallBoxViewPager)
                    binding.tvBindHelp.showUi()
                }
                is WallBoxListViewModel.WallBoxListBindAction.RefreshWallBoxList -> {
                    // Moves the pager to the index the view model asks for, which triggers
                    // onPageSelected and the header picture update.
                    action.index?.toInt()?.let {
                        binding.wallBoxViewPager.currentItem = it
                    }
                }
            }
        }

        observeUiAction(homeViewModel) { action ->
            when (action) {
                is HomeViewModel.HomePageAction.HotLineSuccess -> {
                    if (action.fromClick) {
                        actionToPhoneNumber(action.hotline)
                    }
                }
            }
        }
    }

    /**
     * Sets up pull-to-refresh so that pulling stretches the header picture and moves the content
     * down with the finger.
     */
    private fun initView() {
        binding.refreshLayout.apply {
            isFixTarget = true
            isRefreshEnabled = true
            mRefreshListener = object : PullToRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Marks the refresh as manual so its result is reported to the user.
                    isManualRefresh = true
                    wallBoxListViewModel.restartWallBoxListJob()
                }

                override fun onTargetOffset(ratio: Float, offset: Float) {
                    binding.run {
                        // Scale grows with the pull distance relative to the picture height: with
                        // a height of 400 and an offset of 100, f is 1.25. The picture and its
                        // mask grow from their top edge, and the container moves down by 100.
                        val f = (isWallbox.height + offset) / isWallbox.height
                        isWallbox.pivotY = 0.0f
                        isWallbox.scaleY = f
                        isWallbox.scaleX = f

                        wallBoxImgMask.pivotY = 0.0f
                        wallBoxImgMask.scaleY = f

                        wallBoxImgMask.scaleX = f
                        wallBoxContainer.translationY = offset
                    }
                }
            }
        }
    }

    /**
     * Stops the list job and releases the mediator, the page callback and the adapter while the
     * binding is still available. This way the long-lived adapter does not stay attached to a
     * destroyed pager.
     */
    override fun onDestroyView() {
        wallBoxListViewModel.finishWallBoxListJob()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.wallBoxViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.wallBoxViewPager.adapter = null
        super.onDestroyView()
    }

    /**
     * Records the list page view with the number of boxes, read from the current page info that
     * bindWallBoxPage was just given.
     */
    private fun viewTracking() {
        if (!firstLoadBaseInfoForTracking) return
        firstLoadBaseInfoForTracking = false
        val view: CountlyView = CountCommonView("RR wall box", "RR wall box:wall box list", "garage")
        view.addSegments(
            "wallboxQuantity",
            wallBoxListViewModel.wallBoxPageInfo.value?.wallboxList?.size.toString()
        )
        view.record()
    }

    /**
     * Shows the bind prompt instead of the pager. The pager is reset to page 0 so that a later
     * list starts from the first box, and the header switches to the empty-state drawable.
     */
    private fun showNaData() {
        binding.tvBindStatus.showUi()
        binding.tvScanNotebook.showUi()
        binding.btnScanBind.showUi()

        binding.wallBoxViewPager.hideUi()
        binding.wallBoxTabs.hideUi(View.INVISIBLE)
        binding.wallBoxViewPager.setCurrentItem(0)
        setNoWallBoxData()
    }

    /**
     * Runs on each page change, including those set by RefreshWallBoxList, to update the header
     * picture and record a swipe event with the box status. UNKNOWN is used when the position has
     * no box.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            refreshWallBoxImage(position)
            // 上报点击事件
            val currentWallBoxBean =
                wallBoxListViewModel.wallBoxPageInfo.value?.wallboxList?.getOrNull(position)
            CountLyCommonEventBuilder(
                WallBoxEvent.eventName,
                WallBoxEvent.garage,
                WallBoxEvent.tabName,
                "RR wall box:wall box list",
                "Swipe left or right to switch between wall boxes"
            )
                .addSegments(
                    "wallBoxStatus",
                    currentWallBoxBean?.wallboxStatus?.name ?: "UNKNOWN"
                )
                .build()
                .record()
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs carry no title or icon
    }

    /**
     * Order matters: the pager, observers and listeners are set up before the list job starts, so
     * the first result finds the adapter attached and its handlers registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableDarkToolbar(binding.toolBar)
        initView()
        initData()
        initListener()
        startWallBoxListJob()
    }

    /**
     * repeatOnLifecycle runs the block each time the fragment reaches RESUMED and cancels it when
     * the fragment drops below RESUMED. The loading indicator appears only until the first page
     * info exists.
     */
    private fun startWallBoxListJob() {
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (wallBoxListViewModel.wallBoxPageInfo.value == null) {
                    activity?.setLoading()
                }
                wallBoxListViewModel.startWallBoxListJob()
            }
        }
    }

    /**
     * Handles the forwarding bundles from the companion helpers by navigating to the requested
     * child screen as soon as the fragment is created. The same serialNumber argument is used for
     * every target.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serialNumber = arguments?.getString("serialNumber")
        arguments?.getString(CHILD_PAGE_SIGN)
            ?.let {
                when (it) {
                    SIGN_WALL_BOX_DETAIL -> {
                        findNavController().navigateSafe(
                            R.id.action_wallBoxListFragment_close_to_wallboxDetail,
                            bundleOf(
                                "serialNumber" to serialNumber
                            )
                        )
                    }

                    SIGN_BIND_WALL_BOX -> {
                        findNavController().navigateSafe(
                            R.id.action_scanToBindWallBoxFragment_close_to_bindWallBoxFragment,
                            bundleOf(
                                "serialNumber" to serialNumber,
                                "code_input" to arguments?.getString(INPUT_CODE_SIGN)
                            )
                        )
                    }

                    SIGN_WALL_BOX_INFO -> {
                        findNavController().navigateSafe(
                            R.id.action_wallBoxListFragment_to_wallBoxInfoFragment,
                            bundleOf(
                                "serialNumber" to serialNumber
                            )
                        )
                    }
                }
            }

        // Always copied to the view model, whether or not a forwarding argument was present.
        wallBoxListViewModel.viewFrom = arguments?.getString("from")
    }
}
