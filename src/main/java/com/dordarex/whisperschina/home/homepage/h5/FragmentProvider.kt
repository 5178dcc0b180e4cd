/*
 * Function object that returns the fragment it was built with.
 */
package com.dordarex.whisperschina.home.homepage.h5

import androidx.fragment.app.Fragment

internal class FragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
