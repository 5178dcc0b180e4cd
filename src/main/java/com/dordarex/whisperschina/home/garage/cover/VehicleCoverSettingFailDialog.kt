/*
 * Shows a popup saying the cover crop failed, with retry and cancel. create puts the display
 * options into the arguments bundle but stores the retry callback only in a field. The retry
 * button dismisses the dialog and then calls that callback.
 */
package com.dordarex.whisperschina.home.garage.cover

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.databinding.DialogLayoutCoverSettingFailBinding
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import unnamed.StringResourceIds

/**
 * ## des 车辆图片设置失败 - 注意参数初始化
 *
 */
class VehicleCoverSettingFailDialog : ActivePopupDialog<DialogLayoutCoverSettingFailBinding>() {

    companion object {
        fun create(
            showBlur: Boolean = true,
            showCancelBtn: Boolean = true,
            canceledOnTouchOutside: Boolean = false,
            retryClick: (() -> Unit)? = null
        ): VehicleCoverSettingFailDialog {
            val dialog = VehicleCoverSettingFailDialog()
            dialog.arguments = bundleOf(
                "key_show_blur" to showBlur,
                "key_show_cancel_btn" to showCancelBtn,
                "KEY_CAN_CANCELED" to canceledOnTouchOutside
            )
            // The wrapper makes the field non-null even when no callback is passed, and in that
            // case retry only dismisses.
            dialog.retryClick = { retryClick?.invoke() }
            return dialog
        }
    }

    private var retryClick: (() -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomBtn.setText(StringResourceIds.garage_set_cover_crop_retry)
        binding.cancelAction.setText(StringResourceIds.cancel)
        // contentViewBinding is nullable, so the title and text are set only when it exists. The
        // buttons on binding are used directly.
        contentViewBinding?.content?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        contentViewBinding?.title?.setText(StringResourceIds.garage_set_cover_crop_fail)
        contentViewBinding?.content?.text = getString(StringResourceIds.garage_set_cover_crop_fail_desc)
        binding.bottomBtn.setOnClickListener {
            dismiss()
            retryClick?.invoke()
        }
    }

}
