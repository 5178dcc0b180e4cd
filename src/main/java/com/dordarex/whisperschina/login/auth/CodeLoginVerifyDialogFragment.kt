/*
 * Dialog that collects an SMS code for a phone number, lets the user request the code and submits
 * it for checking. Tapping the send button calls sendSmsVerifyCode on CodeLoginVerifyViewModel,
 * and a completed input calls verifySmsCode. Once the stored SMS input count reaches three, the
 * code first has to pass an image-code step in MainActivity. The view model's replies arrive as
 * UiActions in handleUiAction, which hides the loading view, runs the resend countdown, records
 * login events, and on a final outcome dismisses the dialog and hands a user or a fail type to the
 * caller's callbacks. The companion's sendSmsTime is shared by every instance, so a reopened
 * dialog can resume an unfinished countdown.
 */
package com.dordarex.whisperschina.login.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogItemLoginAuthCodeBinding
import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.extensions.whisperRSA
import com.dordarex.whisperschina.login.LoginViewModel
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.store.UserSafetyCertStore
import com.dordarex.whisperschina.utils.WhispersCommonUtil
import com.dordarex.whisperschina.widget.InputCodeView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResources

class CodeLoginVerifyDialogFragment() : BaseDialogFragment() {
    constructor(
        phoneNo: String,
        codeSentSuccess: Boolean,
        codeCertSuccessCallback: ((User?) -> Unit)?,
        certFailCallback: ((Int) -> Unit)?
    ) : this() {
        arguments = bundleOf("phoneNo" to phoneNo, "codeSentSuccess" to codeSentSuccess)
        this.codeCertSuccessCallback = codeCertSuccessCallback
        this.certFailCallback = certFailCallback
    }

    // Read from arguments, so a dialog that the fragment manager recreates keeps them; the
    // callbacks are not carried over and stay null then.
    val phoneNo: String get() = requireArguments().getString("phoneNo", "")
    private val codeSentSuccess: Boolean get() = requireArguments().getBoolean("codeSentSuccess")
    private var codeCertSuccessCallback: ((User?) -> Unit)? = null
    private var certFailCallback: ((Int) -> Unit)? = null

    private val loginViewModel by activityViewModel<LoginViewModel>()
    private lateinit var binding: DialogItemLoginAuthCodeBinding
    private val codeLoginVerifyViewModel by viewModel<CodeLoginVerifyViewModel>()
    private var timer: CountDownTimer? = null

    companion object {
        /**
         * Millisecond timestamp that onViewCreated compares with System.currentTimeMillis(); being
         * on the companion, every instance of the dialog reads the same value.
         */
        var sendSmsTime = 0L
        /**
         * Fail types passed to certFailCallback: FAIL_TYPE_CN for RegisterFail and FAIL_TYPE_HM
         * for HMRegisterToBeFail.
         */
        const val FAIL_TYPE_CN = 0
        const val FAIL_TYPE_HM = 1
    }

    /**
     * Stops any running countdown and re-enables the send button. It is called from the timer's
     * onFinish, on SendSmsFail and from onDestroyView, and it touches binding, so it needs an
     * inflated view.
     */
    fun destroy() {
        timer?.cancel()
        timer = null
        resetView()
    }

    private fun addEvent(effect: String, success: Boolean?) {
        // Tags each event with the activity-scoped view model's view name; success is null for the
        // already-registered case.
        LoginEvent.RegisterEvent(loginViewModel.viewName, effect, success).record()
    }

    private fun addObserver() {
        codeLoginVerifyViewModel.codeSent.observe(viewLifecycleOwner) {
            // Only a true value shows the sent hint; false leaves the input view as it is.
            if (it == true) {
                showSuccessSentCodeView()
            }
        }
    }

    private fun handleErrorMsg(msg: String) {
        // Messages the util accepts show as an inline warning under the input; any other message
        // becomes a toast.
        if (WhispersCommonUtil.handleErrorMsg(msg)) {
            binding.inputCodeView.showWarn(msg)
        } else {
            context.showToast(msg)
        }
    }

    private fun handleUiAction(action: UiAction) {
        // Every action ends the loading state that the send button or a code submission started.
        showLoading(false)
        when (action) {
            is CodeLoginVerifyViewModel.LoginVerifyAction.SendSmsSuccess -> {
                val sendCodeTime = action.result
                // A remaining time from the server is used only inside (0, 60500) ms. For example,
                // 45000 starts the countdown at 45 s, while null, 0 or 70000 fall back to the
                // 60500 default.
                if (sendCodeTime != null && sendCodeTime > 0 && sendCodeTime < 60500) {
                    initTimer(sendCodeTime.toLong())
                } else {
                    initTimer()
                }
                binding.inputCodeView.clearWarnAndContent()
                // Setting this fires the observer in addObserver, which shows the sent hint.
                codeLoginVerifyViewModel.codeSent.value = true
                addEvent("registration authentication OTP requested", true)
            }
            is CodeLoginVerifyViewModel.LoginVerifyAction.SendSmsFail -> {
                addEvent("registration authentication OTP requested", false)
                context.showToast(action.msg)
                // Re-enables the button so that another request can be made.
                destroy()
            }
            is CodeLoginVerifyViewModel.LoginVerifyAction.VerifySmsCodeFail -> {
                addEvent("registration authentication OTP submitted", false)
                handleErrorMsg(action.msg)
            }
            is CodeLoginVerifyViewModel.LoginVerifyAction.VerifySmsCodeSuccess -> {
                // A non-null user is logged as an already registered number with no success flag;
                // a null user is logged as a successful submission.
                action.user?.let {
                    addEvent("already registered known", null)
                } ?: addEvent("registration authentication OTP submitted", true)
                dismiss()
                codeCertSuccessCallback?.invoke(action.user)
            }
            is CodeLoginVerifyViewModel.LoginVerifyAction.RegisterFail -> {
                dismiss()
                certFailCallback?.invoke(FAIL_TYPE_CN)
            }
            is CodeLoginVerifyViewModel.LoginVerifyAction.HMRegisterToBeFail -> {
                dismiss()
                certFailCallback?.invoke(FAIL_TYPE_HM)
            }
        }
    }

    /**
     * Ticks every 1000 ms, and the label uses whole seconds by integer division. With the default
     * 60500 the first tick shows 60, and 1999 ms left shows 1.
     */
    private fun initTimer(time: Long = 60500) {
        timer?.cancel()
        timer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                binding.buttonCode.isEnabled = true
                binding.buttonCode.text = getText(StringResources.get_invite_code)
                // Also nulls the timer, so a later destroy or initTimer has nothing to cancel.
                destroy()
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.buttonCode.isEnabled = false
                binding.buttonCode.text = String.format(getString(StringResources.format_code_timer), (millisUntilFinished / 1000))
            }
        }
        timer?.start()
    }

    private fun needSmsSafetyCert(): Boolean {
        // Three or more recorded SMS inputs switch code submission to the image-code path.
        return UserSafetyCertStore.getSmsInputCount() >= 3
    }

    private fun resetView() {
        binding.buttonCode.isEnabled = true
        binding.buttonCode.text = getText(StringResources.get_invite_code)
    }

    private fun setListener() {
        binding.inputCodeView.setInputCallBack(object : InputCodeView.InputCallBack() {
            override fun inputComplete(code: String) {
                // too many SMS code inputs: require image code verification first
                if (needSmsSafetyCert()) {
                    (activity as? MainActivity)?.let {
                        // The phone number gets its region code and is passed through whisperRSA.
                        // Verification runs only inside the callback, so nothing is sent if the
                        // activity is not a MainActivity or the image step never calls back.
                        it.showImageCodeAuthFragment((phoneNo.addRegionCode()).whisperRSA()) {
                            showLoading(true)
                            codeLoginVerifyViewModel.verifySmsCode(phoneNo, code)
                        }
                    }
                } else {
                    requireContext().hideKeyboard(binding.inputCodeView)
                    showLoading(true)
                    codeLoginVerifyViewModel.verifySmsCode(phoneNo, code)
                }
            }

            override fun inputting(str: String) {
                super.inputting(str)
                // Typing after a successful send replaces any earlier warning with the sent hint
                // again.
                if (codeLoginVerifyViewModel.codeSent.value == true) {
                    showSuccessSentCodeView()
                }
            }
        })

        // A tap on the outer container closes the dialog; taps on llContentContainer are handled
        // there and only hide the keyboard.
        binding.dialogContainer.setOnClickListener {
            dismiss()
        }
        binding.llContentContainer.setOnClickListener {
            requireContext().hideKeyboard(binding.inputCodeView)
        }
        binding.buttonCode.setOnClickListener {
            showLoading(true)
            // Disabled at once to block repeat requests; the countdown or destroy enables it
            // again.
            binding.buttonCode.isEnabled = false
            codeLoginVerifyViewModel.sendSmsVerifyCode(phoneNo)
        }
        binding.imageClose.setOnClickListener { dismiss() }
    }

    private fun showLoading(loading: Boolean) {
        if (loading) {
            binding.mainDialogLoading.showUi()
        } else {
            binding.mainDialogLoading.hideUi()
        }
    }

    private fun showSuccessSentCodeView() {
        binding.inputCodeView.showSuccess(String.format(getString(StringResources.send_code_for_invite_success), phoneNo.security()))
    }

    private fun subscribeUIAction() {
        observeUiAction(codeLoginVerifyViewModel, ::handleUiAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Allows the back key and outside touches to cancel the dialog.
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogItemLoginAuthCodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callbacks so the finished dialog keeps no reference to the caller.
        codeCertSuccessCallback = null
        certFailCallback = null
    }

    override fun onDestroyView() {
        // Runs before super so resetView can still use binding and the timer stops updating the
        // button.
        destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = getString(StringResources.verifying_account_input_code)
        binding.buttonCode.text = getString(StringResources.get_invite_code)
        binding.buttonCode.isEnabled = true
        binding.imageClose.showUi()

        addObserver()
        subscribeUIAction()
        setListener()

        // If sendSmsTime is 20000 ms in the past, the countdown resumes from 40500. A zero, future
        // or over-60500 difference starts no timer, and the button stays enabled.
        val duration = System.currentTimeMillis() - sendSmsTime
        if (duration < 60500 && duration > 0) {
            initTimer(60500 - duration)
            codeLoginVerifyViewModel.codeSent.value = codeSentSuccess
        } else {
            // Outside the countdown window, codeSent simply mirrors the codeSentSuccess argument.
            if (codeSentSuccess) {
                codeLoginVerifyViewModel.codeSent.value = true
            } else codeLoginVerifyViewModel.codeSent.value = false
        }
    }

}
