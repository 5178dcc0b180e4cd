/*
 * Plain base fragment for secondary screens that hides the bottom view after every resume.
 */
package com.dordarex.whisperschina.core.base

import org.koin.android.ext.android.inject

open class BaseSecondComposeFragment : BaseFragment() {

    private val baseModuleImpl by inject<BaseModuleInterface>()

    override fun onResume() {
        super.onResume()
        activity?.let {
            baseModuleImpl.showBottomView(it, false)
        }
    }
}
