/*
 * Callbacks through which concierge fragments report navigation, toast queries and FTU visibility
 * to a host implementation.
 */
package com.dordarex.whisperschina.feature.concierge

import androidx.fragment.app.Fragment

interface ConciergeModuleBridge {

    fun notifyDestinationChanged(fragment: Fragment)

    fun queryTargetizationToast(fragment: Fragment)

    fun notifyFtuShown(fragment: Fragment)

    fun onFtuVisibilityChanged(fragment: Fragment, show: Boolean)

}
