/*
 * Lets the user edit the delivery street in a counting edit widget, prefilled from the
 * "key_delivery_street" argument with a hint set. The confirm button is enabled only while the
 * text is non-empty. Confirm and Done both post the text as a fragment result with no further
 * validation, then pop the screen.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.delivery

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.feature.luckydraw.R
import com.dordarex.whisperschina.feature.luckydraw.databinding.FragmentDeliveryEditStreetBinding
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.uikit.edittext.RRCountEditTextListener

@Route(viewPage = "/luckyDraw/delivery_edit_street")
class DeliveryEditStreetFragment :
    BaseSecondFragment<FragmentDeliveryEditStreetBinding>(
        FragmentDeliveryEditStreetBinding::inflate
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fitStatusBar(requireContext(), binding.streetToolbar)
        setListener()
        initData()
    }

    fun setListener() {
        binding.etStreet.setListener(object : RRCountEditTextListener{
            override fun afterTextChanged(text: String) {
                // This enabled state is the only thing that keeps confirm from sending an empty
                // street, since onFinishClick does no checking.
                binding.confirmBtn.isEnabled = text.isNotEmpty()
            }
        })
        binding.cancelBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.etStreet.editText.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // Done on an empty field does nothing, but it still returns true so the action
                    // counts as handled.
                    if (binding.etStreet.editText.text.isNotEmpty()) {
                        onFinishClick()
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
        binding.confirmBtn.setOnClickListener {
            onFinishClick()
        }
    }


    private fun initData() {
        // A missing argument becomes an empty string, which puts the cursor at position 0.
        val street = arguments?.getString("key_delivery_street") ?: ""
        binding.etStreet.setValue(street)
        binding.etStreet.setHint(getString(R.string.lucky_draw_delivery_edit_address_hint))
        binding.etStreet.editText.setSelection(street.length)
    }

    private fun onFinishClick() {
        // The result uses the same request key as the phone and username editors, and
        // "key_delivery_street" marks which field it carries.
        setFragmentResult(
            "key_update_user_info_result",
            bundleOf("key_delivery_street" to binding.etStreet.editText.text.toString())
        )
        findNavController().popBackStack()
    }
}
