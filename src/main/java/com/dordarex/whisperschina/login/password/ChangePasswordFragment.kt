/*
 * After a password change succeeds, the fragment clears biometric data, marks the fingerprint as
 * invalid and asks the view model to log in again with the new password. The login outcome comes
 * back as a UI action. On failure it shows a toast and logs out. On success it either opens the
 * transform screen in MainActivity or pops back to a settings screen.
 */
package com.dordarex.whisperschina.login.password

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.login.password.ChangePasswordViewModel.ChangePasswordUIAction
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.store.UserPrivacyStore
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.navigation.fragment.findNavController
import unnamed.StringResourceIds7
import unnamed.ViewIds

@Route(viewPage = "login/change_password")
class ChangePasswordFragment : ResetPasswordBaseFragment() {
    override var isResetPassword: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the view model is already in place when the base
        // class's onCreate runs.
        passwordViewModel = getViewModel<ChangePasswordViewModel>()
        super.onCreate(savedInstanceState)
    }

    override fun resetPasswordSuccess() {
        // Runs before the automatic login, so the biometric data is cleared and the fingerprint
        // flag is set even if that login later fails.
        clearAllBiometricData()
        UserPrivacyStore.setInvalidFinger(true)
        // 自动登录
        val password = passwordViewModel.password.value ?: ""
        (passwordViewModel as? ChangePasswordViewModel)?.doPwdLogin(
            phoneNumber ?: "",
            password
        )
    }

    override fun subscribeUIAction() {
        super.subscribeUIAction()
        // Added on top of the base handling registered by super, and reacts only to the two
        // outcomes of doPwdLogin.
        observeUiAction(passwordViewModel) {
            when (it) {
                is ChangePasswordUIAction.LoginError -> {
                    // The change itself already succeeded, so the toast still reports success; the
                    // user is then logged out to sign in by hand.
                    context.showToast(StringResourceIds7.reset_pwd_success, PrimaryToast)
                    BaseApplication.get().logout()
                }

                is ChangePasswordUIAction.LoginSuccess -> {
                    // Inside MainActivity it navigates forward; from any other host it returns
                    // through the back stack.
                    if (activity is MainActivity) {
                        (activity as? MainActivity)?.navToTransform()
                    } else {
                        backToEntry()
                    }
                    // Shown after navigation in this branch, whichever path was taken.
                    context.showToast(StringResourceIds7.reset_pwd_success)
                }
            }
        }
    }

    private fun backToEntry() {
        // An empty bundle is posted under "ChangePasswordSuccess" before any popping, so a
        // fragment listening further back can react.
        setFragmentResult("ChangePasswordSuccess", bundleOf())
        // It tries pinCodeSettingFragment first, then biometricSettingFragment, keeping the target
        // on the stack (inclusive = false); only if neither is present does it pop a single entry.
        if (!findNavController().popBackStack(
                ViewIds.pinCodeSettingFragment,
                inclusive = false
            ) && !findNavController()
                .popBackStack(ViewIds.biometricSettingFragment, inclusive = false)
        ) {
            findNavController().popBackStack()
        }
    }

}
