/*
 * Runs a dialog that cannot be cancelled, where the user asks for an SMS activation code for a
 * phone number and types it in to activate the account. Button taps and completed code input call
 * the view model. Its results come back as UiActions to handleUiAction, which records a login
 * event and then starts the resend countdown, shows an error, or dismisses and runs the success
 * callback. The LiveData flag smsAuthCodeSent is set only in handleUiAction and drives the "code
 * sent" tip. destroy() stops the countdown and re-enables the button after a failed send, when the
 * countdown ends, and when the view goes.
 */
package com.dordarex.whisperschina.login.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.common.countly.LoginView
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogItemLoginAuthCodeBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.login.auth.LoginAuthCodeViewModel.LoginAuthAction
import com.dordarex.whisperschina.utils.WhispersCommonUtil
import com.dordarex.whisperschina.widget.InputCodeView
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds

class LoginAuthCodeDialogFragment() : BaseDialogFragment() {
    /**
     * Only phoneNo and resourceType go into arguments, so they outlive recreation; the callback is
     * kept only in a field.
     */
    constructor(
        phoneNo: String,
        codeCertSuccess: (() -> Unit)?,
        resourceType: String? = "PWDLogin"
    ) : this() {
        arguments = bundleOf("phoneNo" to phoneNo, "resourceType" to resourceType)
        this.codeCertSuccess = codeCertSuccess
    }

    // Read from arguments, so a dialog that the fragment manager recreates keeps them; the
    // callback is not carried over and stays null then.
    val phoneNo: String get() = requireArguments().getString("phoneNo", "")
    val resourceType: String? get() = requireArguments().getString("resourceType")
    /**
     * Set to null in onDestroy, so handleUiAction calls it only while this instance is alive.
     */
    var codeCertSuccess: (() -> Unit)? = null

    lateinit var binding: DialogItemLoginAuthCodeBinding

    private val loginAuthCodeViewModel by viewModel<LoginAuthCodeViewModel>()

    private var timer: CountDownTimer? = null

    private var requestCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog do not close it; it closes only through dismiss
        // after a successful activation.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogItemLoginAuthCodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        codeCertSuccess = null
    }

    override fun onDestroyView() {
        // Runs before super so the countdown is cancelled while the binding is still set, and
        // later ticks don't write to a discarded view.
        destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUIAction()
        setListener()
        // Tied to viewLifecycleOwner, so the observer is removed with the view and comes back with
        // a recreated one.
        loginAuthCodeViewModel.smsAuthCodeSent.observe(viewLifecycleOwner, ::onSmsSentChanged)
    }

    private fun handleUiAction(it: UiAction) {
        // Each action answers a request started with showLoading(true), so the indicator is hidden
        // before any branch runs.
        showLoading(false)
        when (it) {
            is LoginAuthAction.SendSmsSuccess -> {
                LoginEvent.AccountVerification("account activation OTP requested", true).record()

                // A non-null result sets the countdown length in milliseconds; for example, 30000
                // gives a 30-second wait before the button can resend.
                if (it.result != null) {
                    initTimer(it.result.toLong())
                } else {
                    initTimer()
                }
                // Setting true makes onSmsSentChanged show the sent tip at once.
                loginAuthCodeViewModel.smsAuthCodeSent.value = true
            }
            is LoginAuthAction.SendSmsFail -> {
                LoginEvent.AccountVerification(
                    "account activation OTP requested",
                    false,
                    it.msg
                ).record()
                showToast(context, it.msg)
                loginAuthCodeViewModel.smsAuthCodeSent.value = false
                // Cancels any running countdown and re-enables the button so the user can ask
                // again.
                destroy()
            }
            is LoginAuthAction.ActivateAccountFail -> {
                LoginEvent.AccountVerification(
                    "account activation OTP submitted",
                    false,
                    it.msg
                ).record()
                handleErrorMsg(it.msg)
            }
            is LoginAuthAction.ActivateAccountSuccess -> {
                LoginEvent.AccountVerification("account activation OTP submitted", true, it.msg)
                    .record()
                dismiss()
                codeCertSuccess?.invoke()
            }
        }
    }

    internal fun destroy() {
        timer?.cancel()
        timer = null
        resetView()
    }

    private fun handleErrorMsg(msg: String) {
        // When the shared util accepts the message it appears as an inline warning on the code
        // input; otherwise it is shown as a toast.
        if (WhispersCommonUtil.handleErrorMsg(msg)) {
            binding.inputCodeView.showWarn(msg)
        } else
            showToast(context, msg)
    }


    /**
     * The 60500 ms default makes the first tick show 60 (60500 / 1000), then one second less on
     * each tick; any running timer is cancelled first so a repeated send never runs two.
     */
    private fun initTimer(timeLong: Long = 60500) {
        timer?.cancel()
        timer = object : CountDownTimer(timeLong, 1000) {
            override fun onFinish() {
                binding.buttonCode.isEnabled = true
                binding.buttonCode.text = getText(StringResourceIds.re_request_phone_code)
                // Nulls the finished timer; the button state it sets repeats what the two lines
                // above did.
                destroy()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Keeps the button disabled for the whole countdown so no new code can be asked
                // for early.
                binding.buttonCode.isEnabled = false
                val string = getString(StringResourceIds.format_code_timer)
                // Integer division rounds down, so 59999 ms remaining shows 59.
                binding.buttonCode.text =
                    String.format(string, millisUntilFinished / 1000)
            }
        }
        timer?.start()
        requestCount +=1
    }

    private fun resetView() {
        binding.buttonCode.isEnabled = true
        binding.buttonCode.text = getText(StringResourceIds.re_request_phone_code)
    }

    private fun setListener() {
        binding.inputCodeView.setInputCallBack(object : InputCodeView.InputCallBack() {
            override fun inputComplete(code: String) {
                showLoading(true)
                loginAuthCodeViewModel.activateAccount(phoneNo, code)
            }

            override fun inputting(str: String) {
                // While the user types, the tip is shown again, but only after a send succeeded.
                if (loginAuthCodeViewModel.smsAuthCodeSent.value == true)
                    showCodeSentTip()
            }
        })

        binding.dialogContainer.setOnClickListener(::onDialogContainerClick)
        binding.llContentContainer.setOnClickListener(::onContentContainerClick)
        binding.buttonCode.setOnClickListener { onSendCodeClick(it) }
    }

    private fun showCodeSentTip() {
        binding.inputCodeView.showSuccess(
            String.format(
                getString(StringResourceIds.send_code_for_phone_success),
                phoneNo.security()
            )
        )
    }

    private fun showLoading(loading: Boolean) {
        if (loading) binding.mainDialogLoading.showUi()
        else binding.mainDialogLoading.hideUi()
    }

    private fun subscribeUIAction() {
        observeUiAction(this, loginAuthCodeViewModel, ::handleUiAction)
    }

    private fun onSendCodeClick(view: View) {
        showLoading(true)
        // The loading indicator stays until handleUiAction hides it for the resulting SendSms
        // action.
        loginAuthCodeViewModel.sendSMSActivate(phoneNo)
    }

    private fun onDialogContainerClick(view: View) {
        // Intentionally empty: consumes the click
    }

    private fun onContentContainerClick(view: View) {
        // Intentionally empty: consumes the click
    }

    private fun onSmsSentChanged(sent: Boolean?) {
        if (sent == true) showCodeSentTip()
    }

    override fun countlyView(): CountlyView?  =
        LoginView.getLoginView(LoginView.LoginViewType.Activation)
}
