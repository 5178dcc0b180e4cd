/*
 * Inflates the verification-code login layout, forwards InputCodeView callbacks to a
 * CodeLayoutHandleListener, and runs a resend countdown on a button set from outside. Every button
 * update is null-safe, so the countdown shows nothing unless setCodeBtn was called first. destroy
 * stops the timer and re-enables the button.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.LayoutLoginWithCodeBinding
import com.dordarex.whisperschina.R

/**
 * 验证码输入框部分，输入功能由[InputCodeView]提供
 */
class InputCodeLayout(context: Context, attr: AttributeSet) :
    ConstraintLayout(context, attr) {

    private val binding = LayoutLoginWithCodeBinding
        .inflate(LayoutInflater.from(context), this, true)
    private var buttonCodeLogin: Button? = null
    private var listener: CodeLayoutHandleListener? = null
    private var timer: CountDownTimer? = null

    /**
     * Property initializers run first, so binding already exists here; callbacks that arrive
     * before setListener(listener) is called are dropped because listener is still null.
     */
    init {
        setListener()
    }

    fun setListener(codeLayoutHandleListener: CodeLayoutHandleListener) {
        listener = codeLayoutHandleListener
    }

    fun requestEditFocus(end : (() -> Unit)? = null) {
        binding.inputCodeView.requestEditFocus(end)
    }

    private fun setListener() {
        binding.inputCodeView.setInputCallBack(object : InputCodeView.InputCallBack() {
            override fun inputComplete(code: String) {
                listener?.inputComplete(code)
            }

            override fun inputting(input: String) {
                listener?.inputting(input)
            }

            override fun onFocus(focus: Boolean) {
                listener?.onFocus(focus)
            }

        })
    }

    fun getCodeBtn(): Button? {
        return buttonCodeLogin
    }

    fun setCodeBtn(btn: Button) {
        this.buttonCodeLogin = btn
    }

    fun showSuccess(tip: String = "") {
        binding.inputCodeView.showSuccess(tip)
    }

    fun showWarn(tip: String) {
        binding.inputCodeView.showWarn(tip)
    }

    fun setSaveEnable(enable : Boolean) {
        binding.inputCodeView.setSaveEnable(enable)
    }

    fun clearWarn() {
        binding.inputCodeView.clearWarnAndContent()
    }

    private fun resetView() {
        buttonCodeLogin?.isEnabled = true
        buttonCodeLogin?.text = context.getText(R.string.re_request_phone_code)
    }

    fun destroy() {
        timer?.cancel()
        timer = null
        resetView()
    }

    /**
     * The argument is in milliseconds despite its name; the default extra half second makes the
     * first tick show 60 (60500 / 1000) rather than 59.
     */
    fun initTimer(timeSeconds: Long = 60500L) {
        // Cancels any running countdown so two timers never drive the same button.
        timer?.cancel()
        timer = object : CountDownTimer(timeSeconds, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                buttonCodeLogin?.isEnabled = false
                buttonCodeLogin?.text =
                    String.format(
                        context.getString(R.string.format_code_timer),
                        millisUntilFinished / 1000L
                    )
            }

            override fun onFinish() {
                buttonCodeLogin?.isEnabled = true
                buttonCodeLogin?.text =
                    context.getText(R.string.re_request_phone_code)
                // destroy clears the timer field, so the next initTimer starts from a clean state.
                destroy()
            }
        }

        timer?.start()
    }

    /**
     * Only inputComplete must be implemented; the other two callbacks default to doing nothing.
     */
    abstract class CodeLayoutHandleListener {
        abstract fun inputComplete(code: String)

        open fun inputting(input : String){}

        open fun onFocus(focus : Boolean){}
    }
}
