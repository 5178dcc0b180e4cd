/*
 * Base for fragments shown as bottom-bar tabs: on every resume it asks the injected
 * BaseModuleInterface to show or hide the bottom view according to needShowBottomWhenResume(), and
 * after the view is created it calls homeViewCreateShowCelebration with this fragment.
 */
package com.dordarex.whisperschina.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.inject

/**
 * 创建在BottomBar中的fragment使用BaseHomeFragment.
 */
open class BaseHomeFragment<T : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T) :
    BaseViewBindingFragment<T>(inflate) {

    private val baseModuleImpl by inject<BaseModuleInterface>()

    /**
     * Override to return false to keep the bottom view hidden while this tab is resumed.
     */
    open fun needShowBottomWhenResume(): Boolean = true

    override fun onResume() {
        activity?.let {
            baseModuleImpl.showBottomView(it, needShowBottomWhenResume())
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseModuleImpl.homeViewCreateShowCelebration(this)
    }
}
