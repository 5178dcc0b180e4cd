/*
 * Base screen for one vehicle's detail page, built on CommonVehicleDetailFragment and acting as
 * its CoverSettingHandler. It builds the album grid from images cached in garageStore for the
 * current VIN and refreshes them through a lifecycle-bound fetch job. It then shows a loading,
 * empty or filled state from album UI actions sent by vehicleViewModel. Cover actions come from an
 * activity-scoped coverViewModel, dealer actions from a fragment-scoped dealerViewModel, and
 * telematic actions can replace this page with the detail destination that fits the vehicle's
 * state. Picture selection and camera-crop results come back through onActivityResult and trigger
 * an album refetch or the onVehicleImageChanged hook.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.example.myjetpackapplication.extensions.tabName
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.common.glide.GlideEngine
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.dordarex.whisperschina.common.permission.PictureSelectorPermissionInterceptorListener
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.BlackToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.setOnWhispersClickListener
import com.dordarex.whisperschina.core.utilities.setTextColorRes
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.VehicleAlbumBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.getSecurityVin
import com.dordarex.whisperschina.extensions.getVinSHA256
import com.dordarex.whisperschina.extensions.view.launchPermissions
import com.dordarex.whisperschina.feature.gift.toCDGiftIntro
import com.dordarex.whisperschina.feature.gift.util.CDGiftCountLy
import com.dordarex.whisperschina.home.chat.MeGarageLayoutResourceListener
import com.dordarex.whisperschina.home.chat.util.GalleryStyleUtil
import com.dordarex.whisperschina.home.garage.album.SimpleAlbumImageAdapter
import com.dordarex.whisperschina.home.garage.cover.CoverSettingHandler
import com.dordarex.whisperschina.home.garage.cover.VehicleCoverViewModel
import com.dordarex.whisperschina.home.garage.dealer.VDPDealerViewModel
import com.dordarex.whisperschina.home.garage.picture.TiffFilterListener
import com.dordarex.whisperschina.home.garage.picture.WhispersPictureSelectorActivity
import com.dordarex.whisperschina.home.garage.vehicle.CommonVehicleDetailFragment.MenuRRIDType
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wcontentcs.model.VehicleCDGiftStatus
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.AlbumImage
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.uikit.compose.widget.ToolTip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import com.dordarex.whisperschina.R
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.engine.CropFileEngine
import com.dordarex.whisperschina.common.forResult
import androidx.viewbinding.ViewBinding
import java.io.File
import kotlin.math.min

/**
 * Subclasses supply the content binding inflater and albumBinding, and can override open hooks
 * such as onVehicleImageChanged, onReceiveUiAction, onInvitationUpdate, recallUpdate and
 * cdpButtonStatus, which do nothing or return HIDDEN here.
 */
abstract class BaseVehicleDetailFragment<T : ViewBinding>(
    private val contentInflate: (LayoutInflater, ViewGroup?, Boolean) -> T,
) : CommonVehicleDetailFragment<T>(contentInflate), CoverSettingHandler {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * cover state (photoPathForCamera, currentVehicle) survives navigation between them.
     */
    override val coverViewModel: VehicleCoverViewModel by activityViewModel()

    /**
     * Scoped to this fragment, so each detail page gets its own dealer state, keyed by the vin set
     * in setDealers.
     */
    private val dealerViewModel: VDPDealerViewModel by viewModel()

    /**
     * True from QueryAlbumImagesLoading until QueryAlbumImagesSuccess or QueryAlbumImagesError;
     * updateAlbum reads it to hide the take-photo button while an empty album is still loading.
     */
    private var isLoadingAlbum = false

    @JvmField
    var requestStatus: Boolean = false

    /**
     * Kept so updateAlbum can resubmit the list after each query; cleared in onDestroyView so the
     * adapter does not outlive the view.
     */
    private var albumImageAdapter: SimpleAlbumImageAdapter? = null

    /**
     * Lets fetchAlbumImages skip a launch while an earlier fetch is still active, and lets
     * setVehicleAlbum cancel it when the vehicle changes.
     */
    private var fetchAlbumImagesJob: Job? = null

    /**
     * Used by setVehicleAlbum and updateAlbum, so it must be available by the time
     * onVehicleChanged runs.
     */
    abstract val albumBinding: VehicleAlbumBinding

    /**
     * Falls back to an empty string when the fragment is not attached to an activity; used as a
     * CountLy segment in menu and gift events.
     */
    val tabName: String
        get() = activity?.tabName() ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the press handling to the toolbar before the cover and UI-action listeners are
        // registered.
        addToolbarWithPressHandler(binding.toolbar)

        setUIActionCoverListener()
        subscribeUiAction()
    }

    /**
     * Rebuilds the album section for the new vehicle after the superclass has updated its own
     * state.
     */
    override fun onVehicleChanged() {
        super.onVehicleChanged()
        setVehicleAlbum()
    }

    /**
     * Called after a cover is deleted or registered and after crop results 204 and 205; it is
     * empty here so that subclasses can reload the vehicle image.
     */
    open fun onVehicleImageChanged() {

    }

    /**
     * Only delete success and delete failure clear the loading indicator and show a toast; only
     * delete success and registration success call onVehicleImageChanged; every other cover action
     * is ignored.
     */
    private fun handleCoverAction(action: UiAction) {
        when (action) {
            is VehicleCoverViewModel.VehicleCoverAction.DeleteSuccess -> {
                activity?.setLoadingFinished()
                context.showToast(getString(R.string.garage_delete_cover_success))
                onVehicleImageChanged()
            }

            is VehicleCoverViewModel.VehicleCoverAction.DeleteFail -> {
                activity?.setLoadingFinished()
                context.showToast(getString(R.string.garage_delete_cover_fail))
            }

            is VehicleCoverViewModel.VehicleCoverAction.RegisterSuccessFromActivityResult -> {
                onVehicleImageChanged()
            }

            else -> {}
        }
    }

    /**
     * Receives each vehicleViewModel action that handleVehicleAlbumAction does not treat as an
     * album loading state.
     */
    open fun onReceiveUiAction(uiAction: UiAction) {
    }

    private fun setVehicleAlbum() {
        // Without a current vehicle nothing is wired up, and the album keeps whatever state it
        // last had.
        val vehicle = vehicleViewModel.vehicle.value ?: return
        val currentBackStackEntry = findNavController().currentBackStackEntry
        // The upload result is passed back through the current back stack entry's saved state; the
        // key is removed after it is read, so the same result is handled only once, and only a
        // true value triggers a refetch.
        currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("uploadAlbumImageResult")
            ?.observe(viewLifecycleOwner) { result ->
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("uploadAlbumImageResult")
                if (result) {
                    fetchAlbumImages()
                }
            }

        // Both click handlers capture the vehicle as it was when the album was set up;
        // onVehicleChanged sets them again for a new vehicle.
        albumBinding.takePhotoBtn.setOnWhispersClickListener {
            onTakePhotoClick(vehicle)
        }
        albumBinding.autoPlayBtn.setOnWhispersClickListener {
            autoPlay(vehicle)
        }
        val simpleAlbumImageAdapter = SimpleAlbumImageAdapter()
        simpleAlbumImageAdapter.onItemClick = { album ->
            onAlbumImage(album)
        }
        simpleAlbumImageAdapter.onViewAllClick = {
            oneViewAllAlbumImage()
        }
        // The grid first shows the cached images for this VIN, so it has content before the
        // network fetch below completes.
        simpleAlbumImageAdapter.submitList(garageStore.getAlbumImagesByVin(vehicle.vin))
        albumImageAdapter = simpleAlbumImageAdapter
        // Three images per row.
        albumBinding.albumView.layoutManager = GridLayoutManager(context, 3)
        albumBinding.albumView.adapter = albumImageAdapter
        updateAlbum()
        // Cancelling first matters because fetchAlbumImages returns early while a job is active,
        // which would otherwise leave the new vehicle without its own fetch.
        fetchAlbumImagesJob?.cancel()
        fetchAlbumImages()
    }

    /**
     * Opens the preview in autoplay mode, starting from the first cached image; updateAlbum shows
     * the autoplay button only when the album is non-empty.
     */
    private fun autoPlay(vehicle: VehicleBean) {
        GarageEvent.CDPEvent.UploadVehiclePicture(
            "garage:vehicleDetail",
            "Choose to autoplay album",
            null,
            null,
            vehicle,
            true
        ).record()
        val albumImages = garageStore.getAlbumImagesByVin(vehicle.vin)
        findNavController().navigateSafe(
            R.id.albumImagePreviewFragment,
            bundleOf(
                "vin" to vehicle.vin,
                "albumImage" to albumImages?.get(0),
                "isAutoPlaying" to true
            )
        )
    }

    /**
     * A full album only shows a toast; otherwise the storage permission is requested, and
     * selection opens only once that permission is granted.
     */
    private fun onTakePhotoClick(vehicle: VehicleBean) {
        val photoSize = garageStore.getAlbumImagesByVin(vehicle.vin)?.size ?: 0
        // At or above MAX_ALBUM_SIZE no more pictures can be added, and this matches updateAlbum,
        // which marks takePhotoBtn as selected at the same threshold.
        if (photoSize >= VehicleViewModel.MAX_ALBUM_SIZE) {
            context.showToast(
                getString(R.string.garage_picture_limit_title),
                BlackToast
            )
        } else {
            requestPictureSelectPermission()
        }
    }

    private fun requestPictureSelectPermission() {
        // Only the granted path is handled: it records the upload-choice event, opens the gallery
        // and then records the popup view event.
        launchPermissions(PermissionUtil.getImageStoragePermission(), object : PermissionCallback {
            override fun onGranted() {
                GarageEvent.CDPEvent.UploadVehiclePicture(
                    "garage:vehicleDetail",
                    "Choose to upload picture to album",
                    null,
                    null,
                    vehicleViewModel.vehicle.value,
                    true
                ).record()
                selectPicFormGallery()

                GarageView.CameraOrSelectPopup(
                    "Detail page",
                    vehicleViewModel.vehicle.value,
                    "Album"
                ).record()
            }
        })
    }


    /**
     * repeatOnLifecycle returns only when the lifecycle is destroyed, so after the first launch
     * the job stays active and later calls only log and return. In that case the refresh happens
     * because the block runs again each time the fragment comes back to RESUMED, for example after
     * the picker activity closes.
     */
    private fun fetchAlbumImages() {
        fetchAlbumImagesJob?.let { if (it.isActive) {
            Timber.d("fetching album images job is not finished")

            return
        } }

        fetchAlbumImagesJob = viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The block is cancelled when the fragment drops below RESUMED and starts again
                // from scratch on the next resume.
                FetchAlbumImagesCoroutine(this@BaseVehicleDetailFragment).run()
            }
        }
    }

    /**
     * Opens the preview on the tapped image; the vin lets the preview find the rest of this
     * vehicle's album.
     */
    private fun onAlbumImage(albumImage: AlbumImage) {
        val vehicle = vehicleViewModel.vehicle.value ?: return
        findNavController().navigateSafe(
            R.id.albumImagePreviewFragment,
            bundleOf(
                "vin" to vehicle.vin,
                "albumImage" to albumImage
            )
        )
    }

    /**
     * Records the view-all event before navigating to the full album page for this VIN.
     */
    private fun oneViewAllAlbumImage() {
        val vehicle = vehicleViewModel.vehicle.value ?: return
        GarageEvent.CDPEvent.UploadVehiclePicture(
            "garage:vehicleDetail",
            "Choose to view all uploaded pictures",
            null,
            null,
            vehicle,
            true
        ).record()
        findNavController().navigateSafe(R.id.vehicleAlbumFragment, bundleOf("vin" to vehicle.vin))
    }

    /**
     * The selector hands its result to WhispersPictureSelectorActivity with the VIN as an extra,
     * under request code SELECT_PICTURE_TO_ALBUM; onActivityResult then refetches the album.
     */
    private fun selectPicFormGallery() {
        val vehicle = vehicleViewModel.vehicle.value ?: return
        val garageSelectorStyle = GalleryStyleUtil.getGarageSelectorStyle(requireContext())
        val albumImageCount = garageStore.getAlbumImagesByVin(vehicle.vin)?.size ?: 0
        // An album holds at most 200 pictures, and at most 9 can be picked at once
        val maxSelectNum = if (albumImageCount < VehicleViewModel.MAX_ALBUM_SIZE) min(VehicleViewModel.MAX_ALBUM_SIZE - albumImageCount, VehicleViewModel.MAX_SELECT_NUM) else 0
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(garageSelectorStyle)
            .setCropEngine(null as CropFileEngine?)
            .setMaxSelectNum(maxSelectNum)
            .setInjectLayoutResourceListener(MeGarageLayoutResourceListener())
            .isDisplayCamera(true)
            .isGif(false)
            .isFilterSizeDuration(true)
            .isFastSlidingSelect(true)
            .isDisplayTimeAxis(true)
            .setSelectMaxFileSize(102400L)
            .setQueryFilterListener(TiffFilterListener())
            .setPermissionsInterceptListener(PictureSelectorPermissionInterceptorListener())
            .setPermissionDeniedListener { _, _, _, _ -> }
            .forResult(
                this,
                Intent(
                    activity,
                    WhispersPictureSelectorActivity::class.java
                ).also { it.putExtra("vin", vehicle.vin) }, SELECT_PICTURE_TO_ALBUM
            )
    }

    /**
     * A single CountLy builder serves two events: the show effect is recorded right away, and the
     * close effect is recorded when the tooltip is dismissed, which also marks the tooltip as
     * read. Hiding also stops the Lottie animation.
     */
    internal fun setOrderJourneyTooltipVisible(visible: Boolean) {
        // With no vehicle loaded, neither the tooltip nor the animation changes visibility.
        val vehicle = vehicleViewModel.vehicle.value ?: return

        if (visible) {
            val tooltipCountLy = CountLyCommonEventBuilder(
                "whatsnew",
                "whatsnew",
                "garage",
                "garage:vehicleDetail",
                "close whatsnew toast for order review",
            ).addSegments("modelName", vehicle.modelName)
                .addSegments("modelCode", vehicle.modelCode)
                .addSegments("vin", vehicle.getVinSHA256())

            binding.whatsNewTooltip.showUi()
            // The tooltip is drawn with Compose inside the whatsNewTooltip view; the lambda passed
            // at the end runs when the user closes it.
            binding.whatsNewTooltip.setContent {
                ToolTip(
                    Modifier
                        .padding(end = 16.dp)
                        .padding(top = 6.dp),
                    getString(R.string.vehicle_whats_new_tooltip_message)
                ) {
                    vehicleViewModel.setTooltipAsRead()

                    tooltipCountLy.setEventEffect("close whatsnew toast for order review")
                        .build().record()
                }
            }

            tooltipCountLy.setEventEffect("show whatsnew toast for order review").build().record()

            showWhatNew()
        } else {
            binding.whatsNewTooltip.hideUi()

            stopWhatNew()
        }
    }

    /**
     * Plays the what's-new animation once it is shown; when the animation ends,
     * vehicleViewModel.dismissWhatNewTooltip is called.
     */
    fun showWhatNew() {
        binding.lottieWhatsNew.showUi()
        binding.lottieWhatsNew.playAnimation()

        // Each call adds one more listener; onDestroyView removes all of them.
        binding.lottieWhatsNew.addAnimatorListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                vehicleViewModel.dismissWhatNewTooltip()
            }

            override fun onAnimationCancel(animation: Animator){
            }

            override fun onAnimationRepeat(animation: Animator){
            }
        })
    }

    /**
     * Hides the view and cancels playback, which stopWhatNew and the hidden-tooltip path rely on.
     */
    fun stopWhatNew() {
        binding.lottieWhatsNew.hideUi()
        binding.lottieWhatsNew.cancelAnimation()
    }

    /**
     * Album and cover actions are handled here; setObservers registers a separate observer on
     * vehicleViewModel for telematic and invitation actions.
     */
    private fun subscribeUiAction() {
        observeUiAction(vehicleViewModel) { uiAction ->
            handleVehicleAlbumAction(uiAction)
        }
        observeUiAction(coverViewModel) { uiAction ->
            handleCoverAction(uiAction)
        }
    }

    /**
     * Success and error both end loading, so the layout falls back to whatever the cached list now
     * holds.
     */
    private fun handleVehicleAlbumAction(uiAction: UiAction) {
        when (uiAction) {
            VehicleViewModel.AlbumUiAction.QueryAlbumImagesSuccess,
            VehicleViewModel.AlbumUiAction.QueryAlbumImagesError -> {
                isLoadingAlbum = false
                updateAlbum()
            }

            VehicleViewModel.AlbumUiAction.QueryAlbumImagesLoading -> {
                isLoadingAlbum = true
                updateAlbum()
            }

            else -> {
                onReceiveUiAction(uiAction)
            }
        }
    }

    /**
     * Filled album: every control shows and takePhotoBtn is selected once the count reaches
     * MAX_ALBUM_SIZE. Empty album: the empty view shows, and takePhotoBtn is hidden while loading
     * or when no list is cached for the VIN, and shown otherwise. A null list also clears the
     * adapter.
     */
    private fun updateAlbum() {
        val vehicle = vehicleViewModel.vehicle.value ?: return
        val albumImages = garageStore.getAlbumImagesByVin(vehicle.vin)
        if (!albumImages.isNullOrEmpty()) {
            albumBinding.takePhotoBtn.showUi()
            albumBinding.autoPlayBtn.showUi()
            albumBinding.emptyView.hideUi()
            albumBinding.albumView.showUi()
            albumBinding.takePhotoBtn.isSelected = albumImages.size >= VehicleViewModel.MAX_ALBUM_SIZE
        } else {
            if (isLoadingAlbum || albumImages == null) {
                albumBinding.takePhotoBtn.hideUi()
            } else {
                albumBinding.takePhotoBtn.showUi()
            }
            albumBinding.autoPlayBtn.hideUi()
            albumBinding.emptyView.showUi()
            albumBinding.albumView.hideUi()
        }
        albumImageAdapter?.submitList(albumImages)
    }

    private fun showVINDialog() {
        findNavController().navigateSafe(R.id.vinDialog)
    }

    /**
     * When the eye button is selected the text comes from getSecurityVin, otherwise it is the raw
     * VIN; the content description copies whichever text is shown, so screen readers read the same
     * value.
     */
    private fun updateVinText(vehicle: VehicleBean) {
        vehicleInfoViewBinding.vin.text =
            if (vehicleInfoViewBinding.vinEyeBtn.isSelected) vehicle.getSecurityVin() else vehicle.vin
        vehicleInfoViewBinding.vin.contentDescription = vehicleInfoViewBinding.vin.text
    }

    /**
     * The target is the dealer view's screen Y plus the current scroll, minus the action bar and
     * status bar height. For example, screen Y 900, scrollY 300 and 200 for the bars give a scroll
     * to 1000.
     */
    private fun dealerChangeThenScrollToDealer() {
        // Returns before launching if the binding is already gone; inside the coroutine, a missing
        // dealerView after the 500 ms delay ends it quietly.
        if (bindingIsNull) return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            val dealerView = dealerView ?: return@launch

            val location = IntArray(2)
            dealerView.getLocationOnScreen(location)
            val visibleY = location[1] + binding.scrollView.scrollY - requireContext().getActionBarAndStatusBarHeight()

            binding.scrollView.smoothScrollTo(0, visibleY)
            Timber.i("visibleY: $visibleY  ${binding.scrollView.scrollY} ${location[1]}")
        }
    }

    private fun preferredLoadFinish() {
        // Registering again under the same key replaces the earlier listener, so repeated
        // PreferredDealerLoadFinish actions do not stack up scrolls.
        parentFragmentManager.setFragmentResultListener("ChangePreferredDealer", this) { _, _ ->
            dealerChangeThenScrollToDealer()
        }
    }

    open fun onInvitationUpdate() {
    }

    /**
     * Telematic success can move the user to a different detail destination; invitation updates go
     * to the onInvitationUpdate hook, and every other action is ignored here.
     */
    private fun handleVehicleAction(
        uiAction: UiAction,
    ) {
        when (uiAction) {
            is VehicleMainViewModel.VehicleUIAction.TelematicSuccess -> {
                val telematicStateBean = garageStore.getTelematicStateByVin(vin)
                val currentDestination = findNavController().currentDestination
                val currentDestinationId = currentDestination?.id

                // Pick the detail page that matches the vehicle's telematic state
                val vehicleStatusId = when (telematicStateBean?.unionState) {
                    null -> R.id.nonTelematicVehicleFragment
                    UnionState.Telematic -> {
                        if (garageStore.checkLSCEnabledByVin(vin)) {
                            R.id.telematicVehicleFragment
                        } else {
                            R.id.nonTelematicVehicleFragment
                        }
                    }
                    UnionState.NonTelematic -> R.id.nonTelematicVehicleFragment
                    else -> R.id.cdpVehicleFragment
                }

                // Already on the matching page, so navigating again would only recreate it.
                if (currentDestinationId == vehicleStatusId) return

                if (currentDestinationId != null) {
                    // Pops the current destination inclusively, so Back does not return to the
                    // page for the wrong state.
                    val navOptions = NavOptions.Builder().setPopUpTo(currentDestinationId, true).build()
                    val bundle = bundleOf("vin" to vin)

                    findNavController().navigateSafe(vehicleStatusId, bundle, navOptions, false, false, false, false)
                }
            }

            is VehicleViewModel.InvitationUiAction.InvitationUpdateAction -> {
                onInvitationUpdate()
            }

            else -> {}
        }
    }

    /**
     * Runs InitDataCoroutine each time the fragment reaches RESUMED, and cancels it when the
     * fragment drops below that state.
     */
    override fun initData() {

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                InitDataCoroutine(this@BaseVehicleDetailFragment).run()
            }
        }
    }

    override fun setDealers() {
        // The vin must be set before the view model is handed to the dealer view, which uses it
        // together with sendToCarViewModel.
        dealerViewModel.vin = vin
        dealerView?.setViewModel(dealerViewModel, sendToCarViewModel)
    }

    /**
     * A known dealer location triggers the send-to-car support check; a finished preferred-dealer
     * load arms the scroll-to-dealer listener.
     */
    private fun handleDealerAction(uiAction: UiAction) {
        when (uiAction) {
            is VDPDealerViewModel.VDPDealerViewModelUiAction.DealerLocationExist -> {
                sendToCarViewModel.checkSupportSendToCar()
            }

            is VDPDealerViewModel.VDPDealerViewModelUiAction.PreferredDealerLoadFinish -> {
                preferredLoadFinish()
            }

            else -> {}
        }
    }

    /**
     * Adds dealer, telematic and recall observers on top of the superclass observers;
     * SetObserversLauncher runs while the view is at least STARTED and restarts after each stop.
     */
    override fun setObservers() {
        super.setObservers()
        observeUiAction(dealerViewModel) { uiAction ->
            handleDealerAction(uiAction)
        }
        observeUiAction(vehicleViewModel) { uiAction ->
            handleVehicleAction(uiAction)
        }
        vehicleViewModel.recallExist.observe(viewLifecycleOwner) { exist ->
            recallUpdate(exist)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SetObserversLauncher(this@BaseVehicleDetailFragment).run(this)
            }
        }
    }


    /**
     * Receives every recallExist change; it does nothing here.
     */
    open fun recallUpdate(exist: Boolean) {

    }

    /**
     * Navigates by route rather than by ID, and passes DetailPill as the entrance.
     */
    fun pushToRecallHealth() {
        findNavController().navigateSafe(
            "recall_vehicle_health",
            bundleOf(
                "vin" to vin,
                "entrance" to "DetailPill",
            )
        )
    }

    /**
     * Opening the menu marks a pending what's-new tooltip as read. The dialog is created once and
     * then reused, but its contents and click listeners are set again on each open so they match
     * the current gift, CDP and user-management state.
     */
    override fun showMenuDialog() {
        if (vehicleViewModel.showWhatNewToolTip.value) {
            vehicleViewModel.setTooltipAsRead()
        }
        if (menuGarageDialog == null) {
            menuGarageDialog = BottomWithAnimDialog(
                menuBinding.root,
                ThemeStyle.DARK,
                true,
                false
            )
        }
        menuBinding.run {
            buttonUnbind.setOnClickListener {
                menuGarageDialog?.close()
                onUnBindClick()
            }
            cdpBtn.setOnClickListener {
                menuGarageDialog?.close()
                onCDPClick()
            }
            // The gift icon shows dimmed to 0.3 before activation and at full opacity once
            // activated; for any other status, including null, it is hidden.
            when (vehicleViewModel.vehicleCDGiftStatus.value) {
                VehicleCDGiftStatus.NO_ACTIVATION -> {
                    ivCdpGift.showUi()
                    ivCdpGift.alpha = 0.3f
                }

                VehicleCDGiftStatus.ACTIVATED_NO_ADDRESS, VehicleCDGiftStatus.ACTIVATED_HAS_ADDRESS -> {
                    ivCdpGift.showUi()
                    ivCdpGift.alpha = 1.0f
                }

                else -> {
                    ivCdpGift.hideUi()
                }
            }
            // ENABLE and DISABLE both show the CDP button; DISABLE also turns the unbind button
            // into a dimmed, disabled entry with its own text.
            when (cdpButtonStatus()) {
                CDPButtonStatus.ENABLE -> {
                    cdpBtn.showUi()
                    buttonUnbind.text = getString(R.string.garage_detail_menu_unbind)
                    buttonUnbind.isEnabled = true
                    buttonUnbind.alpha = 1f
                }
                CDPButtonStatus.DISABLE -> {
                    cdpBtn.showUi()
                    buttonUnbind.isEnabled = false
                    buttonUnbind.alpha = 0.3f
                    buttonUnbind.setTextColorRes(R.color.rr_aqua)
                    buttonUnbind.text = getString(R.string.garage_detail_menu_unbind_disabled)
                }
                CDPButtonStatus.HIDDEN -> {
                    cdpBtn.hideUi()
                }
            }
            when (managerRRIDMenu()) {
                MenuRRIDType.SHOW_PRIMARY -> {
                    buttonManagerRRID.showUi()
                    buttonManagerRRID.text = getString(R.string.lmm_user_management_main_user_menu)
                }
                MenuRRIDType.SHOW_SECOND -> {
                    buttonManagerRRID.showUi()
                    buttonManagerRRID.text = getString(R.string.lmm_user_management_co_user_menu)
                }
                MenuRRIDType.HIDE -> {
                    buttonManagerRRID.hideUi()
                }
            }
            buttonManagerRRID.setOnClickListener {
                // The role is read again at click time, so the route argument and the CountLy
                // labels use the current managerRRIDMenu result.
                val isMainUser = when (managerRRIDMenu()) {
                    MenuRRIDType.SHOW_PRIMARY -> true
                    else -> false
                }
                findNavController().navigateByPath(
                    "joint/managerSecondaryAccount",
                    bundleOf("vin" to vin, "main_user" to isMainUser)
                )
                CountLyCommonEventBuilder(
                    if (isMainUser) "enter user management" else "enter check  user list",
                    "lmm",
                    tabName,
                    "garage:vehicleDetail",
                    if (isMainUser) "Enter user management page as main user" else "Enter check user list page as co-user"
                )
                    .addSegments("ModelName", vehicleViewModel.vehicle.value?.modelName)
                    .addSegments("ModelCode", vehicleViewModel.vehicle.value?.modelCode)
                    .build()
                    .record()
            }
            setCoverBtn.setOnClickListener {
                menuGarageDialog?.close()
                onCoverClick()
            }
        }
        menuGarageDialog?.show(childFragmentManager, "addGarageDialog")

        GarageView.MenuPopup().record()
    }

    /**
     * Subclasses override this to show the CDP entry; the base page hides it.
     */
    open fun cdpButtonStatus(): CDPButtonStatus {
        return CDPButtonStatus.HIDDEN
    }

    enum class CDPButtonStatus {
        ENABLE, DISABLE, HIDDEN
    }

    /**
     * Records the vehicle as the cover entry point in the shared coverViewModel before the upload
     * dialog opens.
     */
    private fun onCoverClick() {
        val vehicle = vehicleViewModel.vehicle.value ?: return
        coverViewModel.setEntryFromDetail(vehicle)
        showSelectVehicleUploadDialog()
    }

    /**
     * The removal page receives the union state, which may be null when no telematic state is
     * stored for the VIN.
     */
    private fun onUnBindClick() {
        GarageEvent.PopupRemoveCar().record()
        vehicleViewModel.vehicle.value?.let { vehicle ->
            val telematicState = garageStore.getTelematicStateByVin(vehicle.vin)
            findNavController().navigateSafe(
                R.id.garageRemoveFragment,
                bundleOf(
                    "vin" to vehicle.vin,
                    "unionState" to telematicState?.unionState
                )
            )
        }
    }

    /**
     * A known gift status other than NO_GIFT opens the gift intro; a null status or NO_GIFT opens
     * the CDP detail page, but only when a vehicle is loaded.
     */
    open fun onCDPClick() {
        val currentStatus = vehicleViewModel.vehicleCDGiftStatus.value
       if (currentStatus != null && currentStatus != VehicleCDGiftStatus.NO_GIFT) {
            CDGiftCountLy.clickIntroEvent(tabName, "garage:menuPopup")
            toCDGiftIntro(vin)
       } else {
            vehicleViewModel.vehicle.value?.let { vehicle ->
                GarageEvent.CDPEvent.CheckCDPDetail(vehicle).record()
                findNavController().navigateSafe(R.id.nav_cdp, bundleOf("vin" to vehicle.vin))
            }
       }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, such as a cancel, is ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == SELECT_PICTURE_TO_ALBUM) {
                fetchAlbumImages()
                return
            }

            when (requestCode) {

                // Crop the photo taken with the camera
                203 -> {
                    coverViewModel.photoPathForCamera?.let { path ->
                        coverViewModel.currentVehicle?.let { vehicle ->
                            startCropFromFragment(vehicle.vin ?: "", File(path), 205)
                        }
                    }

                }
                // Both cover crop results mean the vehicle image may have changed.
                204 -> {
                    onVehicleImageChanged()
                }

                205 -> {
                    onVehicleImageChanged()
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the listeners that showWhatNew added, so none of them calls vehicleViewModel
        // once the view is gone.
        binding.lottieWhatsNew.removeAllAnimatorListeners()

        super.onDestroyView()
        albumImageAdapter = null
    }

    companion object {
        /**
         * Kept apart from the cover codes 203–205 so that onActivityResult can tell album picks
         * from cover flows.
         */
        private const val SELECT_PICTURE_TO_ALBUM = 1000
    }

    /**
     * These overrides forward unchanged to the inherited implementations.
     */
    override fun isGarageHome(): Boolean = super.isGarageHome()

    override fun showDeleteCoverDialog(vehicle: VehicleBean) = super.showDeleteCoverDialog(vehicle)

    override fun openGalleryActivity(vin: String) = super.openGalleryActivity(vin)

    override fun saveCover(bitmap: Bitmap) = super.saveCover(bitmap)

    override fun enterFindDealer(isEnter: Boolean) = super.enterFindDealer(isEnter)

    override fun startCropFromActivity(
        vin: String,
        sourceFile: File,
        requestType: Int,
        isCircleCrop: Boolean
    ) = super.startCropFromActivity(vin, sourceFile, requestType, isCircleCrop)

    override fun startCropFromFragment(vin: String, sourceFile: File, requestType: Int) = super.startCropFromFragment(vin, sourceFile, requestType)

    override fun onStartCropActivityWithUrl(
        vin: String,
        fragment: Fragment,
        sourceUrl: String,
        requestType: Int
    ) = super.onStartCropActivityWithUrl(vin, fragment, sourceUrl, requestType)

    override fun setUIActionCoverListener() = super.setUIActionCoverListener()

    override fun showSelectVehicleUploadDialog() = super.showSelectVehicleUploadDialog()
}
