/*
 * Wraps the picture selector so that a picked image goes straight into cropping and comes back to
 * the caller as a file path. onCreate registers this activity as the preview-complete listener and
 * registers the crop launcher, and onDestroy undoes both. When preview completes,
 * onInjectPreviewComplete calls startCrop for each media item whose file exists. startCrop reads
 * the shape and aspect ratio from the intent extras. The crop result goes to handleCropResult,
 * which returns RESULT_OK with an "image_path" extra only when the crop succeeds.
 */
package com.dordarex.whisperschina.personalinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import timber.log.Timber
import unnamed.ColorRes
import unnamed.OnInjectPreviewCompleteListener
import unnamed.injectPreviewComplete

class TakePhotoPictureSelectorActivity : PictureSelectorSupporterActivity(), OnInjectPreviewCompleteListener {
  /**
   * Assigned in onCreate, because registerForActivityResult must run before the activity is
   * started; using it before then throws.
   */
  private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>

  private val onBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      Timber.d("onBackPressed called in TakePhotoPictureSelectorActivity")
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // requestWindowFeature must come before any content is set, so it precedes super.onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    super.onCreate(savedInstanceState)
    injectPreviewComplete(this)
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    cropImage = registerForActivityResult(CropImageContract()) {
      handleCropResult(this, it)
    }
  }
  override fun onDestroy() {
    injectPreviewComplete(null)
    cropImage.unregister()
    super.onDestroy()
    SelectorProviders.getInstance().destroy()
    onBackPressedCallback.remove()
  }

  /**
   * Returns false for a null or empty list. Otherwise it returns true, even when no file exists
   * and so no crop is launched.
   */
  override fun onInjectPreviewComplete(result: ArrayList<LocalMedia>?): Boolean? {
    if (result.isNullOrEmpty()) {
      return false
    }
    for (media in result) {
      val mediaFile = File(media.realPath)
      if (mediaFile.exists()) {
        startCrop(mediaFile)
      }
    }
    return true
  }

  private fun startCrop(imageFile: File) {
    // If the extras are absent, the crop is 1:1 with an OVAL shape.
    val aspectRatioX = intent.getIntExtra("aspect_ratio_x", 1)
    val aspectRatioY = intent.getIntExtra("aspect_ratio_y", 1)
    val cropShape = intent.getStringExtra("crop_shape") ?: "OVAL"

    cropImage.launch(
      CropImageContractOptions(
        Uri.fromFile(imageFile),
        CropImageOptions().apply {
          // valueOf throws IllegalArgumentException unless the extra exactly matches a CropShape
          // constant name, such as "RECTANGLE".
          this.cropShape = CropImageView.CropShape.valueOf(cropShape)
          this.aspectRatioX = aspectRatioX
          this.aspectRatioY = aspectRatioY
          this.fixAspectRatio = true
          this.activityBackgroundColor = getColor(ColorRes.rr_dark_grey)
        }
      )
    )
  }

  companion object {
    fun handleCropResult(
      activity: TakePhotoPictureSelectorActivity,
      result: CropImageView.CropResult
    ) {
      // Only success finishes the activity; after a cancel or failure it stays open.
      if (result.isSuccessful) {
        Timber.w("cropping image success: ${result.uriContent}")
        val data = Intent().apply {
          putExtra("image_path", result.getUriFilePath(activity, true))
        }
        activity.setResult(RESULT_OK, data)
        activity.finish()
      } else if (result is CropImage.CancelledResult) {
        Timber.i("cropping image was cancelled by the user")
      } else {
        Timber.w("cropping image failed")
      }
    }
  }
}
