/*
 * Runs the sign-up screen: it filters and forwards each name, gender and password edit into
 * RegisterViewModel, then draws that view model's derived state back onto the views. That state
 * covers the password match error, the password rule panel and whether the confirm button is
 * enabled. Tapping confirm shows loading and asks RegisterViewModel to register with the phone
 * number taken from the fragment arguments. A success action then starts a password login through
 * the activity-scoped LoginViewModel, and that view model's status later ends the loading state.
 * Each attempt and outcome is recorded as a LoginEvent.
 */
package com.dordarex.whisperschina.login

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.common.countly.LoginView
import com.dordarex.whisperschina.core.base.BaseViewBindingFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.widget.NameEmojiInputFilter
import com.dordarex.whisperschina.core.utilities.input_filter.PasswordFilter
import com.dordarex.whisperschina.core.utilities.input_filter.RRNameFilter
import com.dordarex.whisperschina.databinding.RegisterFragmentBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment :
    BaseViewBindingFragment<RegisterFragmentBinding>(RegisterFragmentBinding::inflate) {
    /**
     * Read once in onCreate from the "phoneNumber" argument; while it is null, both the confirm
     * click and autoLogin do nothing.
     */
    private var phoneNumber: String? = null
    /**
     * Scoped to the activity, so it is shared with other screens of that activity; it supplies the
     * auto-login request, the login status and the viewName for events.
     */
    private val loginViewModel: LoginViewModel by activityViewModel()
    private val registerViewModel: RegisterViewModel by viewModel()
    /**
     * Tracks whether the password field has focus, so the rule panel stays visible while the user
     * types even after every rule is met.
     */
    var passwordEditTextIsFocus = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, phoneNumber stays null.
        arguments?.run {
            phoneNumber = getString("phoneNumber")
        }
    }

    override fun onDestroyView() {
        // Puts the activity window back into ADJUST_RESIZE before the view is torn down, so the
        // window is left in that mode for whatever is shown next.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A selected eye icon goes with masked text in the toggle methods below.
        binding.pwdImageEye.isSelected = true
        binding.pwdConfirmImageEye.isSelected = true
        enableDarkToolbar(binding.registerToolbar)
        // Observers are attached before the listeners in setListener, which start pushing edits
        // into the view model.
        observable()
        subscribeUIAction()
        setListener()
        setTextFilter()
    }

    override fun countlyView(): CountlyView =
        LoginView.getLoginView(type = LoginView.LoginViewType.Registration)

    private fun setTextFilter() {
        // TextView applies filters in array order, so the 12 character limit counts text that has
        // already passed the emoji and name filters.
        binding.editTextFirstName.filters = arrayOf(
            NameEmojiInputFilter(),
            RRNameFilter(),
            InputFilter.LengthFilter(12)
        )
        binding.editTextLastName.filters = arrayOf(
            NameEmojiInputFilter(),
            RRNameFilter(),
            InputFilter.LengthFilter(12)
        )
        // One filter array instance is assigned to both password fields.
        val passwordFilters = arrayOf(
            PasswordFilter(),
            InputFilter.LengthFilter(PasswordRule.PASSWORD_MAX_LENGTH)
        )
        binding.editTextPassword.filters = passwordFilters
        binding.editTextConfirmPassword.filters =passwordFilters
    }

    private fun subscribeUIAction() {
        observeUiAction(registerViewModel) { handleUiAction(it) }
    }
    private fun handleUiAction(action: UiAction) {
        // Every action except RegisterSuccess ends loading at once; on success loading continues
        // until onLoginStatusChanged sees the auto-login finish, which keeps the button disabled
        // in between.
        val doLoading =
            action !is RegisterViewModel.RegisterUIAction.RegisterSuccess
        if (doLoading) {
            activity?.setLoadingFinished(listOf(binding.buttonConfirm))
        }
        when (action) {
            is RegisterViewModel.RegisterUIAction.RegisterSuccess -> {
                autoLogin()
                // Success and failure share one event name and differ only by the success flag.
                addEvent("registration confirmed", true)
            }
            is RegisterViewModel.RegisterUIAction.RegisterFailed -> {
                showToast(activity, action.error, PrimaryToast)
                addEvent("registration confirmed", false)
            }
        }
    }
    // Logs in with the credentials that were just registered
    private fun autoLogin() {
        // The password falls back to an empty string when the view model holds no value.
        phoneNumber?.run {
            loginViewModel.doPwdLoginRequest(
                this,
                registerViewModel.getPassword().value ?: "",
                isRegister = true
            )
        }
    }
    private fun onGenderChecked(group: RadioGroup, checkedId: Int) {
        // Any other id is ignored, such as -1 when the group is cleared, and the last gender set
        // stays in the view model.
        when (checkedId) {
            R.id.radio_male -> registerViewModel.setGender(Gender.male)
            R.id.radio_female -> registerViewModel.setGender(Gender.female)
        }
    }

    private fun onConfirmClick(v: View) {
        // Taps are dropped when there is no phone number; the "started" event carries a null
        // success because no outcome exists yet.
        phoneNumber?.let { phoneNumber ->
            addEvent("register information started", null)
            activity?.setLoading(
                viewsToEnable = listOf(binding.buttonConfirm)
            )
            registerViewModel.registerRequest(
                phoneNumber = phoneNumber
            )
        }
    }

    /**
     * success is null for an attempt that has no result yet, and true or false for a finished
     * registration.
     */
    private fun addEvent(eventName: String, success: Boolean?) {
        LoginEvent.RegisterEvent(
            viewName = loginViewModel.viewName,
            eventEffect = eventName,
            success = success
        ).record()
    }

    private fun togglePasswordVisibility(v: View) {
        // Only a field currently showing plain text (HideReturns) gets masked; any other method,
        // including the initial one, switches to plain text. For example, the first tap on a fresh
        // screen reveals the password and deselects the eye.
        if (binding.editTextPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            binding.editTextPassword.transformationMethod = BiggerDotPasswordTransformationMethod()
            binding.pwdImageEye.isSelected = true
        } else {
            binding.editTextPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.pwdImageEye.isSelected = false
        }
        // Moves the cursor to the end after the transformation changes; null text gives position
        // 0.
        binding.editTextPassword.setSelection(binding.editTextPassword.text?.length ?: 0)
    }

    private fun toggleConfirmPasswordVisibility(v: View) {
        // Same toggle as the password field, applied to the confirmation field and its own eye
        // icon.
        if (binding.editTextConfirmPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            binding.editTextConfirmPassword.transformationMethod = BiggerDotPasswordTransformationMethod()
            binding.pwdConfirmImageEye.isSelected = true
        } else {
            binding.editTextConfirmPassword.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.pwdConfirmImageEye.isSelected = false
        }
        binding.editTextConfirmPassword.setSelection(binding.editTextConfirmPassword.text?.length ?: 0)
    }

    fun observable() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // new one is added on the next onViewCreated.
        registerViewModel.getPasswordEqual().observe(viewLifecycleOwner) { isPasswordEqual ->
            updateConfirmPasswordError(isPasswordEqual = isPasswordEqual)
        }

        // Collection runs until the view lifecycle scope is cancelled, and collectLatest cancels a
        // pending render when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            registerViewModel.passwordRuleUiState.collectLatest {
                // Same rule as onPasswordFocusChanged. With every rule met, the panel hides only
                // once the password field loses focus; while the field is focused, it stays
                // visible.
                if (registerViewModel.getPasswordMatchRules() && !passwordEditTextIsFocus) {
                    binding.layoutPasswordRule.visibility = View.GONE
                } else {
                    binding.layoutPasswordRule.visibility = View.VISIBLE
                }
                // The state is applied even when the panel is hidden, so it is current when the
                // panel shows again.
                binding.layoutPasswordRule.setUiState(it)
            }
        }
        registerViewModel.getButtonEnable().observe(viewLifecycleOwner) { enable ->
            updateConfirmButtonEnabled(enable)
        }
        // Login status comes from the shared LoginViewModel, so it reports the auto-login started
        // after a successful registration.
        loginViewModel.loginRequestStatus.observe(viewLifecycleOwner) { status ->
            onLoginStatusChanged(status = status)
        }
    }
    private fun updateConfirmButtonEnabled(enable: Boolean) {
        binding.buttonConfirm.isEnabled = enable
    }
    private fun updateConfirmPasswordError(isPasswordEqual: Boolean) {
        val password = registerViewModel.getPassword().value
        val confirmPassword = registerViewModel.getConfirmPassword().value
        // Only warn once both password fields have input
        val shouldShowWarning = !password.isNullOrEmpty() && !confirmPassword.isNullOrEmpty()
        val resetEmptyText =
            context?.resources?.getString(R.string.reset_password_error_password_not_equal) ?: ""

        // Example: password "abc123" and an empty confirmation gives shouldShowWarning false, so
        // the error is cleared even though the values differ.
        if (!isPasswordEqual && shouldShowWarning) {
            binding.confirmPasswordDivider.setErrorText(resetEmptyText)
        } else {
            binding.confirmPasswordDivider.cleanErrorText()
        }
    }

    private fun onLoginStatusChanged(status: Int?) {
        when (status) {
            // Only status values 2 and 3 end loading and recompute the button state; any other
            // value leaves the screen unchanged.
            3, 2 -> {
                activity?.setLoadingFinished(listOf(binding.buttonConfirm))
                registerViewModel.updateButtonEnableState()
            }
        }
    }
    fun setListener() {
        // Each edit pushes the whole field text, so the view model always holds the full current
        // value rather than a delta.
        binding.editTextPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                registerViewModel.setPassword(s.toString())
            }
        })

        binding.editTextConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                registerViewModel.setConfirmPassword(s.toString())
            }
        })

        // Focus changes drive both the match check and the rule panel; see the two handlers at the
        // end.
        binding.editTextConfirmPassword.setOnFocusChangeListener { view, hasFocus ->
            onConfirmPasswordFocusChanged(view, hasFocus)
        }

        binding.editTextPassword.setOnFocusChangeListener { view, hasFocus ->
            onPasswordFocusChanged(view, hasFocus)
        }

        // Name edits reach the view model only after the filters above have trimmed the input.
        binding.editTextFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                registerViewModel.setFirstName(editable.toString())
            }
        })
        binding.editTextLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                registerViewModel.setLastName(editable.toString())
            }
        })
        binding.pwdImageEye.setOnClickListener { v ->
            togglePasswordVisibility(v)
        }
        binding.pwdConfirmImageEye.setOnClickListener { v ->
            toggleConfirmPasswordVisibility(v)
        }
        binding.buttonConfirm.setOnClickListener { v ->
            onConfirmClick(v)
        }
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onGenderChecked(group, checkedId)
        }
    }

    private fun onConfirmPasswordFocusChanged(view: View, hasFocus: Boolean) {
        // Leaving the confirmation field runs the comparison. Entering it forces passwordEqual to
        // true, and the observer in observable then clears the error while the user edits.
        if (!hasFocus) {
            registerViewModel.comparePassword()
        } else {
            registerViewModel.getPasswordEqual().value = true
        }
    }
    private fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        // Stored before the visibility check, so this handler and the rule collector see the same
        // focus state.
        passwordEditTextIsFocus = hasFocus
        if (registerViewModel.getPasswordMatchRules() && !passwordEditTextIsFocus) {
            binding.layoutPasswordRule.visibility = View.GONE
        } else {
            binding.layoutPasswordRule.visibility = View.VISIBLE
        }
        // The view model is told about focus too, in addition to the visibility set directly here.
        registerViewModel.setPasswordFocus(hasFocus)
    }
}
