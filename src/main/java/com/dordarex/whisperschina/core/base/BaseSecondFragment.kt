/*
 * View-binding base for secondary screens that hides the bottom view both while the view is being
 * created and on every resume, so the bottom view stays hidden on first show and on return from
 * another screen.
 */
package com.dordarex.whisperschina.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.inject

open class BaseSecondFragment<T : ViewBinding> constructor(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
) : BaseViewBindingFragment<T>(inflate) {

    private val baseModuleImpl by inject<BaseModuleInterface>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs before the superclass inflates the binding.
        activity?.let {
            baseModuleImpl.showBottomView(it, false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        activity?.let {
            baseModuleImpl.showBottomView(it, false)
        }
        super.onResume()
    }
}
