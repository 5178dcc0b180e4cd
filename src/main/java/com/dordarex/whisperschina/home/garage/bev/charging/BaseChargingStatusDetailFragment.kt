/*
 * Shows the charging detail page for one vehicle, identified by the vin passed in the fragment
 * arguments. It reads the live charging, range and telematic state from garageStore by that vin. A
 * VehicleViewModel shared across the vehicle navigation graph drives the page: each emission of
 * its vehicle LiveData runs onVehicleChanged. When charging status is enabled for that vin,
 * onVehicleChanged wires pull-to-refresh, subscribes once to remote-control and LSC UI actions,
 * and redraws every section through updateUI. LSC polling is started in onResume, restarted by a
 * manual pull and stopped in onDestroyView. The last animation end values are kept in
 * _chargingStatusAnim, so each redraw animates from the previously shown numbers.
 */
package com.dordarex.whisperschina.home.garage.bev.charging

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.ChargingView
import com.dordarex.whisperschina.common.countly.RemoteEvent
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.baseview.HomepagePullDownScrollLayout
import com.dordarex.whisperschina.core.base.ext.ToastParameter
import com.dordarex.whisperschina.core.base.ext.hidePageToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showPageToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.setTextColorRes
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.core.utilities.startNumberDanceAnimation
import com.dordarex.whisperschina.databinding.FragmentChargingStatusDetailBinding
import com.dordarex.whisperschina.databinding.LayoutChargingTargetBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.getClimateStopSuccessToastRes
import com.dordarex.whisperschina.extensions.getEventSuccessToastRes
import com.dordarex.whisperschina.extensions.glowForChargeStatus
import com.dordarex.whisperschina.extensions.getLoadingToastRes
import com.dordarex.whisperschina.extensions.loudnessNameRes
import com.dordarex.whisperschina.extensions.getVinSHA256
import com.dordarex.whisperschina.extensions.numberFormat
import com.dordarex.whisperschina.home.garage.bev.departureplan.DeparturePlanHandler
import com.dordarex.whisperschina.home.garage.bev.departureplan.DeparturePlanReminderDialog
import com.dordarex.whisperschina.home.garage.location.LSCVehicle
import com.dordarex.whisperschina.home.garage.remote.RemoteErrorHandler
import com.dordarex.whisperschina.home.garage.vehicle.BaseVehicleViewModel.LSCUiAction
import com.dordarex.whisperschina.home.garage.vehicle.BaseVehicleViewModel.RemoteUiAction
import com.dordarex.whisperschina.home.garage.vehicle.VehicleViewModel
import com.dordarex.whisperschina.model.bean.ChargingAnimData
import com.dordarex.whisperschina.model.bean.ContentCategory
import com.dordarex.whisperschina.service.wrcs.model.Command
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.Charging
import com.dordarex.whisperschina.service.wvcs.model.ChargingStatus
import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleState
import com.dordarex.whisperschina.widget.ChargingViewStyle
import com.dordarex.whisperschina.widget.WhispersClickableSpan
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import unnamed.ColorResources
import unnamed.DrawableResources
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResources
import unnamed.ViewIds
import kotlin.math.abs
import kotlin.math.min

/**
 * Abstract base for the charging detail screen; it declares no abstract members of its own. The
 * dialog helpers called in subscribeUiActions (showEventCommonError, showServerUnavailableDialog
 * and the rest) are inherited members, not defined here.
 */
abstract class BaseChargingStatusDetailFragment :
    BaseSecondFragment<FragmentChargingStatusDetailBinding>(
        FragmentChargingStatusDetailBinding::inflate,
    ), RemoteErrorHandler, DeparturePlanHandler {
    /**
     * Scoped to the view model store owner of the nav_vehicle graph, so every fragment in that
     * graph gets the same instance. The parameter block reads vin lazily. The first access happens
     * in onViewCreated or onResume, after onCreate has set vin. If an instance already exists in
     * that store, it is reused and this vin is not applied.
     */
    private val viewModel: VehicleViewModel by activityViewModel(
        ownerProducer = { findNavController().getViewModelStoreOwner(ViewIds.nav_vehicle) },
    ) {
        parametersOf(vin)
    }

    private var vin: String? = null
    /**
     * Set by the pull-to-refresh callback so the LSC loading toast is suppressed while the refresh
     * header shows its own spinner. It is cleared on LoadingCompleted.
     */
    private var isManualRefresh = false // 是否手动刷新
    /**
     * Read from arguments in onCreate and consumed by the first onResume. Only that first startLSC
     * call gets the non-zero delay.
     */
    private var ignoreFirstLastStatesCall = false
    /**
     * Ensures subscribeUiActions and the event-status loop run at most once per view, since
     * onVehicleChanged fires on every vehicle emission. It is reset in onDestroyView so a
     * recreated view subscribes again.
     */
    private var uiActionsSubscribed = false
    override var departurePlanReminderDialog: DeparturePlanReminderDialog? = null

    /**
     * Holds the end values of the last animation, which become the start values of the next one.
     * It is null before the first update and after onDestroy, so the first animation starts from
     * 0.
     */
    private var _chargingStatusAnim: ChargingAnimData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vin = arguments?.getString(KEY_VIN)
        // A missing arguments bundle or key both fall back to false.
        ignoreFirstLastStatesCall = arguments?.getBoolean(KEY_IGNORE_FIRST_LSC) ?: false
    }

    override fun onDeparturePlanClick(fragment: Fragment, model: VehicleViewModel) {
        super.onDeparturePlanClick(fragment, model)
    }

    override fun enterDeparturePlan(fragment: Fragment, vehicleViewModel: VehicleViewModel) {
        super.enterDeparturePlan(fragment, vehicleViewModel)
        // Records the analytics event after super has handled the navigation, using whatever
        // vehicle the view model currently holds (possibly null).
        RemoteEvent.EnterDeparturePlan(
            "charging:chargingDetail",
            "Charging Detail page",
            viewModel.vehicle.value,
        ).record()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the stored animation means the next fragment instance animates range and
        // percentage up from 0 again.
        _chargingStatusAnim = null
    }

    override fun onResume() {
        super.onResume()
        // The first resume after being opened with KEY_IGNORE_FIRST_LSC passes 60_000 to startLSC.
        // The flag is cleared at that point, so every later resume passes 0.
        val delay =
            if (ignoreFirstLastStatesCall) {
                ignoreFirstLastStatesCall = false
                60_000L
            } else {
                0L
            }
        viewModel.startLSC(delay)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.addToolbarWithPressHandler(binding.toolbar)
        // Status 的 maginTop 要等 navBar 的高度
        val lp = binding.content.status.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is the action bar plus status bar height plus 50dp converted to pixels,
        // set in code because the bar height is only known at runtime.
        lp.topMargin =
            requireContext().getActionBarAndStatusBarHeight() +
            ScreenUtils.dp2px(
                requireContext(),
                50f,
            )
        binding.content.status.layoutParams = lp
        setObservers()
        initChargingStationServiceCard()
        // repeatOnLifecycle cancels the block when the view drops below RESUMED and runs it again
        // on the next resume. As a result, fetchVehicle is called on every resume of the view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.fetchVehicle()
            }
        }
    }

    override fun onDestroyView() {
        // Toasts are cleared before super.onDestroyView while the binding is still reachable.
        binding.toastContainer.removeAllViews()
        uiActionsSubscribed = false
        super.onDestroyView()
        // Polling and the event-status job are stopped with the view, matching the startLSC in
        // onResume and the loop launched in onVehicleChanged.
        viewModel.stopLSC()
        viewModel.finishEventStatusJob()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The screen width may have changed, so the charging views are rescaled.
        resizeViews()
    }

    override fun countlyView(): CountlyView = ChargingView.ChargingDetail()

    /**
     * Called on every vehicle change while charging status is enabled, so the listener is set
     * again each time, replacing the previous one.
     */
    private fun enableRefreshLayout() {
        val maxOffset = binding.refreshHeader.getHeaderHeight().toFloat()
        // The header starts at its full height above the content, pushed down by the bar height.
        // For example, a 300px header under a 200px bar gives a start of -100.
        val start = -maxOffset + requireContext().getActionBarAndStatusBarHeight()
        binding.refreshLayout.setMaxOffset(maxOffset)
        binding.refreshHeader.run {
            setMaxOffset(maxOffset)
            setStart(start)
        }
        binding.refreshLayout.setListener(
            object : HomepagePullDownScrollLayout.PullDownListener {
                override fun cancelPull() {
                    binding.refreshHeader.cancelPullDown()
                    // Resets the content translation that pullDown applied.
                    updateExploreFirstItemHeight(0)
                }

                override fun pullDown(offset: Float) {
                    binding.refreshHeader.setOffset(offset, 1f)
                    // The content follows the finger by the same offset the header is moved by.
                    updateExploreFirstItemHeight(offset.toInt())
                }

                override fun refresh() {
                    isManualRefresh = true
                    binding.refreshHeader.startLoading(
                        getString(
                            StringResources.vehicle_manual_refresh_desc,
                        ),
                    )
                    // The outcome arrives as LSCUiAction.Loading and LoadingCompleted in
                    // subscribeUiActions. LoadingCompleted finishes the header spinner and resets
                    // isManualRefresh.
                    viewModel.restartLSC()
                }
            },
        )
    }

    /**
     * Builds the next animation from the previous end values to the current garageStore values.
     * Duration is 500 + 15 × the absolute percent change. For example, going from 40% to 70% gives
     * 500 + 15×30 = 950. A first call to 70% starts from 0 and gives 1550. Missing state or range
     * counts as 0. Returns null only when there is no vehicle.
     */
    private fun getChargingStatusAnim(vehicle: VehicleBean?): ChargingAnimData? {
        if (vehicle == null) {
            return null
        }
        val lastStartLevelPercent = _chargingStatusAnim?.endLevelPercent ?: 0
        val lastEndLevelPercent =
            garageStore.getVehicleStateByVin(vehicle.vin)?.charging?.chargingLevelHvPercent?.toInt()
                ?: 0
        val duration = 500f + 15f * abs(lastEndLevelPercent - lastStartLevelPercent)
        val startKm = _chargingStatusAnim?.endKm ?: 0
        val endKm = garageStore.getRemainingRangeByVin(vehicle.vin) ?: 0
        // The loaded flag is carried over from the previous animation.
        // updateChargingAnimationSection sets it to true on the new object after starting the
        // animations.
        val anim =
            ChargingAnimData(
                _chargingStatusAnim?.loaded == true,
                startKm,
                endKm,
                lastStartLevelPercent,
                lastEndLevelPercent,
                duration.toLong(),
            )
        // The new animation is stored before returning, so the next call starts from these end
        // values.
        _chargingStatusAnim = anim
        return anim
    }

    private fun initChargingStationServiceCard() {
        binding.content.chargingStationServiceCard.apply {
            setTitleOnly()
            setTitle(
                requireContext().getString(
                    StringResources.service_collection_charging_station,
                ),
            )
            // Clears any subtitle prefix; the card shows only its title and image.
            setSubtitlePreText("")
            setImage(DrawableResources.background_service_card_charge_station)
        }
    }

    private fun onChargingStationClick() {
        // Navigates only when a vehicle is loaded and LSCVehicle.transform returns non-null.
        // Otherwise the click does nothing.
        viewModel.vehicle.value?.let { v ->
            LSCVehicle.transform(v)?.let { lscVehicle ->
                findNavController().navigateSafe(
                    ViewIds.nav_charge_station,
                    bundleOf(
                        "vehicle" to lscVehicle,
                        "viewName" to countlyView().viewName,
                    ),
                )
            }
        }
    }

    private fun onVehicleChanged() {
        // Without a vin, or with charging status disabled for it, no section is drawn or
        // refreshed. The scroll listener below is still set.
        if (viewModel.vehicle.value
                ?.vin
                ?.let {
                    garageStore.checkChargingStatusEnabledByVin(it)
                } == true
        ) {
            enableRefreshLayout()
            if (!uiActionsSubscribed) {
                uiActionsSubscribed = true
                subscribeUiActions()
                // Loops event status while the view is RESUMED. The loop is cancelled on pause and
                // restarted on resume.
                viewLifecycleOwner.lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        // start loop event status
                        viewModel.loopEventStatusIfNeeded()
                    }
                }
            }
            updateUI()
        }
        // Set again on every vehicle change. The blur overlay is transparent at the top of the
        // scroll and tinted as soon as the content is scrolled.
        binding.scrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
                if (scrollY <= 0) {
                    binding.blurLayout.overlayColor = 0
                } else {
                    val color =
                        Color.parseColor("#40281432") // alpha = 0.25
                    binding.blurLayout.overlayColor = color
                }
            },
        )
    }

    /**
     * Opens the article page for a content category, then records an analytics event for it.
     * anchor defaults to an empty string.
     */
    private fun openChargingInfo(
        contentCategory: ContentCategory,
        anchor: String = "",
    ) {
        findNavController().navigateSafe(
            ViewIds.nav_config_article,
            bundleOf("contentCategory" to contentCategory, "anchor" to anchor),
        )
        // The receiver of the with block may be null, so every segment value falls back to null
        // when no vehicle is loaded.
        with(viewModel.vehicle.value) {
            CountLyCommonEventBuilder(
                "CharingStatus",
                "charging",
                "garage",
                "charging:chargingDetail",
                "Check charging option article",
            ).addSegments(
                "Entrance",
                when (contentCategory) {
                    ContentCategory.chargingCompass -> "chargeTargetInfo"
                    ContentCategory.chargingChargeTrace -> "chargePercentage"
                    ContentCategory.chargingChargeOptions -> "changeChargeOptionText"
                    else -> null
                },
            ).addSegments("modelName", this?.modelName)
                .addSegments("modelCode", this?.modelCode)
                .addSegments("vin", this?.getVinSHA256())
                .build()
                .record()
        }
    }

    /**
     * The scale is capped at 1, so views only shrink. For example, a 360dp-wide screen gives
     * 360/375 = 0.96, so chargingRefView becomes 320 × 0.96 = 307.2dp square. A 411dp screen keeps
     * scale 1. The updates are posted to the content root, so they run later from its message
     * queue rather than inside this call.
     */
    private fun resizeViews() {
        // scale the charging views down on screens narrower than 375dp
        val scale =
            min(1f, ScreenUtils.getScreenW(requireContext()).toFloat() / ScreenUtils.dp2px(context, 375f))
        val content = binding.content
        content.root.post {
            content.chargingRefView.updateLayoutParams {
                width = ScreenUtils.dp2px(context, 320f * scale)
                height = ScreenUtils.dp2px(context, 320f * scale)
            }
            content.glow.updateLayoutParams {
                width = ScreenUtils.dp2px(context, 665f * scale)
                height = ScreenUtils.dp2px(context, 536f * scale)
            }
            content.chargingView.updateLayoutParams {
                height = ScreenUtils.dp2px(context, 333f * scale)
            }
            // chargingView gets the scale directly in addition to its new height.
            content.chargingView.setScale(scale)
            content.sparkling.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = ScreenUtils.dp2px(context, 267f * scale)
                height = ScreenUtils.dp2px(context, 32f * scale)
                leftMargin = ScreenUtils.dp2px(context, 40f * scale)
                rightMargin = ScreenUtils.dp2px(context, 40f * scale)
                topMargin = ScreenUtils.dp2px(context, -8f * scale)
            }
        }
    }

    /**
     * Makes only the link substring inside the guidance text clickable, which requires the link
     * string to appear inside the guidance string. A tap opens the charging options article.
     */
    private fun setChargingGuideLink() {
        val guidance = getString(StringResources.charging_detail_charging_setting_guidance)
        val link = getString(StringResources.charging_detail_charging_setting_guidance_link)
        val span = WhispersClickableSpan(
            ResourcesCompat.getColor(resources, ColorResources.primary, null),
        ) {
            openChargingInfo(ContentCategory.chargingChargeOptions)
        }
        val start = guidance.indexOf(link)
        val end = start + link.length
        val spanString = SpannableString(guidance)
        spanString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.content.chargingGuide.text = spanString
        // LinkMovementMethod is what lets the TextView dispatch taps to the clickable span.
        binding.content.chargingGuide.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setObservers() {
        // Observed with viewLifecycleOwner, so the observer is removed with the view. A recreated
        // view registers a fresh one.
        viewModel.vehicle.observe(viewLifecycleOwner) {
            onVehicleChanged()
        }
    }

    /**
     * Hooks up three channels, each called once per view. The remoteControlRunning LiveData drives
     * the persistent loading toast. remoteResultFlow is collected while STARTED and shows result
     * toasts or error dialogs. observeUiAction handles LSC loading states and departure-plan
     * actions.
     */
    private fun subscribeUiActions() {
        // show loading toast
        viewModel.remoteControlRunning.observe(viewLifecycleOwner) {
            // A non-null value is the running command. Its loading toast stays until the value
            // turns null or an error branch below hides it.
            if (it != null) {
                val toast = requireContext().getString(it.getLoadingToastRes(), viewModel.vehicle.value?.modelName)
                binding.toastContainer.showPageToast(toast, ToastParameter.remote.copy(autoDismissed = false))
            } else {
                binding.toastContainer.hidePageToast(ToastParameter.remote)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every error branch hides the remote loading toast before opening its dialog, so
                // the toast never stays behind a dialog.
                viewModel.remoteResultFlow.collect {
                    if (it is RemoteUiAction.EventCommonError) {
                        binding.toastContainer.hidePageToast(ToastParameter.remote)
                        showEventCommonError(
                            requireContext(),
                            parentFragmentManager,
                        )
                    } else if (it is RemoteUiAction.EventSuccess) {
                        // A success without a command shows nothing.
                        val command = it.command ?: return@collect
                        binding.toastContainer.showPageToast(
                            requireContext().getString(
                                command.getEventSuccessToastRes(
                                    viewModel.vehicle.value?.vin ?: "",
                                ),
                                viewModel.vehicle.value?.modelName,
                            ),
                            ToastParameter.remote,
                        )
                    } else if (it is RemoteUiAction.EventStateError) {
                        binding.toastContainer.hidePageToast(ToastParameter.remote)
                        val bean = it.bean ?: return@collect
                        showEventErrorDialog(
                            requireContext(),
                            parentFragmentManager,
                            bean,
                        )
                    } else if (it is RemoteUiAction.NoNetworkError) {
                        binding.toastContainer.hidePageToast(ToastParameter.remote)
                        showConnectionErrorDialog(
                            requireContext(),
                            parentFragmentManager,
                        )
                    } else if (it is RemoteUiAction.CommandError) {
                        binding.toastContainer.hidePageToast(ToastParameter.remote)
                        // On retry from the dialog, the command the dialog returns is sent, or
                        // else the original failed command, always with the original parameter.
                        val failedCommand = it.command ?: return@collect
                        showServerUnavailableDialog(
                            requireContext(),
                            parentFragmentManager,
                            failedCommand,
                        ) { command ->
                            viewModel.remoteControl(command ?: failedCommand, it.parameter)
                        }
                    }
                }
            }
        }
        observeUiAction(viewModel) {
            if (it == LSCUiAction.Loading) {
                // During a manual pull the refresh header already shows progress, so the
                // persistent toast is skipped.
                if (!isManualRefresh) {
                    binding.toastContainer.showPageToast(
                        getString(StringResources.vehicle_refresh_prompt),
                        ToastParameter.lsc.copy(autoDismissed = false),
                    )
                }
                // The departure plan row is dimmed to show it is updating. updateUI, called on
                // LoadingCompleted, rewrites its text and alpha through
                // updateDeparturePlanSection.
                binding.content.departurePlan.text =
                    getString(StringResources.vehicle_health_updating, "...")
                binding.content.departurePlan.alpha = 0.5f
                binding.content.departurePlanRightIcon.alpha = 0.5f
            } else if (it is LSCUiAction.LoadingCompleted) {
                isManualRefresh = false
                // The copy with autoDismissed = false matches the parameter used when the loading toast
                // was shown.
                binding.toastContainer.hidePageToast(ToastParameter.lsc.copy(autoDismissed = false))
                binding.refreshHeader.finishLoading()
                binding.refreshLayout.refreshComplete()
                // Resets the content translation left by the pull gesture before redrawing.
                updateExploreFirstItemHeight(0)
                updateUI()
            } else if (it == LSCUiAction.FinishClimate) {
                binding.toastContainer.showPageToast(
                    requireContext().getString(
                        Command.StopClimate.getClimateStopSuccessToastRes(viewModel.vehicle.value?.vin ?: ""),
                        viewModel.vehicle.value?.modelName,
                    ),
                    ToastParameter.remote.copy(showSuccessIcon = true),
                )
            } else if (it is RemoteUiAction.CommandCanceled) {
                // The third argument to showCommandCanceledDialog is passed as true for every
                // canceled command.
                showCommandCanceledDialog(
                    requireContext(),
                    parentFragmentManager,
                    true,
                )
            } else if (it is RemoteUiAction.DeparturePlanReminderPopup) {
                showDeparturePlanReminderDialog(this, viewModel)
            } else if (it is RemoteUiAction.EnterDeparturePlan) {
                enterDeparturePlan(this, viewModel)
            }
        }
    }

    /**
     * Collapses or expands the info body based on its current visibility and swaps the chevron to
     * match.
     */
    private fun toggleChargingInfoBody() {
        if (binding.content.chargingInfoBody.isVisible) {
            binding.content.chargingInfoBody.isVisible = false
            binding.content.chargingInfoIcon.setImageResource(DrawableResources.ic_gallery_chevron_down)
        } else {
            binding.content.chargingInfoBody.isVisible = true
            binding.content.chargingInfoIcon.setImageResource(DrawableResources.ic_chevron_up)
        }
    }

    /**
     * The range, charging ring and battery percentage all animate with the same duration, so they
     * finish together. Nothing happens when there is no vehicle.
     */
    private fun updateChargingAnimationSection(vehicle: VehicleBean?) {
        val anim = getChargingStatusAnim(vehicle)
        if (anim != null) {
            binding.content.range.startNumberDanceAnimation(
                anim.startKm,
                anim.endKm,
                anim.duration,
            )
            binding.content.chargingView.run {
                startAnimation(
                    anim.startLevelPercent,
                    anim.endLevelPercent,
                    anim.duration,
                )
            }
            binding.content.batteryPercentage.startNumberDanceAnimation(
                anim.startLevelPercent,
                anim.endLevelPercent,
                anim.duration,
                "%",
            )
            anim.loaded = true
        }
    }

    private fun updateChargingModeSection(charging: Charging?) {
        // A missing mode name shows "-". The description view is hidden when modeDesc is null or
        // empty.
        binding.content.chargingMode.text = charging?.modeName ?: "-"
        if (charging?.modeDesc.isNullOrEmpty()) {
            binding.content.chargingModeDesc.hideUi()
        } else {
            binding.content.chargingModeDesc.showUi()
            binding.content.chargingModeDesc.text = charging?.modeDesc ?: ""
        }
    }

    /**
     * Under data privacy the text is always the unknown label. The colour still follows the real
     * status, so an interrupted charge shows red text even then.
     */
    private fun updateChargingStatusSection(
        chargingStatus: ChargingStatus?,
        isDataPrivacyEnabled: Boolean,
    ) {
        val status =
            when (chargingStatus) {
                ChargingStatus.UNPLUGGED -> {
                    getString(StringResources.charging_detail_unplugged)
                }

                ChargingStatus.PLUGGED_IN -> {
                    getString(StringResources.charging_detail_plugged_in)
                }

                ChargingStatus.CHARGING -> {
                    getString(StringResources.charging_detail_charging)
                }

                ChargingStatus.CHARGING_INTERRUPTED -> {
                    getString(StringResources.charging_detail_interrupted)
                }

                ChargingStatus.CHARGING_COMPLETED -> {
                    getString(StringResources.charging_detail_completed)
                }

                null -> {
                    getString(StringResources.charging_detail_unknown)
                }
            }
        binding.content.status.text =
            if (isDataPrivacyEnabled) {
                getString(StringResources.charging_detail_unknown)
            } else {
                status
            }
        val statusColor =
            if (chargingStatus == ChargingStatus.CHARGING_INTERRUPTED) {
                ColorResources.rr_oops_red
            } else {
                ColorResources.rr_white
            }
        binding.content.status.setTextColorRes(statusColor)
    }

    /**
     * Inflates a new target view on each update and clears both containers first, so exactly one
     * copy is ever shown. The view goes into the full container only when the target is exactly
     * 100. Text examples: target 80 with 350 km gives "80% ｜ 350 km". Only 80 gives "80%". Only
     * range gives "-% | 350 km". Neither gives "-".
     */
    private fun updateChargingTargetSection(charging: Charging?) {
        val chargingPercent = charging?.chargingLevelTargetPercent?.toInt()
        val chargingRemaining = charging?.chargingTargetElectricKm?.numberFormat()
        val chargingTargetBinding =
            LayoutChargingTargetBinding.inflate(
                LayoutInflater.from(requireContext()),
            )
        chargingTargetBinding.chargingTarget.text =
            if (chargingPercent != null && chargingRemaining != null) {
                "$chargingPercent% ｜ $chargingRemaining km"
            } else if (chargingPercent != null) {
                "$chargingPercent%"
            } else if (chargingRemaining != null) {
                "-% | $chargingRemaining km"
            } else {
                "-"
            }
        // A missing target is drawn on the ring as 100.
        binding.content.chargingView.updateTarget(chargingPercent ?: 100)
        chargingTargetBinding.root.setOnClickListener {
            openChargingInfo(
                ContentCategory.chargingCompass,
                "chargingTarget",
            )
        }
        binding.content.chargingTargetFull.removeAllViews()
        binding.content.chargingTargetNotFull.removeAllViews()
        if (chargingPercent == 100) {
            binding.content.chargingTargetFull.addView(chargingTargetBinding.root)
        } else {
            binding.content.chargingTargetNotFull.addView(chargingTargetBinding.root)
        }
    }

    private fun updateDeparturePlanSection(
        state: VehicleState?,
        telematicState: TelematicStateBean?,
        isDataPrivacyEnabled: Boolean,
    ) {
        // The whole row is visible only when the telematic state reports departure plan as
        // enabled. A null state hides it.
        binding.content.departurePlanLayout.isVisible =
            telematicState?.isDeparturePlanEnabled == true
        val departurePlan = state?.charging?.departurePlan
        // Privacy shows "-". No plan shows a set-now prompt. Otherwise the plan text is shown. The
        // alpha set below also undoes the 0.5 dimming applied while LSC is loading.
        binding.content.departurePlan.text =
            if (isDataPrivacyEnabled) {
                "-"
            } else if (departurePlan == null) {
                getString(StringResources.departure_plan_setting_now)
            } else {
                departurePlan
            }
        binding.content.departurePlan.alpha = if (isDataPrivacyEnabled) 0.5f else 1.0f
        binding.content.departurePlanRightIcon.alpha = if (isDataPrivacyEnabled) 0.5f else 1.0f
        binding.content.departurePlanLayout.setOnClickListener {
            onDeparturePlanClick(this, viewModel)
        }
    }

    /**
     * Moves the whole content block down by the pull offset. 0 restores its position.
     */
    private fun updateExploreFirstItemHeight(top: Int) {
        binding.content.root.translationY = top.toFloat()
    }

    /**
     * Redraws every section from the current view model vehicle and the garageStore state for its
     * vin. A null vin or missing state falls back to placeholder values. Sizes are set first and
     * the animation is started last.
     */
    private fun updateUI() {
        val uiItem = viewModel.vehicle.value // Vehicle ui item
        val uiState =
            garageStore.getVehicleStateByVin(uiItem?.vin) // State
        val telematicState =
            garageStore.getTelematicStateByVin(uiItem?.vin) // TelematicState
        val isDataPrivacyEnabled = uiState?.isDataPrivacyEnabled ?: false

        resizeViews()
        /* Charging status */
        val charging = uiState?.charging
        val chargingStatus = charging?.chargingStatus
        updateChargingStatusSection(chargingStatus, isDataPrivacyEnabled)

        /* Description */
        val chargingDesc = charging?.chargingDesc
        // Privacy takes priority over any charging description. The message depends on whether the
        // telematic state marks the vehicle as electric. Without privacy and without a
        // description, the view is hidden.
        if (isDataPrivacyEnabled) {
            val isElectricVehicle = telematicState?.isElectricVehicle ?: false
            binding.content.description.showUi()
            binding.content.description.text =
                getString(
                    if (isElectricVehicle) {
                        StringResources.vehicle_service_privacy_disabled_description
                    } else {
                        StringResources.vehicle_service_privacy_disabled_oil_description
                    },
                )
        } else if (chargingDesc != null) {
            binding.content.description.showUi()
            binding.content.description.text = chargingDesc
        } else {
            binding.content.description.hideUi()
        }

        /* Charging glow and progress circle (ChargingStatus, Percent) */
        val glowId =
            if (chargingStatus != null) {
                chargingStatus.glowForChargeStatus
            } else {
                DrawableResources.bg_glow_status_unplugged
            }
        binding.content.glow.setImageResource(glowId)
        // Under data privacy the ring uses a style without the target indicator.
        binding.content.chargingView.updateStyle(
            if (isDataPrivacyEnabled) {
                ChargingViewStyle.styleNoTargetIndicatorForChargingStatus
            } else {
                ChargingViewStyle.styleForChargingStatus
            },
        )
        // chargingView treats a missing status as UNPLUGGED, while sparkling receives null
        // unchanged.
        binding.content.chargingView.setChargingStatus(chargingStatus ?: ChargingStatus.UNPLUGGED)
        binding.content.sparkling.setChargingStatus(chargingStatus)
        binding.content.chargingView.setOnClickListener {
            openChargingInfo(
                ContentCategory.chargingChargeTrace,
                "chargingTarget",
            )
        }

        /* Range (Km) */
        val range = garageStore.getRemainingRangeByVin(uiItem?.vin)
        // A missing range shows "0". updateChargingAnimationSection, run last, starts number
        // animations on this same view.
        binding.content.range.text = range?.toInt()?.toString() ?: 0.toString()

        /* Status (Battery level) */
        val chargingPercent = charging?.chargingLevelHvPercent?.toInt()
        // A missing battery level shows "0%". The percentage animation at the end also targets
        // this view.
        if (chargingPercent != null) {
            binding.content.batteryPercentage.text = "$chargingPercent%"
        } else {
            binding.content.batteryPercentage.text = "0%"
        }

        /* Charging Target */
        updateChargingTargetSection(charging)

        /* Charging Info */
        binding.content.chargingInfoHeader.setOnClickListener {
            toggleChargingInfoBody()
        }

        /* Departure plan */
        updateDeparturePlanSection(uiState, telematicState, isDataPrivacyEnabled)

        /* Charging mode */
        updateChargingModeSection(charging)

        /* DC Loudness */
        val dcLoudness = charging?.dcLoudness
        // A missing loudness shows "-"; otherwise its name comes from a string resource.
        if (dcLoudness != null) {
            binding.content.dcLoudness.setText(
                dcLoudness.loudnessNameRes,
            )
        } else {
            binding.content.dcLoudness.text = "-"
        }
        // charging setting guideline
        setChargingGuideLink()

        /* Charging Station Service Card */
        binding.content.chargingStationServiceCard.setOnClickListener {
            // Navigates to the charge station page only when a vehicle is loaded and can be
            // transformed.
            onChargingStationClick()
        }

        // Runs after all static texts are set, so the range and percentage animations start from
        // the values shown last time.
        updateChargingAnimationSection(uiItem)
    }

    companion object {
        /**
         * Argument keys read in onCreate: the vehicle vin and the flag that delays the first
         * startLSC.
         */
        const val KEY_VIN = "vin"
        const val KEY_IGNORE_FIRST_LSC = "ignoreFirstLastStatesCall"
    }
}
