/*
 * Adds an SMS one-time-code step to the PIN setup flow. It puts a PinCodeSMSVerificationView into
 * the layout and routes that view's send and verify callbacks to a separate SMS view model. The
 * fragment reacts to the view model's UI actions and its loading flow. A successful send starts a
 * resend countdown, and a successful verification moves the shared pinViewModel on to the PIN
 * entry step. Both verification outcomes are also recorded as analytics events.
 */
package com.dordarex.whisperschina.home.garage.pin

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dordarex.whisperschina.common.countly.remote
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds7

class PinCodeSettingFragment : PinCodeSettingBaseFragment() {

    /**
     * Holds the SMS send and verify state, kept apart from pinViewModel, which the base class owns
     * and which holds the current setup step.
     */
    val smsVerificationViewModel: PinCodeSMSVerificationViewModel by viewModel()

    /**
     * Lateinit, so reading it before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var smsVerificationView: PinCodeSMSVerificationView

    private var timer: CountDownTimer? = null

    // Counts down until the SMS code may be sent again, ticking once per second
    private fun initTimer(millisInFuture: Long = 60500) {
        // Cancels any running countdown first, so a second send does not leave two timers writing
        // to the same button.
        timer?.cancel()
        // The default 60500 ms is just over a minute, so 60500 / 1000 gives 60 and the countdown
        // can show 60 rather than starting at 59.
        timer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                smsVerificationView.setSendButtonEnable(false)
                // Falls back to an empty format when the fragment has no context, so the button
                // text becomes empty instead of the call throwing.
                val formatCodeTimer =
                    context?.resources?.getString(StringResourceIds7.format_code_timer) ?: ""
                smsVerificationView.setSendButtonText(
                    String.format(formatCodeTimer, millisUntilFinished / 1000)
                )
            }

            override fun onFinish() {
                smsVerificationView.setSendButtonEnable(true)
                smsVerificationView.setSendButtonText(
                    requireContext().getString(StringResourceIds7.pin_code_set_sms_resend_code)
                )
                // Clears the reference once the countdown ends, so the next send builds a fresh
                // timer.
                destroy()
            }
        }
        timer?.start()
    }

    /**
     * Called from onFinish and onDestroyView, so no timer keeps writing to a view that is gone.
     */
    fun destroy() {
        timer?.cancel()
        timer = null
    }

    override fun initListener() {
        super.initListener()
        smsVerificationView.sendCodeCallBack = { smsVerificationViewModel.sendVerificationCode() }
        smsVerificationView.verificationCallBack = { smsVerificationViewModel.verifySMSCode(it) }
    }

    override fun initView() {
        super.initView()
        val params =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.llSmsCodeContainer.removeAllViews()
        binding.llSmsCodeContainer.addView(smsVerificationView, params)
        // Four steps, matching the four PinCodeSetStep values that viewDataTracking names.
        binding.pinStepView.setSteps(4)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Created before delegating to the base class, so the view exists before initView adds it
        // to the container.
        smsVerificationView = PinCodeSMSVerificationView(requireContext())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Stops the countdown before the view is torn down, so no further tick reaches
        // smsVerificationView.
        destroy()
        super.onDestroyView()
    }

    override fun passwordChangeSuccessGoNextStep() {
        // After a password change the flow skips the SMS step and goes straight to PIN entry.
        pinViewModel.setVerifyStep(PinCodeSetStep.STEP_PIN_CODE)
    }

    override fun passwordVerifySuccessGoNextStep() {
        // After plain password verification the flow goes on to the SMS code step.
        pinViewModel.setVerifyStep(PinCodeSetStep.STEP_SMS_CODE)
    }

    override fun setObservable() {
        super.setObservable()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each start,
            // so the loading overlay is not toggled in the background.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    smsVerificationViewModel.loading.collect { isLoading ->
                        if (isLoading) {
                            activity?.let { it.setLoading() }
                        } else {
                            activity?.let { it.setLoadingFinished() }
                        }
                    }
                }
            }
        }
    }

    override fun subscribeUiAction() {
        super.subscribeUiAction()
        observeUiAction(this, smsVerificationViewModel) { action ->
            when (action) {
                is PinCodeSMSVerificationViewModel.PinCodeSMSVerificationViewModelUIAction.SendCodeSuccess -> {
                    // Starts the resend countdown, whose ticks keep the send button disabled until
                    // it finishes.
                    initTimer()
                    smsVerificationView.setSendButtonEnable(true)
                }

                is PinCodeSMSVerificationViewModel.PinCodeSMSVerificationViewModelUIAction.SendCodeFail -> {
                    showToast(activity, action.error)
                    // Re-enables sending so the user can retry after the failure toast.
                    smsVerificationView.setSendButtonEnable(true)
                }

                is PinCodeSMSVerificationViewModel.PinCodeSMSVerificationViewModelUIAction.VerificationSMSSuccess -> {
                    pinViewModel.setVerifyStep(PinCodeSetStep.STEP_PIN_CODE)
                    CountLyCommonEventBuilder.remote().setViewName("remote:remote unlock pin setup")
                        .setEventEffect("remote unlock pin setup OTP verified")
                        .setEventType("success")
                        .addSegments("verificationResult", "Success")
                        .build().record()
                }

                is PinCodeSMSVerificationViewModel.PinCodeSMSVerificationViewModelUIAction.VerificationSMSFail -> {
                    showToast(activity, action.error)
                    CountLyCommonEventBuilder.remote().setViewName("remote:remote unlock pin setup")
                        .setEventEffect("remote unlock pin setup OTP verified")
                        .setEventType("error")
                        .setErrorID(action.errorCode?.toString())
                        .addSegments("verificationResult", "Failure")
                        .build().record()
                }
            }
        }
    }

    override fun viewDataTracking(step: PinCodeSetStep?) {
        // Null or any unlisted step maps to an empty page, and the check below then records
        // nothing.
        val page = when (step) {
            PinCodeSetStep.STEP_PASSWORD -> "Step 1 - password verification"
            PinCodeSetStep.STEP_SMS_CODE -> "Step 2 - OTP verification"
            PinCodeSetStep.STEP_PIN_CODE -> "Step 3 - unlock pin input"
            PinCodeSetStep.STEP_PIN_CODE_CONFIRM -> "Step 4 - unlock pin repeat"
            else -> ""
        }
        if (page.isEmpty()) return
        CountCommonView(
            "remote",
            "remote:remote unlock pin setup",
            "garage",
        )
            .addSegments("step", page)
            .record()
    }
}
