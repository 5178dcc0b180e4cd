/*
 * Holds sign-up form state in LiveData fields and runs registration. The String setters write a
 * field and recompute buttonEnable, and setPassword and setPasswordFocus also rebuild
 * passwordRuleUiState through PasswordRule. The public registerRequest first queries a public key,
 * then the private overload sends the form with that key through LoginService.register and reports
 * the outcome as a RegisterUIAction through sendUiAction. The MutableLiveData setters swap whole
 * holders, so they must run before anything observes what the getters return.
 */
package com.dordarex.whisperschina.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.network.service.LoginService
import com.dordarex.whisperschina.widget.PasswordRuleMatchUIState
import com.dordarex.whisperschina.widget.RuleMatchState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RegisterViewModel constructor(
    private val loginService: LoginService
) : BaseViewModel() {
    /**
     * This focus flag is fed into every rule-state rebuild, and only setPasswordFocus changes it.
     */
    private var _passwordFocus = false

    /**
     * These fields are var so that the MutableLiveData setters can replace the holder objects.
     */
    private var password = MutableLiveData<String>()
    private var confirmPassword = MutableLiveData<String>()
    private var passwordEqual = MutableLiveData<Boolean>()
    private var buttonEnable = MutableLiveData<Boolean>()

    private var firstName = MutableLiveData<String>()
    private var lastName = MutableLiveData<String>()
    private var gender = MutableLiveData<Gender>()

    private val _passwordRuleUiState = MutableStateFlow(PasswordRuleMatchUIState())
    val passwordRuleUiState: StateFlow<PasswordRuleMatchUIState> = _passwordRuleUiState.asStateFlow()

    fun setConfirmPassword(confirmPassword: MutableLiveData<String>) {
        this.confirmPassword = confirmPassword
    }

    fun setFirstName(firstName: MutableLiveData<String>) {
        this.firstName = firstName
    }

    fun setGender(gender: MutableLiveData<Gender>) {
        this.gender = gender
    }


    fun setLastName(lastName: MutableLiveData<String>) {
        this.lastName = lastName
    }

    /**
     * Unset text fields are sent as empty strings. Gender male maps to 0, and any other value,
     * including unset, maps to 1.
     */
    private fun registerRequest(phoneNumber: String, publicKey: String) {
        viewModelScope.launch {
            val resource = loginService.register(
                phoneNumber.addRegionCode(),
                password = password.value ?: "",
                firstName = firstName.value ?: "",
                lastName = lastName.value ?: "",
                gender = if (gender.value == Gender.male) 0 else 1,
                key = publicKey
            )

            if (resource.isSuccess()) {
                sendUiAction(RegisterUIAction.RegisterSuccess(""))
            } else if (resource.isWhispersBusinessError()) {
                // The failure action is sent first, and only business code 30118 then also calls
                // BaseApplication logout.
                resource.businessError()?.let {
                    sendUiAction(RegisterUIAction.RegisterFailed(it.message))
                    if (it.code == 30118){
                        BaseApplication.get().logout()
                    }
                }
            } else if (resource.isError()) {
                // The error branch and the fallback branch both report errorMsg.
                sendUiAction(RegisterUIAction.RegisterFailed(resource.errorMsg))
            } else {
                sendUiAction(RegisterUIAction.RegisterFailed(resource.errorMsg))
            }
        }
    }

    fun setPassword(password: MutableLiveData<String>) {
        this.password = password
    }

    /**
     * Rebuilds the rule state from the current password, using an empty string if it is unset, and
     * from the focus flag. getPasswordMatchRules reads the result.
     */
    private fun updatePasswordRuleUiState() {
        _passwordRuleUiState.value = PasswordRule.createPasswordRuleUIState(
            password.value ?: "",
            _passwordFocus
        )
    }

    /**
     * If both fields are unset, null equals null and the result is true.
     */
    fun comparePassword() {
        passwordEqual.value = (password.value == confirmPassword.value)
    }

    fun getButtonEnable(): MutableLiveData<Boolean> {
        return buttonEnable
    }

    fun getConfirmPassword(): MutableLiveData<String> {
        return confirmPassword
    }

    fun getFirstName(): MutableLiveData<String> {
        return firstName
    }

    fun getGender(): MutableLiveData<Gender> {
        return gender
    }

    fun getLastName(): MutableLiveData<String> {
        return lastName
    }

    fun getPassword(): MutableLiveData<String> {
        return password
    }

    fun getPasswordEqual(): MutableLiveData<Boolean> {
        return passwordEqual
    }

    /**
     * Returns true only when both length and complexity are MATCH. It reads the last built state,
     * so it is current only after setPassword has run.
     */
    fun getPasswordMatchRules(): Boolean {
        return (_passwordRuleUiState.value.lengthMatchState == RuleMatchState.MATCH)
                && (_passwordRuleUiState.value.complexityMatchState == RuleMatchState.MATCH)
    }

    /**
     * Registration takes two steps: the key query runs through getResource, and only a non-empty
     * publicKey leads to the private overload, which launches its own coroutine.
     */
    fun registerRequest(phoneNumber: String) {
        viewModelScope.launch {
            getResource({ loginService.queryPublicKey() }).let {
                if (it.isSuccess()) {
                    it.data?.data?.let { pk ->
                        if (!pk.publicKey.isNullOrEmpty()) {
                            registerRequest(
                                phoneNumber = phoneNumber,
                                publicKey = pk.publicKey!!
                            )
                        }
                    }

                } else {
                    // A failed key query ends the flow with its errorMsg and sends no register
                    // call.
                    sendUiAction(RegisterUIAction.RegisterFailed(it.errorMsg))
                }
            }

        }
    }

    fun setButtonEnable(buttonEnable: MutableLiveData<Boolean>) {
        this.buttonEnable = buttonEnable
    }

    /**
     * Unlike setPassword, this does not update passwordEqual, so comparePassword must be called to
     * refresh it.
     */
    fun setConfirmPassword(password: String) {
        this.confirmPassword.value = password
        updateButtonEnableState()
    }

    fun setFirstName(name: String) {
        this.firstName.value = name
        updateButtonEnableState()
    }

    fun setGender(gender: Gender) {
        this.gender.value = gender
        updateButtonEnableState()
    }

    fun setLastName(name: String) {
        this.lastName.value = name
        updateButtonEnableState()
    }

    /**
     * The rule state is rebuilt before the button check because updateButtonEnableState reads it
     * through getPasswordMatchRules.
     */
    fun setPassword(password: String) {
        this.password.value = password
        passwordEqual.value = (password == confirmPassword.value)
        updatePasswordRuleUiState()
        updateButtonEnableState()
    }

    fun setPasswordEqual(passwordEqual: MutableLiveData<Boolean>) {
        this.passwordEqual = passwordEqual
    }

    fun setPasswordFocus(focus: Boolean) {
        _passwordFocus = focus
        updatePasswordRuleUiState()
    }

    /**
     * postValue delivers asynchronously, so buttonEnable.value may still hold the old value right
     * after this returns. For example, with matching, rule-compliant passwords and both names set
     * but gender unset, the result is false.
     */
    fun updateButtonEnableState() {
        if (password.value.isNullOrEmpty()
            || !getPasswordMatchRules()
            || !(confirmPassword.value == password.value)
            || lastName.value.isNullOrEmpty()
            || firstName.value.isNullOrEmpty()
            || gender.value == null
        ) {
            buttonEnable.postValue(false)
        } else {
            buttonEnable.postValue(true)
        }
    }

    /**
     * These actions go out through sendUiAction. RegisterSuccess always carries an empty string
     * here.
     */
    sealed class RegisterUIAction : UiAction {
        data class RegisterSuccess(val result: String) : RegisterUIAction()
        data class RegisterFailed(val error: String) : RegisterUIAction()
    }
}
