/*
 * Feeds a ViewPager2 with child fragments that belong to the host fragment's child fragment
 * manager and lifecycle. Each page is built only when the pager asks for it.
 */
package com.dordarex.whisperschina.home.garage.status

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dordarex.whisperschina.home.garage.status.healthcondition.HealthConditionDetailFragment

class VehicleHealthStatusAdapter(
    fragment: Fragment, private val arguments: Bundle?
) : FragmentStateAdapter(
    fragment.childFragmentManager,
    fragment.lifecycle,
) {
    /** Two pages: vehicle status and health condition details, each given a copy of the arguments. */

    override fun getItemCount(): Int = 2

    /**
     * Position 0 gives the status page, and any other position gives the health page. Each
     * fragment gets its own new Bundle filled from the adapter's arguments, and has no arguments
     * when those are null.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            VehicleStatusFragment().apply {
                this@VehicleHealthStatusAdapter.arguments?.let {
                    this.arguments = Bundle().apply { putAll(it) }
                }
            }
        } else {
            HealthConditionDetailFragment().apply {
                this@VehicleHealthStatusAdapter.arguments?.let {
                    this.arguments = Bundle().apply { putAll(it) }
                }
            }
        }
    }
}
