/*
 * Shows a confirmation with a single OK button once an order has been cancelled. Tapping OK runs
 * the optional oklistener and then dismisses the dialog.
 */
package com.dordarex.whisperschina.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.databinding.FragmentOrderCancelSuccessDialogBinding

class OrderCancelSuccessDialog : BaseDialogFragment() {
    private lateinit var binding: FragmentOrderCancelSuccessDialogBinding
    /**
     * Set by the caller after construction. It is not stored in arguments, so a recreated dialog
     * has none and OK just dismisses.
     */
    var oklistener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderCancelSuccessDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }


    private fun initListener() {
        binding.okBtn.setOnClickListener(this::onOkClick)
    }

    private fun onOkClick(v: View?) {
        oklistener?.invoke()
        dismiss()
    }
}
