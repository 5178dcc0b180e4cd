/*
 * Asks the user to confirm marking all notifications as read, and offers a never-show-again
 * checkbox. configPopup runs in onCreate and sets the title, the message and two buttons on the
 * NormalPopup base. Confirm saves the checkbox state under NOTIFICATION_READ_ALL_KEY, runs
 * onConfirm, then dismisses. Cancel only dismisses and saves nothing. Callers can check
 * noNeedShowReadAllDialog before showing the dialog.
 */
package com.dordarex.whisperschina.feature.notification.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import unnamed.StringIds

class NotificationReadAllDialog : NormalPopup() {

    companion object {
        const val NOTIFICATION_READ_ALL_KEY = "never show read all dialog"

        fun noNeedShowReadAllDialog(context: Context): Boolean {
            // A missing or null preference compares as not true, so this returns false until a
            // confirm has stored true.
            return SharedPreferenceUtil.getBooleanParam(context, NOTIFICATION_READ_ALL_KEY) == true
        }
    }

    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configPopup()
    }

    private fun configPopup() {
        setShowTitle(isShowTitle = true)
        setTitle(title = getString(StringIds.notification_read_all_dialog_title))
        setDescription(description = getString(StringIds.notification_read_all_dialog_message))
        setShowConfirmBtn(isShowConfirmBtn = true)
        setHasNeverShowNextTime(hasNeverShowNextTime = true)
        setConfirmBtn(
            text = getString(StringIds.notification_read_all_dialog_confirm),
            onClick = ::onConfirmClick
        )
        setShowCancelBtn(isShowCancelBtn = true)
        setCancelBtn(
            text = getString(StringIds.notification_read_all_dialog_cancel),
            onClick = ::onCancelClick
        )
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * The preference is written before onConfirm runs, so the callback already sees the saved
     * choice.
     */
    private fun onConfirmClick(v: View) {
        setNeverShowFindAddressInCarPopup()
        onConfirm?.invoke()
        dismiss()
    }

    private fun setNeverShowFindAddressInCarPopup() {
        // Stores the checkbox state as it is, so confirming with the box unchecked writes false
        // and the dialog keeps appearing.
        SharedPreferenceUtil.setParam(requireContext(), NOTIFICATION_READ_ALL_KEY, isNeverShowNextTimeCheckBoxChecked())
    }
}
