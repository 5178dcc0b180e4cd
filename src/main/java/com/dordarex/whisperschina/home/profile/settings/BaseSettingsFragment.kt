/*
 * Shows the main settings screen, with rows for privacy, notifications, my data, about, account
 * management and a debug tool. When its arguments carry DEST_ID set to PRIVACY, it opens the
 * privacy screen on first creation. Each row's handler navigates either by action id through
 * navigateSafe or by route path through navigateByPath. The privacy, my data and account handlers
 * also record a ProfileEvent. The debug row is visible only while localConfigStore.enableTestTool
 * is true.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.ProfileEvent
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.databinding.FragmentSettingsBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.repository.localconfig.localConfigStore
import unnamed.ViewIds

open class BaseSettingsFragment :
    BaseSecondFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {
    private fun initListener() {
        binding.rlSettingMyPrivacy.setOnClickListener {
            onMyPrivacyClicked()

        }
        binding.rlSettingNotification.setOnClickListener {
            onNotificationClicked()
        }
        binding.rlSettingMyData.setOnClickListener {
            onMyDataClicked()

        }
        binding.rlSettingAboutApp.setOnClickListener {
            onAboutAppClicked()

        }
        binding.rlSettingAccountSetting.setOnClickListener {
            onAccountSettingClicked()

        }
        binding.rlSettingDebugEntry.setOnClickListener {
            onDebugEntryClicked()
        }
    }

    override fun countlyView(): CountlyView {
        return ProfileView.getCountyView(ProfileView.Type.Settings)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check limits the redirect to first creation. Without it, every recreation of
        // the fragment would navigate to privacy again.
        if (savedInstanceState == null && arguments?.getString(DEST_ID) == PRIVACY) {
            findNavController().navigateSafe(ViewIds.action_settingsFragment_to_privacyFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        initListener()
        // Visibility is recomputed each time the view is created, so it follows the current value
        // of the flag.
        binding.rlSettingDebugEntry.visibility = if(localConfigStore.enableTestTool) View.VISIBLE else View.GONE
    }


    /**
     * Callers put DEST_ID with the value PRIVACY into the arguments bundle to get the redirect in
     * onCreate.
     */
    companion object{
        const val DEST_ID = "destId"
        const val PRIVACY = "privacy"
    }
    private fun onMyPrivacyClicked() {
        findNavController().navigateSafe(ViewIds.action_settingsFragment_to_privacyFragment)
        // This event uses a literal view name rather than countlyView().viewName. It is recorded
        // after navigating and has no triggerAction.
        ProfileEvent(viewName = "profile:settings", eventName = "my privacy", eventEffect = "my privacy started").record()
    }

    private fun onNotificationClicked() {
        findNavController().navigateSafe(ViewIds.action_global_nav_notification_config)
    }

    private fun onMyDataClicked() {
        findNavController().navigateSafe(ViewIds.action_settingsFragment_to_myDataFragment)
        // Recorded after navigating, with no triggerAction.
        ProfileEvent(
            viewName = countlyView().viewName,
            eventName = "my data",
            eventEffect = "my data editing started"
        ).record()
    }

    private fun onAccountSettingClicked() {
        // Unlike the privacy and my data events, this one is recorded before navigating and
        // carries a "tap" trigger.
        ProfileEvent(
            viewName = countlyView().viewName,
            eventName = "account management",
            eventEffect = "account management started",
            triggerAction = "tap"
        ).record()
        findNavController().navigateSafe(ViewIds.action_settingsFragment_to_accountSettingsFragment)
    }

    private fun onAboutAppClicked() {
        // About and the debug entry are reached by route path, not by a navigation action id.
        findNavController().navigateByPath("profile/about")
    }

    private fun onDebugEntryClicked() {
        findNavController().navigateByPath("/test_tool/index")
    }

}
