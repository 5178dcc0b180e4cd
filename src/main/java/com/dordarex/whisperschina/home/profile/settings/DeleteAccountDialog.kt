/*
 * Shows the account-deletion confirmation popup, whose action button is turned into a call-support
 * button with a phone icon. A support hotline is requested from the activity-scoped HomeViewModel
 * as soon as the view is created, and again on tap with a true flag. An observer on the view
 * model's UI actions opens the dialer and dismisses the popup only when a hotline success is
 * marked as coming from a click. Taps also record a profile analytics event.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.common.countly.ProfileEvent
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogLayoutDeleteAccountBinding
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import unnamed.DrawableResources3
import unnamed.StringResources

class DeleteAccountDialog : ActivePopupDialog<DialogLayoutDeleteAccountBinding>() {

    companion object {
        /**
         * Puts both flags into the fragment arguments, which Android restores if the dialog is
         * recreated, so the key strings must match whatever reads them.
         */
        fun create(showBlur: Boolean = true, canceledOnTouchOutside: Boolean = false): DeleteAccountDialog {
            return DeleteAccountDialog().apply {
                arguments = bundleOf(
                    "key_show_blur" to showBlur,
                    "KEY_CAN_CANCELED" to canceledOnTouchOutside)
            }
        }
    }

    /**
     * Shared with the hosting activity, so the hotline state and actions are the same ones other
     * screens of that activity see.
     */
    private val homeViewModel: HomeViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            bottomBtn.setText(StringResources.delete_account_back)
        }
        // The safe call skips the title and body setup when no content binding exists.
        contentViewBinding?.apply {
            title.setText(StringResources.delete_account_confirm)
            // Makes any link spans in the body text clickable rather than inert.
            content.movementMethod = LinkMovementMethod.getInstance()
            content.text = getString(StringResources.delete_account_dialog_content)
        }
        binding.cancelAction.run {
            showUi()
            setText(getString(StringResources.delete_account_call_phone))
            // The width is switched to wrap its label and icon instead of keeping the width set in
            // the layout.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        context?.let {
            val icon = ContextCompat.getDrawable(it, DrawableResources3.ic_phone)
            binding.cancelAction.run {
                compoundDrawablePadding = ScreenUtils.dp2px(it, 6f)
                // setCompoundDrawables draws nothing useful without explicit bounds, so the icon
                // is sized here to 18dp square, with 6dp padding to the label.
                icon?.setBounds(0, 0, ScreenUtils.dp2px(it, 18f), ScreenUtils.dp2px(it, 18f))
                setCompoundDrawables(icon, null, null, null)
            }
        }
        // Only a hotline requested by a click opens the dialer
        observeUiAction(homeViewModel) {
            if (it is HomeViewModel.HomePageAction.HotLineSuccess && it.fromClick) {
                actionToPhoneNumber(it.hotline)
                dismiss()
            }
        }
        // Any exception from the request or the analytics call is logged rather than crashing the
        // tap.
        binding.cancelAction.setOnClickListener {
            try {
                // The extra true argument is what sets this call apart from the request made when
                // the view is created.
                homeViewModel.requestHotLine(HotLineType.loginSupport, true)
                val profileEvent = ProfileEvent(
                    viewName = "profile:account deletion popup",
                    eventName = "account deletion",
                    eventEffect = "account deletion called",
                    triggerAction = "tap"
                )
                profileEvent.record()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // Issued once on creation, without the true flag that the click handler passes.
        homeViewModel.requestHotLine(HotLineType.loginSupport)
    }

}
