/*
 * Bottom-sheet dialog that lets the user pick a party size from 1 to 99 and reports it through
 * listener on save. The starting count from setInitData is read only once, in onViewCreated. It
 * must therefore be set before the view is created, or the picker starts at the previous value.
 */
package com.dordarex.whisperschina.home.concierge.order.restaurant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.databinding.FragmentOrderSelectPeopleDialogBinding

import unnamed.DrawableResources3
import unnamed.StringResourceIds7

class OrderRestaurantSelectPeopleDialog: BaseDialogFragment() {

    private lateinit var binding: FragmentOrderSelectPeopleDialogBinding

    var listener: ((Int)-> Unit)? = null

    private var adult: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderSelectPeopleDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentDialog.setBackgroundResource(DrawableResources3.dialog_background_bottom)
        binding.adult.setRange(1,99)
        binding.adult.setInitData(adult)
        val title = requireContext().getString(StringResourceIds7.concierge_order_people_total)
        binding.adult.setText(title, "")
        addListener()
    }

    fun setInitData(adult: Int?){
        // A null count falls back to 1, the picker's minimum.
        this.adult = adult?:1
    }

    private fun addListener(){
        binding.buttonSave.setOnClickListener {
            // Only save reports a value. Closing dismisses the dialog without calling the
            // listener.
            listener?.invoke(binding.adult.peopleNumber)
            dismiss()
        }
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
    }

}
