/*
 * Wraps a fragment as a function returning that same fragment on each call.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val thisViewModel: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModel
}
