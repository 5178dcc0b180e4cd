/*
 * Shows that a phone switch failed, using the shared result layout with a caller-supplied message
 * and one acknowledge button. create packs the message and display flags into arguments. onCreate
 * reads the message back. onViewCreated writes it into the content view, hides the cancel button
 * and routes the bottom button to the listener given to setBackListener. The listener lives only
 * in a field, so it is not restored when the fragment is recreated.
 */
package com.dordarex.whisperschina.home.profile.settings.switchphone

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.databinding.DialogSwitchPhoneResultBinding
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import unnamed.StringResourceIds7

class SwitchFailDialog: ActivePopupDialog<DialogSwitchPhoneResultBinding>() {
    interface OnBackClickListener {
        fun onClick()
    }
    private var text: String = ""
    companion object {
        fun create(
            text: String = "",
            showBlur: Boolean = true,
            canceledOnTouchOutside: Boolean = false
        ):SwitchFailDialog {
            val dialog = SwitchFailDialog()
            // Values kept in arguments rather than fields survive fragment recreation.
            dialog.arguments = bundleOf(
                "key_show_blur" to showBlur,
                "KEY_CAN_CANCELED" to canceledOnTouchOutside,
                "text" to text
            )
            return dialog
        }
    }

    private var onBackClickListener: OnBackClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the message is empty and the content view shows blank text.
        text = arguments?.getString("text") ?: ""
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentViewBinding?.title?.setText(StringResourceIds7.switch_phone_fail)
        contentViewBinding?.content?.text = text
        binding.cancelAction.hideUi()
        binding.bottomBtn.setText(StringResourceIds7.already_known)
        binding.bottomBtn.setOnClickListener {
            onBackButtonClick(it)
        }
    }

    /**
     * With no listener set, the tap does nothing, and the dialog never dismisses itself here.
     */
    private fun onBackButtonClick(view: View) {
        onBackClickListener?.onClick()
    }

    fun setBackListener(l: OnBackClickListener) {
        this.onBackClickListener = l
    }
}
