/*
 * Shows a confirmation popup before PIN setup, unless the user earlier ticked the never-show box
 * and confirmed; in that case the caller's navigation runs at once. showSetPinCodeConfirmDialog
 * asks shouldDisplayDialog for the stored flag, builds the dialog with create(), attaches the
 * caller's callback and records a tracking view. On confirm, the callback runs first and then the
 * checkbox state is saved, so a later call skips the popup.
 */
package com.dordarex.whisperschina.home.garage.pin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.dordarex.whisperschina.databinding.DialogSetPinCodeConfirmBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import unnamed.StringResourceIds7

class SetPinCodeConfirmDialog : ActivePopupDialog<DialogSetPinCodeConfirmBinding>() {
    var onStartSetClick: (() -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomBtn.text =
            getString(StringResourceIds7.pin_code_set_confirm_dialog_button_confirm)
        binding.cancelAction.text =
            getString(StringResourceIds7.pin_code_set_confirm_dialog_button_cancel)
        // The caller's callback runs before the checkbox is saved, so the flag is written only on
        // confirm and never on cancel.
        btnConfirmClick = {
            onStartSetClick?.invoke()
            setNeverShowPopup()
        }
    }
    private fun setNeverShowPopup() {
        // A missing content binding counts as unchecked, so nothing is saved.
        val hasChecked = contentViewBinding?.neverShowUpdate?.isChecked ?: false
        if (hasChecked) {
            SharedPreferenceUtil.setParam(
                requireContext(),
                "pin_code_set_dialog_has_displayed",
                true
            )
        }
    }

    companion object {
        fun create(): SetPinCodeConfirmDialog {
            val args = bundleOf("key_show_cancel_btn" to true)
            val dialog = SetPinCodeConfirmDialog()
            dialog.arguments = args
            return dialog
        }


        fun shouldDisplayDialog(context: Context): Boolean {
            val bindState = SharedPreferenceUtil.getParam(
                context,
                "pin_code_set_dialog_has_displayed",
                false
            )
            // An absent value, false, or any value that is not a Boolean all give true, so the
            // popup shows; only a stored true hides it.
            return (bindState as? Boolean) != true
        }

        fun showSetPinCodeConfirmDialog(
            context: Context,
            parentFragmentManager: FragmentManager,
            onNavigateToSetPinClick: () -> Unit
        ) {
            if (shouldDisplayDialog(context)) {
                val dialog = create()
                dialog.onStartSetClick = {
                    onNavigateToSetPinClick.invoke()
                }
                dialog.show(parentFragmentManager, SetPinCodeConfirmDialog::class.java.simpleName)
                // Tracking is recorded only when the popup is actually shown; the direct branch
                // below records nothing.
                CountCommonView("remote", "remote:remote unlock pin setup", "garage")
                    .addSegments("step","Step 0 - overview")
                    .record()
            } else {
                onNavigateToSetPinClick()
            }
        }

    }
}
