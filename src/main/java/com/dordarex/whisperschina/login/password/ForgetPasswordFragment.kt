/*
 * Screen for resetting a forgotten password. It plugs ForgetPasswordViewModel into the shared
 * reset flow of ResetPasswordBaseFragment. When the reset succeeds, it clears biometric data and
 * logs in with the new password through the activity-scoped LoginViewModel. It also watches that
 * login's status to end the loading state of its two buttons.
 */
package com.dordarex.whisperschina.login.password

import android.os.Bundle
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.login.LoginViewModel
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.store.UserPrivacyStore
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(viewPage = "login/forget_password")
class ForgetPasswordFragment: ResetPasswordBaseFragment() {

    /**
     * 由于使用的是依赖注入的方式，所以需要将LoginViewModel也注入进来，以便重置完密码之后调用登录的方法
     */
    private val loginViewModel by activityViewModel<LoginViewModel>()

    /**
     * 重置密码
     */
    override var isResetPassword = true

    override fun observable() {
        super.observable()
        loginViewModel.loginRequestStatus
            .observe(viewLifecycleOwner) { integer ->
                // Stop the loading state of both buttons once the login request has ended
                when (integer) {
                    // Statuses 3 and 2 both end the loading state; every other value is ignored.
                    3,
                    2 -> {
                        activity?.setLoadingFinished(
                            listOf(binding.buttonSendCode, binding.buttonConfirm)
                        )
                    }
                    else -> {
                    }
                }
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the field is already set when the base class's
        // onCreate runs.
        passwordViewModel = getViewModel<ForgetPasswordViewModel>()
        super.onCreate(savedInstanceState)
    }

    /** 重置密码成功后调用登录
     * 1. 清除指纹密码
     * 2. 将指纹数据无效
     */
    override fun resetPasswordSuccess() {
        clearAllBiometricData()
        UserPrivacyStore.setInvalidFinger(true)
        // With no phone number the biometric data is still cleared, but no login is attempted.
        phoneNumber?.let {
            loginViewModel.doPwdLoginRequest(
                it,
                passwordViewModel.password.value ?: "",
                resetPwd = true
            )
        }
    }



}
