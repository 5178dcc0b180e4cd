/*
 * A full-screen preview of one local image that can be uploaded to the garage album. Tapping
 * btnComplete starts the upload in PictureSelectorViewModel and opens PictureUploadingDialog. The
 * fragment then observes the view model's progress count to update the dialog and its UiActions to
 * finish. Every outcome closes the dialog and pops back. On success it also sets
 * "uploadAlbumImageResult" to true on the previous back stack entry. Its arguments carry "vin" and
 * the image path under IMAGE_PATH_KEY.
 */
package com.dordarex.whisperschina.home.garage.picture

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentSingleImagePreviewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds7
import java.io.File

class SingleImagePreviewFragment : BaseSecondFragment<FragmentSingleImagePreviewBinding>(FragmentSingleImagePreviewBinding::inflate) {

    companion object {
        const val IMAGE_PATH_KEY = "imagePath"
    }
    /**
     * Stays null until the first upload and is replaced on each new upload.
     */
    private var uploadLoadingDialog: PictureUploadingDialog? = null

    private val pictureSelectorViewModel: PictureSelectorViewModel by viewModel()



    private fun addListener() {
        // Bound to viewLifecycleOwner, so progress stops arriving once the view is destroyed.
        pictureSelectorViewModel.currentNum.observe(viewLifecycleOwner) {
            updateUploadProgress(it)
        }

        observeUiAction(pictureSelectorViewModel) { action ->
            handleUiAction(action)
        }
    }

    private fun dismissLoadingDialog() {
        uploadLoadingDialog?.dismiss()
    }


    private fun showLoadingDialog() {
        // Dismisses any dialog still showing before the field is replaced, so two dialogs do not
        // stack.
        if (uploadLoadingDialog?.isVisible == true) {
            uploadLoadingDialog?.dismiss()
        }
        uploadLoadingDialog = PictureUploadingDialog().apply {
            // Only one image is uploaded here, so the dialog starts as 0 of 1.
            setTotalNum(1)
        }
        uploadLoadingDialog?.show(childFragmentManager, "uploadLoadingDialog")

    }

    private fun onCloseClick(v: View) {
        findNavController().popBackStack()
    }

    /**
     * btnComplete's visibility decides the state, and the close button always follows it.
     */
    private fun togglePreviewControls(v: View) {
        if (binding.btnComplete.isVisible) {
            binding.btnComplete.hideUi()
            binding.buttonClose.hideUi()
        } else {
            binding.btnComplete.showUi()
            binding.buttonClose.showUi()
        }
    }

    private fun handleUiAction(action: UiAction) {
        when (action) {
            is PictureSelectorViewModel.UploadPictureAction.RegisterSuccess -> {
                showToast(context, getString(StringResourceIds7.garage_picture_upload_success))
                dismissLoadingDialog()
                // This lets the previous screen observe the result; if there is no previous entry,
                // the safe calls skip the write.
                findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("uploadAlbumImageResult")?.value = true
                findNavController().popBackStack()
            }

            is PictureSelectorViewModel.UploadPictureAction.RegisterFail -> {
                // A registration failure is shown with the partial-success message and a count of
                // 1.
                showToast(
                    context,
                    String.format(getString(StringResourceIds7.garage_picture_upload_part_success), 1),
                )
                dismissLoadingDialog()
                findNavController().popBackStack()
            }

            is PictureSelectorViewModel.UploadPictureAction.UploadFail -> {
                // An upload failure closes silently, with no toast.
                dismissLoadingDialog()
                findNavController().popBackStack()
            }

        }
    }

    private fun startUpload(path: String,v: View) {
        val file = File(path)
        // The upload is started before the dialog is shown.
        pictureSelectorViewModel.uploadFile(file, true)
        showLoadingDialog()
    }

    private fun updateUploadProgress(num: Int) {
        // The total comes from the view model, not from the 1 stored in the dialog.
        uploadLoadingDialog?.setLoadingText(pictureSelectorViewModel.totalNum, num)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the vin on the view model before any upload can start; a missing argument falls
        // back to an empty string.
        pictureSelectorViewModel.vin = arguments?.getString("vin") ?: ""

        val imagePath = arguments?.getString(IMAGE_PATH_KEY) ?: ""

        binding.buttonClose.setOnClickListener(::onCloseClick)
        // 加载图片
        Glide.with(requireContext())
            .load(imagePath)
            .fitCenter()
            .into(binding.photoView)
        // 点击图片切换显示状态
        binding.photoView.setOnClickListener(::togglePreviewControls)
        // Uploads the same path that was loaded into the preview.
        binding.btnComplete.setOnClickListener { startUpload(imagePath,it) }
        addListener()
    }

}
