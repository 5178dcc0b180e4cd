/*
 * Dialog that lets the user set five head counts (adult, teenager, child, toddler, baby) on
 * counter views and hands them back through a five-Int callback. The caller stores starting counts
 * with setInitData and a callback with setListener. onViewCreated then pushes the stored counts,
 * bounds and labels into the counters. The save button reads the counters, invokes the callback in
 * adult, teenager, child, toddler, baby order, and dismisses.
 */
package com.dordarex.whisperschina.home.concierge.order.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.databinding.FragmentOrderHotelSelectPeopleDialogBinding

class OrderHotelSelectPeopleDialog : BaseDialogFragment() {

    /**
     * Receives counts in adult, teenager, child, toddler, baby order, which matches setInitData's
     * parameters rather than this class's field order; when it is null, save only dismisses.
     */
    private var listener: ((Int, Int, Int, Int, Int) -> Unit)? = null

    private lateinit var binding: FragmentOrderHotelSelectPeopleDialogBinding

    private var adult: Int = 0

    /**
     * Child starts at 1 unless setInitData runs first; these fields only seed the counters in
     * onViewCreated.
     */
    private var child: Int = 1

    private var toddler: Int = 0

    private var teenager: Int = 0

    private var baby: Int = 0

    /**
     * Null counts fall back to 1 adult and 0 for the rest, e.g. setInitData(null, 2, null, null,
     * null) gives adult 1, teenager 2 and the others 0. Only the fields change, so the counters
     * see these values when onViewCreated next runs.
     */
    fun setInitData(adult: Int?, teenager: Int?, child: Int?, toddler: Int?, baby: Int?) {
        this.adult = adult ?: 1
        this.child = child ?: 0
        this.toddler = toddler ?: 0
        this.baby = baby ?: 0
        this.teenager = teenager ?: 0
    }


    private fun addListener() {
        binding.buttonSave.setOnClickListener {
            onSaveClick(it)
        }
        binding.closeBtn.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        // Reads the counters' current values, not the fields, so edits made in the dialog are what
        // the caller receives.
        listener?.invoke(
            binding.adult.peopleNumber,
            binding.teenager.peopleNumber,
            binding.child.peopleNumber,
            binding.toddler.peopleNumber,
            binding.baby.peopleNumber
        )
        dismiss()
    }

    fun getListener(): ((Int, Int, Int, Int, Int) -> Unit)? = listener

    fun setListener(listener: ((Int, Int, Int, Int, Int) -> Unit)?) {
        this.listener = listener

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderHotelSelectPeopleDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentDialog.setBackgroundResource(R.drawable.dialog_background_bottom)
        // Adult gets a lower bound of 1 while the others get 0, in line with the one-adult
        // fallback in setInitData.
        binding.adult.setRange(1, 10)
        binding.child.setRange(0, 10)
        binding.teenager.setRange(0, 10)
        binding.baby.setRange(0, 10)
        binding.toddler.setRange(0, 10)
        binding.adult.setInitData(adult)
        binding.child.setInitData(child)
        binding.teenager.setInitData(teenager)
        binding.baby.setInitData(baby)
        binding.toddler.setInitData(toddler)
        binding.adult.setText(requireContext().getString(R.string.concierge_order_number_adult),"")
        binding.child.setText(requireContext().getString(R.string.concierge_order_number_child),
            requireContext().getString(R.string.concierge_order_number_child_age)
        )
        binding.teenager.setText(requireContext().getString(R.string.concierge_order_number_teenager),
            requireContext().getString(R.string.concierge_order_number_teenager_age)
        )
        binding.baby.setText(
            requireContext().getString(R.string.concierge_order_number_baby),
            requireContext().getString(R.string.concierge_order_number_baby_age)
        )
        binding.toddler.setText(
            requireContext().getString(R.string.concierge_order_number_toddler),
            requireContext().getString(R.string.concierge_order_number_toddler_age)
        )
        // Click handlers are attached last, after binding has been inflated in onCreateView.
        addListener()
    }
}
