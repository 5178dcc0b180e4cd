/*
 * Runs the login screen for a phone number passed in through arguments. Users can switch between
 * password and SMS-code modes, driven by `loginStateType` in the shared `LoginViewModel`, and
 * biometric login is offered when the OS supports it. `onCreate` copies the arguments into the
 * view model, and `onViewCreated` wires listeners and observers. User actions become view-model
 * requests, sometimes gated behind an image-code check, and their results return as `UiAction`
 * events that `handleUiAction` turns into timers, warnings, dialogs or navigation. Because the
 * view model is scoped to the activity, its `phoneNo` and `smsLoginCodeSent` outlive this view, so
 * `onDestroyView` resets the sent flag.
 */
package com.dordarex.whisperschina.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.showCodeLoginVerifyDialog
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.base.BaseBiometricFragment
import com.dordarex.whisperschina.common.KeyboardChangeListener
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.common.countly.LoginView
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.fadeIn
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.databinding.LoginFragmentBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.extensions.whisperRSA
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.network.request.result.CheckAccountResult
import com.dordarex.whisperschina.store.UserPrivacyStore
import com.dordarex.whisperschina.store.UserSafetyCertStore
import com.dordarex.whisperschina.widget.InputCodeLayout
import com.dordarex.whisperschina.widget.PasswordLoginLayout
import javax.crypto.AEADBadTagException
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import androidx.biometric.BiometricPrompt.AuthenticationResult
import com.dordarex.whisperschina.R

/**
 * Base login fragment whose `keyboardVisiable` and `keyboardDismiss` are declared open, so
 * subclasses can change how the screen reacts to the soft keyboard.
 */
open class LoginBaseFragment : BaseBiometricFragment<LoginFragmentBinding>(LoginFragmentBinding::inflate) {

    companion object {

        /**
         * Argument key for the phone number, read in `onCreate` and reused when navigating to
         * registration and password reset.
         */
        const val ARG_KEY_PHONE_NUMBER = "phoneNumber"

        /**
         * Argument key for a parcelable `CheckAccountResult`, read in `onCreate`.
         */
        const val ARG_KEY_CHECK_ACCOUNT_RESULT = "checkAccountResult"

        /**
         * Boolean argument key; when true, the screen opens in code mode and sends an SMS at once.
         */
        const val ARG_KEY_SMS_LOGIN = "smsLogin"
    }

    /**
     * Resolved through Koin with the activity as owner, so every fragment of the activity shares
     * this instance and its state.
     */
    private val loginViewModel by activityViewModel<LoginViewModel>()

    /**
     * Set in `onCreateView` from the base class binding, and used by every later view access in
     * this fragment.
     */
    private lateinit var loginBinding: LoginFragmentBinding

    private var checkAccountResult: CheckAccountResult? = null

    /**
     * Each dialog is built on first use and the same instance is shown again later, so its
     * listeners and text are reassigned on every show.
     */
    private val registerTipDialog: BottomWithAnimDialog by lazy { createRegisterTipDialog() }

    private val autoLoginTipDialog: BottomWithAnimDialog by lazy { createAutoLoginTipDialog() }

    private val registerFailDialog: BottomWithAnimDialog by lazy { createRegisterFailDialog() }

    override fun shouldFitStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `phoneNo` stays null when the argument is missing; the SMS, register and reset paths
        // then skip their requests because they go through `let`.
        loginViewModel.phoneNo = arguments?.getString(ARG_KEY_PHONE_NUMBER)
        this.checkAccountResult = arguments?.getParcelable(ARG_KEY_CHECK_ACCOUNT_RESULT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `binding` only exists after the base class inflates it, so it is copied after the super
        // call.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        loginBinding = binding
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginBinding.loginToolbar.setNavigationIcon(R.drawable.rr_ic_navigation_back)
        loginBinding.loginToolbar.setNavigationOnClickListener(this::onBackClick)
        binding.inputCodeLayout.setSaveEnable(false)
        binding.pwdLayoutContainer.setSaveEnable(false)
        // UI actions are subscribed before `initViewAndData`, which may already send an SMS
        // request whose result arrives as a `UiAction`.
        subscribeUiAction()
        initViewAndData()
        setListener()
        // Each `loginStateType` change redraws the screen for code or password mode through
        // `applyLoginState`.
        loginViewModel.loginStateType.observe(viewLifecycleOwner, observer)
        // When the view is recreated while a code is still marked as sent, the sent tip is shown
        // again.
        loginViewModel.smsLoginCodeSent.observe(viewLifecycleOwner) {
            if (it == true) {
                showSmsCodeSentTip()
            }
        }
    }

    /**
     * Kept as a field so one `Observer` instance maps every state value to `applyLoginState`.
     */
    private val observer = Observer<LoginStateType> {
        applyLoginState(it)
    }

    override fun onDestroyView() {
        loginBinding.inputCodeLayout.destroy()
        // Clears the flag in the activity-scoped view model; otherwise the next view of this
        // fragment would see true and show the sent tip before any code was requested.
        loginViewModel.smsLoginCodeSent.value = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume: the fingerprint row is hidden without OS support, otherwise it
        // is styled as enabled or disabled from `getBiometricLoginUnable`.
        if (!biometricOSEnable()) {
            loginBinding.llFingerPrint.hideUi()
        } else {
            setBiometricEnable(!getBiometricLoginUnable())
        }
    }

    /**
     *
     * ***************************************************************************************************
     * Methods
     * ***************************************************************************************************
     */
    private fun initViewAndData() {
        // The phone is shown masked through `security()` inside the `format_phone_tip` text.
        loginViewModel.phoneNo?.let {
            loginBinding.textPhoneTip.text =
                String.format(getString(R.string.format_phone_tip), it.security())
        }

        // An SMS-login start switches to code mode and sends a code once.
        arguments?.let {
            if (it.getBoolean(ARG_KEY_SMS_LOGIN)) {
                loginViewModel.setStateType(LoginStateType.Code)
                val phone = loginViewModel.phoneNo
                phone?.let { securityPhone ->
                    activity?.let { act -> act.setLoading(listOf(loginBinding.buttonBigCodeLogin)) }
                    loginViewModel.sendSmsLoginRequest(securityPhone)
                }
                // The flag is removed, so a later `onViewCreated` on the same arguments does not
                // send a second SMS.
                arguments?.remove(ARG_KEY_SMS_LOGIN)
            }
        }
    }

    /**
     * Password login goes through an image-code check when the check count requires it, and the
     * request is sent only from that check's callback; if the host is not `MainActivity`, nothing
     * is sent.
     */
    private fun tryPwdLogin(phone: String, pwd: String) {
        if (needPwdSafetyCert()) {
            (activity as? MainActivity)?.showImageCodeAuthFragment(userPhone = phone.addRegionCode().whisperRSA()) {
                pwdLoginRequest(phone, pwd)
            }
        } else {
            pwdLoginRequest(phone, pwd)
        }
    }

    /**
     * Records the event, puts the big password button into loading, then sends the request;
     * `handleUiAction` ends the loading when a `LoginResultAction` comes back.
     */
    private fun pwdLoginRequest(phone: String, pwd: String) {
        LoginEvent.PWDLoginEvent(
            "login:password login"
        ).record()
        activity?.let {
            it.setLoading(listOf(loginBinding.buttonBigPwdLogin))
        }
        loginViewModel.doPwdLoginRequest(phone, pwd)
    }

    private fun needPwdSafetyCert(): Boolean {
        // Threshold of 3 stored inputs: a count of 3 or more requires the image-code check, 2 does
        // not.
        return UserSafetyCertStore.getPwdInputCount() >= 3
    }

    /**
     * Hides the keyboard, then applies the same image-code gate as password login, using the SMS
     * input count.
     */
    private fun trySmsLogin(code: String) {
        val context = requireContext()
        context.hideKeyboard(loginBinding.buttonBigPwdLogin)
        // Inside this branch no request is made when the host is not `MainActivity`, `phoneNo` is
        // null or `addRegionCode()` returns null.
        if (needSmsSafetyCert()) {
            (activity as? MainActivity)?.let { activity ->
                loginViewModel.phoneNo?.let { phone ->
                    phone.addRegionCode()?.let {
                        activity.showImageCodeAuthFragment(userPhone = it.whisperRSA()) {
                            smsLoginRequest(code)
                        }
                    }
                }

            }
        } else {
            smsLoginRequest(code)
        }
    }

    /**
     * Sends the code login for the stored phone with a screen-wide loading state; it does nothing
     * while `phoneNo` is null.
     */
    private fun smsLoginRequest(code: String) {
        val securityPhone = loginViewModel.phoneNo
        securityPhone?.let {
            LoginEvent.SMSLoginEvent(
                "login:SMS-OTP login"
            ).record()
            activity?.setLoading()
            loginViewModel.smsLogin(it, code)
        }
    }

    private fun needSmsSafetyCert(): Boolean {
        // Same threshold of 3 as `needPwdSafetyCert`, but counted from SMS inputs.
        return UserSafetyCertStore.getSmsInputCount() >= 3
    }

    /**
     * Decrypts the stored password with the cipher from the biometric prompt and logs in with
     * `UserPrivacyStore.biometricPhone`, not the phone from the arguments.
     */
    private fun onBiometricAuthResult(result: AuthenticationResult) {
        try {
            // 解密保存的凭据后自动登录
            val pwd = cryptographyManagerController.processData(result.cryptoObject, false)
            Timber.i("checkPhoneRequestForAutoLogin")
            // Loading is driven by the `loadStart` and `loadEnd` callbacks instead of being set
            // here.
            loginViewModel.doPwdLoginRequest(
                UserPrivacyStore.biometricPhone,
                pwd,
                true,
                loadStart = { activity?.setLoading() },
                loadEnd = { activity?.setLoadingFinished() }
            )
        } catch (e: AEADBadTagException) {
            Timber.e("Signature verification failed  $e")
            showToast(activity, getString(R.string.touch_id_invalid), PrimaryToast)
        }
    }

    /**
     * Dialog factories run lazily on first show, so `context` must be attached by then; this one
     * hides its close button.
     */
    private fun createAutoLoginTipDialog(): BottomWithAnimDialog {
        return BottomWithAnimDialog(
            View.inflate(context, R.layout.dialog_auto_login_tip, null),
            ThemeStyle.DARK,
            true,
            showClose = false
        )
    }

    private fun createRegisterFailDialog(): BottomWithAnimDialog {
        return BottomWithAnimDialog(
            View.inflate(context, R.layout.dialog_register_fail_tip, null),
            ThemeStyle.DARK,
            showClose = true
        )
    }

    private fun createRegisterTipDialog(): BottomWithAnimDialog {
        return BottomWithAnimDialog(
            View.inflate(context, R.layout.dialog_item_register_tip, null),
            ThemeStyle.DARK,
            true
        )
    }

    private fun setListener() {
        activity?.let {
            // The keyboard listener is bound to `viewLifecycleOwner`, so it is tied to this view's
            // lifecycle and switches the help button and mode selector.
            KeyboardChangeListener(
                viewLifecycleOwner, it
            ) { visible ->
                if (visible) {
                    keyboardVisiable()
                } else {
                    keyboardDismiss()
                }
            }
        }

        // One listener shared by several buttons; `onLoginButtonClick` tells them apart by
        // comparing the clicked view.
        val loginButtonClick = View.OnClickListener { b ->
            onLoginButtonClick(b)
        }
        loginBinding.buttonBigCodeLogin.setOnClickListener(loginButtonClick)
        loginBinding.buttonPasswordLogin.setOnClickListener(loginButtonClick)
        loginBinding.registerBtn.setOnClickListener(loginButtonClick)
        // Reset password opens the forget-password route with the current phone and a "Login"
        // source.
        loginBinding.pwdLayoutContainer.setOnClick(object : PasswordLoginLayout.PasswordLayoutListener {
            override fun btnResetPassword() {
                findNavController().navigateByPath(
                    "login/forget_password",
                    bundleOf(
                        ARG_KEY_PHONE_NUMBER to loginViewModel.phoneNo,
                        "source" to "Login"
                    )
                )
            }
        })
        loginBinding.pwdLayoutContainer.binding.pwdEditTextPassword.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The password button is enabled only while the field has text: "" disables it, "a"
            // enables it.
            override fun afterTextChanged(s: Editable?) {
                loginBinding.buttonBigPwdLogin.isEnabled = s.toString().isNotEmpty()
            }
        })
        loginBinding.pwdLayoutContainer.binding.pwdEditTextPassword.setOnFocusChangeListener(this::onPwdFocusChange)

        loginBinding.buttonBigPwdLogin.setOnClickListener(this::onPwdLoginClick)
        loginBinding.buttonSmallCodeLogin.setOnClickListener(this::switchToCodeLogin)
        loginBinding.buttonPasswordLogin.setOnClickListener(this::switchToPasswordLogin)

        // The code input sends a login as soon as the code is complete.
        loginBinding.inputCodeLayout.setListener(object : InputCodeLayout.CodeLayoutHandleListener() {
            override fun inputComplete(input: String) {
                trySmsLogin(input)
            }

            override fun inputting(s: String) {
                // While typing, the sent tip is shown again as long as a code is marked as sent.
                if (loginViewModel.smsLoginCodeSent.value == true) {
                    showSmsCodeSentTip()
                }
            }

            // The base handler is called first, then the same keyboard visuals as the password
            // field are applied.
            override fun onFocus(focus: Boolean) {
                super.onFocus(focus)
                if (focus) {
                    keyboardVisiable()
                } else {
                    keyboardDismiss()
                }
            }
        })
        loginBinding.inputCodeLayout.setCodeBtn(loginBinding.buttonBigCodeLogin)
        loginBinding.buttonBigCodeLogin.setOnClickListener(this::onSendCodeClick)
        loginBinding.llFingerPrint.setOnClickListener(this::onFingerPrintClick)
        loginBinding.btnHelp.setOnClickListener(this::onHelpClick)
        loginBinding.pwdLayoutContainer.binding.imageQA.setOnClickListener(this::onImageQaClick)

    }

    /**
     * Restores the help button with a fade and shows the mode selector.
     */
    open fun keyboardDismiss() {
        loginBinding.btnHelp.fadeIn()
        loginBinding.layoutLoginWithSelect.showUi()
    }

    /**
     * Hides the help button and mode selector with `View.INVISIBLE` while the keyboard is up.
     */
    open fun keyboardVisiable() {
        loginBinding.btnHelp.hideUi(View.INVISIBLE)
        loginBinding.layoutLoginWithSelect.hideUi(View.INVISIBLE)
    }

    private fun subscribeUiAction() {
        // Every `UiAction` the view model emits is forwarded to `handleUiAction`.
        observeUiAction(loginViewModel) { uiAction ->
            handleUiAction(uiAction)
        }
    }

    private fun handleUiAction(uiAction: UiAction) {
        // For any login result, the password button leaves loading and its enabled state is
        // recomputed from the current text, by the same rule as the `TextWatcher`.
        if (uiAction is LoginViewModel.LoginResultAction) {
            activity?.let { it.setLoadingFinished(listOf(loginBinding.buttonBigPwdLogin)) }
            loginBinding.buttonBigPwdLogin.isEnabled =
                loginBinding.pwdLayoutContainer.binding.pwdEditTextPassword.text.toString().isNotEmpty()
        }

        // The screen-wide loading ends for every action, including ones that match no branch
        // below.
        activity?.setLoadingFinished()
        when (uiAction) {
            is LoginViewModel.LoginResultAction.CodeRequest -> {
                if (uiAction.success) {
                    // 验证码发送成功后，开始倒计时：
                    // 返回时间有效时使用返回时间，否则使用默认倒计时
                    val time = uiAction.time
                    // The returned time is used only when non-null and strictly between 0 and
                    // 60500; for example, 59000 starts the timer at 59000, while null, 0 or 60500
                    // fall back to the default.
                    if (time != null && time > 0 && time < 60500L) {
                        loginBinding.inputCodeLayout.initTimer(time.toLong())
                    } else {
                        loginBinding.inputCodeLayout.initTimer()
                    }
                    // 清空错误提示
                    loginBinding.inputCodeLayout.clearWarn()
                    // Setting true triggers the observer in `onViewCreated` to show the sent tip.
                    loginViewModel.smsLoginCodeSent.value = true
                } else {
                    loginViewModel.smsLoginCodeSent.value = false
                    // On failure, the code button leaves loading explicitly.
                    activity?.let { it.setLoadingFinished(listOf(loginBinding.buttonBigCodeLogin)) }
                }
            }

            is LoginViewModel.LoginResultAction.CodeLoginErrorResult -> {
                // Shows the server's error text under the code input.
                loginBinding.inputCodeLayout.showWarn(uiAction.error)
            }

            is LoginViewModel.LoginResultAction.CodeLoginNoUser -> {
                loginBinding.inputCodeLayout.clearWarn()
                // 需要去注册，携带电话号码
                findNavController().navigateSafe(
                    R.id.action_loginFragment_to_registerFragment,
                    bundleOf(ARG_KEY_PHONE_NUMBER to loginViewModel.phoneNo)
                )
            }

            is LoginViewModel.LoginResultAction.CodeRegisterFail -> {
                loginBinding.inputCodeLayout.clearWarn()
                // Shows the fail dialog only when a phone is known.
                loginViewModel.phoneNo?.let { showRegisterFailDialog(it) }
            }

            is LoginViewModel.LoginResultAction.LoginSendVerifySmsSuccess -> {
                // The verification SMS went out, so the dialog opens in its code-sent state.
                showRegisterDialog(uiAction.phone, true)
            }

            is LoginViewModel.LoginResultAction.LoginHMRegisterToBeFail -> {
                // Goes straight to the register destination with the phone from the action, not
                // from the view model.
                findNavController().navigateSafe(
                    R.id.registerFragment, bundleOf(ARG_KEY_PHONE_NUMBER to uiAction.phone)
                )
            }

            is LoginViewModel.LoginResultAction.LoginSendVerifySmsFail -> {
                // Shows the failure message, then still opens the dialog with the code-not-sent
                // state.
                showToast(context, uiAction.msg, PrimaryToast)
                showRegisterDialog(uiAction.phone, false)
            }

            else -> {}
        }
    }

    /**
     * The dialog is shown before its content is filled; the `!!` calls throw if the layout lacks
     * `text_content` or `button_confirm`.
     */
    private fun showRegisterFailDialog(phoneNumber: String) {
        registerFailDialog.show(childFragmentManager, "registerFailDialog")
        registerFailDialog.setCanceledOnTouchOutside(true)
        registerFailDialog.setCancelable(true)
        registerFailDialog.getContentView().findViewById<TextView>(R.id.text_content)!!.text =
            String.format(getString(R.string.register_fail_content), phoneNumber.security())
        registerFailDialog.getContentView().findViewById<Button>(R.id.button_confirm)!!
            .setOnClickListener(this::onRegisterFailConfirm)
    }

    /**
     * The tip text contains the masked phone; with a null `phoneNo` the formatted argument is
     * null.
     */
    private fun showSmsCodeSentTip() {
        loginBinding.inputCodeLayout.showSuccess(
            String.format(
                getString(R.string.send_code_for_phone_success), loginViewModel.phoneNo?.security()
            )
        )
    }

    /**
     * The verify dialog reports a user through `onSmsUserResult` and a numeric result through
     * `onSmsVerifyResult`; the requested phone is captured for the latter.
     */
    private fun showRegisterDialog(phone: String, smsCodeSent: Boolean) {
        activity?.let { host ->
            host.showCodeLoginVerifyDialog(
                phone,
                smsCodeSent,
                this::onSmsUserResult,
                { onSmsVerifyResult(phone, it) })
        }
    }

    /**
     * Fills the tip with the masked phone, makes confirm dismiss the dialog, and records a
     * registration-started event on every show.
     */
    private fun showRegisterTipDialog() {
        registerTipDialog.show(childFragmentManager, "registerTipDialog")
        registerTipDialog.setCanceledOnTouchOutside(true)
        registerTipDialog.getContentView().findViewById<TextView>(R.id.text_content)!!.text =
            String.format(getString(R.string.need_register_before_login), loginViewModel.phoneNo?.security())
        registerTipDialog.getContentView().findViewById<Button>(R.id.button_confirm)!!
            .setOnClickListener(this::dismissRegisterTipDialog)

        LoginEvent.RegisterEvent(
            loginViewModel.viewName,
            "registration started"
        ).record()
    }

    private fun onRegisterFailConfirm(view: View) {
        // Closing the fail dialog leads to the unknown-user screen.
        registerFailDialog.close()
        findNavController().navigateSafe(R.id.action_loginFragment_to_unknownUserFragment)
    }

    /**
     * `true` shows the enabled icon, the "use" text and the primary color; `false` shows the
     * disabled icon, the "open" text and grey.
     */
    private fun setBiometricEnable(status: Boolean) {
        if (status) {
            loginBinding.ivFingerPrintLogo.setImageResource(R.drawable.ic_finger_print_enable)
            loginBinding.tvFingerPrint.text = getString(R.string.use_finger_print_id)
            loginBinding.tvFingerPrint.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.primary, null
                )
            )
        } else {
            loginBinding.ivFingerPrintLogo.setImageResource(R.drawable.ic_finger_print_unable)
            loginBinding.tvFingerPrint.text = getString(R.string.open_finger_print_id)
            loginBinding.tvFingerPrint.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.grey, null
                )
            )
        }
    }

    /**
     *
     * ***************************************************************************************************
     * Click Listeners
     * ***************************************************************************************************
     */
    private fun onBackClick(view: View) {
        val context = requireContext()
        // The keyboard is hidden before navigating up, so it does not stay open over the previous
        // screen.
        context.hideKeyboard(loginBinding.loginToolbar)

        findNavController().navigateUp()
    }

    private fun dismissRegisterTipDialog(view: View) {
        registerTipDialog.dismiss()
    }

    private fun onFingerPrintClick(view: View) {
        // The prompt's result goes to `onBiometricAuthResult`, which decrypts and logs in.
        tryBiometricLogin { result -> onBiometricAuthResult(result) }
    }

    private fun onHelpClick(view: View) {
        findNavController().navigateSafe(R.id.action_loginFragment_to_unknownUserFragment)
        // Navigates first, then records the support event with the view model's view name.
        LoginEvent.LoginSupportEvent(loginViewModel.viewName).record()
    }

    private fun onPwdFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            keyboardVisiable()
        } else {
            keyboardDismiss()
        }
    }

    private fun onSmsUserResult(user: User?) {
        // A missing user or a missing `access_token` both lead to registration with the current
        // phone.
        if (user?.access_token == null) {
            findNavController().navigateSafe(
                R.id.action_loginFragment_to_registerFragment,
                bundleOf(ARG_KEY_PHONE_NUMBER to loginViewModel.phoneNo)
            )
        } else {
            // 需要弹窗提示
            autoLoginTipDialog.show(childFragmentManager, "registerTipDialog")
            // The dialog cannot be cancelled, so the user must confirm the auto login.
            autoLoginTipDialog.setCanceledOnTouchOutside(false)
            autoLoginTipDialog.setCancelable(false)
            autoLoginTipDialog.getContentView().findViewById<TextView>(R.id.text_content)!!.text = String.format(
                getString(R.string.need_auto_login_after_register), loginViewModel.phoneNo?.security()
            )

            autoLoginTipDialog.getContentView().findViewById<Button>(R.id.button_confirm)!!.setOnClickListener {
                // 使用这个user完成登陆
                autoLoginTipDialog.dismiss()
                // Dismisses first, then logs in with the user returned by the verify dialog.
                loginViewModel.smsUserLogin(user)
            }
        }
    }

    private fun onSmsVerifyResult(requestPhone: String, result: Int?) {
        // Only a result of exactly 1 opens registration; any other value, null included, shows the
        // fail dialog.
        if (result != 1) {
            showRegisterFailDialog(requestPhone)
        } else {
            findNavController().navigateSafe(
                R.id.registerFragment, bundleOf(ARG_KEY_PHONE_NUMBER to requestPhone)
            )
        }
    }

    /**
     * 点击'发送验证码'按钮
     */
    private fun onSendCodeClick(view: View) {
        // Puts the code button into loading even when `phoneNo` is null and no request follows.
        activity?.let { it.setLoading(listOf(loginBinding.buttonBigCodeLogin)) }
        val securityPhone = loginViewModel.phoneNo
        securityPhone?.let { loginViewModel.sendSmsLoginRequest(it) }
    }

    /**
     *
     * ***************************************************************************************************
     *  Action
     * ***************************************************************************************************
     */

    private fun applyLoginState(type: LoginStateType) {
        // Exactly one of the code input and the password container is visible; the phone tip is
        // removed in code mode but keeps its space (`INVISIBLE`) in password mode.
        when (type) {
            LoginStateType.Code -> {
                loginBinding.inputCodeLayout.visibility = View.VISIBLE
                loginBinding.pwdLayoutContainer.visibility = View.GONE
                loginBinding.selectTextClickTip.visibility = View.GONE
                loginBinding.textPhoneTip.visibility = View.GONE
                loginBinding.buttonBigPwdLogin.hideUi()
                loginBinding.buttonSmallCodeLogin.hideUi()
                loginBinding.buttonBigCodeLogin.showUi()
                loginBinding.buttonPasswordLogin.showUi()
                // A view event is recorded on every switch into a mode, including when the
                // observer re-delivers the state.
                LoginView.getLoginView(LoginView.LoginViewType.SMS_OTP).record()
            }
            LoginStateType.Password -> {
                loginBinding.pwdLayoutContainer.visibility = View.VISIBLE
                loginBinding.buttonBigPwdLogin.showUi()
                loginBinding.buttonSmallCodeLogin.showUi()
                loginBinding.buttonPasswordLogin.hideUi()
                loginBinding.buttonBigCodeLogin.hideUi()
                loginBinding.inputCodeLayout.visibility = View.GONE
                loginBinding.selectTextClickTip.visibility = View.GONE
                loginBinding.textPhoneTip.visibility = View.INVISIBLE
                LoginView.getLoginView(LoginView.LoginViewType.Password).record()
            }
        }
    }

    private fun switchToCodeLogin(view: View) {
        // Only the state is changed here; no SMS is sent until the big code button is pressed.
        loginViewModel.setStateType(LoginStateType.Code)
        LoginEvent.SMSLoginEvent(
            "login:SMS-OTP login"
        ).record()
    }

    private fun switchToPasswordLogin(view: View) {
        // Switching back shows the password field; the typed text is not cleared here.
        loginViewModel.setStateType(LoginStateType.Password)
        LoginEvent.SMSLoginEvent(
            "login:password login"
        ).record()
    }

    /**
     * 密码输入框点击登录按钮
     */
    private fun onPwdLoginClick(view: View) {
        val pwd = loginBinding.pwdLayoutContainer.binding.pwdEditTextPassword.text.toString()
        // A null phone falls back to an empty string, so the login attempt still runs.
        val phone = loginViewModel.phoneNo ?: ""
        context?.run {
            hideKeyboard(loginBinding.buttonBigPwdLogin)
        }
        tryPwdLogin(phone, pwd)
    }

    private fun onImageQaClick(view: View) {
        showRegisterTipDialog()
    }

    /**
     * 点击登录方式切换或注册按钮
     */
    private fun onLoginButtonClick(view: View) {
        // Compares by view identity to pick the action; the register branch sends a verification
        // SMS with a screen-wide loading state when a phone is known.
        if (view == loginBinding.buttonPasswordLogin) {
            loginViewModel.setStateType(LoginStateType.Password)
            LoginEvent.SMSLoginEvent("login:password login").record()
        } else if (view == loginBinding.buttonBigCodeLogin) {
            loginViewModel.setStateType(LoginStateType.Code)
            val securityPhone = loginViewModel.phoneNo
            // In the code branch, the loading and the request happen only when `phoneNo` is set.
            securityPhone?.let { phone ->
                activity?.let { it.setLoading(listOf(loginBinding.buttonBigCodeLogin)) }
                loginViewModel.sendSmsLoginRequest(phone)
            }
        } else if (view == loginBinding.registerBtn) {
            loginViewModel.phoneNo?.let {
                activity?.setLoading()
                loginViewModel.sendSmsVerifyCode(it)
            }
        }
    }

    /**
     * Reports the initial login view to the tracking base class.
     */
    override fun countlyView(): CountlyView {
        return LoginView.getLoginView(LoginView.LoginViewType.LoginInit)
    }
}
