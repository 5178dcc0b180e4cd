/*
 * Lets the user crop a vehicle cover image to a fixed card-shaped box, preview the crop while a
 * button is held, and upload it, all built on top of uCrop's activity and layout. onCreate reads
 * the vin and origin flag, takes over views from the inherited layout, inserts the cover layout
 * below the toolbar, and registers layout listeners that size the crop rect and overlay hole from
 * on-screen positions. Saving crops to a JPEG, uploads the file through uploadViewModel, then
 * registers the returned file name through coverViewModel. Success returns RESULT_OK with the vin
 * and finishes; failures show a retry dialog. Companion functions take the activity as an argument
 * and act as the click, touch and view-model action handlers.
 */
package com.dordarex.whisperschina.home.garage.cover

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar

import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.databinding.LayoutVehicleCoverCropBinding
import com.dordarex.whisperschina.dialogs.WhispersLoadingViewDialog
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.CropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.UCropView

import java.io.File
import java.util.Objects

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import com.yalantis.ucrop.callback.BitmapCropCallback
import unnamed.DrawableResources3
import unnamed.StringResourceIds7
import unnamed.ViewIds

/**
 * Relies on the inherited uCrop layout containing the ucrop_photobox, toolbar, ucrop, ucrop_frame,
 * view_overlay and image_view_crop ids looked up in getViews.
 */
class VehicleCropActivity : UCropActivity() {

    private lateinit var cropView: UCropView
    private lateinit var overView: OverlayView
    private lateinit var cropImageView: CropImageView
    private lateinit var rootViewGroup: ViewGroup
    private lateinit var toolbar: Toolbar
    /**
     * Inflated on its own and added to the inherited root view, not set as the content view.
     */
    lateinit var contentBinding: LayoutVehicleCoverCropBinding
    private lateinit var ucropFrameLayout: FrameLayout

    private var whispersLoadingViewDialog: WhispersLoadingViewDialog? = null
    /**
     * Null when the launching intent has no "vin" extra; upload success then only closes the
     * loading dialog instead of registering the cover.
     */
    private var vin: String? = null
    /**
     * Selects the analytics source label and which success toast string is shown.
     */
    private var inGarageHome = false
    /**
     * Result file of the most recent preview crop, deleted when the preview button is released.
     */
    private var tempCropFilePath: Uri? = null
    /**
     * True while the preview button is held; the asynchronous crop callback reads it to discard a
     * result that arrives after release.
     */
    private var previewHeld = false

    private val coverViewModel by viewModel<VehicleCoverViewModel>()
    private val uploadViewModel by viewModel<VehicleUploadImageViewModel>()

    /**
     * Runs on every layout pass of cropBox, so the crop rect follows the box whenever it moves or
     * resizes.
     */
    private val cardOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        setCropSize()
    }

    private val overLayerOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        setOverlaySize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        vin = intent.getStringExtra("vin")
        inGarageHome = intent.getBooleanExtra("inGarageHome", false)

        // Must run first: every lateinit view field used by the following calls is assigned here.
        getViews()
        setViewStyle()
        setStatusBarFullTransparent()
        // Full-size params placed below the inherited toolbar, so the cover layout fills the space
        // under it.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        params.addRule(RelativeLayout.BELOW, ViewIds.toolbar)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        rootViewGroup.addView(contentBinding.root, params)
        rootViewGroup.setBackgroundResource(DrawableResources3.splash_scre)

        setListener()

        // Registered only after the content is attached, so the first layout pass reports real
        // positions.
        contentBinding.card.viewTreeObserver.addOnGlobalLayoutListener(overLayerOnGlobalLayoutListener)
        contentBinding.cropBox.viewTreeObserver.addOnGlobalLayoutListener(cardOnGlobalLayoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters both listeners so no layout callbacks reach the activity after it is
        // destroyed.
        contentBinding.cropBox.viewTreeObserver.removeOnGlobalLayoutListener(cardOnGlobalLayoutListener)
        contentBinding.card.viewTreeObserver.removeOnGlobalLayoutListener(overLayerOnGlobalLayoutListener)
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume; a missing vin is sent as an empty string. The result comes back as
        // FetchVehicle in handleCoverAction and fills the name views.
        coverViewModel.fetchVehicle(vin ?: "")
        GarageView.CropCover(
            if (inGarageHome) "Carousel" else "Detail page",
            coverViewModel.currentVehicle
        ).record()
    }

    /**
     * On press, crops the current rect asynchronously to a quality-100 JPEG and switches to
     * preview only when the file is ready; on release, returns to the edit state at once.
     */
    private fun previewTapped(previewing: Boolean) {
        previewHeld = previewing
        if (previewing) {
            cropImageView.cropAndSaveImage(
                Bitmap.CompressFormat.JPEG,
                100,
                object : BitmapCropCallback {
                    override fun onBitmapCropped(
                        resultUri: Uri,
                        offsetX: Int,
                        offsetY: Int,
                        imageWidth: Int,
                        imageHeight: Int,
                    ) {
                        // The finger was lifted before the crop finished, so the file is deleted
                        // and the preview is never shown.
                        if (!previewHeld) {
                            tempCropFilePath = resultUri
                            removeTempCropFile()
                            return
                        }
                        setPreviewViewState(previewing)

                        // Decodes the saved JPEG from its file path into the preview image view.
                        val bitmap = BitmapFactory.decodeFile(resultUri.path)
                        contentBinding.cropResultImageView.setImageBitmap(bitmap)
                        tempCropFilePath = resultUri
                    }

                    override fun onCropFailure(t: Throwable) {
                        setResultError(t)
                    }

                },
            )

            // Returns early so the view state changes only inside the callback, once a bitmap
            // exists.
            return
        }

        setPreviewViewState(previewing)
    }

    /**
     * Deletes the file at tempCropFilePath if it exists; the field is not cleared, and a second
     * call on the same path is skipped by the exists check.
     */
    private fun removeTempCropFile() {
        tempCropFilePath?.path?.let { imagePath ->
            val fileToDelete = File(imagePath)
            if (fileToDelete.exists()) {
                val isDeleted: Boolean = fileToDelete.delete()
                Timber.i("delete result : $isDeleted")
            }
        }
    }

    /**
     * Save path: the loading dialog stays up until an upload or register result, or a crop
     * failure, closes it.
     */
    private fun cropAndUploadImage() {
        showLoadingDialog()

        cropImageView.cropAndSaveImage(
            Bitmap.CompressFormat.JPEG,
            100,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int,
                ) {
                    val resultFile = resultUri.path?.run { File(this) }
                    // Upload starts only when the cropped file is actually on disk; its result
                    // arrives in handleUploadAction.
                    if (resultFile != null && resultFile.exists()) {
                        uploadViewModel.uploadFile(resultFile)
                    }
                }

                override fun onCropFailure(t: Throwable) {
                    showErrorDialog()
                }

            },
        )
    }

    /**
     * Posts to the UI thread so it can be called from crop callbacks and view-model action
     * handlers alike.
     */
    private fun showErrorDialog() {
        runOnUiThread {
            showSettingFailDialog(this)
        }

        Timber.i("cover fail")
    }

    private fun saveSuccess() {
        runOnUiThread {
            onCropSuccess(this)
        }
    }

    /**
     * Hides uCrop's own toolbar and overlay and zeroes the frame's margins and image padding, so
     * the cover layout's toolbar and overlay take their place.
     */
    private fun setViewStyle() {
        val param = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        param.setMargins(0, 0, 0, 0)
        ucropFrameLayout.layoutParams = param

        toolbar.hideUi()
        cropImageView.setPadding(0, 0, 0, 0)
        overView.hideUi(View.INVISIBLE)
        cropImageView.requestLayout()

        ucropFrameLayout.setBackgroundResource(0)

        contentBinding.toolbar.setNavigationIcon(DrawableResources3.rr_ic_navigation_back)
        fitStatusBar(this, contentBinding.toolbar)
        contentBinding.toolbar.setNavigationOnClickListener { onBackClick(this, it) }

        //mask
        contentBinding.vehicleNameView1.alpha = 0.2f
        // Both the name view and the logo are drawn at 20% opacity.
        contentBinding.logo1.alpha = 0.2f
    }

    /**
     * Views other than contentBinding come from the inherited uCrop layout; the overlay and crop
     * image are looked up inside the UCropView.
     */
    private fun getViews() {
        rootViewGroup = findViewById(ViewIds.ucrop_photobox)
        toolbar = findViewById(ViewIds.toolbar)
        contentBinding = LayoutVehicleCoverCropBinding.inflate(LayoutInflater.from(this))
        cropView = findViewById(ViewIds.ucrop)
        ucropFrameLayout = findViewById(ViewIds.ucrop_frame)
        overView = cropView.findViewById(ViewIds.view_overlay)
        cropImageView = cropView.findViewById(ViewIds.image_view_crop)
    }

    /**
     * Replaces the overlay background with a TransparencyDrawable that wraps the current
     * background and is given the card's window rectangle as a path. For example, a card at window
     * position (40, 300) sized 1000×560 gives the rectangle (40, 300, 1040, 860).
     */
    private fun setOverlaySize() {
        val windowLocation = IntArray(2)
        contentBinding.card.getLocationInWindow(windowLocation)
        val cardRect = Rect(
            windowLocation[0],
            windowLocation[1],
            windowLocation[0] + contentBinding.card.width,
            windowLocation[1] + contentBinding.card.height
        )
        val cardRectF = RectF(cardRect)
        val transparencyDrawable = TransparencyDrawable(
            Objects.requireNonNull(contentBinding.viewOverlay.background)
        )
        val cardPath = Path()
        cardPath.addRect(cardRectF, Path.Direction.CW)
        transparencyDrawable.setTransparencyPath(cardPath)
        contentBinding.viewOverlay.background = transparencyDrawable
    }

    /**
     * Uses cropBox's window rectangle, computed the same way as the card's, as the crop rect of
     * the image view.
     */
    private fun setCropSize() {
        val windowLocation = IntArray(2)
        contentBinding.cropBox.getLocationInWindow(windowLocation)
        val cardRect = Rect(
            windowLocation[0],
            windowLocation[1],
            windowLocation[0] + contentBinding.cropBox.width,
            windowLocation[1] + contentBinding.cropBox.height
        )
        val cardRectF = RectF(cardRect)
        cropImageView.setCropRect(cardRectF)
    }

    /**
     * Returns early while a dialog is already visible; otherwise dismisses any stale instance and
     * shows a new one the user cannot cancel.
     */
    private fun showLoadingDialog(
        title: String = "",
        canControl: Boolean = false,
    ) {
        if (whispersLoadingViewDialog?.isVisible == true) {
            return
        }

        setLoadingDialogFinish()

        whispersLoadingViewDialog = WhispersLoadingViewDialog.create(title, canControl)
        whispersLoadingViewDialog?.isCancelable = false
        whispersLoadingViewDialog?.show(supportFragmentManager, "whispersLoadingViewDialog")
    }

    fun setLoadingDialogFinish() {
        // Dismisses only when the dialog reports a parent fragment manager; the reference is
        // cleared either way.
        if (whispersLoadingViewDialog?.parentFragmentManager != null) {
            whispersLoadingViewDialog?.dismiss()
        }

        whispersLoadingViewDialog = null
    }

    private fun setListener() {
        contentBinding.buttonSave.setOnClickListener { onSaveClick(this, it) }
        // The preview button works by press and release rather than by click; see onPreviewTouch.
        contentBinding.buttonPreview.setOnTouchListener { view, event -> onPreviewTouch(this, view, event) }

        observeUiAction(uploadViewModel) { handleUploadAction(this, it) }

        observeUiAction(coverViewModel) { handleCoverAction(this, it) }
    }

    /**
     * Fills both name views from the same vehicle; the first one is shown dimmed in setViewStyle.
     */
    private fun setViewData(vehicle: VehicleBean) {
        contentBinding.vehicleNameView1.setModelName(
            vehicle.modelName,
            vehicle.blackBadgeIndicator,
            vehicle.subModelName,
            vehicle.nameColor,
        )

        contentBinding.vehicleNameView2.setModelName(
            vehicle.modelName,
            vehicle.blackBadgeIndicator,
            vehicle.subModelName,
            vehicle.nameColor,
        )
    }

    /**
     * Records the analytics event for the state being entered, then swaps the layouts; the crop
     * image is hidden during preview so only the cropped result shows.
     */
    private fun setPreviewViewState(previewing: Boolean) {
        val source = if (inGarageHome) "Carousel" else "Detail page"
        if (previewing) {
            GarageView.PreviewCover(source, coverViewModel.currentVehicle).record()
        } else {
            GarageView.CropCover(source, coverViewModel.currentVehicle).record()
        }

        contentBinding.viewOverlay.visibility = if (previewing) View.INVISIBLE else View.VISIBLE
        contentBinding.layoutPreview.visibility = if (previewing) View.VISIBLE else View.INVISIBLE
        contentBinding.layoutEditCrop.visibility = if (previewing) View.INVISIBLE else View.VISIBLE
        contentBinding.buttonPreview.alpha = if (previewing) 0.4f else 1f
        cropImageView.visibility = if (previewing) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Lets content draw under a transparent status bar, with the navigation bar hidden.
     */
    private fun setStatusBarFullTransparent() {
        rootViewGroup.fitsSystemWindows = false

        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    companion object {
        /**
         * On upload success, registers the uploaded file name as this vehicle's cover; on failure,
         * shows the retry dialog. Any other action is ignored.
         */
        private fun handleUploadAction(activity: VehicleCropActivity, action: UiAction) {
            when(action){
                is VehicleUploadImageViewModel.VehicleUploadAction.UploadSuccess -> {
                    if(activity.vin == null){
                        activity.setLoadingDialogFinish()
                        return
                    }
                    Timber.i("cover upload success ${action.fileName}")

                    activity.coverViewModel.registerCover(
                        activity.vin ?: "",
                        action.fileName,
                        activity.inGarageHome,
                    )
                }
                is VehicleUploadImageViewModel.VehicleUploadAction.UploadFail -> {
                    Timber.i("cover upload fail")
                    activity.showErrorDialog()
                }
                else -> {}
            }
        }

        /**
         * Closes the loading dialog first, then shows a dialog whose action reruns the whole crop
         * and upload.
         */
        private fun showSettingFailDialog(activity: VehicleCropActivity) {
            activity.setLoadingDialogFinish()

            val dialog = VehicleCoverSettingFailDialog.create {
                activity.cropAndUploadImage()
            }

            dialog.show(activity.supportFragmentManager, "dddPictureLimitDialog")
        }

        private fun onSaveClick(activity: VehicleCropActivity, button: View) {
            activity.cropAndUploadImage()
        }

        /**
         * Returns the vin to the caller with RESULT_OK and finishes; the toast wording depends on
         * whether the screen was opened from the garage home.
         */
        private fun onCropSuccess(activity: VehicleCropActivity) {
            activity.setLoadingDialogFinish()

            //notify crop success
            val successIntent = Intent()
            successIntent.putExtra("vin", activity.vin)
            activity.setResult(Activity.RESULT_OK, successIntent)
            activity.finish()
            val cropSuccess =
                if (!activity.inGarageHome) StringResourceIds7.garage_set_cover_crop_success else StringResourceIds7.garage_set_cover_crop_success_in_garage
            activity.showToast(activity.getString(cropSuccess))

            Timber.i("cover success")
        }

        private fun onBackClick(activity: VehicleCropActivity, button: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        /**
         * FetchVehicle fills the name views, RegisterSuccess ends the flow and RegisterFail shows
         * the retry dialog; other actions are ignored.
         */
        private fun handleCoverAction(activity: VehicleCropActivity, action: UiAction) {
            when {
                action is VehicleCoverViewModel.VehicleCoverAction.FetchVehicle -> {
                    activity.setViewData(action.vehicle)
                }
                action is VehicleCoverViewModel.VehicleCoverAction.RegisterSuccess -> {
                    activity.saveSuccess()
                }
                action is VehicleCoverViewModel.VehicleCoverAction.RegisterFail -> {
                    activity.showErrorDialog()
                }
            }
        }

        /**
         * Returns false in every branch, leaving the event to the view's own handling.
         */
        private fun onPreviewTouch(activity: VehicleCropActivity, view: View, event: MotionEvent?): Boolean {
            return when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    activity.previewTapped(true)
                    false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    activity.previewTapped(false)
                    // Deletes the file from a preview that had already finished; a crop still in
                    // progress removes its own file in the callback, because previewHeld is now
                    // false.
                    activity.removeTempCropFile()
                    false
                }
                else -> false
            }
        }
    }
}
