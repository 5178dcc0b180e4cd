/*
 * Supplies the same fragment every time it is invoked, for use as an owner producer.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(internal val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
