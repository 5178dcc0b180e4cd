/*
 * A popup dialog that tells the user the garage picture limit has been reached. create stores the
 * blur and cancel-on-touch-outside flags in the fragment arguments. onViewCreated fills in the
 * button, title and content text, and the button simply dismisses the dialog. For tracking,
 * countlyView reports the screen as GarageView.ReachMaxNumber.
 */
package com.dordarex.whisperschina.home.garage.picture

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.databinding.DialogLayoutPictureLimitBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import unnamed.StringResourceIds7

class AddPictureLimitDialog : ActivePopupDialog<DialogLayoutPictureLimitBinding>() {


    companion object {
        fun create(
            showBlur: Boolean = true,
            canceledOnTouchOutside: Boolean = false
        ): AddPictureLimitDialog {
            return AddPictureLimitDialog().apply {
                // The flags go into the arguments bundle rather than into fields, so Android
                // restores them when it recreates the fragment.
                arguments = bundleOf(
                    "key_show_blur" to showBlur,
                    "KEY_CAN_CANCELED" to canceledOnTouchOutside
                )
            }
        }

    }


    override fun countlyView(): CountlyView? = GarageView.ReachMaxNumber()




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bottomBtn.setText(StringResourceIds7.already_known)
        // contentViewBinding is nullable; when it is null, the title and content stay unset while
        // the button still works.
        contentViewBinding?.title?.setText(StringResourceIds7.garage_picture_limit_title)
        contentViewBinding?.content?.text=getString(StringResourceIds7.garage_picture_limit_content)


        binding.bottomBtn.setOnClickListener(::onBottomButtonClick)
    }

    private fun onBottomButtonClick(view: View?) {
        dismiss()
    }






}
