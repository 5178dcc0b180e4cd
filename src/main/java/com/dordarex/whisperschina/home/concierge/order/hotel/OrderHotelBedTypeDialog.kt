/*
 * Shows a bed-type picker dialog whose choice is reported through listener. Checking any radio
 * button enables confirm and stores that button's label in bedType. Confirming dismisses the
 * dialog and then passes bedType to listener, while close only dismisses. setInitType presets the
 * stored value but checks no radio button.
 */
package com.dordarex.whisperschina.home.concierge.order.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.databinding.FragmentOrderHotelBedTypeDialogBinding
import unnamed.DrawableResources3

class OrderHotelBedTypeDialog : BaseDialogFragment() {


    private lateinit var binding: FragmentOrderHotelBedTypeDialogBinding
    var listener: ((String) -> Unit)? = null
    var bedType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderHotelBedTypeDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentDialog.setBackgroundResource(DrawableResources3.dialog_background_bottom)
        binding.buttonConfirm.setOnClickListener(this::confirmSelection)
        binding.closeBtn.setOnClickListener(this::closeDialog)
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            binding.buttonConfirm.isEnabled = true
            // Finds the checked button under the dialog's root and keeps its visible label, so the
            // reported bed type is display text.
            bedType = view.findViewById<RadioButton>(checkedId)!!.text.toString()
        }
    }

    private fun confirmSelection(view: View) {
        this.dismiss()
        // A null bedType is sent as an empty string.
        listener?.invoke(bedType ?: "")
    }

    private fun closeDialog(view: View) {
        this.dismiss()
    }

    fun setInitType(bedType: String?) {
        this.bedType = bedType;
    }

}
