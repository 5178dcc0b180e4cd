package com.dordarex.whisperschina.feature.luckydraw.main.execute

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the ViewModel store owner.
 */
class LuckyDrawExecuteFragmentViewModelFragmentProvider(
        private val thisViewModel: Fragment
) : () -> Fragment {
    /**
     * Returns the instance given at construction on every call, never a new fragment.
     */
    override fun invoke(): Fragment = thisViewModel
}
