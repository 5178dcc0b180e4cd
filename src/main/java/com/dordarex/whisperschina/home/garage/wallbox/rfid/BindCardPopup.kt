/*
 * Shows a confirmation popup that binds an RFID card to a wall box, and is the base for the delete
 * popup. create builds either popup and puts the serial and card numbers into its arguments;
 * onCreate reads them back and then calls configPopup, so the texts can include the card number.
 * Confirming calls the view model. Its UI actions then drive the button spinner, the toasts, a
 * fragment result on success, and the closing of the popup.
 */
package com.dordarex.whisperschina.home.garage.wallbox.rfid

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.model.wallbox.showError

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.StringResources

open class BindCardPopup : NormalPopup() {

    /**
     * Resolved through Koin and shared with DeleteCardPopup, which calls deleteCard on it instead
     * of addCard.
     */
    val bindCardViewModel: BindCardViewModel by viewModel()

    /**
     * Both values are filled from the arguments in onCreate and stay null if an argument is
     * missing.
     */
    var serialNumber: String? = null
    var rfidCardNumber: String? = null

    private fun bindRFIDCard() {
        // A null serial number is sent as an empty string, while the card number is passed on
        // unchanged, even when it is null.
        bindCardViewModel.addCard(serialNumber.orEmpty(), rfidCardNumber)
    }

    private fun setObservers() {
        observeUiAction(bindCardViewModel) { handleUiAction(it) }
    }

    companion object {
        /**
         * A parent that listens on this key gets a bundle with "result" set to "success" only
         * after a successful status. Fail, timeout and error outcomes close the popup without
         * sending a result.
         */
        const val rfidStatusRequestKey = "wallbox_rfid_card_status"

        /**
         * create popup for bind rfid card or delete rfid card
         */
        fun create(serialNumber: String?, rfidCardNumber: String, isDeleteCard: Boolean = false): BindCardPopup {
            // The declared type is the base class so that either subclass can be returned. Both
            // read the same argument keys.
            val popup: BindCardPopup
            if (isDeleteCard) {
                popup = DeleteCardPopup()
            } else {
                popup = BindCardPopup()
            }
            // These keys must match the ones read in onCreate.
            popup.arguments = bundleOf(
                "serialNumber" to serialNumber,
                "rfidCardNumber" to rfidCardNumber,
            )
            return popup
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            serialNumber = it.getString("serialNumber")
            rfidCardNumber = it.getString("rfidCardNumber")
        }
        // Runs after the arguments are read, because the description formats rfidCardNumber. Since
        // the method is open, DeleteCardPopup's override applies here.
        configPopup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are set once the view exists, because the handlers use binding.confirmBtn.
        setObservers()
    }

    private fun handleUiAction(action: UiAction) {
        when (action) {
            is BindCardViewModel.BindCardAction.SetRFIDLoading -> {
                // The confirm button shows its spinner until one of the final actions below ends
                // it.
                binding.confirmBtn.showLoading()
            }

            is BindCardViewModel.BindCardAction.SetRFIDError -> {
                // Every final action ends loading and closes the popup. Errors are shown through
                // the exception's showError using the parent fragment manager.
                binding.confirmBtn.endLoading()
                action.exception.showError(requireContext(), parentFragmentManager)
                dismiss()
            }

            is BindCardViewModel.BindCardAction.RFIDStatusLoading -> Unit

            is BindCardViewModel.BindCardAction.RFIDStatusHandleSuccess -> {
                binding.confirmBtn.endLoading()
                onRFIDStatusHandleSuccess()
                // This is the only branch that sets the fragment result.
                setFragmentResult(rfidStatusRequestKey, bundleOf("result" to "success"))
                dismiss()
            }

            is BindCardViewModel.BindCardAction.RFIDStatusHandleFail -> {
                binding.confirmBtn.endLoading()
                onRFIDStatusHandleFail()
                dismiss()
            }

            is BindCardViewModel.BindCardAction.RFIDStatusHandleTimeout -> {
                binding.confirmBtn.endLoading()
                onRFIDStatusHandleTimeout()
                dismiss()
            }

            is BindCardViewModel.BindCardAction.RFIDStatusError -> {
                binding.confirmBtn.endLoading()
                action.exception.showError(requireContext(), parentFragmentManager)
                dismiss()
            }
        }
    }

    open fun configPopup() {
        setShowTitle(true)
        setTitle(getString(StringResources.wall_box_rfid_bind_card_title))
        setDescription(
            getString(
                StringResources.wall_box_rfid_bind_card_description,
                rfidCardNumber
            )
        )
        setShowConfirmBtn(true)
        setConfirmBtn(getString(StringResources.wall_box_rfid_bind_card_confirm_button))
        setShowCancelBtn(true)
        setCancelBtn(getString(StringResources.cancel))
    }

    /**
     * Confirming only starts the request. The popup stays open until a final action arrives.
     */
    override fun onConfirmBtnClick(view: View?) {
        bindRFIDCard()
    }

    open fun onRFIDStatusHandleSuccess() {
        requireContext().showToast(getString(StringResources.wall_box_rfid_bind_success))
    }

    open fun onRFIDStatusHandleFail() {
        requireContext().showToast(getString(StringResources.wall_box_rfid_bind_fail))
    }

    open fun onRFIDStatusHandleTimeout() {
        // A timeout shows the same failure text as a failed status.
        requireContext().showToast(getString(StringResources.wall_box_rfid_bind_fail))
    }
}
