/*
 * Returns the same wrapped fragment on every invocation, without creating or checking anything.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import androidx.fragment.app.Fragment

class FragmentProducer(
    internal val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
