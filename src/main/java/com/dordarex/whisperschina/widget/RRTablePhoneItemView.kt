/*
 * A row that shows a phone number either passed through security() or as given, with an eye icon
 * that toggles between the two. setData hides the row for null and otherwise stores the number and
 * redraws it. An eye click flips the mode, redraws, and then calls onEyeClickListener.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.base.databinding.RrTablePhoneItemBinding
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.core.utilities.ext.security
import unnamed.DrawableIds4

class RRTablePhoneItemView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    private var binding = RrTablePhoneItemBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    var onEyeClickListener: (() -> Unit)? = null

    private var phoneNumber: String = ""

    /**
     * true: 密文，false: 明文
     */
    private var isCiphertext: Boolean = true

    /**
     * The display mode is not reset here, so it carries over between calls.
     */
    fun setData(phoneNumber: String?) {
        if (phoneNumber == null) {
            hideUi()
            return
        }
        showUi()
        this.phoneNumber = phoneNumber
        updateCiphertext()
    }

    /**
     * Text and icon change together so the icon always matches the form of the number shown.
     */
    private fun updateCiphertext() {
        if (isCiphertext) {
            binding.tvValueName.text = phoneNumber.security()
            binding.ivEye.setImageResource(DrawableIds4.ic_phone_ciphertext)
        } else {
            binding.tvValueName.text = phoneNumber
            binding.ivEye.setImageResource(DrawableIds4.ic_phone_plaintext)
        }
    }

    init {
        binding.ivEye.setOnClickListener {
            isCiphertext = !isCiphertext
            updateCiphertext()
            onEyeClickListener?.invoke()
        }
    }
}
