/*
 * A login panel that inflates its own layout and manages a password field. The eye icon switches
 * the field between large masking dots and plain text, and its selected state is true while the
 * text is masked. Clicks on the reset button go to whichever PasswordLayoutListener was last
 * passed to setOnClick.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dordarex.whisperschina.databinding.LayoutLoginWithPasswordBinding
import com.dordarex.whisperschina.login.BiggerDotPasswordTransformationMethod

class PasswordLoginLayout(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    /**
     * Other code can read the binding to reach the inner views, but only this class can assign it.
     */
    var binding: LayoutLoginWithPasswordBinding
        private set

    private var listener: PasswordLayoutListener? = null

    init {
        binding = LayoutLoginWithPasswordBinding.inflate(LayoutInflater.from(context), this, true)

        binding.pwdEditTextPassword.transformationMethod = BiggerDotPasswordTransformationMethod()
        // Marks the icon selected to match the field starting out masked.
        binding.pwdImageEye.isSelected = true

        setListener()
    }

    private fun setListener() {
        binding.pwdImageEye.setOnClickListener {
            // HideReturnsTransformationMethod.getInstance returns one shared instance, so this
            // comparison finds the plain-text state. Any other method, including the bigger-dot
            // one, counts as masked and switches the field to plain text.
            if (binding.pwdEditTextPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                binding.pwdEditTextPassword.transformationMethod =
                    BiggerDotPasswordTransformationMethod()
                binding.pwdImageEye.isSelected = true
            } else {
                binding.pwdEditTextPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.pwdImageEye.isSelected = false
            }
            // Moves the cursor back to the end after the switch. A null text gives position 0.
            binding.pwdEditTextPassword.setSelection(binding.pwdEditTextPassword.text?.length ?: 0)
        }

        binding.pwdEditTextPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Consumes every editor action, whatever its actionId, but only when the field's
                // imeOptions equal IME_ACTION_DONE exactly. In that case TextView's default
                // handling is skipped. A combined flag value does not match.
                return (binding.pwdEditTextPassword.imeOptions == EditorInfo.IME_ACTION_DONE)
            }

        })

        binding.pwdButtonResetPassword.setOnClickListener {
            // If no listener has been set, the click does nothing.
            listener?.btnResetPassword()
        }
    }

    fun setOnClick(listener:PasswordLayoutListener) {
        this.listener = listener
    }

    fun setSaveEnable(isSaveEnable: Boolean) {
        // When set to false, the field's text is left out of saved instance state, so it is not
        // restored after the view is recreated.
        binding.pwdEditTextPassword.isSaveEnabled = isSaveEnable
    }

    interface PasswordLayoutListener {
        fun btnResetPassword()
    }
}
