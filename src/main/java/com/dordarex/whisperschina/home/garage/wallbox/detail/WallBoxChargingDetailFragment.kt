/*
 * Drives the wall box detail screen: it loads the box's base info, polls its live status and
 * switches between the initial, charging, idle, offline and error state views. Each resume fetches
 * base info, and each base-info or status result schedules another status fetch five seconds later
 * on a main-looper handler, so polling keeps going until the view is destroyed. A start or stop
 * request puts the view model into a waiting state with a target status and arms a one-minute
 * timeout on a second handler. A matching status-change action clears that state; the timeout
 * shows a toast instead. Analytics events are recorded for the first view, manual refreshes,
 * start/stop requests and the end of each wait.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.countly.wallbox
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.fadeIn
import com.dordarex.whisperschina.core.utilities.fadeOut
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentWallBoxDetailBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.home.garage.wallbox.detail.timeslot.WallBoxSetTimesRangeDialog
import com.dordarex.whisperschina.model.wallbox.ChargingModeType
import com.dordarex.whisperschina.model.wallbox.ReserveChargeInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxChargingBaseInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxStatus
import com.dordarex.whisperschina.model.wallbox.WallBoxStatusResult
import com.dordarex.whisperschina.model.wallbox.getMessage
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.widget.ptr.PullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.StringResourceIds
import unnamed.ViewIds

/**
 * Hosts the detail page; the binding is inflated by the base class, and every handler message,
 * observer and listener reads the shared serialNumber.
 */
class WallBoxChargingDetailFragment : BaseSecondFragment<FragmentWallBoxDetailBinding>(
    FragmentWallBoxDetailBinding::inflate
) {
    /**
     * Fragment-scoped view model that issues the wall box requests and emits page actions, loading
     * flags and the charge status.
     */
    private val wallBoxChargingViewModel: WallBoxChargingStatusViewModel by viewModel()

    /**
     * Activity-scoped and shared with other screens; used here only to request the hotline number.
     */
    private val homeViewModel: HomeViewModel by activityViewModel()

    /**
     * State view shown last, so updateStatus can tell whether to cross-fade or just show; null
     * until the first status arrives.
     */
    private var currentStatusView: View? = null

    /**
     * Read from the "serialNumber" argument; may be null and is passed unchanged to every fetch
     * and navigation.
     */
    var serialNumber: String? = null

    /**
     * Copies the same argument into the view model so requests made there use the same box.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serialNumber = arguments?.getString("serialNumber")
        wallBoxChargingViewModel.serialNumber = arguments?.getString("serialNumber")
    }

    /**
     * Clears both handlers so no poll or timeout toast runs once the view is gone. It also resets
     * both loading flags so a recreated view does not start in a loading state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        chargingStatusHandler.removeCallbacksAndMessages(null)
        startOrStopChargeHandler.removeCallbacksAndMessages(null)
        wallBoxChargingViewModel.startChargeLoading.postValue(false)
        wallBoxChargingViewModel.stopChargeLoading.postValue(false)
    }

    /**
     * Wires the page, then refetches base info on every resume; polling itself is started from the
     * base-info result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDarkToolbar(toolbar = this.binding.toolbar)
        enableDarkToolbar(toolbar = this.binding.errorToolbar)
        fitStatusBar(requireContext(), this.binding.errorToolbar)

        // Drops any status poll still queued from an earlier view, so two poll chains can never
        // run at once.
        chargingStatusHandler.removeCallbacksAndMessages(null)

        binding.viewStateUnCharging.bindViewModel(wallBoxChargingViewModel)
        binding.viewStateCharging.bindViewModel(wallBoxChargingViewModel)

        initListener()
        setRefreshView()
        // repeatOnLifecycle re-runs the block each time the fragment reaches RESUMED, so returning
        // from settings or the orderly-charge screen reloads the info.
        viewLifecycleOwner.lifecycleScope.launch {
            this@WallBoxChargingDetailFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                wallBoxChargingViewModel.fetchChargingBaseInfo(serialNumber)
            }
        }
    }

    /**
     * Message code for a status poll; it must be distinct from the start/stop codes, although each
     * handler only checks its own codes.
     */
    private val msgOfChargingStatus = 100;

    // Polls the wall box status while the page is shown
    private val chargingStatusHandler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main thread. One fetch per message; the next message is queued by
        // loopingStatus when the result or error action arrives.
        override fun handleMessage(msg: Message) {
            if (msgOfChargingStatus == msg.what) {
                wallBoxChargingViewModel.fetchStatus(serialNumber)
            }
        }
    }

    private var msgOfStopCharge = 101
    private var msgOfStartCharge = 102

    // Fires when a start or stop request did not reach its target status in time
    private val startOrStopChargeHandler = object : Handler(Looper.getMainLooper()) {
        // Both codes take the same path: the expected status was not seen within
        // ChargeStatusPollingDuration.
        override fun handleMessage(msg: Message) {
            if(msgOfStartCharge == msg.what || msg.what == msgOfStopCharge) {
                showToast(
                    requireContext(),
                    StringResourceIds.wall_box_status_looping_timeout
                )
                // Clearing the target status ends the wait in the view model; both flags are reset
                // because either request may be pending.
                wallBoxChargingViewModel.setChargeEventTargetStatus(null)
                wallBoxChargingViewModel.startChargeLoading.postValue(false)
                wallBoxChargingViewModel.stopChargeLoading.postValue(false)

                startOrStopLoopingTracking(false)
            }
        }
    }

    /**
     * Entered after a start request is accepted, or after an orderly-charge start succeeds. The
     * view stays loading until the status reaches CHARGING or one minute passes.
     */
    private fun startChargeRequestSuccess() {
        wallBoxChargingViewModel.startChargeLoading.postValue(true)
        wallBoxChargingViewModel.setChargeEventTargetStatus(WallBoxStatus.CHARGING)
        // Removing earlier messages first keeps a single pending timeout; a start sent while a
        // stop is pending replaces the stop's timer.
        startOrStopChargeHandler.removeCallbacksAndMessages(null)
        startOrStopChargeHandler.sendEmptyMessageDelayed(msgOfStartCharge, ChargeStatusPollingDuration)
    }

    /**
     * Ends a start wait once the view model reports the target status: it clears flags, target and
     * timeout, then reloads base info to refresh the whole page.
     */
    private fun startChargeChangeStatusSuccess() {
        wallBoxChargingViewModel.startChargeLoading.postValue(false)
        wallBoxChargingViewModel.stopChargeLoading.postValue(false)
        wallBoxChargingViewModel.setChargeEventTargetStatus(null)
        startOrStopChargeHandler.removeCallbacksAndMessages(null)
        wallBoxChargingViewModel.fetchChargingBaseInfo(serialNumber)
    }

    /**
     * Mirror of startChargeRequestSuccess for stop: it waits for IDLE with its own message code
     * and the same one-minute limit.
     */
    private fun stopChargeRequestSuccess() {
        wallBoxChargingViewModel.stopChargeLoading.postValue(true)
        wallBoxChargingViewModel.setChargeEventTargetStatus(WallBoxStatus.IDLE)
        startOrStopChargeHandler.removeCallbacksAndMessages(null)
        startOrStopChargeHandler.sendEmptyMessageDelayed(msgOfStopCharge, ChargeStatusPollingDuration)
    }

    /**
     * Same cleanup as the start case, reached when the status reaches IDLE.
     */
    private fun stopChargeChangeStatusSuccess() {
        wallBoxChargingViewModel.startChargeLoading.postValue(false)
        wallBoxChargingViewModel.stopChargeLoading.postValue(false)
        wallBoxChargingViewModel.setChargeEventTargetStatus(null)
        startOrStopChargeHandler.removeCallbacksAndMessages(null)
        wallBoxChargingViewModel.fetchChargingBaseInfo(serialNumber)
    }

    /**
     * Reschedules the single pending status poll. Calling it again before the message fires
     * restarts the five-second delay rather than adding a second poll.
     */
    private fun loopingStatus() {
        chargingStatusHandler.removeCallbacksAndMessages(null)
        chargingStatusHandler.sendEmptyMessageDelayed(msgOfChargingStatus,
            PollingDuration
        )
    }

    /**
     * Per-instance flag, so the detail view event is recorded at most once even though base info
     * reloads on every resume and refresh.
     */
    private var firstLoadBaseInfoForTracking = true

    /**
     * Records the page view with the status segment always set; the mode segments are added only
     * when their values are non-null.
     */
    private fun viewTracking(result: WallBoxChargingBaseInfo) {
        if(!firstLoadBaseInfoForTracking) {
            return
        }
        firstLoadBaseInfoForTracking = false
        val wallBoxStatus = result.wallboxStatus
        val wallBoxMode = result.chargingModeType
        val wallBoxChargingMode = result.wallboxChargingInfo?.chargingModeType

        val view: CountlyView = CountCommonView(
            "RR wall box",
            "RR wall box:wall box detail",
            "garage"
        )
        view.addSegments("wallBoxStatus", wallBoxStatus.toString())
        wallBoxMode?.let { view.addSegments("wallBoxMode", it.toString()) }
        wallBoxChargingMode?.let {
            view.addSegments("chargingMode", it.toString())
        }
        view.record()
    }

    companion object {
        /**
         * Start/stop timeout: 1000 × 60 = 60,000 ms. Status poll interval below: 1000 × 5 = 5,000
         * ms.
         */
        const val ChargeStatusPollingDuration = 1000L * 60L
        const val PollingDuration = 1000L * 5L
    }

    /**
     * Observed from startChargeLoading. Only the idle view shows the loading state; stop loading
     * is not applied here.
     */
    private fun applyStartChargeLoading(isLoading: Boolean) {
        binding.viewStateUnCharging.setLoadingState(isLoading)
    }

    /**
     * Result from the orderly-charge screen under key "startOrderlyCharge". The
     * "startOrderlyCharge" flag is only logged. A missing success flag counts as false, and then
     * no wait is started.
     */
    private fun onStartOrderlyChargeResult(requestKey: String, bundle: Bundle) {
        val result = bundle.getBoolean("startOrderlyCharge")
        Timber.i("StartOrderlyCharge $requestKey -- $bundle $result")
        val requestSuccess = bundle.getBoolean("startOrderlyChargeRequestSuccess", false)
        if (requestSuccess) {
            startChargeRequestSuccess()
        }
    }

    /**
     * Must run after the view exists: observers are tied to viewLifecycleOwner, and the listeners
     * write into the binding.
     */
    private fun initListener() {
        this.setFragmentResultListener("startOrderlyCharge") { requestKey, bundle ->
            onStartOrderlyChargeResult(requestKey, bundle)
        }
        // Callbacks from the idle state view, which owns the start, orderly-charge, mode and
        // time-range controls.
        binding.viewStateUnCharging.listener = object : WallBoxUnchargeStateView.UnChargeListener {
            override fun exitRandomlyModeTapped() {
                activity?.setLoadingFinished()
                // The outcome comes back as ExitRandomlyChargeModeSuccess (reload) or
                // ExitRandomlyChargeModeError (toast) in handleUiAction.
                wallBoxChargingViewModel.exitRandomlyChargeMode(serialNumber)
            }

            override fun modifyTimeRangeTapped(startTime: String?, endTime: String?) {
                val dialog = WallBoxSetTimesRangeDialog(serialNumber, startTime, endTime)
                dialog.show(childFragmentManager, "WallBoxSetTimesRangeDialog")
                // The chosen range is applied to the view at once and also stored in the view
                // model, so both stay in step without a reload.
                dialog.onTimeCharge = { start, end ->
                    binding.viewStateUnCharging.updateReserveTime(ReserveChargeInfo(start, end))
                    wallBoxChargingViewModel.updateReserveChargeInfo(ReserveChargeInfo(start, end))
                }
            }

            override fun orderlyChargeTapped() {
                showStartOrderlyChargeSetting()
            }

            // Keeps the charging view's stop button at the same height as the idle view's start
            // button, so the two layouts line up when they cross-fade.
            override fun updateStartButtonBottom(bottom: Int) {
                binding.viewStateCharging.updateStopButtonBottom(bottom)
            }
        }

        wallBoxChargingViewModel.startChargeLoading.observe(viewLifecycleOwner) {
            applyStartChargeLoading(it)
        }

        // chargeStatus is the only thing that decides which state view is visible; base info and
        // status results only fill in content.
        wallBoxChargingViewModel.chargeStatus.observe(viewLifecycleOwner) {
            onChargeStatusChanged(it)
        }

        // Opens settings for this box, marking the entry point as "wall box detail".
        binding.menuBtn.setOnClickListener {
            with(NavControllerExtension) {
                findNavController().navigateSafe(ViewIds.wallBoxSettingsFragment, bundleOf("serialNumber" to serialNumber, "entrance" to "wall box detail"))
            }
        }

        // The offline and error views both ask for the wall box hotline with fromClick true, so
        // handleHomeAction dials the number.
        binding.viewStateOffline.hotlineClicked = {
            onOfflineHotlineClicked()
        }

        binding.viewStateError.hotlineClicked = {
            onErrorHotlineClicked()
        }
        // Two streams: page actions from this screen's view model and home actions from the shared
        // activity view model.
        this.observeUiAction(wallBoxChargingViewModel) {
            handleUiAction(it)
        }
        this.observeUiAction(homeViewModel) {
            handleHomeAction(it)
        }
    }

    /**
     * Navigates to the orderly-charge screen, whose result returns via the "startOrderlyCharge"
     * fragment result, and records that the flow was started.
     */
    private fun showStartOrderlyChargeSetting() {
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                ViewIds.wallboxStartOrderlyFragment,
                bundleOf("serialNumber" to serialNumber)
            )
        }
        CountLyCommonEventBuilder.wallbox()
            .setViewName("RR wall box:wall box detail")
            .setEventEffect("wall box remote orderly charge start started")
            .build()
            .record()
    }

    /**
     * Logs a pull-to-refresh outcome. The error ID is set only when the failure is a
     * WallBoxBusinessException with a business code; otherwise it is null.
     */
    private fun manuallyRefreshTracking(success: Boolean, errorCode: String? = null) {
        CountLyCommonEventBuilder.wallbox()
            .setViewName("RR wall box:wall box detail")
            .setTriggerAction("drag")
            .setEventEffect("wall box charging detail manually refreshed")
            .setEventType(if (success) "success" else "error")
            .setErrorID(errorCode)
            .build()
            .record()
    }

    /**
     * Central dispatcher for page actions; the branches decide when polling continues, when a
     * start/stop wait begins and ends, and which errors are shown.
     */
    private fun handleUiAction(action: UiAction) {
        Timber.d("subscribeUiActions $action")
        when (action) {
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.GetWallBoxChargingBasicInfoSuccess -> {
                // Fills both state views before the error layout is hidden, so the content is
                // already current when it reappears.
                setBaseInfo(action.info)
                binding.refreshLayout.setRefreshCompleted()
                // Starts or restarts the status poll chain; this is the first place a poll is
                // scheduled after the view is created.
                loopingStatus()
                hideError()
                if(action.refresh) {
                    showToast(requireContext(), StringResourceIds.wall_box_detail_update_success_toast)
                    manuallyRefreshTracking(true)
                }
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.GetWallBoxChargingBasicInfoError -> {
                // Ends the loading started by retryFetchChargingInfo. This branch schedules no
                // status poll.
                activity?.setLoadingFinished()
                // With a null exception no error page is shown, but the refresh indicator is still
                // stopped below.
                action.exception?.let {
                    showError(it)
                }
                binding.refreshLayout.setRefreshCompleted()
                if(action.refresh) {
                    manuallyRefreshTracking(false, (action.exception as? WallBoxBusinessException)?.businessInfo?.businessCode)
                }
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.GetWallBoxChargingState -> {
                // Each status result refreshes content and queues the next poll, giving one fetch
                // roughly every five seconds after each response.
                activity?.setLoadingFinished()
                updateStatusInfo(action.status)
                loopingStatus()
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.GetWallBoxStatusError -> {
                // A failed poll still queues the next one, so one network error does not stop
                // polling.
                activity?.setLoadingFinished()
                loopingStatus()
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.StartChargeRequestSuccess -> {
                // Starts the one-minute wait for CHARGING and logs a successful request.
                startChargeRequestSuccess()
                startOrStopRequestTracking(true, true)
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.StartChargeRequestError -> {
                // Only a WallBoxException produces a toast; the request event is logged as an
                // error either way.
                action.exception?.let{ showExceptionToast(it) }
                startOrStopRequestTracking(true, false, (action.exception as? WallBoxBusinessException)?.businessInfo?.businessCode)
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.StopChargeRequestSuccess -> {
                stopChargeRequestSuccess()
                startOrStopRequestTracking(false, true)
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.StopChargeRequestError -> {
                action.exception?.let{ showExceptionToast(it) }
                startOrStopRequestTracking(false, false, (action.exception as? WallBoxBusinessException)?.businessInfo?.businessCode)
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.ExitRandomlyChargeModeSuccess -> {
                // Leaving the mode changes what the idle view shows, so the full base info is
                // reloaded.
                wallBoxChargingViewModel.fetchChargingBaseInfo(serialNumber)
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.ExitRandomlyChargeModeError -> {
                action.exception?.let{ showExceptionToast(it) }
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.StartChargeStatusChangeSuccess -> {
                // Both wait outcomes log a successful looping completion; the timeout handler logs
                // the failure.
                startChargeChangeStatusSuccess()
                startOrStopLoopingTracking(true)
            }
            is WallBoxChargingStatusViewModel.WallBoxChargingPageAction.StopChargeStatusChangeSuccess -> {
                stopChargeChangeStatusSuccess()
                startOrStopLoopingTracking(true)
            }
        }
    }


    /**
     * Shared request event for start and stop; isStart picks the effect text and errorCode is
     * passed only on failures with a business code.
     */
    private fun startOrStopRequestTracking(isStart: Boolean, success: Boolean, errorCode: String? = null) {
        CountLyCommonEventBuilder.wallbox()
            .setViewName("RR wall box:wall box detail")
            .setEventEffect(if (isStart) "wall box remote start requested" else "wall box remote stop requested")
            .setEventType(if(success) "success" else "error")
            .setErrorID(errorCode)
            .build()
            .record()
    }

    /**
     * Logged with true when the status reached its target and false when the one-minute timeout
     * fired.
     */
    private fun startOrStopLoopingTracking(success: Boolean) {
        CountLyCommonEventBuilder.wallbox()
            .setViewName("RR wall box:wall box detail")
            .setEventEffect("wall box charging detail looping completed")
            .setEventType(if(success) "success" else "error")
            .build()
            .record()
    }

    /**
     * Ignores every home action except a hotline result.
     */
    private fun handleHomeAction(action: UiAction) {
        when (action) {
            is HomeViewModel.HomePageAction.HotLineSuccess -> {
                // Dials only when the request came from a click here; hotline results without
                // fromClick are ignored.
                if (action.fromClick) {
                    actionToPhoneNumber(action.hotline)
                }
            }
            else -> {}
        }
    }

    /**
     * Retry from the error page: shows activity-level loading, which the error branch of
     * handleUiAction ends.
     */
    private fun retryFetchChargingInfo() {
        activity?.setLoading()
        wallBoxChargingViewModel.fetchChargingBaseInfo(serialNumber)
    }

    private fun onOfflineHotlineClicked() {
        homeViewModel.requestHotLine(HotLineType.wallBox, true)
    }

    private fun onErrorHotlineClicked() {
        homeViewModel.requestHotLine(HotLineType.wallBox, true)
    }

    /**
     * Entry from the chargeStatus observer.
     */
    private fun onChargeStatusChanged(status: WallBoxStatus) {
        updateStatus(status)
    }

    /**
     * Configures the pull-to-refresh header and hides the toolbar title and descriptions while the
     * content is pulled down.
     */
    private fun setRefreshView() {
        binding.refreshLayout.isFixTarget = true
        binding.refreshLayout.isRefreshEnabled = true
        // A 50 dp head offset converted to pixels, e.g. 150 px on a density-3 screen.
        binding.refreshLayout.setHeadOffset(ScreenUtils.dpTopx(requireContext(),50f).toInt())
        binding.refreshLayout.mRefreshListener = object : PullToRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Passes refresh true, so the result branch shows the update toast and logs the
                // manual refresh.
                wallBoxChargingViewModel.fetchChargingBaseInfo(serialNumber, true)
            }

            override fun onTargetOffset(offset: Float, offsetPx: Float) {
                Timber.i("onTargetOffset $offset $offsetPx")
                // Any positive offset means the content is pulled; zero or less means it has
                // returned, so the views are faded back.
                if(offset > 0) {
                    refreshHideView()
                } else {
                    refreshFinishShowView()
                }
            }
        }
    }

    /**
     * Returns early when the title is already visible, so repeated offset callbacks at rest do not
     * restart the fades.
     */
    private fun refreshFinishShowView() {
        if(binding.toolbarTitle.isVisible) {
            return
        }
        binding.toolbarTitle.fadeIn {
            onFadeInFinished()
        }
        // The descriptions fade in over 2000 ms, slower than the title's default fade.
        binding.viewStateCharging.viewOfDescription().fadeIn(duration = 2000L) {
            onChargingDescriptionFadeInFinished()
        }
        binding.viewStateUnCharging.viewOfDescription().fadeIn(duration = 2000L) {
            onUnchargeDescriptionFadeInFinished()
        }
    }

    private fun onChargingDescriptionFadeInFinished() {}

    private fun onUnchargeDescriptionFadeInFinished() {}

    private fun onFadeInFinished() {}

    private fun onFadeOutFinished() {}

    /**
     * Only acts when the title is visible, so each pull hides the views once.
     */
    private fun refreshHideView() {
        if(binding.toolbarTitle.isVisible) {
            binding.toolbarTitle.hideUi()
            binding.viewStateCharging.viewOfDescription().hideUi()
            binding.viewStateUnCharging.viewOfDescription().hideUi()
        }
    }

    /**
     * Applies a full base-info result: the tracking check, the title, both state views and the
     * mode for the current status.
     */
    private fun setBaseInfo(result: WallBoxChargingBaseInfo) {
        viewTracking(result)
        binding.toolbarTitle.text = result.wallboxName
        binding.viewStateCharging.setBaseInfo(result)
        binding.viewStateUnCharging.setBaseInfo(result)
        result.wallboxChargingInfo?.let { binding.viewStateCharging.setChargingInfo(it) }
        setDescription(result.topDescription)
        // The mode source depends on status: when CHARGING it comes from the charging info, when
        // IDLE from the base info itself, and for any other status no mode is set.
        if (result.wallboxStatus == WallBoxStatus.CHARGING) {
            result.wallboxChargingInfo?.chargingModeType?.let {
                setMode(it, true)
            }
        } else if (result.wallboxStatus == WallBoxStatus.IDLE) {
            result.chargingModeType?.let {
                setMode(it, false)
            }
        }
        // A null showInfoRedDot counts as false, so the dot is hidden.
        binding.redPoint.isGone = !(result.showInfoRedDot  ?: false)
    }

    private fun setDescription(desc: String?) {
        binding.viewStateCharging.updateTopDescription(desc)
        binding.viewStateUnCharging.updateTopDescription(desc)
    }

    private fun setMode(mode: ChargingModeType, isCharging: Boolean) {
        if (isCharging) {
            binding.viewStateCharging.setModeWithCharging(mode)
        } else {
            binding.viewStateUnCharging.setModeWithUnCharging(mode)
        }
    }

    /**
     * Switches the visible state view. Example: IDLE then CHARGING fades out viewStateUnCharging
     * and fades in viewStateCharging.
     */
    private fun updateStatus(status: WallBoxStatus) {
        Timber.i("wallboxstate change $status")
        val newView = viewOfStatus(status)
        val currentView = currentStatusView
        // With no previous view, or when the status maps to the same view, it just shows it with
        // no animation.
        if(currentView == null || currentView == newView) {
            newView.showUi()
        } else {
            fadeView(currentView, newView) {
                onStatusFadeFinished()
            }
        }
        currentStatusView = newView
    }

    /**
     * Applies a polled status: only the content for CHARGING or IDLE changes here, while the
     * visible view is switched via chargeStatus.
     */
    private fun updateStatusInfo(resultInfo: WallBoxStatusResult) {
        if (resultInfo.wallboxStatus == WallBoxStatus.CHARGING) {
            resultInfo.wallboxChargingInfo?.let { binding.viewStateCharging.setChargingInfo(it) }
            resultInfo.wallboxChargingInfo?.chargingModeType?.let {
                setMode(it, true)
            }
        } else if (resultInfo.wallboxStatus == WallBoxStatus.IDLE) {
            // The idle mode comes from the cached base info in the view model; if that is not
            // loaded yet, no mode is set.
            val value = wallBoxChargingViewModel.wallBoxChargingBaseInfo.value
            value?.chargingModeType?.let {
                setMode(it, false)
            }
        }
        // Runs for every status, so the top description follows each poll.
        setDescription(resultInfo.topDescription)
    }

    /**
     * Starts both animations together; the callback waits only for the fade-in.
     */
    private fun fadeView(
        viewToFadeOut: View,
        viewToFadeIn: View,
        callback: () -> Unit
    ) {
        viewToFadeOut.fadeOut {
            onFadeOutFinished()
        }
        viewToFadeIn.fadeIn {
            invokeCallback(callback)
        }
    }

    private fun onStatusFadeFinished() {}

    private fun invokeCallback(function: () -> Unit) {
        function()
    }

    /**
     * Maps a status to its state view. Any status other than the four listed shows the error view.
     */
    private fun viewOfStatus(status: WallBoxStatus): View = when (status) {
        WallBoxStatus.INITIAL -> {
            binding.viewStateInitial
        }
        WallBoxStatus.CHARGING -> {
            binding.viewStateCharging
        }
        WallBoxStatus.IDLE -> {
            binding.viewStateUnCharging
        }
        WallBoxStatus.OFFLINE -> {
            binding.viewStateOffline
        }
        else -> {
            binding.viewStateError
        }
    }

    /**
     * Replaces the page with the error layout; the retry action reloads base info, and the network
     * variant is shown for WallBoxNoNetworkException.
     */
    private fun showError(exception: WallBoxException) {
        // Pull-to-refresh is turned off while the error page is up, so retry is the only way to
        // reload.
        binding.refreshLayout.isRefreshEnabled = false
        binding.errorLayout.showUi()
        showErrorView(binding.errorLayout) {
            retryFetchChargingInfo()
        }.supportNetworkError(exception is WallBoxNoNetworkException)
    }

    /**
     * Called on every successful base-info load; it turns refresh back on and removes the error
     * content.
     */
    private fun hideError() {
        binding.refreshLayout.isRefreshEnabled = true
        binding.errorLayout.hideUi()
        hideErrorView(binding.errorLayout)
    }

    /**
     * Exceptions that are not a WallBoxException are dropped without a toast.
     */
    private fun showExceptionToast(exception: Exception) {
        (exception as? WallBoxException)?.let {
            requireContext().showToast(it.getMessage(requireContext()))
        }
    }

}
