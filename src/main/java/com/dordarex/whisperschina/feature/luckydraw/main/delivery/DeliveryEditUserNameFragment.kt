/*
 * Lets the user edit the recipient name, prefilled from the "key_delivery_userName" argument.
 * Input is restricted by two name filters and a 24-character limit. The confirm button is enabled
 * only for non-empty text, and Done skips empty text. The name is posted as a fragment result
 * under the request key shared with the other delivery editors, and then the screen pops.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.delivery

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.widget.NameEmojiInputFilter
import com.dordarex.whisperschina.core.utilities.input_filter.RRNameFilter
import com.dordarex.whisperschina.feature.luckydraw.databinding.FragmentDeliveryEditUsernameBinding
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.uikit.edittext.RRCountEditTextListener

@Route(viewPage = "/luckyDraw/delivery_edit_username")
class DeliveryEditUserNameFragment :
    BaseSecondFragment<FragmentDeliveryEditUsernameBinding>(FragmentDeliveryEditUsernameBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fitStatusBar(requireContext(), binding.usernameToolbar)

        setListener()
        initData()
    }

    fun setListener() {
        binding.etUsername.setListener(object : RRCountEditTextListener {
            override fun afterTextChanged(text: String) {
                // Confirm does not check for emptiness itself, so this enabled state is what
                // blocks an empty name.
                binding.confirmBtn.isEnabled = text.isNotEmpty()
            }
        })
        binding.cancelBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.etUsername.editText.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // Here view is the edit text that raised the action, the same one read in
                    // onFinishClick.
                    if (view.text.isNotEmpty()) onFinishClick()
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
        val userName = arguments?.getString("key_delivery_userName") ?: ""
        // The filters are installed before setValue, so a prefilled name is subject to the same
        // rules as typed input, including the 24-character cap.
        binding.etUsername.editText.setFilters(
            arrayOf(
                NameEmojiInputFilter(),
                RRNameFilter(),
                InputFilter.LengthFilter(24)
            )
        )
        binding.etUsername.setValue(userName)
        binding.etUsername.setSingleLine()
        // The cursor position is taken from the text actually in the field, not from
        // userName.length. If filtering shortened a 30-character name to 24, the cursor goes to 24
        // and stays in range.
        binding.etUsername.editText.setSelection(binding.etUsername.editText.text.length)
    }

    private fun onFinishClick() {
        // The text is read directly from editText, so the posted name is whatever survived the
        // filters.
        setFragmentResult(
            "key_update_user_info_result",
            bundleOf("key_delivery_userName" to binding.etUsername.editText.text.toString())
        )
        findNavController().popBackStack()
    }

}
