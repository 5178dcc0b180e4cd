/*
 * Wraps a Fragment as a Function0 returning that same instance on every call.
 */
package com.dordarex.whisperschina.feature.chat

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) :
    Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
