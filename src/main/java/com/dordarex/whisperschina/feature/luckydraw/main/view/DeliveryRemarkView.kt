/*
 * Remark input for delivery details that exposes its text through the remark property and reports
 * every edit through onTextChanged. A TextWatcher added at construction updates a character
 * counter after each change. It then forwards the raw text to the callback.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.luckydraw.databinding.LayoutDeliveryRemarkBinding

import unnamed.StringResourceIds

class DeliveryRemarkView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {
    var onTextChanged: ((String) -> Unit)? = null

    private val binding = LayoutDeliveryRemarkBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Reading trims surrounding whitespace, while the callback and counter use the untrimmed text.
     * Writing moves the cursor to the end and, through the watcher, also fires onTextChanged.
     */
    var remark: String
        get() = binding.remarkInput.text.toString().trim()
        set(value) {
            binding.remarkInput.setText(value)
            binding.remarkInput.setSelection(value.length)
        }

    init {
        binding.remarkInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Length of the untrimmed text, so spaces count, and a null Editable counts as
                    // zero. With 80 characters the counter shows 80.
                    val remarkLength: Int = s?.length ?: 0
                    // The word counter is only shown once the remark reaches 80 characters
                    if (remarkLength >= 80) {
                        binding.tvWordsNumber.showUi()
                        binding.tvWordsNumber.text = context.getString(
                            StringResourceIds.delivery_information_remark_words_number,
                            remarkLength,
                        )
                    } else {
                        binding.tvWordsNumber.hideUi()
                    }
                    this@DeliveryRemarkView.onTextChanged?.invoke(s.toString())
                }
            }
        )
    }
}
