/*
 * Shows the departure plan reminder info page, whose close button returns to the previous
 * destination. The @Route annotation registers the page under a view path, and countlyView reports
 * it for data tracking with fixed "remote" and "garage" identifiers.
 */
package com.dordarex.whisperschina.home.garage.bev.departureplan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.databinding.FragmentDeparturePlanRemindInfoBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.route_annotation.Route

@Route(viewPage = "/garage/departure_plan_info")
class DeparturePlanRemindInfoFragment :
    BaseSecondFragment<FragmentDeparturePlanRemindInfoBinding>(
        FragmentDeparturePlanRemindInfoBinding::inflate
    ) {

    /**
     * navigateUp pops back to the previous destination; the view argument is unused.
     */
    fun closeToPreviousScreen(v: View) {
        findNavController().navigateUp()
    }

    override fun countlyView(): CountlyView {
        return CountCommonView("remote", "remote:departurePlanInfo", "garage")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeBtn.setOnClickListener {
            closeToPreviousScreen(it)
        }
    }

}
