/*
 * Wraps one fixed fragment as a function that returns that same instance on every call.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import androidx.fragment.app.Fragment

internal class HomePageFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
