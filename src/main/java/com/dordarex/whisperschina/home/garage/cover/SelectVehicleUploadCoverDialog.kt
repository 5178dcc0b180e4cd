/*
 * Shows the activity's vehicles in a paged carousel inside a bottom dialog, and lets the user
 * upload, delete or save a cover picture for the vehicle on screen. All state sits in an
 * activity-scoped VehicleCoverViewModel. The first list is read from it directly, and refreshed
 * lists come back as FetchVehicleListSuccess actions. Each page change writes the index into the
 * view model, and the button states and handlers then read currentVehicle. Upload and delete close
 * the dialog and pass the vehicle on as actions. Save renders the visible card onto a background
 * into a bitmap and sends it as SaveCover.
 */
package com.dordarex.whisperschina.home.garage.cover

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.scaleImage
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.databinding.DialogSelectVehicleUploadCoverBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.home.garage.cover.VehicleCoverViewModel.VehicleCoverAction
import com.dordarex.whisperschina.home.garage.cover.VehicleCoverViewModel.VehicleCoverAction.ShowDeleteDialog
import com.dordarex.whisperschina.home.garage.cover.VehicleCoverViewModel.VehicleCoverAction.ShowSelectPhotoDialog
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.dordarex.whisperschina.R

/**
 * isHomeGarage only picks the entrance labels used for analytics; the binding is inflated from the
 * given context by default and becomes the dialog's content view.
 */
class SelectVehicleUploadCoverDialog(
    context: Context,
    private val isHomeGarage: Boolean,
    private val contentViewBinding: DialogSelectVehicleUploadCoverBinding =
            DialogSelectVehicleUploadCoverBinding
                    .inflate(LayoutInflater.from(context))
) : BottomWithAnimDialog(
    contentView = contentViewBinding.root,
    themeStyle = ThemeStyle.DARK,
    anim = false,
    canceledOutside = true
) {

    /**
     * Scoped to the activity, so the page index and the actions sent from here are shared with the
     * screen that opened the dialog.
     */
    private val coverViewModel by
            activityViewModel<VehicleCoverViewModel>()

    private val garageAdapter: SelectVehicleUploadCoverAdapter =
            SelectVehicleUploadCoverAdapter(
            )

    /**
     * Builds a poster as wide as the card whose height keeps the screen's aspect ratio, e.g. a 900
     * px card on a 1080x2340 screen gives 900/1080*2340 = 1950 px. The card is centred vertically
     * over a scaled background, and a logo sits near the bottom. Any exception, such as
     * Bitmap.createBitmap rejecting a zero width before layout, yields null.
     */
    private fun createCardBitmap(locationRoot: View): Bitmap? {
        // 返回Bitmap
        return try {
            val screenWidth =
                    ScreenUtils.getScreenW(context)
            val screenHeight =
                    ScreenUtils.getScreenH(context)
            val picHeight =
                    (locationRoot.width.toFloat() / screenWidth.toFloat() *
                            screenHeight.toFloat())
                            .toInt()
            val bitmap = Bitmap.createBitmap(
                    locationRoot.width,
                    picHeight,
                    Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Snapshot of the card at its own size, drawn separately so it can be placed at an
            // offset on the taller poster.
            val bitmap1 =
                    Bitmap.createBitmap(
                            locationRoot.width,
                            locationRoot.height,
                            Bitmap.Config.ARGB_8888
                    )

            Canvas(bitmap1).also {
                locationRoot.draw(it)
            }

            val paint = Paint()

            // The background is drawn first so the card lands on top of it; if the drawable is
            // missing, that area stays transparent.
            val backgroundBmp =
                    requireContext().getDrawable(R.drawable.splash_scre)
                            ?.toBitmap()
            val backgroundBmpScaled = backgroundBmp?.scaleImage(locationRoot.width, picHeight)
            backgroundBmpScaled?.let { canvas.drawBitmap(it, 0F, 0F, paint) }
            // Vertical offset centres the card, e.g. a 1200 px card on a 1950 px poster starts at
            // (1950 - 1200) * 0.5 = 375.
            canvas.drawBitmap(
                    bitmap1,
                    0F,
                    (picHeight - locationRoot.height) * 0.5F,
                    paint
            )

            val assetLogo = RegionVersionConfig.getSplashWhispersLogo(requireContext())
            assetLogo?.let {
                // Logo height is 5% of the poster and width follows the logo's own ratio. With a
                // 1950 px poster it is 97.5 px tall, and its top sits at 1950 - 195 = 1755,
                // leaving one logo height free below it.
                val logoHeight = 0.05F * picHeight
                val logoWidth = (it.width.toFloat() / it.height) * logoHeight
                canvas.drawBitmap(
                        assetLogo.scaleImage(logoWidth.toInt(), logoHeight.toInt()),
                        (locationRoot.width - logoWidth) * 0.5F,
                        picHeight - (logoHeight * 2F),
                        paint
                )
            }
            bitmap
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Save is disabled only when the vehicle has no cover and bespoke is exactly true; a null
     * bespoke counts as not bespoke. The dimmed alpha shows the disabled state.
     */
    private fun enableSaveCover(vehicle: VehicleBean) {
        val shouldEnabled = vehicle.coverImageUrl != null || vehicle.bespoke != true
        contentViewBinding.buttonSave.alpha = if (shouldEnabled) 1f else 0.3f
        contentViewBinding.buttonSave.isEnabled = shouldEnabled
    }

    /**
     * Delete needs an existing cover URL.
     */
    private fun enableDeleteCover(vehicle: VehicleBean) {
        val shouldEnabled = vehicle.coverImageUrl != null
        contentViewBinding.buttonDelete.alpha = if (shouldEnabled) 1f else 0.3f
        contentViewBinding.buttonDelete.isEnabled = shouldEnabled
    }

    /**
     * Finds the current page by the view whose tag equals the current VIN, then checks the image
     * the poster depends on: the cover image if one exists, otherwise the vehicle background
     * image. A missing page or an image with no drawable yet both end in the failure toast before
     * any bitmap is built.
     */
    private fun saveTapped() {
        // 检查是否有封面  coverImageUrl不为空即判定为有封面
        val hasCover = coverViewModel.currentVehicle?.coverImageUrl != null

        // 根据情况获得当前封面区
        val currentListItem =
                contentViewBinding.garageList.findViewWithTag<ViewGroup>(coverViewModel.currentVehicle?.vin)
        val vehicleImageView = if (hasCover) {
            currentListItem?.findViewById<ImageView>(R.id.coverImage)
        } else {
            currentListItem?.findViewById<ImageView>(R.id.vehicle_image_back)
        }

        if (vehicleImageView?.drawable == null){
            saveFailed()
            return
        }

        // A null bitmap from createCardBitmap also reports failure; on success the view model
        // receives the bitmap and handles the save.
        currentListItem?.let { authorCardView ->
            createCardBitmap(authorCardView)?.let {
                coverViewModel.sendCoverSettingAction(VehicleCoverAction.SaveCover(it))
            } ?: run {
                saveFailed()
            }
        }
    }
    /**
     * Shows the toast from the dialog's lifecycleScope on the main thread; the default text is the
     * generic save-failure string.
     */
    @Suppress("SuspiciousIndentation")
    private fun saveFailed(downloadFailText: String = getString(R.string.garage_save_cover_fail)) {
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    showToast(
                            activity,
                            downloadFailText
                    )
                }
            }
    }

    private fun setViewPager() {
        // Keeps up to three pages on each side built and attached, so neighbouring cards keep
        // their loaded images while swiping.
        contentViewBinding.garageList.offscreenPageLimit = 3
        contentViewBinding.garageList.adapter = garageAdapter

        contentViewBinding.garageList.registerOnPageChangeCallback(viewPagerChangeCallback)
        // The tab callback sets no text or icon, so the tabs only mark the position among the
        // pages.
        TabLayoutMediator(
            contentViewBinding.tabs,
            contentViewBinding.garageList,
            { _: TabLayout.Tab, _: Int ->
            }
        ).attach()

    }

    /**
     * The index is stored first so currentVehicle already points at the new page when the buttons
     * are re-evaluated.
     */
    private val viewPagerChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            coverViewModel.changeCoverVehiclePageIndex(position)
            coverViewModel.currentVehicle?.let {
                enableSaveCover(it)
                enableDeleteCover(it)
            }
        }
    }

    /**
     * Restores the page stored in the view model. setCurrentItem is skipped when the index is
     * outside the new list, but the index is still written back. Tabs and title appear only with
     * two or more vehicles. INVISIBLE keeps their layout space, so a single-vehicle list does not
     * shift the card.
     */
    private fun setVehicles(vehicleList: List<VehicleBean>) {
        garageAdapter.submitList(vehicleList)
        val index = coverViewModel.getVehicleCardListIndex()
        if (index < vehicleList.size) {
            contentViewBinding.garageList.setCurrentItem(index, false)
        }
        coverViewModel.changeCoverVehiclePageIndex(index)
        contentViewBinding.tabs.visibility =
            if (vehicleList.size > 1) View.VISIBLE else View.INVISIBLE
        contentViewBinding.textTitle.visibility =
            if (vehicleList.size > 1) View.VISIBLE else View.INVISIBLE
        coverViewModel.currentVehicle?.let {
            enableSaveCover(it)
            enableDeleteCover(it)
        }
    }

    private fun subscribeUiAction() {
        observeUiAction(coverViewModel, ::handleUiAction)
    }


    /**
     * Only list results are handled here; other actions are left to other observers of the same
     * view model.
     */
    private fun handleUiAction(uiAction: UiAction) {
        when (uiAction) {
            is VehicleCoverAction.FetchVehicleListSuccess -> {
                setVehicles(uiAction.list)
            }
            else -> {}

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dialog height is the screen height minus the action and status bars and another 46 dp.
        val screenHeight = ScreenUtils.getScreenH(context)
        val layoutParams = contentViewBinding.root.layoutParams
        layoutParams.height =
                screenHeight - getActionBarAndStatusBarHeight(requireContext()) -
                        ScreenUtils.dpTopx(requireContext(), 46F).toInt()
        contentViewBinding.root.layoutParams = layoutParams
        // Subscription comes first so no list result is missed. The adapter is attached before
        // setVehicles so setCurrentItem has pages to select.
        subscribeUiAction()
        setViewPager()
        setVehicles(coverViewModel.vehicleList)
        // Runs in the view's lifecycle scope but repeats on the dialog's own lifecycle, so the
        // list is fetched again each time the dialog resumes and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            this@SelectVehicleUploadCoverDialog.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                coverViewModel.fetchVehicleList()
            }
        }
        contentViewBinding.buttonUpload.setOnClickListener {
            // 点击上传图片
            val vehicle = coverViewModel.currentVehicle
            GarageEvent.CDPEvent.UploadVehiclePicture(
                viewName = "garage:coverSetting",
                eventEffect = "Go to upload vehicle cover picture",
                entrance = if (isHomeGarage) "Carousel" else "Vehicle detail",
                vehicle = vehicle,
                recordVin = true,
            ).record()
            // The dialog closes before the action is sent; the activity-scoped view model outlives
            // it and opens the photo picker.
            close()
            coverViewModel.currentVehicle?.let {
                coverViewModel.sendCoverSettingAction(ShowSelectPhotoDialog(it))
            }
        }
        contentViewBinding.buttonDelete.setOnClickListener {
            // 点击删除图片
            val vehicle = coverViewModel.currentVehicle
            GarageEvent.CDPEvent.UploadVehiclePicture(
                viewName = "garage:coverSetting",
                eventEffect = "Go to delete vehicle cover picture",
                entrance = if (isHomeGarage) "Carousel" else "Vehicle detail",
                vehicle = vehicle,
                recordVin = true,
            ).record()
            // Closes first, then asks the view model to show the delete confirmation for the
            // current vehicle.
            close()
            coverViewModel.currentVehicle?.let {
                coverViewModel.sendCoverSettingAction(ShowDeleteDialog(it))
            }
        }
        // Unlike upload and delete, saving keeps the dialog open so the card can still be found on
        // screen when the bitmap is built.
        contentViewBinding.buttonSave.setOnClickListener {
            // 点击在本地保存图片
            val vehicle = coverViewModel.currentVehicle
            GarageEvent.CDPEvent.UploadVehiclePicture(
                viewName = "garage:coverSetting",
                eventEffect = "Go to download vehicle cover picture",
                entrance = if (isHomeGarage) "Carousel" else "Vehicle detail",
                vehicle = vehicle,
                recordVin = true,
                isDownload = true
            ).record()
            saveTapped()
        }
    }

    /**
     * The view is tagged by entrance, using "Detail page" here where the button events use
     * "Vehicle detail".
     */
    override fun countlyView(): CountlyView = GarageView.CoverSetting(
        when (isHomeGarage) {
            true -> "Carousel"
            false -> "Detail page"
        }
    )


    /**
     * Detaching the adapter and the page callback stops page events from reaching a destroyed
     * view. Then the adapter's stopLoadingFailedVehicleImage is called.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        contentViewBinding.garageList.adapter = null
        contentViewBinding.garageList.unregisterOnPageChangeCallback(viewPagerChangeCallback)
        garageAdapter.stopLoadingFailedVehicleImage()
    }

    companion object{
        private const val REQ_STORAGE = 1110
    }
}
