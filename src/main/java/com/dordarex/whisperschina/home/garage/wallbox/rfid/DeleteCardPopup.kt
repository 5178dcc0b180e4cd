/*
 * Adapts the bind popup to deleting an RFID card. It keeps the parent's arguments, view model and
 * action handling, and changes only the texts, the confirm action and the toasts.
 * BindCardPopup.create returns it when isDeleteCard is true.
 */
package com.dordarex.whisperschina.home.garage.wallbox.rfid

import android.view.View

import com.dordarex.whisperschina.core.base.ext.showToast

import unnamed.StringResources

class DeleteCardPopup : BindCardPopup() {

    private fun deleteRFIDCard() {
        // Uses the same empty-string fallback for the serial number. The resulting actions go
        // through the inherited handler, so a success still sets the rfidStatusRequestKey result.
        bindCardViewModel.deleteCard(serialNumber.orEmpty(), rfidCardNumber)
    }

    /**
     * Called from the inherited onCreate after the arguments are read, so rfidCardNumber is
     * available for the description.
     */
    override fun configPopup() {
        setShowTitle(true)
        setTitle(getString(StringResources.wall_box_rfid_delete_card_title))
        setDescription(
            getString(
                StringResources.wall_box_rfid_delete_card_description,
                rfidCardNumber
            )
        )
        setShowConfirmBtn(true)
        setConfirmBtn(getString(StringResources.wall_box_rfid_delete_card_confirm_button))
        setShowCancelBtn(true)
        setCancelBtn(getString(StringResources.cancel))
    }

    override fun onConfirmBtnClick(view: View?) {
        deleteRFIDCard()
    }

    override fun onRFIDStatusHandleSuccess() {
        requireContext().showToast(getString(StringResources.wall_box_rfid_delete_success))
    }

    override fun onRFIDStatusHandleFail() {
        requireContext().showToast(getString(StringResources.wall_box_rfid_delete_fail))
    }

    override fun onRFIDStatusHandleTimeout() {
        // A timeout reuses the delete failure text.
        requireContext().showToast(getString(StringResources.wall_box_rfid_delete_fail))
    }
}
