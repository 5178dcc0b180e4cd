/*
 * Shows a vehicle's album images in a three-column grid and lets the user select several of them
 * and delete them together. A VehicleViewModel, shared through the nav_vehicle graph, fetches the
 * vehicle and its images each time the view resumes. Its UI actions make the fragment re-read the
 * images from garageStore by the vehicle's vin and submit them to a RemovableAlbumImageAdapter.
 * The isInRemoveMode flag is flipped by the choose/cancel button and drives updateRemoveMode,
 * which sets adapter selection, the bottom delete bar and the toolbar icon, while back navigation
 * is ignored as long as the flag is set. Deletion goes through a confirmation bottom dialog, and
 * its result comes back as loading, success and error actions.
 */
package com.dordarex.whisperschina.home.garage.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogItemEcallContactBinding
import com.dordarex.whisperschina.databinding.FragmentVehicleAlbumBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.view.showNoDataView
import com.dordarex.whisperschina.home.garage.vehicle.VehicleViewModel
import com.dordarex.whisperschina.home.garage.vehicle.VehicleViewModel.AlbumUiAction
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.AlbumImage
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import unnamed.DrawableResources3
import unnamed.StringResourceIds7
import unnamed.ViewIds

class VehicleAlbumFragment :
    BaseSecondFragment<FragmentVehicleAlbumBinding>(FragmentVehicleAlbumBinding::inflate) {

    /**
     * Returning true sends system back presses to onBackPressed below instead of the default
     * handling.
     */
    override fun shouldHandleBackPressed(): Boolean = true

    override fun onBackPressed() {
        super.onBackPressed()
        // While the user is picking images, back does nothing beyond the base handling; this
        // matches the toolbar navigation click and the disabled back icon set in updateRemoveMode.
        if (!isInRemoveMode) {
            findNavController().navigateUp()
        }
    }

    private var vin: String? = null
    private var adapter: RemovableAlbumImageAdapter? = null
    private var isInRemoveMode = false

    /**
     * Scoped to the nav_vehicle back-stack entry, so fragments in that graph share one instance.
     * The vin parameter only matters when the instance is first created, and the delegate is first
     * read in onViewCreated, after onCreate has set vin.
     */
    private val vehicleViewModel: VehicleViewModel by activityViewModel(
        ownerProducer = { findNavController().getViewModelStoreOwner(ViewIds.nav_vehicle) },
        parameters = { parametersOf(vin) },
    )

    /**
     * The dialog body is inflated lazily once and reused on every show. The desc text set here is
     * replaced by the count-formatted text in showDeleteConfirmDialog.
     */
    private val removeImageBinding: DialogItemEcallContactBinding by lazy {
        DialogItemEcallContactBinding.inflate(
            LayoutInflater.from(
                requireContext(),
            ),
        ).apply {
            // 底部弹框设置高度
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(context, 322f),
            )
            desc.setText(StringResourceIds7.vehicle_album_remove_album_images_desc)
            button1.setText(StringResourceIds7.confirm_to_remove)
        }
    }

    private val removeAlbumImageDialog: BottomWithAnimDialog by lazy {
        BottomWithAnimDialog(
            removeImageBinding.root,
            ThemeStyle.DARK,
            true,
            true,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vin = arguments?.getString("vin")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        initAlbumListView()
        binding.toolbar.setNavigationOnClickListener {
            if (!isInRemoveMode) {
                findNavController().popBackStack()
            }
        }
        subscribeUiAction()
        // Each tap flips between choosing and normal mode; updateRemoveMode then rebuilds the UI
        // from the flag.
        binding.chooseOrCancelBtn.setOnClickListener {
            isInRemoveMode = !isInRemoveMode
            updateRemoveMode()
        }
        binding.deleteBtn.setOnClickListener {
            showDeleteConfirmDialog()
        }
        fetchAlbumImages()
    }

    private fun fetchAlbumImages() {
        // repeatOnLifecycle restarts the block every time the view reaches RESUMED, so returning
        // from the preview screen fetches the vehicle and images again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                vehicleViewModel.fetchVehicle()
                vehicleViewModel.fetchAlbumImages(true)
            }
        }
    }

    private fun initAlbumListView() {
        binding.albumList.layoutManager =
            GridLayoutManager(requireContext(), 3).also { layoutManager ->
                layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    // The adapter decides how many of the 3 columns each position takes; until the
                    // adapter exists every cell takes one column.
                    override fun getSpanSize(position: Int) =
                        adapter?.getSpanSize(position, layoutManager.spanCount) ?: 1
                })
            }
        adapter = RemovableAlbumImageAdapter().apply {
            // Opens the preview screen with this fragment's vin and the tapped image.
            onItemClick = { pic ->
                onAlbumImageClick(pic)
            }
            onRemoveCandidatesChanged = {
                this@VehicleAlbumFragment.onRemoveCandidatesChanged()
            }
            onReturnToTopClick = {
                binding.albumList.scrollToPosition(0)
            }
        }
        binding.albumList.adapter = adapter
    }

    private fun onAlbumImageClick(albumImage: AlbumImage) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                ViewIds.albumImagePreviewFragment,
                bundleOf("vin" to vin, "albumImage" to albumImage),
            )
        }
    }

    private fun onRemoveCandidatesChanged() {
        val count = adapter?.removeCandidateCount ?: 0
        // The delete button is enabled only when at least one image is selected; with 2 selected
        // its label is formatted with the count 2.
        binding.deleteBtn.isEnabled = count != 0
        binding.deleteBtn.text =
            getString(StringResourceIds7.vehicle_album_delete_with_count, count)
    }

    private fun subscribeUiAction() {
        vehicleViewModel.vehicle.observe(viewLifecycleOwner) {
            onVehicleChanged()
        }
        observeUiAction(vehicleViewModel) {
            when (it) {
                // Success and failure of the query are handled alike: the list is rebuilt from
                // whatever garageStore now holds.
                AlbumUiAction.QueryAlbumImagesSuccess,
                AlbumUiAction.QueryAlbumImagesError,
                -> {
                    updateAlbumData()
                }

                AlbumUiAction.DeleteAlbumImageSuccess -> {
                    // Ends the loading state that DeleteAlbumImageLoading put on both buttons,
                    // then refreshes the list. Remove mode stays on unless the list became empty.
                    activity?.setLoadingFinished(
                        listOf(binding.chooseOrCancelBtn, binding.deleteBtn),
                    )
                    adapter?.onDeleteAlbumImagesSuccess()
                    updateAlbumData()
                    updateRemoveMode()
                }

                AlbumUiAction.DeleteAlbumImageLoading -> {
                    activity?.setLoading(listOf(binding.chooseOrCancelBtn, binding.deleteBtn))
                }

                is AlbumUiAction.DeleteAlbumImageError -> {
                    activity?.setLoadingFinished(
                        listOf(binding.chooseOrCancelBtn, binding.deleteBtn),
                    )
                    // Shows the error message carried by the action, then refreshes the list and
                    // mode in case the delete partly applied.
                    requireContext().showToast(it.resource.errorMsg)
                    updateAlbumData()
                    updateRemoveMode()
                }
            }
        }
    }

    private fun onVehicleChanged() {
        // Records an analytics event on every vehicle emission, then refreshes the mode because
        // the button states depend on images stored under that vehicle's vin.
        GarageView.BrowseUploadPicture(vehicleViewModel.vehicle.value).record()
        updateRemoveMode()
    }

    private fun updateAlbumData() {
        // Images are looked up by the vin of the observed vehicle, not by the fragment argument.
        val albumImages =
            garageStore.getAlbumImagesByVin(vehicleViewModel.vehicle.value?.vin)
        // The callback runs once the new list has been applied, so the return-to-top check sees
        // the updated item count.
        adapter?.submitList(albumImages) {
            checkReturnToTopVisibility()
        }
        // With no images, the empty view is shown and remove mode is forced off, because there is
        // nothing left to select.
        if (albumImages.isNullOrEmpty()) {
            showNoDataView(binding.albumList).setContentVisible(false)
            isInRemoveMode = false
            updateRemoveMode()
        }
    }

    private fun checkReturnToTopVisibility() {
        // Posting waits for the next layout pass so the scroll values include the new items. For
        // example, a range of 2400 and an extent of 1800 leave 600, more than 0, so return-to-top
        // is shown.
        binding.albumList.post {
            adapter?.showReturnToTop =
                binding.albumList.computeVerticalScrollRange() -
                    binding.albumList.computeVerticalScrollExtent() > 0
        }
    }

    private fun updateRemoveMode() {
        val albumImages =
            garageStore.getAlbumImagesByVin(vehicleViewModel.vehicle.value?.vin)
        // Three cases: images while choosing show Cancel and the delete bar; images while not
        // choosing show Choose and hide the bar; no images hide both.
        if (!albumImages.isNullOrEmpty()) {
            if (isInRemoveMode) {
                adapter?.setRemovable()
                binding.chooseOrCancelBtn.showUi()
                binding.chooseOrCancelBtn.setText(StringResourceIds7.cancel)
                binding.bottomDeleteLayout.showUi()
                // Syncs the delete button's enabled state and count as soon as choosing starts.
                onRemoveCandidatesChanged()
            } else {
                adapter?.setUnRemovable()
                binding.chooseOrCancelBtn.showUi()
                binding.chooseOrCancelBtn.setText(StringResourceIds7.vehicle_album_choose)
                binding.bottomDeleteLayout.hideUi()
            }
        } else {
            adapter?.setUnRemovable()
            binding.chooseOrCancelBtn.hideUi()
            binding.bottomDeleteLayout.hideUi()
        }
        // The disabled chevron signals that back is ignored while choosing.
        binding.toolbar.setNavigationIcon(
            if (isInRemoveMode) {
                DrawableResources3.ic_chevron_left_disabled
            } else {
                DrawableResources3.rr_ic_navigation_back
            },
        )
    }

    private fun showDeleteConfirmDialog() {
        val count = adapter?.removeCandidateCount ?: 0
        removeImageBinding.desc.text =
            getString(StringResourceIds7.vehicle_album_remove_album_images_desc, count)
        // The listener is set again on each show because the same dialog view is reused.
        removeImageBinding.button1.setOnClickListener {
            onConfirmRemoveClick(it)
        }
        removeAlbumImageDialog.show(childFragmentManager, "removeAlbumImage")
        GarageView.DeleteMultiplePicturePopup().record()
    }

    private fun onConfirmRemoveClick(view: View) {
        // The dialog closes before the request. An empty or missing selection sends no request,
        // and the outcome arrives through the DeleteAlbumImage actions handled in
        // subscribeUiAction.
        removeAlbumImageDialog.dismiss()
        val imageIds = adapter?.removeCandidates
        if (!imageIds.isNullOrEmpty()) {
            vehicleViewModel.deleteAlbumImages(imageIds)
        }
    }
}
