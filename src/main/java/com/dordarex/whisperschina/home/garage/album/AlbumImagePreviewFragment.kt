/*
 * Shows one vehicle's album images in a full-screen pager. The user can auto-advance through them,
 * delete the image on screen, or send it to the cropping flow to become the vehicle cover.
 * onCreate reads the vin, the starting image and the auto-play flag from the arguments.
 * onViewCreated then builds the pager, loads the image list and jumps to the starting image, and
 * starts or stops auto-play. The albumImage field is updated on each page change and read by
 * set-as-cover. Deletion goes through a lazily built bottom dialog to vehicleViewModel, whose UI
 * actions toggle the loading state and, on success, leave the screen.
 */
package com.dordarex.whisperschina.home.garage.album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogItemEcallContactBinding
import com.dordarex.whisperschina.databinding.FragmentAlbumImagePreviewBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.home.garage.cover.CoverSettingHandler
import com.dordarex.whisperschina.home.garage.cover.VehicleCoverViewModel
import com.dordarex.whisperschina.home.garage.vehicle.VehicleViewModel
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.AlbumImage
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import unnamed.DrawableResources3
import unnamed.StringResources
import unnamed.ViewIds

class AlbumImagePreviewFragment :
    BaseSecondFragment<FragmentAlbumImagePreviewBinding>(FragmentAlbumImagePreviewBinding::inflate),
    CoverSettingHandler {
    /**
     * Read in onCreate; it must be set before vehicleViewModel is first touched, because
     * createVinParameters hands it to Koin at that moment.
     */
    private var vin: String? = null

    /**
     * The owner is the nav_vehicle graph's store, so this instance is shared with the other
     * screens of that graph rather than owned by this fragment.
     */
    private val vehicleViewModel: VehicleViewModel by activityViewModel(
        ownerProducer = { findNavController().getViewModelStoreOwner(ViewIds.nav_vehicle) },
        parameters = { createVinParameters() }
    )
    private var albumImagePreviewAdapter: AlbumImagePreviewAdapter? = null
    override val coverViewModel: VehicleCoverViewModel by activityViewModel()

    /**
     * Starts as the argument image, then follows the visible page; onSetAsCoverBtnClick reads its
     * URL.
     */
    private var albumImage: AlbumImage? = null
    private var autoPlayJob: Job? = null
    /**
     * True while auto-play is requested; its first value comes from the arguments and is applied
     * by updateAutoPlaying.
     */
    private var isAutoPlaying = false

    /**
     * Keeps albumImage pointing at the page on screen, so set-as-cover acts on what the user sees.
     */
    private val pagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            albumImage = albumImagePreviewAdapter?.getItem(position)
        }
    }

    /**
     * Lazy, so the dialog layout is inflated only on the first delete tap, when requireContext can
     * succeed.
     */
    private val removeImageBinding by lazy {
        createRemoveImageBinding()
    }

    private val removeAlbumImageDialog by lazy {
        createRemoveAlbumImageDialog()
    }

    private fun createRemoveAlbumImageDialog(): BottomWithAnimDialog {
        return BottomWithAnimDialog(
            removeImageBinding.root,
            ThemeStyle.DARK,
            true,
            true
        )
    }

    private fun createVinParameters(): ParametersHolder = parametersOf(vin)

    /**
     * The index comes from equals on AlbumImage; passing false makes the pager jump instead of
     * animating through the pages in between.
     */
    private fun scrollToImage(list: List<AlbumImage>, image: AlbumImage) {
        val index = list.indexOf(image)
        binding.albumImageList.setCurrentItem(index, false)
    }

    /**
     * A tap while already playing is ignored; startPlay also refuses to launch a second job.
     */
    private fun onAutoPlayClick() {
        if (!isAutoPlaying) {
            startPlay()
        }
    }

    // Hide the overlays while the album is being scrolled
    private fun updateMaskVisibility(isScrolling: Boolean) {
        // The toolbar and cover overlays are hidden during a scroll and restored when it ends.
        if (isScrolling) {
            binding.toolbarMask.hideUi()
            binding.setAsCoverMask.hideUi()
        } else {
            binding.toolbarMask.showUi()
            binding.setAsCoverMask.showUi()
        }
    }

    private fun createRemoveImageBinding(): DialogItemEcallContactBinding {
        // The dialog root gets a fixed height of 322dp, converted to pixels for the device
        // density, and the shared layout is re-texted for image removal.
        return DialogItemEcallContactBinding.inflate(LayoutInflater.from(requireContext())).apply {
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(
                    context,
                    322f
                )
            )
            desc.setText(StringResources.vehicle_album_remove_album_image_desc)
            button1.setText(StringResources.confirm_to_remove)
        }
    }

    /**
     * The dialog is dismissed first. The target image is taken from the pager's current page, not
     * from albumImage, and the call returns quietly if there is no adapter or item. The outcome
     * arrives later through handleUiAction.
     */
    private fun onConfirmDelete() {
        removeAlbumImageDialog.dismiss()
        val position = binding.albumImageList.currentItem
        val image =
            albumImagePreviewAdapter?.getItem(position) ?: return
        vehicleViewModel.deleteAlbumImages(listOf(image))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "isAutoPlaying" argument means false.
        vin = arguments?.getString("vin")
        albumImage = arguments?.getParcelable("albumImage")
        isAutoPlaying = arguments?.getBoolean("isAutoPlaying") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(DrawableResources3.rr_ic_close_big)
        binding.toolbar.setNavigationOnClickListener { onBackClick() }
        binding.autoPlayBtn.setOnClickListener { onAutoPlayClick() }
        binding.deleteBtn.setOnClickListener { onDeleteBtnClick() }
        binding.setAsCoverBtn.setOnClickListener { onSetAsCoverBtnClick() }

        // Order matters: the adapter must exist before showAlbumImage submits the list and before
        // startPlay reads the adapter.
        initViewPager()
        showAlbumImage()
        updateAutoPlaying()
        subscribeUiAction()

        // The vehicle is fetched again each time the view reaches RESUMED; the block is cancelled
        // when the view drops below that state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                vehicleViewModel.fetchVehicle()
            }
        }
    }

    private fun initViewPager() {
        // The pager keeps three pages on each side of the current one alive for quicker swiping.
        binding.albumImageList.offscreenPageLimit = 3
        albumImagePreviewAdapter = AlbumImagePreviewAdapter()
        binding.albumImageList.adapter = albumImagePreviewAdapter
        binding.albumImageList.registerOnPageChangeCallback(pagerChangeCallback)
        // A touch on the container cancels auto-play, and its close gesture leaves the screen.
        binding.albumListContainer.onDownAction = { stopPlayOnDown() }
        binding.albumListContainer.onClose = { navigateBack() }
        binding.albumListContainer.onScrollChange = { updateMaskVisibility(it) }
    }

    private fun updateAutoPlaying() {
        if (isAutoPlaying) {
            startPlay()
        } else {
            stopPlay()
        }
    }

    /**
     * The list is looked up by the vin of the loaded vehicle, not the vin argument. If there is no
     * starting image or no list, nothing is shown. post defers the jump until after the pending
     * layout pass.
     */
    private fun showAlbumImage() {
        val image = albumImage ?: return
        val list =
            garageStore.getAlbumImagesByVin(vehicleViewModel.vehicle.value?.vin) ?: return
        albumImagePreviewAdapter?.submitList(list)
        binding.albumImageList.post { scrollToImage(list, image) }
    }

    /**
     * The flag and the hidden overlays are set even when the method returns early because there is
     * no adapter or a job is already running.
     */
    private fun startPlay() {
        isAutoPlaying = true
        binding.toolbarMask.hideUi()
        binding.setAsCoverMask.hideUi()
        val adapter = albumImagePreviewAdapter ?: return
        if (autoPlayJob?.isActive == true) return

        // The position is read before each 3-second wait. With 5 items and a start at 2, the pager
        // moves to 3, then to 4. At 4, which is itemCount-1, the loop waits once more and then
        // breaks.
        autoPlayJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                var position = binding.albumImageList.currentItem
                delay(3000)
                if (position < adapter.itemCount - 1) {
                    position += 1
                    binding.albumImageList.setCurrentItem(position)
                } else {
                    break
                }
            }
            // Runs only when the loop ends by itself. Cancelling through stopPlay throws at delay,
            // so this line is skipped in that case.
            stopPlay()
        }
    }

    private fun stopPlayOnDown() {
        if (isAutoPlaying) {
            stopPlay()
        }
    }

    /**
     * The flag is cleared and the job cancelled before the overlays return. The auto-play button
     * is shown only when the adapter has at least one item.
     */
    private fun stopPlay() {
        isAutoPlaying = false
        autoPlayJob?.cancel()
        autoPlayJob = null

        binding.toolbarMask.showUi()
        binding.setAsCoverMask.showUi()

        val adapter = albumImagePreviewAdapter ?: return
        if (adapter.itemCount > 0) {
            binding.autoPlayBtn.showUi()
        } else {
            binding.autoPlayBtn.hideUi()
        }
    }

    private fun onBackClick() {
        findNavController().navigateUp()
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun onDeleteBtnClick() {
        // The confirm listener is set again on every tap, replacing the previous one on the shared
        // lazy binding.
        removeImageBinding.button1.setOnClickListener { onConfirmDelete() }
        removeAlbumImageDialog.show(childFragmentManager, "removeAlbumImage")
        GarageView.DeleteSinglePicturePopup().record()
    }

    private fun onSetAsCoverBtnClick() {
        // Nothing happens without a current image URL; a null vin is passed as an empty string.
        val albumUrl = albumImage?.imageUrl ?: return
        val currVehicleBean = vehicleViewModel.vehicle.value
        GarageEvent.CDPEvent.UploadVehiclePicture(
            viewName = "garage:previewCover",
            eventEffect = "Go to preview cover",
            entrance = "Vehicle detail",
            vehicle = currVehicleBean,
            recordVin = true
        ).record()
        onStartCropActivityWithUrl(vin ?: "", this, albumUrl, 69)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled; both request codes report cover success for this vin.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 204) {
                coverViewModel.onRegisterCoverSuccess(vin ?: "")
            } else if (requestCode == 205) {
                coverViewModel.onRegisterCoverSuccess(vin ?: "")
            }
        }
    }

    private fun subscribeUiAction() {
        vehicleViewModel.vehicle.observe(viewLifecycleOwner) {
            handleVehicleChange(it)
        }
        observeUiAction(vehicleViewModel) {
            handleUiAction(it)
        }
    }

    private fun handleUiAction(action: UiAction) {
        when (action) {
            // All three branches lock or unlock the same three buttons, so they cannot be pressed
            // while a delete is pending.
            VehicleViewModel.AlbumUiAction.DeleteAlbumImageLoading -> {
                activity?.setLoading(
                    listOf(
                        binding.deleteBtn,
                        binding.setAsCoverBtn, binding.autoPlayBtn,
                    )
                )
            }
            VehicleViewModel.AlbumUiAction.DeleteAlbumImageSuccess -> {
                activity?.setLoadingFinished(
                    listOf(
                        binding.deleteBtn,
                        binding.setAsCoverBtn, binding.autoPlayBtn,
                    )
                )
                // The list is reloaded before the screen is left.
                showAlbumImage()
                findNavController().navigateUp()
            }
            is VehicleViewModel.AlbumUiAction.DeleteAlbumImageError -> {
                activity?.setLoadingFinished(
                    listOf(
                        binding.deleteBtn,
                        binding.setAsCoverBtn, binding.autoPlayBtn,
                    )
                )
                showToast(requireContext(), action.resource.errorMsg)
            }
        }
    }

    private fun handleVehicleChange(bean: VehicleBean?) {
        onVehicleChange()
    }

    private fun onVehicleChange() {
        // The view is recorded with the vehicle currently held by the view model.
        GarageView.ViewUploadPicture(vehicleViewModel.vehicle.value).record()
    }

    override fun onDestroyView() {
        // The callback is unregistered and the adapter detached while the binding is still valid,
        // so no page callback fires against a destroyed view.
        binding.albumImageList.unregisterOnPageChangeCallback(pagerChangeCallback)
        binding.albumImageList.adapter = null
        super.onDestroyView()
    }
}
