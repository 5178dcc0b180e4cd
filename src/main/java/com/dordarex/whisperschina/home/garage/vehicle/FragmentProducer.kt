package com.dordarex.whisperschina.home.garage.vehicle

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Returns the same fragment on every call, with no lifecycle check.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
