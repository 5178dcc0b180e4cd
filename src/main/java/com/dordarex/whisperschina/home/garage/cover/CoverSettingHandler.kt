package com.dordarex.whisperschina.home.garage.cover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.saveImageToAlbum
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.home.garage.cover.VehicleCoverViewModel.VehicleCoverAction
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.launch
import java.io.File

/** Both activities are started by name: they build on PictureSelector/uCrop pieces that may be left out of the build. */
private const val PACKAGE = "com.dordarex.whisperschina.home.garage.cover"

/**
 * Cover flow shared by the garage screens: pick a photo (camera, or the gallery screen with request
 * 204), crop it in VehicleCropActivity (205), save a cover card to the album, or delete a cover.
 * The fragment members need the handler to be a Fragment; VehicleCoverSelectorActivity only crops.
 */
interface CoverSettingHandler {
    val coverViewModel: VehicleCoverViewModel

    /** True unless the flow was entered from a vehicle detail page. */
    fun isGarageHome(): Boolean = !coverViewModel.isFromVehicleDetail

    fun setUIActionCoverListener() {
        (this as Fragment).observeUiAction(coverViewModel) { action ->
            when (action) {
                is VehicleCoverAction.ShowSelectVehicleUploadDialog -> showSelectVehicleUploadDialog()
                is VehicleCoverAction.ShowSelectPhotoDialog -> VehicleCoverChoosePhotoDialog(
                    requireContext(), isGarageHome(),
                    { openCamera(action.vehicle.vin.orEmpty()) },
                    { openGalleryActivity(action.vehicle.vin.orEmpty()) }
                ).show(childFragmentManager, "VehicleCoverChoosePhotoDialog")
                is VehicleCoverAction.ShowDeleteDialog -> showDeleteCoverDialog(action.vehicle)
                is VehicleCoverAction.SaveCover -> saveCover(action.bitmap)
                else -> {}
            }
        }
    }

    fun showSelectVehicleUploadDialog() {
        val fragment = this as Fragment
        SelectVehicleUploadCoverDialog(fragment.requireContext(), isGarageHome())
            .show(fragment.childFragmentManager, "SelectVehicleUploadCoverDialog")
    }

    fun showDeleteCoverDialog(vehicle: VehicleBean) {
        val fragment = this as Fragment
        CoverDeleteConfirmDialog(
            vehicle.vin.orEmpty(), vehicle.coverImageId.orEmpty(), isGarageHome(), fragment.requireContext()
        ).show(fragment.childFragmentManager, "CoverDeleteConfirmDialog")
    }

    /** The picker's camera; the photo goes straight to cropping. */
    private fun openCamera(vin: String) {
        val fragment = this as Fragment
        PictureSelector.create(fragment).openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.firstOrNull()?.realPath?.let { startCropFromFragment(vin, File(it), 205) }
                }

                override fun onCancel() {}
            })
    }

    /** VehicleCoverSelectorActivity reads the picker config set up here and answers with 204. */
    fun openGalleryActivity(vin: String) {
        val fragment = this as Fragment
        PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage())
            .setImageEngine(com.dordarex.whisperschina.common.glide.GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .isDisplayCamera(true)
            .isGif(false)
        fragment.startActivityForResult(
            Intent().setClassName(fragment.requireContext(), "$PACKAGE.VehicleCoverSelectorActivity")
                .putExtra("vin", vin).putExtra("inGarageHome", isGarageHome()), 204
        )
    }

    fun saveCover(bitmap: Bitmap) {
        val fragment = this as Fragment
        fragment.saveImageToAlbum(bitmap, Bitmap.CompressFormat.JPEG, 100,
            { fragment.lifecycleScope.launch { showSaveCoverSuccess(this@CoverSettingHandler) } },
            { fragment.lifecycleScope.launch { showSaveCoverFail(this@CoverSettingHandler) } })
    }

    /** Not used by the cover flow itself; screens that open the dealer finder override it. */
    fun enterFindDealer(isEnter: Boolean) {}

    fun startCropFromActivity(vin: String, sourceFile: File, requestType: Int, isCircleCrop: Boolean) {
        val activity = this as Activity
        activity.startActivityForResult(cropIntent(activity, vin, sourceFile, isCircleCrop), requestType)
    }

    fun startCropFromFragment(vin: String, sourceFile: File, requestType: Int) {
        val fragment = this as Fragment
        fragment.startActivityForResult(cropIntent(fragment.requireContext(), vin, sourceFile, false), requestType)
    }

    /** Downloads the image first; CoverCropRequestListener then opens the crop screen. */
    fun onStartCropActivityWithUrl(vin: String, fragment: Fragment, sourceUrl: String, requestType: Int) {
        fragment.activity?.setLoading()
        Glide.with(fragment).downloadOnly().load(sourceUrl)
            .listener(CoverCropRequestListener(fragment, this, vin, requestType)).submit()
    }

    /** uCrop's input/output extras, opened on VehicleCropActivity. */
    private fun cropIntent(context: Context, vin: String, sourceFile: File, isCircleCrop: Boolean): Intent =
        Intent().setClassName(context, "$PACKAGE.VehicleCropActivity")
            .putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(sourceFile))
            .putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(File(context.cacheDir, "cover_crop_${System.currentTimeMillis()}.jpg")))
            .putExtra("com.yalantis.ucrop.CircleDimmedLayer", isCircleCrop)
            .putExtra("vin", vin)
            .putExtra("inGarageHome", isGarageHome())
}
