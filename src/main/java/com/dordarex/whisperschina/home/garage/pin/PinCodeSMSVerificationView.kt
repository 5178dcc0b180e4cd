/*
 * A LinearLayout that inflates the PIN SMS verification layout, shows a tip built from the user's
 * last phone number passed through security(), and forwards button taps to callbacks set by its
 * host. The view makes no requests and keeps no request state. The host sets sendCodeCallBack and
 * verificationCallBack, and controls the send button's label and enabled state through the two
 * public setters.
 */
package com.dordarex.whisperschina.home.garage.pin

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.databinding.LayoutSetPinSmsVerficationBinding
import com.dordarex.whisperschina.store.UserInfoStore

class PinCodeSMSVerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSetPinSmsVerficationBinding =
        LayoutSetPinSmsVerficationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Called with no arguments when the send button is tapped; a tap does nothing while this is
     * null.
     */
    var sendCodeCallBack: (() -> Unit)? = null
    /**
     * Receives the code field's text when confirm is tapped.
     */
    var verificationCallBack: ((String) -> Unit)? = null

    init {
        binding.buttonSendCode.setOnClickListener { onSendCodeClicked() }
        binding.btnConfirm.setOnClickListener { onConfirmClicked() }
        // The tip is filled once, at construction, so a later change to lastPhoneNo shows only in
        // a new instance of the view.
        binding.tvPhoneTip.text = context.getString(R.string.pin_code_set_sms_description).format(
            UserInfoStore.get().lastPhoneNo.security()
        )
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The confirm button is enabled only for a six-character code
                binding.btnConfirm.isEnabled = (s.toString().length == 6)
            }
        })
    }

    private fun onSendCodeClicked() {
        sendCodeCallBack?.invoke()
    }

    private fun onConfirmClicked() {
        // If the text is null, the callback is skipped; otherwise the text is passed on as is,
        // with no trimming or check here.
        val code = binding.etCode.text?.toString()
        code?.let {
            verificationCallBack?.invoke(it)
        }
    }

    fun setSendButtonText(text: String) {
        binding.buttonSendCode.text = text
    }

    /**
     * The host uses this to gate repeat sends, since the view never disables the button on its
     * own.
     */
    fun setSendButtonEnable(enable: Boolean) {
        binding.buttonSendCode.isEnabled = enable
    }

}
