/*
 * Shows an error popup for vehicle remote commands: create stores the confirm label and two
 * display flags in the arguments and wraps the confirm callback, onCreate reads label, title and
 * message back from the arguments, and onViewCreated puts them on the views. setErrorMessage
 * writes both the fields and the arguments, so text set before onCreate runs is still picked up.
 */
package com.dordarex.whisperschina.home.garage.remote

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.databinding.DialogVehicleRemoteErrorBinding
import com.dordarex.whisperschina.dialogs.ActivePopupDialog

class VehicleRemoteErrorDialog : ActivePopupDialog<DialogVehicleRemoteErrorBinding>() {

    companion object {
        fun create(
            confirmText: String = "",
            canceledOnTouchOutside: Boolean = false,
            showCancelBtn: Boolean = false,
            btnConfirmClick: (() -> Unit)? = null
        ): VehicleRemoteErrorDialog {
            return VehicleRemoteErrorDialog().apply {
                arguments = bundleOf(
                    "KEY_CAN_CANCELED" to canceledOnTouchOutside,
                    "key_show_cancel_btn" to showCancelBtn,
                    "confirmText" to confirmText,
                )
                // A null callback becomes a function that does nothing, so btnConfirmClick always
                // holds one.
                this.btnConfirmClick = { btnConfirmClick.invokeIfNotNull() }
            }
        }

        private fun (() -> Unit)?.invokeIfNotNull() {
            this?.invoke()
        }
    }

    private var confirmText: String = ""
    private var errorTitle: String = ""
    private var errorMessage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        confirmText = arguments?.getString("confirmText") ?: ""
        // Falls back to the value setErrorMessage left in the field, or to empty.
        errorTitle = arguments?.getString("errorTitle") ?: errorTitle
        errorMessage = arguments?.getString("errorMessage") ?: errorMessage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomBtn.text = confirmText
        // Skipped when contentViewBinding is null; the title shows upper-cased, e.g. "Door error"
        // as "DOOR ERROR".
        contentViewBinding?.tvTitle?.text = errorTitle.uppercase()
        contentViewBinding?.tvDescription?.text = errorMessage
    }

    fun setErrorMessage(title: String, message: String) {
        errorTitle = title
        errorMessage = message
        // An empty bundle is attached when none exists yet, e.g. for a dialog built with its
        // constructor rather than create.
        val args = arguments ?: Bundle().also { arguments = it }
        args.putString("errorTitle", title)
        args.putString("errorMessage", message)
    }
}
