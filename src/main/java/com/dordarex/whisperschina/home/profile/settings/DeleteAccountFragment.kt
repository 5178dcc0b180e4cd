/*
 * Shows the account-deletion screen, whose toolbar and delete button are wired after the view
 * exists. A tap on the button records a confirmation event and then shows the DeleteAccountDialog
 * as a child fragment.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.common.countly.ProfileEvent
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.databinding.FragmentProfileSettingDeleteAccountBinding
import com.dordarex.whisperschina.datatracking.CountlyView

class DeleteAccountFragment :
    BaseSecondFragment<FragmentProfileSettingDeleteAccountBinding>(FragmentProfileSettingDeleteAccountBinding::inflate) {

    private fun addListener() {

        binding.btnDeleteAccount.setOnClickListener {

            // The view name comes from countlyView(), so the event is tagged with this screen's
            // DeleteAccount view.
            ProfileEvent(
                viewName = this.countlyView().viewName,
                eventName = "profile:account management",
                eventEffect = "account deletion confirmed",
                triggerAction = "tap"
            ).record()
            showCoinCheckingDialog()
        }
    }

    /**
     * Keeps the last dialog shown, so that a repeat tap can close it before a new one is opened.
     */
    private var deleteAccountDialog: DeleteAccountDialog? = null

    private fun showCoinCheckingDialog() {
        // Only a dialog that is still visible is dismissed. A hidden or never-created one is
        // simply replaced by the new instance.
        if (deleteAccountDialog != null && deleteAccountDialog!!.isVisible) {
            deleteAccountDialog?.dismiss()
        }
        deleteAccountDialog = DeleteAccountDialog.create()
        // Shown on the child fragment manager under the tag DeleteAccount, so it is tied to this
        // fragment's lifecycle.
        deleteAccountDialog?.show(childFragmentManager, "DeleteAccount")
    }

    override fun countlyView(): CountlyView {
        return ProfileView.getCountyView(ProfileView.Type.DeleteAccount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        addListener()
    }
}
