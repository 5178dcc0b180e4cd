/*
 * Walks the user through setting a PIN code. The user first verifies the account password, then
 * enters the PIN twice; the PIN is saved, biometric unlock is optionally enabled, and a result
 * goes back to the caller. Each stage is a value of pinViewModel.pinVerifyStep, and its observer
 * updates the step indicator, records a tracking view and swaps the visible containers in setStep.
 * The first PIN entry is held in pinViewModel.pinFirstInputCode, which compareCode writes and
 * STEP_FINISH saves. The base class never moves past the password step on its own; the open hooks
 * passwordVerifySuccessGoNextStep and passwordChangeSuccessGoNextStep do nothing here and are
 * where subclasses advance the flow.
 */
package com.dordarex.whisperschina.home.garage.pin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.base.BaseBiometricFragment
import com.dordarex.whisperschina.common.biometric.CryptographyManagerController
import com.dordarex.whisperschina.common.countly.remote
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showKeyboard
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.databinding.FragmentPinCodeSettingBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.home.profile.settings.biometric.BiometricSettingViewModel
import com.dordarex.whisperschina.login.BiggerDotPasswordTransformationMethod
import com.dordarex.whisperschina.login.NewPasswordPolicyFragment
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.store.UserPrivacyStore
import com.dordarex.whisperschina.utils.NetWorkUtils
import com.dordarex.whisperschina.utils.PinCodeUtil
import com.dordarex.whisperschina.widget.InputPinView
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import unnamed.StringResources

/**
 * Open base for PIN setup screens; subclasses override the open init, step and hook methods to
 * change the flow while reusing the view binding and both view models.
 */
open class PinCodeSettingBaseFragment:
    BaseBiometricFragment<FragmentPinCodeSettingBinding>(FragmentPinCodeSettingBinding::inflate) {

    companion object {

        /**
         * Argument key read in onCreate; when true, finishing the PIN goes on to the biometric
         * prompt instead of closing straight away.
         */
        const val pinFirstSetting = "pinFirstSetting"
        /**
         * Fragment result key and boolean bundle key that finishToBack posts, so the previous
         * screen can learn that a PIN was set.
         */
        const val pinSettingResultKey = "pinSettingResultKey"
        const val pinSettingSuccess = "pinSettingSuccess"

        /**
         * View name shared by every tracking event and view record in this screen.
         */
        const val KEY_VIEW_NAME = "remote:remote unlock pin setup"
    }

    /**
     * False when the argument is missing or there are no arguments at all.
     */
    private var firstSetting = false
    /**
     * Public so subclasses can set steps and read the first PIN code.
     */
    val pinViewModel: VerifyPinCodeViewModel by viewModel()
    private val biometricViewModel: BiometricSettingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstSetting = arguments?.getBoolean(pinFirstSetting) ?: false
    }

    override fun needShowBottomWhenResume(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initData sets the first step before setObservable subscribes; LiveData hands its current
        // value to a new observer, so the password step is still shown.
        initData()
        initView()
        initListener()
        subscribeUiAction()
        setObservable()
    }

    open fun initData() {
        pinViewModel.setVerifyStep(PinCodeSetStep.STEP_PASSWORD)
    }

    open fun initView() {
        enableDarkToolbar(binding.toolBar)
        // Fills the tip with the result of security() applied to the stored last phone number.
        binding.tvPhoneTip.text =
            String.format(getString(StringResources.pin_verify_pwd_content), UserInfoStore.get().lastPhoneNo.security())
    }

    open fun initListener() {
        binding.toolBar.setNavigationOnClickListener { onBackClick(it) }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Confirm stays enabled for any non-empty text, including spaces only, even though
                // the password is trimmed when sent.
                binding.btnConfirm.isEnabled = s.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        binding.btnConfirm.setOnClickListener { view ->
            onConfirmClick(view)
        }
        binding.btnResetPassword.setOnClickListener { view -> onResetPasswordClick(view) }

        // A selected eye means the password is hidden; togglePasswordVisibility keeps this flag in
        // step with the transformation method.
        binding.pwdImageEye.isSelected = true
        binding.pwdImageEye.setOnClickListener { togglePasswordVisibility(it) }

        binding.inputPinCode.setInputCallBack(object : InputPinView.InputCallBack {
            // Called by InputPinView once a full code has been typed; compareCode decides whether
            // it is the first entry or the confirmation.
            override fun inputComplete(code: String) {
                compareCode(code)
            }
        })
        // Any result posted under "ChangePasswordSuccess" is passed to
        // passwordChangeSuccessGoNextStep, and the bundle contents are ignored.
        setFragmentResultListener("ChangePasswordSuccess") { requestKey, result ->
            onChangePasswordResult(requestKey, result)
        }
    }

    open fun subscribeUiAction() {
        observeUiAction(biometricViewModel) { action -> handleUiAction(action) }

    }

    private fun onBackClick(view: View) {
        // Hides the keyboard before dispatching back, so it does not stay open over the previous
        // screen.
        context?.hideKeyboard(binding.toolBar)
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onConfirmClick(view: View) {
        // The loading state on the button is cleared in handleUiAction when any CheckPhoneAction
        // arrives.
        activity?.setLoading(listOf(binding.btnConfirm))
        context?.hideKeyboard(binding.btnConfirm)
        // Sends the phone number with its region code and the trimmed password; the outcome comes
        // back as a UiAction through subscribeUiAction.
        biometricViewModel.checkPwd(
            UserInfoStore.get().lastPhoneNo.addRegionCode(),
            binding.etPassword.text.toString().trim()
        )
    }

    private fun onResetPasswordClick(view: View) {
        // Passes the plain stored phone number, without a region code, plus a fixed source tag to
        // the change-password route.
        findNavController().navigateByPath(
            "login/change_password",
            bundleOf("phoneNumber" to UserInfoStore.get().lastPhoneNo, "source" to "TouchId")
        )
    }

    private fun onChangePasswordResult(requestKey: String, result: Bundle) {
        passwordChangeSuccessGoNextStep()

    }

    open fun passwordChangeSuccessGoNextStep() = Unit

    open fun passwordVerifySuccessGoNextStep() = Unit

    private fun handleUiAction(action: UiAction) {
        // Any CheckPhoneAction, whatever its outcome, ends the loading state first; the checks
        // below then pick the specific case.
        if (action is BiometricSettingViewModel.CheckPhoneAction) {
            activity?.setLoadingFinished(listOf(binding.btnConfirm))
        }
        if (action is BiometricSettingViewModel.CheckPhoneAction.CheckPhoneFail) {
            // The same failure action shows a password error when a network is connected and a
            // network error otherwise.
            val errorMessage =
                if (NetWorkUtils.isConnected (requireContext())) getString(StringResources.privacy_pwd_error)
                else getString(StringResources.network_error_toast)

            showToast(activity, errorMessage)
            CountLyCommonEventBuilder.remote()
                .setViewName(KEY_VIEW_NAME)
                .setEventEffect("remote unlock pin setup password verified")
                .setEventType("error")
                .addSegments("verificationResult","Failure")
                .build().record()
        } else if (action is BiometricSettingViewModel.CheckPhoneAction.CheckPhoneSuccess) {
            passwordVerifySuccessGoNextStep()
            CountLyCommonEventBuilder.remote()
                .setViewName(KEY_VIEW_NAME)
                .setEventEffect("remote unlock pin setup password verified")
                .setEventType("success")
                .addSegments("verificationResult","Success")
                .build().record()
        } else if (action is BiometricSettingViewModel.CheckPhoneAction.PasswordIsOldPolicy) {
            // An old-policy password sends the user to the password policy screen instead of the
            // next PIN step, and no tracking event is recorded.
            with(NavControllerExtension) {
                findNavController().navigateSafe(
                    "login/password_policy",
                    NewPasswordPolicyFragment.buildParam(
                        UserInfoStore.get().lastPhoneNo,
                        "set pin code"
                    )
                )
            }
        }
    }

    private fun togglePasswordVisibility(view: View) {
        // Checks the current method by identity against the shared HideReturns instance: if the
        // text is visible it is masked again, otherwise it is revealed.
        if (binding.etPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            binding.etPassword.transformationMethod = BiggerDotPasswordTransformationMethod()
            binding.pwdImageEye.isSelected = true
        } else {
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.pwdImageEye.isSelected = false
        }
        // Replacing the transformation method can move the caret, so it is put back at the end of
        // the text; the length is 0 when the text is null.
        binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
    }

    open fun setObservable() {
        // Bound to viewLifecycleOwner so the observer stops with the view and is not added twice
        // after the view is recreated.
        pinViewModel.pinVerifyStep
            .observe(viewLifecycleOwner) { onStepChanged(it) }
    }

    private fun onStepChanged(step: PinCodeSetStep) {
        // The indicator is updated before setStep runs, so it shows the new step even when a
        // subclass overrides setStep.
        binding.pinStepView.setStep(getStepIndex(step))
        viewDataTracking(step)
        setStep(step)
    }

    /**
     * Indicator positions put SMS code between password and PIN entry; for example, the confirm
     * step shows position 4 and finish shows 5.
     */
    open fun getStepIndex(step: PinCodeSetStep) = when (step) {
        PinCodeSetStep.STEP_PASSWORD -> 1
        PinCodeSetStep.STEP_PIN_CODE -> 3
        PinCodeSetStep.STEP_PIN_CODE_CONFIRM -> 4
        PinCodeSetStep.STEP_SMS_CODE -> 2
        PinCodeSetStep.STEP_FINISH -> 5
    }

    private fun enableFingerprintAndAuthenticate(cs: BiometricPrompt) {
        // Saves the opt-in before the prompt starts, so the setting stays on even if the prompt
        // then fails.
        UserPrivacyStore.setFinerPrintSetting(true)
        cryptographyManagerController.authenticate(
            cs,
            CryptographyManagerController.pinCodeSettingPromptInfo
        )

    }

    private fun onFingerprintDeclined() {
        // Declining the explanation dialog saves the opt-out and closes with success, because the
        // PIN has already been saved.
        UserPrivacyStore.setFinerPrintSetting(false)
        finishToBack()
    }

    open fun setStep(step: PinCodeSetStep) {
        when (step) {
            PinCodeSetStep.STEP_PASSWORD -> {
                binding.llPwdContainer.showUi()
                binding.llSmsCodeContainer.hideUi()
                binding.clPinContainer.hideUi()
                binding.etPassword.requestFocus()
                // Focus is requested again after 100 ms, together with the keyboard, because right
                // after the view appears the first request may not open the keyboard.
                binding.etPassword.postDelayed({ focusPasswordAndShowKeyboard() }, 100)
            }
            PinCodeSetStep.STEP_PIN_CODE_CONFIRM -> {
                binding.tvInputSubtitle.setText(StringResources.pin_confirm_input_tip)

                binding.llPwdContainer.hideUi()
                binding.llSmsCodeContainer.hideUi()
                binding.clPinContainer.showUi()
                // Empties the PIN view so the second entry starts blank and any warning from
                // earlier is removed.
                binding.inputPinCode.clearWarnAndContent()
            }
            PinCodeSetStep.STEP_PIN_CODE -> {
                binding.llPwdContainer.hideUi()
                binding.llSmsCodeContainer.hideUi()
                binding.clPinContainer.showUi()
                binding.inputPinCode.requestEditFocus()
                context?.showKeyboard()
            }

            PinCodeSetStep.STEP_SMS_CODE -> {
                binding.llPwdContainer.hideUi()
                binding.llSmsCodeContainer.showUi()
                binding.clPinContainer.hideUi()
            }
            PinCodeSetStep.STEP_FINISH -> {
                context?.hideKeyboard(binding.toolBar)
                // Saves the first entry, which compareCode has already checked against the
                // confirmation.
                PinCodeUtil.setPinCode(pinViewModel.pinFirstInputCode)
                showToast(context, StringResources.pin_code_competed)
                // Only a first-time setup offers biometrics; otherwise the screen closes at once
                // with a success result.
                if (firstSetting) authBiometric() else finishToBack()
            }
        }
    }

    private fun focusPasswordAndShowKeyboard() {
        binding.etPassword.requestFocus()
        context?.showKeyboard()
    }


    private fun finishToBack() {
        // The result is posted before popping so the listener on the previous screen receives it
        // when that screen becomes active again.
        setFragmentResult(pinSettingResultKey, bundleOf(pinSettingSuccess to true))
        findNavController().popBackStack()
    }

    private fun compareCode(code: String) {
        // An empty first code marks the first entry. For example, 1234 is stored and the confirm
        // step opens; typing 1234 again finishes, while 1243 shows a warning and keeps 1234 for
        // the next try.
        if (pinViewModel.pinFirstInputCode.isEmpty()) {
            pinViewModel.pinFirstInputCode = code
            pinViewModel.setVerifyStep(PinCodeSetStep.STEP_PIN_CODE_CONFIRM)
        } else {
            if (code == pinViewModel.pinFirstInputCode) {
                pinViewModel.setVerifyStep(PinCodeSetStep.STEP_FINISH)
                CountLyCommonEventBuilder.remote()
                    .setViewName(KEY_VIEW_NAME)
                    .setEventEffect("remote unlock pin setup submitted")
                    .build().record()
            } else {
                binding.inputPinCode.showWarn()
            }
        }
    }

    open fun viewDataTracking(step: PinCodeSetStep?) {
        // Every step other than password and PIN input, including SMS code and finish, is reported
        // under the "Step 3" name.
        val stepName = when (step) {
            PinCodeSetStep.STEP_PASSWORD -> "Step 1 - password verification"

            PinCodeSetStep.STEP_PIN_CODE -> "Step 2 - unlock pin input"
            else -> "Step 3 - unlock pin repeat"
        }
        val view = CountCommonView("remote", KEY_VIEW_NAME, "garage")
        view.addSegments("step", stepName).record()
    }


    private fun authBiometric() {
        // The prompt is offered only when no biometric PIN choice is stored, the hardware check
        // passes, and access is true or still undecided (null); otherwise the screen just closes.
        if (PinCodeUtil.getBiometricPinCode() == null && biometricHardwareEnable() && isBiometricAccess() != false) {
            val cs = BiometricPrompt(
                this,
                ContextCompat.getMainExecutor(requireContext()),
                object :
                    BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        // Only error code 7 shows the toast; every error closes the screen and
                        // stores a false biometric choice.
                        if (errorCode == 7) {
                            showToast(activity, getString(StringResources.touch_id_invalid))
                        }


                        finishToBack()
                        Timber.i("errorCode $errorCode")
                        PinCodeUtil.setBiometricPinCode(false)
                        CountLyCommonEventBuilder.remote()
                            .setViewName(KEY_VIEW_NAME)
                            .setEventEffect("remote unlock pin setup biometric verified")
                            .addSegments(
                                    "verificationResult",
                                    "Failure"
                                )
                            .build().record()
                        // The screen is closed and the failure recorded before the superclass
                        // handler is called.
                        super.onAuthenticationError(errorCode, errString)
                    }


                    // A single failed attempt leaves the prompt open, so it only logs and does not
                    // close the screen.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()

                        Timber.i("onAuthenticationFailed")
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        // Stores the biometric choice as true before closing, so a later setup
                        // skips the prompt because the stored value is no longer null.
                        PinCodeUtil.setBiometricPinCode(true)
                        finishToBack()
                        CountLyCommonEventBuilder.remote()
                            .setViewName(KEY_VIEW_NAME)
                            .setEventEffect("remote unlock pin setup biometric verified")
                            .addSegments(
                                    "verificationResult",
                                    "Success"
                                )
                            .build().record()

                        super.onAuthenticationSucceeded(result)
                    }
                })
            // Undecided access first shows an explanation dialog; accepting saves the opt-in and
            // opens the prompt, and cancelling saves the opt-out and closes.
            if (isBiometricAccess() == null) {
                (activity as BaseActivity).showDialog(
                    getString(StringResources.permission_explanation_bio_title),
                    getString(StringResources.permission_explanation_bio),
                    getString(StringResources.admit),
                    getString(StringResources.permission_dialog_cancel),
                    { enableFingerprintAndAuthenticate(cs) },
                    ::onFingerprintDeclined
                )
            } else {
                // Access was already granted, so the prompt opens directly without changing the
                // stored setting.
                cryptographyManagerController.authenticate(
                    cs,
                    CryptographyManagerController.pinCodeSettingPromptInfo
                )
            }

        } else {
            // Any failed condition skips biometrics, but the caller still receives a success
            // result because the PIN is already saved.
            finishToBack()
        }
    }


}
