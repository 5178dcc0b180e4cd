/*
 * Asks the user to confirm giving up a phone-number switch, using the shared result layout with
 * two buttons. create stores only the blur and outside-cancel flags, and the texts are fixed
 * resources. The cancel button dismisses the dialog without telling anyone. The bottom button only
 * calls the listener given to setBackListener, which leaves closing the dialog and any follow-up
 * to that listener.
 */
package com.dordarex.whisperschina.home.profile.settings.switchphone

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogSwitchPhoneResultBinding
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import unnamed.StringResourceIds7

class SwitchPhoneBackDialog: ActivePopupDialog<DialogSwitchPhoneResultBinding>() {
    interface OnBackClickListener {
        fun onClick()
    }


    companion object {
        fun create(
            showBlur: Boolean = true,
            canceledOnTouchOutside: Boolean = false
        ): SwitchPhoneBackDialog {
            val dialog = SwitchPhoneBackDialog()
            dialog.arguments = bundleOf(
                "key_show_blur" to showBlur,
                "KEY_CAN_CANCELED" to canceledOnTouchOutside
            )
            return dialog
        }
    }

    private var onBackClickListener: OnBackClickListener? = null

    /**
     * With no listener set, the tap does nothing.
     */
    private fun onBackButtonClick(view: View) {
        onBackClickListener?.onClick()
    }

    /**
     * Closes the dialog without notifying the listener.
     */
    private fun onCancelButtonClick(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentViewBinding?.title?.setText(StringResourceIds7.switch_abandon_phone_no)
        contentViewBinding?.content?.text = getString(StringResourceIds7.switch_abandon_content)
        binding.cancelAction.text = getString(StringResourceIds7.switch_thinking_awhile)
        binding.cancelAction.setOnClickListener {
            onCancelButtonClick(it)
        }
        // Shown explicitly because the other result dialogs using this layout hide this button.
        binding.cancelAction.showUi()
        binding.bottomBtn.text = getString(StringResourceIds7.switch_abandon_back)
        binding.bottomBtn.setOnClickListener {
            onBackButtonClick(it)
        }
    }

    /**
     * Must be set before the user taps the bottom button. Like the field it fills, it is not kept
     * across fragment recreation.
     */
    fun setBackListener(l: OnBackClickListener) {
        this.onBackClickListener = l
    }
}
