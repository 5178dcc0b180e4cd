/*
 * Drives a screen where the user requests an SMS code and then sets a new password with
 * confirmation, for a phone number passed in the fragment arguments. Every keystroke in the code
 * and password fields is pushed into passwordViewModel, whose LiveData and flow state (password
 * equality, button enablement, rule checklist) is observed back into the views. Taps on send-code
 * and confirm call the view model, and its results return as UiActions that clear the loading
 * state, start the resend countdown, show errors and record analytics. Subclasses must assign
 * passwordViewModel before onViewCreated and can react to success through resetPasswordSuccess.
 */
package com.dordarex.whisperschina.login.password

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.base.BaseBiometricFragment
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.core.utilities.input_filter.PasswordFilter
import com.dordarex.whisperschina.databinding.FragmentResetPasswordBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.login.BiggerDotPasswordTransformationMethod
import com.dordarex.whisperschina.login.PasswordRule
import com.dordarex.whisperschina.login.password.ResetPasswordBaseViewModel.ResetPasswordUIAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class ResetPasswordBaseFragment :
    BaseBiometricFragment<FragmentResetPasswordBinding>(FragmentResetPasswordBinding::inflate) {

    /**
     * Passed as the first argument of every LoginEvent recorded here, for both send-code and reset
     * results.
     */
    open var isResetPassword: Boolean = false
    /**
     * Lateinit with no assignment here, so a subclass has to set it before onViewCreated, where
     * observable() reads it first.
     */
    open lateinit var passwordViewModel: ResetPasswordBaseViewModel
    /**
     * Countdown that locks the send-code button between requests; at most one runs, because
     * initTimer cancels any previous one.
     */
    private var timer: CountDownTimer? = null
    /**
     * Read from the arguments under SOURCE in onCreate, falling back to "Login" when the key is
     * absent.
     */
    private var source = "Login"
    /**
     * The confirm and send-code clicks do nothing while this is null.
     */
    var phoneNumber: String? = null

    override fun countlyView(): CountlyView {
        // Only the exact value "Login" maps to ResetPassword; any other source string maps to
        // ResetPassword_Login.
        return when (source) {
            "Login" -> ProfileView.getCountyView(ProfileView.Type.ResetPassword)
            else -> ProfileView.getCountyView(ProfileView.Type.ResetPassword_Login)
        }
    }

    companion object {
        const val SOURCE = "source"
    }

    private fun countlyResetResult(result: Boolean) {
        // The second argument is false here and true in countlySendSMSResult, which keeps reset
        // results apart from SMS results in the same event type.
        LoginEvent.ResetResultEvent(isResetPassword, false, result).record()
    }

    private fun countlySendSMSResult(result: Boolean) {
        LoginEvent.ResetResultEvent(isResetPassword, true, result).record()
    }

    /**
     * Open so subclasses can add observers; all three subscriptions are tied to the view
     * lifecycle, so they stop when the view is destroyed.
     */
    open fun observable() {
        passwordViewModel.passwordEqual.observe(viewLifecycleOwner) { equal ->
            updatePasswordEqualError(equal)
        }
        passwordViewModel.buttonEnable.observe(viewLifecycleOwner) { enable ->
            updateConfirmButtonEnabled(enable)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished render when a newer rule state arrives, so the
            // checklist always shows the latest password.
            passwordViewModel.passwordRuleUiState.collectLatest {
                binding.layoutPasswordRule.setUiState(it)
            }
        }
    }

    /**
     * Hook for subclasses, called only when a ResetPasswordSuccess action arrives; the base class
     * does nothing.
     */
    open fun resetPasswordSuccess() {

    }

    /**
     * The default 60500 ms with a 1000 ms interval makes the first tick show 60500 / 1000 = 60
     * seconds, because the division is integer division.
     */
    private fun initTimer(expired: Long = 60500L) {
        // Cancelling before replacing stops an older countdown from also writing to the button
        // after a resend.
        if(timer != null) {
            timer?.cancel()
        }
        timer = object : CountDownTimer(expired, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.buttonSendCode.isEnabled = false
                binding.buttonSendCode.text = String.format(
                    context?.resources?.getString(R.string.format_code_timer) ?: "",
                    millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                binding.buttonSendCode.isEnabled = true
                binding.buttonSendCode.text =
                    context?.resources?.getText((R.string.reset_password_resend_code))
                // Clears the finished timer so the next SendCodeSuccess starts from a null timer.
                destroy()
            }
        }
        timer?.start()
    }

    private fun initViewAndData() {
        // The hint shows the number only after passing it through security(); with no number the
        // layout's default text stays.
        phoneNumber?.let {
            binding.textCodeGuide.text = context?.getString(
                R.string.reset_password_send_sms_tip,
                phoneNumber?.security()
            )
        }

        // The same filter array goes to both password fields, so they accept the same characters
        // and the same maximum length.
        val filters = arrayOf<InputFilter>(PasswordFilter(), InputFilter.LengthFilter(PasswordRule.PASSWORD_MAX_LENGTH))
        binding.editTextPassword.filters = filters
        binding.editTextConfirmPassword.filters = filters
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString("phoneNumber")
            source = it.getString(SOURCE, "Login")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.resetToolbar)
        binding.pwdImageEye.isSelected = true
        binding.pwdConfirmImageEye.isSelected = true
        observable()
        subscribeUIAction()
        setListener()
        initViewAndData()
    }

    /**
     * The timer is cancelled before super.onDestroyView because its callbacks write to binding,
     * which must not run once the view is gone.
     */
    override fun onDestroyView() {
        destroy()
        binding.editTextPassword.onFocusChangeListener = null
        binding.editTextConfirmPassword.onFocusChangeListener = null
        binding.resetPwdEditTextCode.onFocusChangeListener = null
        super.onDestroyView()
    }

    fun destroy() {
        timer?.cancel()
        timer = null
    }

    open fun subscribeUIAction() {
        observeUiAction(passwordViewModel, ::handleUiAction)
    }

    /**
     * Loading is left on only for ResetPasswordSuccess, so any other result dismisses the spinner
     * started by a click.
     */
    private fun handleUiAction(action: UiAction) {
        if (action !is ResetPasswordUIAction.ResetPasswordSuccess) {
            activity?.setLoadingFinished()
        }
        // Recomputed on every action, so the confirm button state follows the latest request
        // outcome.
        passwordViewModel.updateButtonEnableState()
        when (action) {
            is ResetPasswordUIAction.SendCodeSuccess -> {
                // Uses the server's countdown length when result converts to a Long; a null result
                // falls back to the 60500 ms default.
                action.result?.toLong()?.let { initTimer(it) } ?: initTimer()
                countlySendSMSResult(true)
                binding.buttonSendCode.isEnabled = true
            }

            is ResetPasswordUIAction.SendCodeFail -> {
                activity.showToast(
                    action.error,
                    PrimaryToast
                )
                countlySendSMSResult(false)
                binding.buttonSendCode.isEnabled = true
            }

            is ResetPasswordUIAction.ResetPasswordSuccess -> {
                countlyResetResult(true)
                resetPasswordSuccess()
            }

            is ResetPasswordUIAction.ResetPasswordFail -> {
                countlyResetResult(false)
                activity.showToast(
                    action.error,
                    PrimaryToast
                )
            }

            is ResetPasswordUIAction.CodeError -> {
                // Errors go to the divider under the matching field and are cleared when that
                // field gains focus or a new code is requested.
                binding.codeDivider.setErrorText(action.error)
            }

            is ResetPasswordUIAction.PasswordError -> {
                binding.passwordDivider.setErrorText(action.error)
            }
        }
    }

    fun setListener() {
        binding.editTextPassword.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // afterTextChanged is the only callback used, so the view model receives the full
                // text after each edit.
                passwordViewModel.setPassword(s.toString())
            }
        })
        binding.editTextPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.passwordDivider.cleanErrorText()
            passwordViewModel.setPasswordFocus(hasFocus)
        }

        binding.editTextConfirmPassword.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                passwordViewModel.setConfirmPassword(s.toString())
            }
        })

        binding.resetPwdEditTextCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                passwordViewModel.setCode(s.toString())
            }
        })

        // Toggles between plain and masked password display
        binding.pwdImageEye.setOnClickListener {
            // Compares against the shared singleton, so the field counts as plain text only when
            // that exact instance is installed; otherwise it is treated as masked.
            val showPassword =
                binding.editTextPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()
            if (showPassword) {
                binding.editTextPassword.transformationMethod =
                    BiggerDotPasswordTransformationMethod()
                // isSelected true marks the masked state, matching the initial isSelected values
                // set in onViewCreated.
                binding.pwdImageEye.isSelected = true
            } else {
                binding.editTextPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.pwdImageEye.isSelected = false
            }
            // Places the cursor at the end of the text after the display mode changes; an empty
            // field gives position 0.
            binding.editTextPassword.setSelection(binding.editTextPassword.text?.length ?: 0)
        }

        // Same toggle as the password eye, applied to the confirmation field.
        binding.pwdConfirmImageEye.setOnClickListener {
            val showPassword =
                binding.editTextConfirmPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()
            if (showPassword) {
                binding.editTextConfirmPassword.transformationMethod =
                    BiggerDotPasswordTransformationMethod()
                binding.pwdConfirmImageEye.isSelected = true
            } else {
                binding.editTextConfirmPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.pwdConfirmImageEye.isSelected = false
            }
            binding.editTextConfirmPassword.setSelection(binding.editTextConfirmPassword.text?.length ?: 0)
        }

        binding.buttonConfirm.setOnClickListener {
            // With no phone number the click is ignored: no event is recorded and no loading is
            // shown.
            val phone = phoneNumber ?: return@setOnClickListener
            LoginEvent.ResetPwdEvent(isResetPassword).record()
            activity?.setLoading()
            passwordViewModel.confirmRequest(phone)
        }
        binding.buttonSendCode.setOnClickListener {
            val phone = phoneNumber ?: return@setOnClickListener
            // Both field errors are cleared before a new request so errors from an earlier attempt
            // don't linger.
            binding.codeDivider.cleanErrorText()
            binding.passwordDivider.cleanErrorText()
            activity?.setLoading()
            passwordViewModel.sendCodeRequest(phone)
        }
        binding.resetPwdEditTextCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.codeDivider.cleanErrorText()
            }
        }
    }

    private fun updatePasswordEqualError(equal: Boolean) {

        val pwd = passwordViewModel.password.value
        val confirmPwd = passwordViewModel.confirmPassword.value
        // Either field being null or empty counts as blank, which suppresses the mismatch error
        // while the user is still typing.
        val isNotBlank = pwd.isNullOrEmpty().not() && confirmPwd.isNullOrEmpty().not()
        val error =
            context?.resources?.getString(R.string.reset_password_error_password_not_equal) ?: ""
        // For example, "abc" against "" shows no error, and "abc" against "abd" shows it; any
        // other case clears it.
        if (equal.not() && isNotBlank) {
            binding.confirmPasswordDivider.setErrorText(error)
        } else {
            binding.confirmPasswordDivider.cleanErrorText()
        }
    }

    private fun updateConfirmButtonEnabled(enable: Boolean) {
        binding.buttonConfirm.isEnabled = enable
    }
}
