/*
 * Drives the detail page of a telematics-connected vehicle: it refreshes vehicle state, shows it,
 * and sends remote commands. vehicleViewModel emits UiActions, and onReceiveUiAction turns them
 * into widget changes, mostly through updateVehicleState, which reads the latest data for the
 * current vin from garageStore. Remote commands start from the remote view's clicks and go to
 * vehicleViewModel. Unlock then passes through a confirm dialog and then biometric or PIN
 * verification, and the PIN screens report back through fragment results before Command.UnLock is
 * sent. Bird-view images come from birdViewModel, with downloads followed through WorkManager. The
 * fragment-level flags isManualRefresh, shouldShowPrivacyDisabledDialog and _chargingAnim carry
 * state between one refresh and the next.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dordarex.whisperschina.common.biometric.CryptographyManagerController
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.RemoteEvent
import com.dordarex.whisperschina.common.countly.addSegmentVehicle
import com.dordarex.whisperschina.common.countly.remote
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.baseview.VehicleNameView
import com.dordarex.whisperschina.core.base.ext.ToastParameter
import com.dordarex.whisperschina.core.base.ext.hidePageToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showPageToast
import com.dordarex.whisperschina.core.utilities.SHAUtil
import com.dordarex.whisperschina.core.utilities.getInternalDimensionSize
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.setTextColorRes
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.core.utilities.startNumberDanceAnimation
import com.dordarex.whisperschina.databinding.VehicleAlbumBinding
import com.dordarex.whisperschina.databinding.VehicleInfoBinding
import com.dordarex.whisperschina.databinding.VehicleRsaBinding
import com.dordarex.whisperschina.databinding.VehicleTelematicBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.getClimateStopSuccessToastRes
import com.dordarex.whisperschina.extensions.getConfirmEventEffect
import com.dordarex.whisperschina.extensions.getLastFormattedSyncTimestamp
import com.dordarex.whisperschina.extensions.getLoadingToastRes
import com.dordarex.whisperschina.extensions.getVinSHA256
import com.dordarex.whisperschina.extensions.numberFormat
import com.dordarex.whisperschina.home.garage.bev.departureplan.DeparturePlanHandler
import com.dordarex.whisperschina.home.garage.bev.departureplan.DeparturePlanReminderDialog
import com.dordarex.whisperschina.home.garage.dealer.VDPDealerView
import com.dordarex.whisperschina.home.garage.location.LSCVehicle
import com.dordarex.whisperschina.home.garage.pin.SetPinCodeConfirmDialog
import com.dordarex.whisperschina.home.garage.remote.RemoteErrorHandler
import com.dordarex.whisperschina.home.garage.remote.VehicleRemoteConfirmDialog
import com.dordarex.whisperschina.home.garage.service.WallBoxViewModel
import com.dordarex.whisperschina.model.bean.ChargingAnimData
import com.dordarex.whisperschina.model.bean.RemoteErrorInfo
import com.dordarex.whisperschina.service.wrcs.model.Command
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateErrorBean
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.ChargingStatus
import com.dordarex.whisperschina.service.wvcs.model.ClimateActivity
import com.dordarex.whisperschina.service.wvcs.model.DoorsStatus
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VinRole
import com.dordarex.whisperschina.service.wvcs.model.WindowsStatus
import com.dordarex.whisperschina.store.UserPrivacyStore
import com.dordarex.whisperschina.utils.PinCodeUtil
import com.dordarex.whisperschina.widget.ptr.PullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.ColorResources
import unnamed.DrawableResources
import unnamed.StringResources
import unnamed.ViewIds
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import kotlin.math.abs

/**
 * Vehicle detail screen for telematics vehicles that also acts as RemoteErrorHandler and
 * DeparturePlanHandler; most of the overrides at the end of the class only forward to those
 * handlers' own implementations.
 */
class TelematicVehicleFragment : BaseVehicleDetailFragment<VehicleTelematicBinding>(
    VehicleTelematicBinding::inflate
), RemoteErrorHandler, DeparturePlanHandler {
    /**
     * Set by pull-to-refresh and cleared on LoadingCompleted. While it is true, the Loading action
     * skips the health pill spinner and the sticky toast, because the pull-to-refresh header
     * already shows progress.
     */
    private var isManualRefresh: Boolean = false

    /**
     * Supplies the top-view vehicle bitmaps and tells the screen when new ones arrive or when a
     * download starts.
     */
    private val birdViewModel: VehicleBirdViewModel by viewModel()

    /**
     * Public view model whose wall box data is fetched each time the view resumes, once the
     * electric-vehicle service cards are set up.
     */
    val wallboxViewModel: WallBoxViewModel by viewModel()

    /**
     * Charging animation values kept across refreshes: getChargingAnim reads the previous end
     * values from it and then replaces it. It is cleared in onDestroy, not onDestroyView, so it
     * survives the view being recreated.
     */
    private var _chargingAnim: ChargingAnimData? = null

    /**
     * One-shot gate for the privacy popup. It starts true, is set back to true by pull-to-refresh
     * and by the refresh button, and is cleared when updateVehicleState shows the popup, so each
     * refresh request shows the popup at most once.
     */
    private var shouldShowPrivacyDisabledDialog: Boolean = true

    private var dataPrivacyDisabledDialog: NormalPopup? = null //隐私开关关闭弹框

    /**
     * Holds the reminder dialog that DeparturePlanHandler shows and manages.
     */
    override var departurePlanReminderDialog: DeparturePlanReminderDialog? = null

    /**
     * Replaced on every call to showVehicleDisabledDialog, which dismisses the previous instance
     * first so the dialogs never stack.
     */
    private var vehicleLocationDisabledDialog: NormalPopup? = null

    /**
     * Created in onCreate. authBiometric depends on it, so it must not run before onCreate.
     */
    private lateinit var cryptographyManagerController: CryptographyManagerController

    /**
     * Picks the menu variant from the telematic state. lmmEnabled must be exactly true: then role
     * PRIMARY gives SHOW_PRIMARY and any other role gives SHOW_SECOND. A missing state, or
     * lmmEnabled false or null, gives HIDE.
     */
    override fun managerRRIDMenu(): CommonVehicleDetailFragment.MenuRRIDType {
        val telematicState = garageStore.getTelematicStateByVin(vin)
        telematicState?.let {
            val lmmEnabled = it.lmmEnabled
            if (lmmEnabled == true) {
                return if (it.lmmRole == VinRole.PRIMARY)
                    CommonVehicleDetailFragment.MenuRRIDType.SHOW_PRIMARY
                else
                    CommonVehicleDetailFragment.MenuRRIDType.SHOW_SECOND
            }
        }
        return CommonVehicleDetailFragment.MenuRRIDType.HIDE
    }

    /**
     * This screen always reports the CDP button as enabled, whatever the vehicle state.
     */
    override fun cdpButtonStatus(): BaseVehicleDetailFragment.CDPButtonStatus =
        BaseVehicleDetailFragment.CDPButtonStatus.ENABLE

    /**
     * These getters expose the sub-bindings inside contentViewBinding to the base class, which
     * fills them in through its own setters such as setVehicleInfo.
     */
    override val albumBinding: VehicleAlbumBinding
        get() = contentViewBinding.album

    override val dealerView: VDPDealerView
        get() = contentViewBinding.dealers

    override val modelNameView: VehicleNameView
        get() = contentViewBinding.nameView

    override val rsaViewBinding: VehicleRsaBinding
        get() = contentViewBinding.rsa

    override val vehicleInfoViewBinding: VehicleInfoBinding
        get() = contentViewBinding.vehicleInfo

    /**
     * Biometric support is set up once per fragment instance, not per view, because it only needs
     * a Context and authBiometric uses it later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cryptographyManagerController = CryptographyManagerController()
        cryptographyManagerController.initBiometric(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Each step below needs the content binding that super has just inflated. The PIN result
     * listeners and the remote observers are registered here, so they exist before any remote
     * action can lead to those screens.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentViewBinding.vehicleView.showDivider(true)
        updateNameViewContainerLayoutParams()
        enableRefreshLayout()
        setListeners()
        setPinVerifyCallback()
        setRemoteUiActionObserve()
    }

    /**
     * The charging-animation cache is dropped only when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        _chargingAnim = null
    }

    /**
     * Runs before super so LSC polling and the remote event-status job stop while the view is
     * gone. dismissAllowingStateLoss lets the privacy dialog close even when the state has already
     * been saved.
     */
    override fun onDestroyView() {
        vehicleViewModel.stopLSC()
        vehicleViewModel.finishEventStatusJob()
        dataPrivacyDisabledDialog?.dismissAllowingStateLoss()
        dataPrivacyDisabledDialog = null
        super.onDestroyView()
    }

    /**
     * The review-order entry is shown only while an opportunity id exists. Its click listener is
     * set again each time the menu opens.
     */
    override fun showMenuDialog() {
        val opportunityId = vehicleViewModel.opportunityId
        if (opportunityId.value != null) {
            // 有订单
            menuBinding.buttonReviewOrderJourney.showUi()
        } else {
            menuBinding.buttonReviewOrderJourney.hideUi()
        }
        menuBinding.buttonReviewOrderJourney.setOnClickListener { onReviewOrderClick(it) }
        super.showMenuDialog()
    }

    /**
     * The base class handles the action first; actions not listed here fall through to the empty
     * else branch.
     */
    override fun onReceiveUiAction(uiAction: UiAction) {
        super.onReceiveUiAction(uiAction)
        when (uiAction) {
            // On Loading, the page always switches to placeholders and the climate button is
            // disabled. updateVehicleState, through updateClimateNowState, enables it again after
            // LoadingCompleted.
            BaseVehicleViewModel.LSCUiAction.Loading -> {
                if (!isManualRefresh) {
                    contentViewBinding.healthPill.setUpdating(true)
                    contentViewBinding.toastContainer.showPageToast(
                        getString(StringResources.vehicle_refresh_prompt),
                        ToastParameter.lsc.copy(autoDismissed = false)
                    )
                }

                vehicleInfoViewBinding.lastSyncTime.text = "-"
                // The empty argument fills the string's format slot, so the mileage field shows
                // only the updating wording.
                vehicleInfoViewBinding.mileage.text = getString(StringResources.vehicle_health_updating, "")
                vehicleInfoViewBinding.mileageUnit.visibility = View.GONE
                contentViewBinding.clickToRefreshBtn.visibility = View.GONE
                contentViewBinding.lsc.departurePlan.text =
                    getString(StringResources.vehicle_health_updating, "...")
                contentViewBinding.lsc.departurePlan.alpha = 0.5f
                contentViewBinding.lsc.departurePlanRightIcon.alpha = 0.5f
                contentViewBinding.lsc.remoteView.setClimateEnabled(false)
            }

            is BaseVehicleViewModel.LSCUiAction.LoadingCompleted -> {
                // Clearing the flag here means the next automatic refresh shows the pill spinner
                // and the toast again. The bird view is fetched again only after a successful
                // load, but the page is redrawn either way.
                isManualRefresh = false
                // The toast is hidden with the same non-auto-dismiss parameters used to show it
                // during Loading.
                contentViewBinding.toastContainer.hidePageToast(ToastParameter.lsc.copy(autoDismissed = false))
                contentViewBinding.healthPill.setUpdating(false)
                binding.refreshLayout.setRefreshCompleted()
                updateVehicleState()
                if (uiAction.isSuccess) {
                    fetchBirdView()
                }
            }
            BaseVehicleViewModel.LSCUiAction.Error -> {
                contentViewBinding.toastContainer.showPageToast(
                    getString(StringResources.fetching_vehicle_info_fail),
                    ToastParameter.lsc
                )
            }
            BaseVehicleViewModel.LSCUiAction.LocationError -> {
                contentViewBinding.toastContainer.showPageToast(
                    getString(StringResources.fetching_vehicle_location_info_fail),
                    ToastParameter.lsc
                )
            }
            BaseVehicleViewModel.LSCUiAction.FinishClimate -> {
                // A missing vehicle passes an empty vin to the resource lookup and a null model
                // name into the format arguments.
                val text = requireContext().getString(
                    Command.StopClimate.getClimateStopSuccessToastRes(
                        vehicleViewModel.vehicle.value?.vin ?: ""
                    ),
                    vehicleViewModel.vehicle.value?.modelName
                )
                contentViewBinding.toastContainer.showPageToast(text, ToastParameter.remote.copy(showSuccessIcon = true))
            }
            is BaseVehicleViewModel.RemoteUiAction.CommandCanceled -> {
                // With no telematic state the vehicle counts as electric here, so the electric
                // wording of the cancel dialog is used.
                val isElectricVehicle = garageStore.getTelematicStateByVin(vehicleViewModel.vehicle.value?.vin)
                    ?.isElectricVehicle ?: true
                showCommandCanceledDialog(requireContext(), parentFragmentManager, isElectricVehicle)
            }

            is BaseVehicleViewModel.RemoteUiAction.StopClimateInVehicle -> {
                // Same default as above: a missing telematic state picks the electric climate-stop
                // text.
                val isElectricVehicle = garageStore.getTelematicStateByVin(vehicleViewModel.vehicle.value?.vin)
                    ?.isElectricVehicle ?: true
                val text = if (isElectricVehicle) {
                    getString(StringResources.climate_now_stop_error_toast)
                } else {
                    getString(StringResources.oil_climate_now_stop_error_toast)
                }
                contentViewBinding.toastContainer.showPageToast(text, ToastParameter.remote.copy(showSuccessIcon = true))
            }

            is BaseVehicleViewModel.RemoteUiAction.RemoteConfirmPopup -> {
                // A popup action without a command is ignored.
                uiAction.command?.let { showRemoteConfirmDialog(it) }
            }

            is BaseVehicleViewModel.RemoteUiAction.PinSettings -> {
                goPinSettingFragment()
            }

            is BaseVehicleViewModel.RemoteUiAction.PinVerify -> {
                goPinVerifyFragment()
            }

            is BaseVehicleViewModel.RemoteUiAction.DeparturePlanReminderPopup -> {
                // The DeparturePlanHandler implementation shows the reminder, using this fragment
                // as host.
                showDeparturePlanReminderDialog(this, vehicleViewModel)
            }

            is BaseVehicleViewModel.RemoteUiAction.EnterDeparturePlan -> {
                enterDeparturePlan(this, vehicleViewModel)
            }

            else -> {}
        }
    }

    /**
     * Order matters: the bird view is bound first, then the remote, charging and departure
     * sections are shown or hidden from telematic capabilities, then the state is drawn,
     * remote-event polling starts and the service cards are set up.
     */
    override fun onVehicleChanged() {
        super.onVehicleChanged()
        setBirdView()
        updateVehicleTelematicState()
        updateVehicleState()
        checkRemoteRunning()
        initServiceCard()
    }

    override fun setModelName() {
        super.setModelName()
    }

    /**
     * Sync time and mileage start as placeholders; updateVehicleState fills them once state is
     * available.
     */
    override fun setVehicleInfo() {
        super.setVehicleInfo()
        vehicleInfoViewBinding.lastSyncTimeLayout.showUi()
        vehicleInfoViewBinding.lastSyncTime.text = "-"
        vehicleInfoViewBinding.mileageLayout.showUi()
        vehicleInfoViewBinding.mileageUnit.hideUi()
        vehicleInfoViewBinding.mileage.text = "-"
    }

    /**
     * The health pill is made INVISIBLE rather than GONE when a recall exists, so it keeps its
     * space in the layout while the recall pill takes its place.
     */
    override fun recallUpdate(exist: Boolean) {
        if (exist) {
            contentViewBinding.recallPill.showUi()
            contentViewBinding.healthPill.hideUi(View.INVISIBLE)
        } else {
            contentViewBinding.recallPill.hideUi()
            contentViewBinding.healthPill.showUi()
        }
    }

    /**
     * Pull-to-refresh marks the refresh as manual and sets the privacy-popup gate back to true
     * before restarting LSC, so the Loading handler sees the flag.
     */
    private fun enableRefreshLayout() {
        binding.refreshLayout.setRefreshingDescription(getString(StringResources.vehicle_manual_refresh_desc))
        binding.refreshLayout.setHeaderBackground(DrawableResources.bg_vehicle_top_gradient)
        binding.refreshLayout.isRefreshEnabled = true
        binding.refreshLayout.mRefreshListener = object : PullToRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                isManualRefresh = true
                shouldShowPrivacyDisabledDialog = true
                vehicleViewModel.restartLSC()
            }
        }
    }

    /**
     * Runs the polling block from loopRemoteEventStatus each time the fragment reaches RESUMED and
     * cancels it when it drops below RESUMED. The coroutine itself belongs to the view's lifecycle
     * scope.
     */
    private fun checkRemoteRunning() {
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, loopRemoteEventStatus(this@TelematicVehicleFragment))
        }
    }

    /**
     * Records an event only when the command has a confirm effect. The view name stays the same
     * for every command, and noMoreAsk becomes "Ticked" or "No ticked".
     */
    private fun commonConfirmedTracking(command: Command, noMoreAsk: Boolean) {
        val event = command.getConfirmEventEffect()
        event?.let {
            CountLyCommonEventBuilder.remote()
                .setViewName("remote:remote unlock confirm")
                .setEventEffect(it)
                .addSegments("noMoreAsk", if (noMoreAsk) "Ticked" else "No ticked")
                .addSegmentVehicle(vehicleViewModel.vehicle.value)
                .build().record()
        }
    }

    /**
     * Door and window status and steering side are used only when the vehicle's unionState is
     * Telematic. Otherwise the image is requested as left-hand drive with no door or window
     * overlay.
     */
    fun fetchBirdView() {
        val vehicleBean = vehicleViewModel.vehicle.value
        val modelCode = vehicleBean?.modelCode
        var isLeftSteering = true
        var doorsStatus: DoorsStatus? = null
        var windowsStatus: WindowsStatus? = null
        val telematicState = garageStore.getTelematicStateByVin(vehicleBean?.vin)
        if (telematicState?.unionState == UnionState.Telematic) {
            val vehicleState = garageStore.getVehicleStateByVin(vehicleBean?.vin)
            doorsStatus = vehicleState?.doors
            windowsStatus = vehicleState?.windows
            isLeftSteering = vehicleState?.isLeftSteering ?: true
        }
        birdViewModel.fetchBirdView(requireContext(), modelCode, isLeftSteering, doorsStatus, windowsStatus)
    }

    /**
     * Fetches wall box data again each time the fragment is resumed.
     */
    private fun fetchWallBox() {
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                wallboxViewModel.fetchWallBox()
            }
        }
    }

    /**
     * Draws the cached bitmaps at once with no animation, then redraws whenever birdViewModel
     * reports an update. BirdViewUpdated carries its own animation flag. A fresh fetch runs on
     * every resume.
     */
    private fun setBirdView() {
        contentViewBinding.vehicleView.setVehicle(vehicleViewModel.vehicle.value)
        contentViewBinding.vehicleView.onBirdViewImageChanged(birdViewModel.birdViewBitmap, false)
        contentViewBinding.vehicleView.onBirdViewBodyBackgroundImageChanged(birdViewModel.birdViewBodyBitmap)

        observeUiAction(birdViewModel) { action ->
            if (action is VehicleBirdViewModel.BirdViewUiAction.BirdViewUpdated) {
                contentViewBinding.vehicleView.onBirdViewImageChanged(
                    birdViewModel.birdViewBitmap,
                    action.animation
                )
            } else if (action is VehicleBirdViewModel.BirdViewUiAction.BirdViewBodyUpdated) {
                contentViewBinding.vehicleView.onBirdViewBodyBackgroundImageChanged(birdViewModel.birdViewBodyBitmap)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                fetchBirdView()
            }
        }
    }

    /**
     * Called with a unique work name whose download has succeeded. It uses the same vehicle-state
     * rule as fetchBirdView, so a non-Telematic unionState gives left-hand drive and no door or
     * window overlay.
     */
    private fun downLoadBirdSuccess(path: String) {
        val vehicleBean = vehicleViewModel.vehicle.value
        val telematicState = garageStore.getTelematicStateByVin(vehicleBean?.vin)
        val vehicleState = if (telematicState?.unionState == UnionState.Telematic) {
            garageStore.getVehicleStateByVin(vehicleBean?.vin)
        } else {
            null
        }

        val doors: DoorsStatus? = vehicleState?.doors
        val windows: WindowsStatus? = vehicleState?.windows
        val steering: Boolean = (vehicleState?.isLeftSteering ?: true)
        val context: Context = requireContext()
        birdViewModel.downLoadBirdSuccess(context, path, steering, doors, windows)
    }

    /**
     * Connects the page's click targets to their handlers; the vehicle image and the status text
     * share one handler.
     */
    private fun setListeners() {
        contentViewBinding.healthPill.setOnClickListener { onHealthPillClick() }
        contentViewBinding.lsc.rangeLayout.setOnClickListener { onRangeClick() }
        contentViewBinding.lsc.currentPosition.setOnClickListener { onCurrentPositionClick() }
        contentViewBinding.vehicleClickHolder.setOnClickListener { onVehicleStatusClick() }
        contentViewBinding.vehicleStatus.setOnClickListener { onVehicleStatusClick() }
        contentViewBinding.lsc.chargingStatusLayout.setOnClickListener { onChargingStatusClick() }
        contentViewBinding.lsc.departurePlanLayout.setOnClickListener { onDeparturePlanLayoutClick(it) }
        contentViewBinding.clickToRefreshBtn.setOnClickListener { onClickToRefreshButtonClick(it) }
        contentViewBinding.lsc.remoteView.onUnlockClick = View.OnClickListener { onUnlockClick() }
        contentViewBinding.lsc.remoteView.onLockClick = View.OnClickListener { onLockClick() }
        contentViewBinding.lsc.remoteView.onClimateNowClick = View.OnClickListener { onClimateNowClick() }
        contentViewBinding.recallPill.setOnClickListener { onRecallClick() }
        // When birdViewModel reports that a download has started, this observes the WorkManager
        // unique work with that name for as long as the view lives.
        observeUiAction(birdViewModel) { action ->
            if (action is VehicleBirdViewModel.BirdViewUiAction.BirdDownLoadStart) {
                // Apply the downloaded bird view once its download work has succeeded
                WorkManager.getInstance(requireContext())
                    .getWorkInfosForUniqueWorkLiveData(action.birdDirName)
                    .observe(viewLifecycleOwner) { list ->
                        for (info in list) {
                            // Runs on every emission of the list, so each SUCCEEDED entry calls
                            // downLoadBirdSuccess again whenever the LiveData delivers, for
                            // example when observation restarts.
                            if (info.state == WorkInfo.State.SUCCEEDED) {
                                downLoadBirdSuccess(action.birdDirName)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Both the PIN-verify and PIN-setup screens report through fragment results. Either success
     * sends the unlock and records a PIN authorization success. A missing key reads as false, so
     * nothing is sent.
     */
    private fun setPinVerifyCallback() {
        setFragmentResultListener("verifyResultKey") { _, result ->
            if (result.getBoolean("verifySuccess")) {
                Timber.d("pin verify callback, start to unlock command")
                vehicleViewModel.remoteControl(Command.UnLock)
                unlockAuthorizationTracking(false, true)
            }
        }

        setFragmentResultListener("pinSettingResultKey") { _, result ->
            if (result.getBoolean("pinSettingSuccess")) {
                Timber.d("pin setting callback, start to unlock command")
                vehicleViewModel.remoteControl(Command.UnLock)
                unlockAuthorizationTracking(false, true)
            }
        }
    }

    /**
     * Biometric unlock is tried only when both the fingerprint setting and the biometric PIN
     * preference are exactly true; null counts as off, which leads to the PIN screen.
     */
    private fun goPinVerifyFragment() {
        Timber.d("goPinVerifyFragment")
        if (UserPrivacyStore.finerPrintSetting == true && PinCodeUtil.getBiometricPinCode() == true) {
            authBiometric()
        } else {
            navToVerifyPinCode()
        }
    }

    /**
     * The model name goes to the PIN screen as an argument and may be null when no vehicle is
     * loaded.
     */
    private fun navToVerifyPinCode() {
        Timber.i("nav to VerifyPinCode fragment")
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                ViewIds.action_global_verifyPinCodeFragment,
                bundleOf("modelName" to vehicleViewModel.vehicle.value?.modelName)
            )
        }
    }

    /**
     * Opens PIN setup in first-time mode, then records that setup started, even though the user
     * has not finished yet.
     */
    private fun navigatePinSetting() {
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                ViewIds.action_garageDetailFragment_to_nav_pin_setting,
                bundleOf("pinFirstSetting" to true)
            )
        }
        CountLyCommonEventBuilder.remote()
            .setViewName("garage:vehicleDetail")
            .setEventEffect("remote pin setup started")
            .addSegmentVehicle(vehicleViewModel.vehicle.value)
            .build()
            .record()
    }

    /**
     * Callbacks run on the main executor, so they can touch the UI and the view model directly.
     * Success unlocks the vehicle, an error falls back to the PIN screen, and a rejected attempt
     * is only recorded because the prompt stays open.
     */
    private fun authBiometric() {
        Timber.i("try start biometric auth")
        val biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                // Every error code, including the user cancelling, leads to PIN entry rather than
                // ending the unlock flow.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    Timber.i("errorCode $errorCode")
                    navToVerifyPinCode()
                    super.onAuthenticationError(errorCode, errString)
                }

                // A non-matching attempt does not close the prompt, so the only action is to
                // record a Touch ID failure.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Timber.i("onAuthenticationFailed")
                    unlockAuthorizationTracking(true, false)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    vehicleViewModel.remoteControl(Command.UnLock)
                    unlockAuthorizationTracking(true, true)
                }
            })
        // Depends on initBiometric having run in onCreate. The "Touch ID" view event is recorded
        // as soon as the prompt is requested, before any result.
        cryptographyManagerController.authenticate(
            biometricPrompt, CryptographyManagerController.pinCodePromptInfo
        )
        CountCommonView(
            "remote", "remote:remote unlock authorization", "garage"
        ).addSegments(
            "authorizationType", "Touch ID"
        ).record()
    }

    /**
     * A non-null running command shows the loading state for that command; null hides the remote
     * toast. Remote result actions are collected in a separate restartable coroutine.
     */
    private fun setRemoteUiActionObserve() {
        vehicleViewModel.remoteControlRunning.observe(viewLifecycleOwner) {
            onRemoteCommandLoading(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Remote command results are collected only while the view is at least STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED, observeRemoteUiActions(this@TelematicVehicleFragment))
        }
    }

    /**
     * type true means biometric ("Touch ID") and false means PIN; isSuccess chooses the result
     * segment.
     */
    private fun unlockAuthorizationTracking(type: Boolean, isSuccess: Boolean) {
        CountLyCommonEventBuilder.remote()
            .setViewName("remote:remote unlock authorization")
            .setEventEffect("remote unlock authorized")
            .addSegments(
                "authorizationType", if (type) "Touch ID" else "Pin"
            )
            .addSegments(
                "authorizationResult", if (isSuccess) "Success" else "Failure"
            )
            .addSegmentVehicle(vehicleViewModel.vehicle.value)
            .build()
            .record()
    }

    /**
     * Without a loaded vehicle no dialog appears. On confirm, UnLock goes through biometric or PIN
     * verification instead of being sent at once, while any other command is sent directly. The
     * tick state is recorded either way.
     */
    private fun showRemoteConfirmDialog(command: Command) {
        vehicleViewModel.vehicle.value?.let {
            VehicleRemoteConfirmDialog.create(it, command).apply {
                onCheckNow = { check: Boolean ->
                    if (command == Command.UnLock) {
                        goPinVerifyFragment()
                    } else {
                        vehicleViewModel.remoteControl(command)
                    }
                    commonConfirmedTracking(command, check)
                }
            }.show(parentFragmentManager, "RemoteControlDialog")
        }
    }

    /**
     * Shows the set-PIN confirmation and goes to PIN setup only if the user confirms.
     */
    private fun goPinSettingFragment() {
        SetPinCodeConfirmDialog.showSetPinCodeConfirmDialog(requireContext(), parentFragmentManager) {
            navigatePinSetting()
        }
    }

    /**
     * The dialog is shown through childFragmentManager, so it is tied to this fragment and not to
     * its parent.
     */
    private fun showVehicleDisabledDialog() {
        vehicleLocationDisabledDialog?.dismiss()
        vehicleLocationDisabledDialog = NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResources.vehicle_location_not_open))
            .setDescription(getString(StringResources.vehicle_location_not_open_desc))
            .setShowCancelBtn(false)
            .setShowConfirmBtn(true)
            .setConfirmBtn(getString(StringResources.already_known))
            .setShowLogo(false)
        vehicleLocationDisabledDialog?.show(childFragmentManager, "vehicleDisabled")
    }

    /**
     * Shows the privacy-disabled explanation and records that it was shown each time. With no
     * telematic state the vehicle counts as non-electric here, so the fuel-vehicle description is
     * used.
     */
    private fun showDataPrivacyPopup() {
        val isElectric = garageStore.getTelematicStateByVin(vin)?.isElectricVehicle ?: false
        dataPrivacyDisabledDialog?.dismiss()
        dataPrivacyDisabledDialog = NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResources.vehicle_service_privacy_disabled_title))
            .setDescription(
                getString(
                    if (isElectric) {
                        StringResources.vehicle_service_privacy_disabled_description
                    } else {
                        StringResources.vehicle_service_privacy_disabled_oil_description
                    }
                )
            )
            .setShowCancelBtn(false)
            .setShowConfirmBtn(true)
            .setConfirmBtn(getString(StringResources.already_known))
            .setShowLogo(false)
        dataPrivacyDisabledDialog?.show(childFragmentManager, "dataPrivacyDialog")
        val vehicle = vehicleViewModel.vehicle.value
        CountLyCommonEventBuilder(
            "lastStateCall",
            "lastStateCall",
            "garage",
            "garage:vehicleDetail",
            "Show data privacy or GPS off pop up"
        )
            .addSegments("ModelName", vehicle?.modelName)
            .addSegments("ModelCode", vehicle?.modelCode)
            .addSegments("vin", vehicle?.getVinSHA256())
            .build()
            .record()
    }

    /**
     * Pushes the name view below the status bar by setting its top margin to the system status bar
     * height. The params must be assigned back for the change to take effect, and the cast
     * requires a ConstraintLayout parent.
     */
    private fun updateNameViewContainerLayoutParams() {
        contentViewBinding.nameViewContainer.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                requireContext().resources.getInternalDimensionSize("status_bar_height")
            it.layoutParams = layoutParams
        }
    }

    /**
     * Redraws every state-driven widget from garageStore for the current vin and returns at once
     * when no vehicle is loaded. When the vehicle state's isDataPrivacyEnabled flag is true, the
     * charging and departure fields turn to dimmed placeholders and the refresh button replaces
     * the status text.
     */
    private fun updateVehicleState() {
        val vehicle = vehicleViewModel.vehicle.value ?: return
        val vehicleState = garageStore.getVehicleStateByVin(vehicle.vin)
        contentViewBinding.healthPill.updateVehicleState(vehicleState)
        // The formatter gets "-" as its own fallback, and a missing vehicle state also ends in
        // "-".
        vehicleInfoViewBinding.lastSyncTime.text = vehicleState?.getLastFormattedSyncTimestamp(
            requireContext(),
            "-",
            getString(StringResources.vehicle_health_sync_time_suffix),
            false
        ) ?: "-"

        // toInt() drops any fractional part of the stored range. A null range gives "-" at 0.3
        // alpha and also stops the number animation further down.
        val kilometer = garageStore.getRemainingRangeByVin(vehicle.vin)?.toInt()
        if (kilometer != null) {
            contentViewBinding.lsc.range.text = kilometer.toString()
            contentViewBinding.lsc.range.alpha = 1.0f
            contentViewBinding.lsc.rangeUnit.alpha = 1.0f
        } else {
            contentViewBinding.lsc.range.text = "-"
            contentViewBinding.lsc.range.alpha = 0.3f
            contentViewBinding.lsc.rangeUnit.alpha = 0.3f
        }
        // The range turns red only when isLowBattery() is true; a missing state leaves it white.
        contentViewBinding.lsc.range.setTextColorRes(
            if (vehicleState?.isLowBattery() == true) {
                ColorResources.rr_oops_red
            } else {
                ColorResources.rr_white
            }
        )
        val mileageKm = vehicleState?.mileageKm
        if (mileageKm != null) {
            vehicleInfoViewBinding.mileage.text = mileageKm.numberFormat()
            vehicleInfoViewBinding.mileageUnit.visibility = View.VISIBLE
        } else {
            vehicleInfoViewBinding.mileage.text = "-"
            vehicleInfoViewBinding.mileageUnit.visibility = View.GONE
        }

        // Fully opaque only when GPS is enabled for the vin, the state exists, tracking is enabled
        // and a location is known; any missing condition gives 0.3.
        contentViewBinding.lsc.currentPosition.alpha =
            if (garageStore.checkGPSEnabledByVin(vehicle.vin)
                && vehicleState != null && vehicleState.isVehicleTrackingEnable() && vehicleState.location != null
            ) {
                1.0f
            } else {
                0.3f
            }

        // The refresh button and the status text are mutually exclusive: the button shows when
        // there is no state or isDataPrivacyEnabled is true, and the status text shows otherwise.
        contentViewBinding.clickToRefreshBtn.visibility =
            if (vehicleState != null && !vehicleState.isDataPrivacyEnabled) {
                View.GONE
            } else {
                View.VISIBLE
            }

        contentViewBinding.vehicleStatus.visibility = if (vehicleState != null && !vehicleState.isDataPrivacyEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The overall status decides the color: warning when risky, otherwise the 60% white. The
        // cast requires vehicleStatus's current child to be a TextView.
        val vehicleStatus = vehicleViewModel.getOverallStatus(requireContext())
        contentViewBinding.vehicleStatus.setText(vehicleStatus.desc)
        (contentViewBinding.vehicleStatus.currentView as TextView)
            .setTextColor(
                if (vehicleStatus.isRisky) {
                    resources.getColor(ColorResources.warning, null)
                } else {
                    resources.getColor(ColorResources.fff_60, null)
                }
            )
        contentViewBinding.vehicleView.setVehicle(vehicle)
        val charging = vehicleState?.charging
        if (vehicleState != null && !vehicleState.isDataPrivacyEnabled) {
            contentViewBinding.lsc.chargingStatus.text = getChargingStatus(charging?.chargingStatus)
            contentViewBinding.lsc.chargingStatus.alpha = 1.0f
            contentViewBinding.lsc.chargingStatusRightIcon.alpha = 1.0f
        } else {
            contentViewBinding.lsc.chargingStatus.text = "-"
            contentViewBinding.lsc.chargingStatus.alpha = 0.5f
            contentViewBinding.lsc.chargingStatusRightIcon.alpha = 0.5f
        }

        if (vehicleState != null && !vehicleState.isDataPrivacyEnabled) {
            //启用
            contentViewBinding.lsc.departurePlan.alpha = 1.0f
            contentViewBinding.lsc.departurePlanRightIcon.alpha = 1.0f
            // Plain let, not ?.let, so a null plan still reaches isNullOrEmpty: both null and ""
            // show the set-up prompt.
            contentViewBinding.lsc.departurePlan.text = charging?.departurePlan.let {
                if (it.isNullOrEmpty()) {
                    getString(StringResources.departure_plan_setting_now)
                } else {
                    it
                }
            }
        } else {
            contentViewBinding.lsc.departurePlan.alpha = 0.5f
            contentViewBinding.lsc.departurePlanRightIcon.alpha = 0.5f
            contentViewBinding.lsc.departurePlan.text = "-"
        }
        // Runs on every redraw and replaces the cached animation data. The animation plays only
        // when the cached end range is positive after truncation, so an endKm of 0.5 becomes 0 and
        // nothing animates. The range number animates only when a range is known.
        val chargingAnim = getChargingAnim(vehicle)
        if (chargingAnim.endKm.toLong() > 0) {
            kilometer?.let {
                contentViewBinding.lsc.range.startNumberDanceAnimation(
                    chargingAnim.startKm,
                    chargingAnim.endKm,
                    chargingAnim.duration
                )
            }
            contentViewBinding.vehicleView.startAnimation(chargingAnim)
        }

        // Sets the fan and the climate button again, which undoes the disabled state set during
        // Loading.
        updateClimateNowState()

        // Show privacy popup after LSC finished
        garageStore.getVehicleStateByVin(vehicle.vin)?.let { state ->
            if (state.isDataPrivacyEnabled && shouldShowPrivacyDisabledDialog) {
                shouldShowPrivacyDisabledDialog = false
                showDataPrivacyPopup()
            }
        }
    }

    /**
     * Each section is shown only when its capability flag is exactly true, so a missing telematic
     * state hides the remote, charging-status and departure-plan sections together.
     */
    private fun updateVehicleTelematicState() {
        val vehicle = vehicleViewModel.vehicle.value
        val telematicState = garageStore.getTelematicStateByVin(vehicle?.vin)
        val supportRemote = telematicState?.isRemoteCommandsEnabled == true
        val supportChargingStatus = telematicState?.isChargingStatusEnabled == true
        val supportDeparturePlan = telematicState?.isDeparturePlanEnabled == true
        if (supportRemote) {
            contentViewBinding.lsc.remoteView.visibility = View.VISIBLE
        } else {
            contentViewBinding.lsc.remoteView.visibility = View.GONE
        }
        if (supportChargingStatus) {
            contentViewBinding.lsc.chargingStatusLayout.visibility = View.VISIBLE
        } else {
            contentViewBinding.lsc.chargingStatusLayout.visibility = View.GONE
        }
        if (supportDeparturePlan) {
            contentViewBinding.lsc.departurePlanLayout.visibility = View.VISIBLE
        } else {
            contentViewBinding.lsc.departurePlanLayout.visibility = View.GONE
        }
    }

    /**
     * Public so other callers can refresh the climate button. The fan animation follows whether
     * climate activity is ACTIVE, and the climate button is enabled only when state exists and
     * isDataPrivacyEnabled is false.
     */
    fun updateClimateNowState() {
        val vehicle = vehicleViewModel.vehicle.value
        val vehicleState = garageStore.getVehicleStateByVin(vehicle?.vin)
        val remote = contentViewBinding.lsc.remoteView
        if (vehicleState?.climateControls?.activity == ClimateActivity.ACTIVE) {
            remote.startFanRunning()
        } else {
            remote.stopFanRunning()
        }
        if (vehicleState == null || vehicleState.isDataPrivacyEnabled) {
            remote.setClimateEnabled(false)
        } else {
            remote.setClimateEnabled(true)
        }
    }

    /**
     * Builds new animation data and caches it. The cached end values and loaded flag are kept,
     * while the current battery level and range become the start values. Duration is |start − end|
     * × 15 + 500 ms: with the level at 80 and no cache (end 0), that gives 80 × 15 + 500 = 1700
     * ms.
     */
    private fun getChargingAnim(vehicle: VehicleBean): ChargingAnimData {
        val vehicleState = garageStore.getVehicleStateByVin(vehicle.vin)
        val endLevelPercent = _chargingAnim?.endLevelPercent ?: 0
        val startLevelPercent = vehicleState?.charging?.chargingLevelHvPercent?.toInt() ?: 0
        val levelDistance = abs(startLevelPercent - endLevelPercent)
        // 默认耗时 500
        val duration = (levelDistance * 15) + 500L
        val endKm: Number = _chargingAnim?.endKm ?: 0
        val startKm: Number = garageStore.getRemainingRangeByVin(vehicle.vin) ?: 0

        _chargingAnim = ChargingAnimData(
            _chargingAnim?.loaded ?: false,
            endKm,
            startKm,
            endLevelPercent,
            startLevelPercent,
            duration
        )
        // The cast cannot fail because the field was assigned just above.
        return _chargingAnim as ChargingAnimData
    }

    /**
     * Maps the five known charging states to text; null and any other value show "-".
     */
    private fun getChargingStatus(chargingStatus: ChargingStatus?): String {
        return when (chargingStatus) {
            ChargingStatus.UNPLUGGED -> getString(StringResources.vehicle_detail_charging_unplugged)

            ChargingStatus.PLUGGED_IN -> getString(StringResources.vehicle_detail_charging_plugged_in)

            ChargingStatus.CHARGING_INTERRUPTED -> getString(StringResources.vehicle_detail_charging_interrupted)

            ChargingStatus.CHARGING -> getString(StringResources.vehicle_detail_charging_charging)

            ChargingStatus.CHARGING_COMPLETED -> getString(StringResources.vehicle_detail_charging_completed)

            else -> "-"
        }
    }

    /**
     * Opens the health page on tab 1 only when vehicle state exists, isDataPrivacyEnabled is false
     * and the vehicle is not refreshing; otherwise the tap does nothing.
     */
    private fun onHealthPillClick() {
        vehicleViewModel.vehicle.value?.let { vehicleBean ->
            garageStore.getVehicleStateByVin(vehicleBean.vin)?.let { vehicleState ->
                if (!vehicleState.isDataPrivacyEnabled && !vehicleBean.isRefreshing) {
                    with(NavControllerExtension) {
                        findNavController().navigateSafe(
                            ViewIds.vehicle_health_status_fragment,
                            bundleOf(
                                "vin" to vehicleBean.vin,
                                "entrance" to "DetailPill",
                                "TargetTab" to 1
                            )
                        )
                    }
                    GarageEvent.LSCEvent.TapHealthPill(
                        "garage:vehicleDetail",
                        garageStore.getTelematicStateByVin(vehicleBean.vin)?.hmiVersion,
                        "vehicle detail",
                        vehicleBean
                    ).record()
                }
            }
        }
    }

    /**
     * Same destination as the health pill but on tab 0. It is not blocked while refreshing, and it
     * records the overall status with the visit.
     */
    private fun onVehicleStatusClick() {
        vehicleViewModel.vehicle.value?.let { vehicleBean ->
            garageStore.getVehicleStateByVin(vehicleBean.vin)?.let { vehicleState ->
                if (!vehicleState.isDataPrivacyEnabled) {
                    with(NavControllerExtension) {
                        findNavController().navigateSafe(
                            ViewIds.vehicle_health_status_fragment,
                            bundleOf(
                                "vin" to vehicleBean.vin,
                                "entrance" to "DetailPill",
                                "TargetTab" to 0,
                            )
                        )
                    }
                    GarageEvent.LSCEvent.EnterMotorCarStatus(
                        hmiVersion = garageStore.getTelematicStateByVin(vehicleBean.vin)?.hmiVersion,
                        vehicle = vehicleBean,
                        overallStatus = vehicleViewModel.getOverallStatus(requireContext())
                    ).record()
                }
            }
        }
    }

    private fun initRSACard() {
        contentViewBinding.rsaBtn.setOnClickListener { onRsaClick() }
    }

    /**
     * A missing telematic state counts as non-electric. Electric vehicles get the combined
     * RSA/user-guide and wall-box/charging-station rows, and the standalone RSA card and the
     * RSA/charging-station row are hidden. Non-electric vehicles hide both combined rows and the
     * RSA/charging-station row.
     */
    private fun initServiceCard() {
        val wallboxTelematicState = garageStore.getTelematicStateByVin(vehicleViewModel.vehicle.value?.vin)
        if (wallboxTelematicState?.isElectricVehicle == true) {
            contentViewBinding.rsaUserguideLayout.showUi()
            contentViewBinding.wallboxChargestationLayout.showUi()
            initRSACard()
            initUserGuideCard()
            initWallboxServiceCard()
            initNewChargingStationCard()
            rsaViewBinding.root.hideUi()
            contentViewBinding.rsaChargestationLayout.root.hideUi()
        } else {
            contentViewBinding.rsaUserguideLayout.hideUi()
            contentViewBinding.wallboxChargestationLayout.hideUi()
            contentViewBinding.rsaChargestationLayout.root.hideUi()
        }
    }

    private fun initNewChargingStationCard() {
        contentViewBinding.chargingStationBtn.setOnClickListener {
            onChargingStationClick()
        }
    }

    private fun initUserGuideCard() {
        contentViewBinding.userManualBtn.setOnClickListener { onUserGuideClick(it) }
    }

    /**
     * Each run also starts another wall box fetch loop tied to the view lifecycle.
     */
    private fun initWallboxServiceCard() {
        contentViewBinding.wallboxBtn.setTitle(getString(StringResources.service_collection_wall_box))
        contentViewBinding.wallboxBtn.setOnClickListener { view ->
            onWallboxClick(view)
        }
        fetchWallBox()
    }

    /**
     * Closes the menu first. Navigation and tracking happen only when an opportunity id exists,
     * and the id is hashed with SHAUtil before it goes into the event.
     */
    private fun onReviewOrderClick(view: View) {
        menuGarageDialog?.close()
        vehicleViewModel.opportunityId.value?.let { id ->
            with(NavControllerExtension) {
                findNavController().navigateSafe(
                    "order/order_review",
                    bundleOf(
                        "opportunityId" to id
                    )
                )
            }
            CountLyCommonEventBuilder(
                "orderConfirmation",
                "garage",
                "garage",
                "garage:menuPopup",
                "Enter garage:orderReview"
            )
                .addSegments("OpportunityID", SHAUtil.shaEncrypt(id))
                .addSegments("modelName", vehicleViewModel.vehicle.value?.modelName)
                .addSegments("modelCode", vehicleViewModel.vehicle.value?.modelCode)
                .build()
                .record()
        }
    }

    /**
     * Navigation needs both a loaded vehicle and a non-null result from LSCVehicle.transform;
     * otherwise the tap is ignored.
     */
    private fun onChargingStationClick() {
        vehicleViewModel.vehicle.value
            ?.let { vehicleBean ->
                LSCVehicle.transform(vehicleBean)?.let {
                    with(NavControllerExtension) {
                        findNavController().navigateSafe(
                            ViewIds.nav_charge_station,
                            bundleOf(
                                "vehicle" to it,
                                "viewName" to "garage:vehicleDetail"
                            )
                        )
                    }
                }
            }
    }

    /**
     * Opens charging details only when state exists, isDataPrivacyEnabled is false, and both LSC
     * and charging status are enabled for the vin.
     */
    private fun onChargingStatusClick() {
        vehicleViewModel.vehicle.value?.let { vehicleBean ->
            garageStore.getVehicleStateByVin(vehicleBean.vin)?.let { vehicleState ->
                if (!vehicleState.isDataPrivacyEnabled && garageStore.checkLSCEnabledByVin(vehicleBean.vin) &&
                    garageStore.checkChargingStatusEnabledByVin(vehicleBean.vin)
                ) {
                    with(NavControllerExtension) {
                        findNavController().navigateSafe(
                            ViewIds.chargingStatusDetailFragment,
                            bundleOf(
                                "vin" to vehicleBean.vin
                            )
                        )
                    }
                    recordEnterChargingStatus(vehicleBean)
                }
            }
        }
    }

    /**
     * Same conditions as the charging-status tap, but the capabilities are checked before the
     * state lookup. The return inside the inline let leaves onRangeClick itself.
     */
    private fun onRangeClick() {
        vehicleViewModel.vehicle.value?.let { vehicleBean ->
            if (!garageStore.checkChargingStatusEnabledByVin(vehicleBean.vin) || !garageStore.checkLSCEnabledByVin(vehicleBean.vin)) {
                return
            }
            garageStore.getVehicleStateByVin(vehicleBean.vin)?.let { vehicleState ->

                if (!vehicleState.isDataPrivacyEnabled) {
                    with(NavControllerExtension) {
                        findNavController().navigateSafe(
                            ViewIds.chargingStatusDetailFragment,
                            bundleOf(
                                "vin" to vehicleBean.vin
                            )
                        )
                    }
                    recordEnterChargingStatus(vehicleBean)
                }
            }
        }
    }

    /**
     * The Entrance segment is "VehicleRange" for both callers, and the vin is sent only as its
     * SHA-256 form.
     */
    private fun recordEnterChargingStatus(vehicle: VehicleBean) {
        CountLyCommonEventBuilder(
            "CharingStatus",
            "charging",
            "garage",
            "garage:vehicleDetail",
            "Enter charging status page"
        )
            .addSegments("Entrance", "VehicleRange")
            .addSegments("modelName", vehicle.modelName)
            .addSegments("modelCode", vehicle.modelCode)
            .addSegments("vin", vehicle.getVinSHA256())
            .addSegments("HMI", garageStore.getTelematicStateByVin(vehicle.vin)?.hmiVersion)
            .build()
            .record()
    }

    /**
     * Records the RSA entry before navigating. The vin argument may be null when no vehicle is
     * loaded.
     */
    private fun onRsaClick() {
        GarageEvent.EnterRSA().record()
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                ViewIds.roadsideAssistantFragment,
                bundleOf(
                    "vin" to vehicleViewModel.vehicle.value?.vin,
                    "fromGarageDetail" to true
                )
            )
        }
    }

    private fun onUserGuideClick(v: View) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(ViewIds.nav_tutorial)
        }
        CountLyCommonEventBuilder(
            "tutorial video",
            "garage",
            "garage",
            "garage:vehicleDetail",
            "enter tutorial list"
        )
            .addSegments("entrance", "Vehicle detail page")
            .addSegments("videoGroup", "user_guide")
            .build()
            .record()
    }

    private fun onWallboxClick(v: View) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                ViewIds.nav_wallBox,
                bundleOf("from" to "garage:vehicleDetail")
            )
        }
    }

    /**
     * Checks in order: isDataPrivacyEnabled true shows the privacy popup; GPS off does nothing;
     * tracking disabled shows the location dialog; no location shows the fetch-failure toast;
     * otherwise it opens the vehicle finder and records the visit.
     */
    private fun onCurrentPositionClick() {
        vehicleViewModel.vehicle.value?.let { vehicleBean ->
            garageStore.getVehicleStateByVin(vehicleBean.vin)?.let { vehicleState ->
                if (vehicleState.isDataPrivacyEnabled) {
                    showDataPrivacyPopup()
                } else if (garageStore.checkGPSEnabledByVin(vehicleBean.vin)) {
                    if (!vehicleState.isVehicleTrackingEnable()) {
                        showVehicleDisabledDialog()
                        // Non-local return from the inline let, so nothing after it in this method
                        // runs.
                        return
                    }
                    val location = vehicleState.location
                    if (location != null) {
                        with(NavControllerExtension) {
                            findNavController().navigateSafe(
                                ViewIds.vehicleFinderFragment,
                                bundleOf(
                                    "vin" to vehicleBean.vin,
                                    "fullModelName" to vehicleBean.fullModelName,
                                    "vehicleLocation" to location,
                                    "entrance" to "Vehicle finder in VDP"
                                )
                            )
                        }
                        CountLyCommonEventBuilder(
                            "Locating",
                            "map",
                            "garage",
                            "garage:vehicleDetail",
                            "Enter map:Locating"
                        )
                            .addSegments("Entrance", "Vehicle finder")
                            .addSegments("ModelCode", vehicleBean.modelCode)
                            .addSegments("ModelName", vehicleBean.modelName)
                            .addSegments("vin", vehicleBean.getVinSHA256())
                            .addSegments("HMI", garageStore.getTelematicStateByVin(vehicleBean.vin)?.hmiVersion)
                            .build()
                            .record()
                    } else {
                        contentViewBinding.toastContainer.showPageToast(
                            getString(StringResources.fetching_vehicle_location_info_fail),
                            ToastParameter.lsc
                        )
                    }
                }
            }
        }
    }

    /**
     * Ignored while the vin is missing or the vehicle is refreshing. When isDataPrivacyEnabled is
     * false the tap goes to the health page, which checks its own conditions again; otherwise it
     * goes to the recall health page.
     */
    private fun onRecallClick() {
        vehicleViewModel.vehicle.value?.let { vehicleBean ->
            val vin = vehicleBean.vin
            if (vin == null || vehicleBean.isRefreshing) return
            garageStore.getVehicleStateByVin(vin)?.let { vehicleState ->
                if (!vehicleState.isDataPrivacyEnabled) {
                    onHealthPillClick()
                } else {
                    pushToRecallHealth()
                }
            }
        }
    }

    /**
     * Sets the privacy-popup gate back to true but leaves isManualRefresh false, so the Loading
     * action shows the pill spinner and the sticky toast.
     */
    private fun onClickToRefreshButtonClick(v: View) {
        shouldShowPrivacyDisabledDialog = true
        vehicleViewModel.restartLSC()
    }

    private fun onDeparturePlanLayoutClick(v: View) {
        onDeparturePlanClick(this, vehicleViewModel)
    }

    /**
     * Hands the lock request to vehicleViewModel and records that it was requested, with the HMI
     * version; what follows is up to the view model.
     */
    private fun onLockClick() {
        vehicleViewModel.onLockClick(requireContext())
        CountLyCommonEventBuilder.remote()
            .setViewName("garage:vehicleDetail")
            .setEventEffect("remote lock requested")
            .addSegmentVehicle(vehicleViewModel.vehicle.value)
            .addSegments("HMI", garageStore.getTelematicStateByVin(vehicleViewModel.vehicle.value?.vin)?.hmiVersion)
            .build().record()
    }

    /**
     * Same pattern as lock; when the unlock later needs confirmation, it comes back as a
     * RemoteConfirmPopup action.
     */
    private fun onUnlockClick() {
        vehicleViewModel.onUnlockClick(requireContext())
        CountLyCommonEventBuilder.remote()
            .setViewName("garage:vehicleDetail")
            .setEventEffect("remote unlock requested")
            .addSegmentVehicle(vehicleViewModel.vehicle.value)
            .addSegments("HMI", garageStore.getTelematicStateByVin(vehicleViewModel.vehicle.value?.vin)?.hmiVersion)
            .build().record()
    }

    private fun onClimateNowClick() {
        vehicleViewModel.onClimateNowClick(requireContext())
    }

    /**
     * A non-null command shows its loading state and a sticky toast formatted with the model name;
     * null hides the remote toast.
     */
    private fun onRemoteCommandLoading(command: Command?) {
        if (command != null) {
            contentViewBinding.lsc.remoteView.startLoading(command)
            val text = requireContext().getString(
                command.getLoadingToastRes(),
                vehicleViewModel.vehicle.value?.modelName
            )
            contentViewBinding.toastContainer.showPageToast(text, ToastParameter.remote.copy(autoDismissed = false))
        } else {
            contentViewBinding.toastContainer.hidePageToast(ToastParameter.remote)
        }
    }

    /**
     * Opens the departure plan through the handler, then records the entry from the vehicle detail
     * page.
     */
    override fun enterDeparturePlan(fragment: Fragment, model: VehicleViewModel) {
        super.enterDeparturePlan(fragment, model)
        RemoteEvent.EnterDeparturePlan(
            "garage:vehicleDetail",
            "Vehicle Detail Page",
            model.vehicle.value
        ).record()
    }

    /**
     * The overrides from here on pass their arguments unchanged to the RemoteErrorHandler or
     * DeparturePlanHandler implementations.
     */
    override fun showDeparturePlanReminderDialog(fragment: Fragment, model: VehicleViewModel) {
        super.showDeparturePlanReminderDialog(fragment, model)
    }

    override fun onDeparturePlanClick(fragment: Fragment, model: VehicleViewModel) {
        super.onDeparturePlanClick(fragment, model)
    }

    override fun showConnectionErrorDialog(context: Context, manager: FragmentManager) {
        super.showConnectionErrorDialog(context, manager)
    }

    override fun showEventCommonError(context: Context, manager: FragmentManager) {
        super.showEventCommonError(context, manager)
    }

    override fun showCommandCanceledDialog(context: Context, manager: FragmentManager, isElectricVehicle: Boolean) {
        super.showCommandCanceledDialog(context, manager, isElectricVehicle)
    }

    override fun showServerUnavailableDialog(context: Context, manager: FragmentManager, command: Command?, retry: (Command?) -> Unit) {
        super.showServerUnavailableDialog(context, manager, command, retry)
    }

    override fun showEventErrorDialog(context: Context, manager: FragmentManager, bean: RemoteEventStateErrorBean) {
        super.showEventErrorDialog(context, manager, bean)
    }

    override fun addAndScheduleTask(context: Context, manager: FragmentManager, bean: RemoteErrorInfo) {
        super.addAndScheduleTask(context, manager, bean)
    }
}
