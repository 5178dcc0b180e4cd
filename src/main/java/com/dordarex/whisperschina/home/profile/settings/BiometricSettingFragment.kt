/*
 * Lets the signed-in user turn on biometric unlock after confirming their account password. Typing
 * enables the confirm button, and confirming starts a loading state and asks the view model to
 * check the password for the last phone number. The view model's UI actions come back through
 * handleUiAction. A failure shows a toast, and an old-policy password opens the password policy
 * screen. A success passes the password and a new biometric prompt to the host activity. When the
 * prompt succeeds and the activity's crypto step returns data, the setting and phone are stored
 * and the screen closes.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.BlackToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.databinding.FragmentBiometricSettingBinding
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.profile.settings.biometric.BiometricSettingViewModel
import com.dordarex.whisperschina.home.profile.settings.biometric.BiometricSettingViewModel.CheckPhoneAction
import com.dordarex.whisperschina.home.profile.settings.biometric.BiometricSettingViewModel.CheckPhoneAction.CheckPhoneFail
import com.dordarex.whisperschina.home.profile.settings.biometric.BiometricSettingViewModel.CheckPhoneAction.CheckPhoneSuccess
import com.dordarex.whisperschina.home.profile.settings.biometric.BiometricSettingViewModel.CheckPhoneAction.PasswordIsOldPolicy
import com.dordarex.whisperschina.login.BiggerDotPasswordTransformationMethod
import com.dordarex.whisperschina.login.NewPasswordPolicyFragment
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.store.UserPrivacyStore
import com.dordarex.whisperschina.utils.NetWorkUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import androidx.biometric.BiometricPrompt
import unnamed.StringResourceIds7
import androidx.core.content.ContextCompat

/**
 * 指纹设置
 */

class BiometricSettingFragment :
    BaseSecondFragment<FragmentBiometricSettingBinding>(FragmentBiometricSettingBinding::inflate) {
    /**
     * The view model is resolved lazily through Koin and scoped to this fragment. Its UI actions
     * are collected in subscribeUiAction.
     */
    private val biometricViewModel by viewModel<BiometricSettingViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        // A selected eye marks the masked state, matching how togglePasswordVisibility sets it.
        binding.pwdImageEye.isSelected = true
        addListener()
        subscribeUiAction()
    }

    private fun addListener() {
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only while the field has text. A field of only spaces
                // still enables it, although onConfirmClick trims the text before sending.
                binding.btnConfirm.isEnabled = s.toString().isNotEmpty()
            }

        })
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }

        binding.btnResetPassword.setOnClickListener { onResetPasswordClick(it) }

        binding.pwdImageEye.setOnClickListener { togglePasswordVisibility(it) }
    }

    /**
     * If the host is not a HomeActivity, nothing happens. The loading state has already ended in
     * handleUiAction, so the screen simply stays as it is.
     */
    private fun authenticateToEncrypt(pwd: String) {
        (activity as? HomeActivity)?.let { activity ->
            activity.authenticateToEncrypt(pwd, getBiometricPrompt())
        }

    }

    /**
     * A new prompt is built on each call. Its callbacks run on the main executor, so the toasts
     * and navigation inside them run on the main thread. onAuthenticationFailed only logs, leaving
     * the user to retry.
     */
    private fun getBiometricPrompt(): BiometricPrompt {
        return BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Timber.i("onAuthenticationError")
                    // requireContext throws if the fragment is no longer attached when the error
                    // arrives.
                    requireContext().apply {
                        showToast(this, getString(StringResourceIds7.use_finger_fialed), BlackToast)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    (activity as? HomeActivity)?.apply {
                        val context = this
                        // processData is given the authenticated crypto object and true. Only a
                        // non-empty result counts as success. An empty result leaves the screen
                        // open with no message.
                        if (cryptographyManagerController.processData(
                                result.cryptoObject, true
                            ).isNotEmpty()
                        ) {
                            showToast(
                                context,
                                getString(StringResourceIds7.toast_setting_success)

                            )
                            UserPrivacyStore.setFinerPrintSetting(true)
                            // The current phone number is saved with the flag, which ties the
                            // biometric setting to that account.
                            UserPrivacyStore.saveBiometricPhone(UserInfoStore.get().lastPhoneNo)
                            findNavController().popBackStack()
                        }
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Timber.i("onAuthenticationFailed")
                }

            })
    }

    private fun subscribeUiAction() {
        observeUiAction(biometricViewModel) { action ->
            handleUiAction(action)
        }
    }

    private fun handleUiAction(action: UiAction) {
        // CheckPhoneAction is the parent of the three outcomes below. Any of them ends the loading
        // state started in onConfirmClick before its own branch runs.
        if (action is CheckPhoneAction) {
            activity?.apply {
                setLoadingFinished(listOf(binding.btnConfirm))
            }
        }
        if (action is CheckPhoneFail) {
            // The message depends on connectivity. With no network, the network error text is
            // shown. Otherwise the password is reported as wrong.
            showToast(
                this.activity, if (!NetWorkUtils.isConnected(requireContext())) {
                    getString(StringResourceIds7.network_error_toast)
                } else {
                    getString(StringResourceIds7.privacy_pwd_error)
                }
            )
        } else if (action is CheckPhoneSuccess) {
            authenticateToEncrypt(action.pwd)
        } else if (action is PasswordIsOldPolicy) {
            // navigateSafe is only in scope inside NavControllerExtension. The policy screen gets
            // the phone number and a source label.
            with(NavControllerExtension) {
                findNavController().navigateSafe(
                    "login/password_policy", NewPasswordPolicyFragment.buildParam(
                        UserInfoStore.get().lastPhoneNo, "set face or touch ID"
                    )
                )
            }
        }
    }

    private fun onResetPasswordClick(view: View) {
        // Opens the change-password route with the last phone number and the source tag "TouchId".
        findNavController().navigateByPath(
            "login/change_password", bundleOf(
                "phoneNumber" to UserInfoStore.get().lastPhoneNo,
                "source" to "TouchId"
            )
        )
    }

    private fun onConfirmClick(view: View) {
        activity?.setLoading(listOf(binding.btnConfirm))
        // The phone number gets its region code added, and the password is trimmed. The result
        // arrives later as a CheckPhoneAction.
        biometricViewModel.checkPwd(
            UserInfoStore.get().lastPhoneNo.addRegionCode(),
            (binding.etPassword.text.toString().trim())
        )
    }

    private fun togglePasswordVisibility(view: View) {

        // The check compares against the shared HideReturns instance. Any other method, including
        // the field's initial one, counts as masked. So the first tap shows plain text and clears
        // the eye's selection, and the next tap masks it again.
        val result =
            (binding.etPassword.transformationMethod == HideReturnsTransformationMethod.getInstance())
        if (result) {
            binding.etPassword.transformationMethod = BiggerDotPasswordTransformationMethod()
            binding.pwdImageEye.isSelected = true
            // Puts the cursor at the end of the text after the switch, with 0 for a null text.
            binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
        } else {
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.pwdImageEye.isSelected = false
            binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
        }
    }
}
