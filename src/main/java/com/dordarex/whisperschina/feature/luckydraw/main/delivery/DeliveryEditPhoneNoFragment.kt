/*
 * Lets the user edit a delivery phone number, prefilled from the "key_delivery_phoneNumber"
 * argument. The confirm button is enabled whenever the field is non-empty, but the format is
 * checked only when focus leaves the field and when the user confirms. A valid number is posted as
 * a fragment result and the screen pops itself. An invalid number keeps the screen open and turns
 * on the error tip and a red divider.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.delivery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.luckydraw.R
import com.dordarex.whisperschina.feature.luckydraw.databinding.FragmentDeliveryEditPhoneNumberBinding
import com.dordarex.whisperschina.route_annotation.Route
import androidx.core.content.ContextCompat

@Route(viewPage = "/luckyDraw/delivery_edit_phone")
class DeliveryEditPhoneNoFragment :
    BaseSecondFragment<FragmentDeliveryEditPhoneNumberBinding>(
        FragmentDeliveryEditPhoneNumberBinding::inflate
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fitStatusBar(requireContext(), binding.phoneToolbar)
        // setListener must run before initData so that the TextWatcher sees the prefilled text
        // from setText and enables confirm when a number was passed in.
        setListener()
        initData()
    }

    fun setListener() {
        binding.phoneEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables confirm, even an invalid number, because
                // onFinishClick rejects bad formats itself.
                binding.confirmBtn.isEnabled = s.toString().isNotEmpty()
            }
        })
        // The keyboard's Done key goes through the same validated path as the confirm button.
        // Other IME actions return false so the default handling still applies.
        binding.phoneEdittext.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    onFinishClick()
                    true
                }
                else -> {
                    false
                }
            }
        }
        // Validating only on focus loss avoids showing the error on every keystroke while the user
        // is still typing.
        binding.phoneEdittext.setOnFocusChangeListener { _, isFocused ->
            if (!isFocused) {
                if (matchPhoneFormat(binding.phoneEdittext.text.toString())) {
                    hideErrorFormat()
                } else {
                    showErrorFormat()
                }
            }
        }
        binding.cancelBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.confirmBtn.setOnClickListener {
            onFinishClick()
        }

    }


    private fun initData() {
        // A missing argument becomes an empty string, so setSelection(0) stays in range.
        val number = arguments?.getString("key_delivery_phoneNumber").orEmpty()
        binding.phoneEdittext.setText(number)
        binding.phoneEdittext.setSelection(number.length)
    }

    private fun onFinishClick() {
        val phoneNumber = binding.phoneEdittext.text.toString()
        // When the check fails, no result is sent and the fragment stays on screen with the error
        // visible.
        if (matchPhoneFormat(phoneNumber)) {
            // The result key matches the one used by the street and username editors. The bundle
            // key tells the receiver which field changed.
            setFragmentResult(
                "key_update_user_info_result",
                bundleOf("key_delivery_phoneNumber" to phoneNumber)
            )
            findNavController().popBackStack()
        } else {
            showErrorFormat()
        }
    }

    private fun showErrorFormat() {
        binding.tvPhoneFormatTip.showUi()
        binding.viewDivider.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.rr_oops_red
            )
        )
    }

    private fun hideErrorFormat() {
        binding.tvPhoneFormatTip.hideUi()
        binding.viewDivider.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.rr_divider
            )
        )
    }

    /**
     * The number must be exactly 11 digits with the first digit 1. For example, "12345678901"
     * passes. "1234567890" (10 digits) fails, and so does "+12345678901".
     */
    private fun matchPhoneFormat(number: String): Boolean {
        return "^1\\d{10}$".toRegex().matches(number)
    }

}
