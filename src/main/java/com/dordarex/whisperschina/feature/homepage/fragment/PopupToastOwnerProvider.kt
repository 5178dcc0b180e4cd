/*
 * Returns the fragment's parent activity, letting a popup toast view model live in the activity's
 * store.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Owner provider that returns fragment's parent activity.
 */
internal class PopupToastOwnerProvider(private val fragment: Fragment) :
    Function0<FragmentActivity> {

    override fun invoke(): FragmentActivity {
        // requireActivity throws IllegalStateException if the fragment is detached.
        return fragment.requireActivity()
    }
}
