/*
 * Shows a dialog inflated from DialogVinBinding, reports itself to Countly tracking as the garage
 * VIN popup, and closes when its OK button is tapped.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.databinding.DialogVinBinding
import com.dordarex.whisperschina.datatracking.CountlyView

class VinDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: DialogVinBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so the root's layout params from XML are not applied.
        binding = DialogVinBinding.inflate(inflater)
        return binding.root
    }

    override fun countlyView(): CountlyView {
        return GarageView.VinPopup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView, so binding is already set here.
        binding.okBtn.setOnClickListener { dismiss() }
    }
}
