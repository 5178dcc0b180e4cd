/*
 * Function object returning the fragment's activity; requireActivity throws when the fragment is
 * not attached.
 */
package com.dordarex.whisperschina.home.homepage.h5

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class HomepageRequireActivityProvider(val fragment: Fragment): () -> FragmentActivity{
    override fun invoke() = fragment.requireActivity()
}
