/*
 * Shows the account settings screen, whose three rows lead to account deletion, password change
 * and phone switching. onViewCreated attaches the toolbar and the click listeners, and each
 * listener hands off to a private handler that navigates. Deletion and phone switching use a
 * navigation action id through navigateSafe, while password change uses a route path through
 * navigateByPath. Only the deletion handler records a ProfileEvent, and it tags that event with
 * the view name that countlyView() returns.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.ProfileEvent
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.databinding.FragmentAccountSettingsBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.store.UserInfoStore
import unnamed.ViewIds

class AccountSettingsFragment :
    BaseSecondFragment<FragmentAccountSettingsBinding>(
        FragmentAccountSettingsBinding::inflate
    ) {

    private fun initListener() {
        binding.rlSettingDeleteAccount.setOnClickListener {
            onDeleteAccountClicked()

        }
        binding.rlSettingModifyPassword.setOnClickListener {
            onModifyPasswordClicked()
        }
        binding.rlSettingSwitchPhone.setOnClickListener {
            onSwitchPhoneClicked()
        }
    }

    /**
     * The AccountManagement view returned here is also the viewName that the deletion event
     * reports.
     */
    override fun countlyView(): CountlyView{
        return ProfileView.getCountyView(ProfileView.Type.AccountManagement)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        initListener()
    }

    private fun onSwitchPhoneClicked() {
        findNavController().navigateSafe(ViewIds.action_accountSettingsFragment_to_switchPhoneFragment)
    }

    private fun onDeleteAccountClicked() {
        // The event is recorded before navigating, with a "tap" trigger.
        ProfileEvent(
            viewName = countlyView().viewName,
            eventName = "account deletion",
            eventEffect = "account deletion started",
            triggerAction = "tap"
        ).record()
        findNavController().navigateSafe(ViewIds.action_accountSettingsFragment_to_deleteAccountFragment)
    }

    private fun onModifyPasswordClicked() {
        // The password screen is reached by route path. The bundle carries the phone number that
        // UserInfoStore holds at the moment of the click, plus "Settings" as the source.
        findNavController().navigateByPath(
            "login/change_password",
            bundleOf(
                "phoneNumber" to UserInfoStore.get().lastPhoneNo,
                "source" to "Settings"
            )
        )
    }


}
