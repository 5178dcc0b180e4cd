/*
 * Forwards concierge screen events to the popupToastViewModel of the hosting HomeActivity:
 * destination changes, the FTU being shown or its visibility changing, and requests for a
 * targeting toast. Each method does nothing when the fragment's activity is not a HomeActivity,
 * including when it is null.
 */
package com.dordarex.whisperschina.module

import androidx.fragment.app.Fragment

import com.dordarex.whisperschina.feature.concierge.ConciergeModuleBridge
import com.dordarex.whisperschina.feature.homepage.request.TargerizationType
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepagePopupToastViewModel
import com.dordarex.whisperschina.home.HomeActivity

class ConciergeHomeFtuBridgeImplements : ConciergeModuleBridge {

    override fun notifyDestinationChanged(fragment: Fragment) {
        (fragment.activity as? HomeActivity)?.apply {
            popupToastViewModel.fragmentDestinationChanged(HomepagePopupToastViewModel.DestinationFragmentType.CONCIERGE)
        }
    }

    override fun notifyFtuShown(fragment: Fragment) {
        (fragment.activity as? HomeActivity)?.apply {
            popupToastViewModel.sendFTUShow()
        }
    }

    override fun onFtuVisibilityChanged(fragment: Fragment, show: Boolean) {
        (fragment.activity as? HomeActivity)?.apply {
            popupToastViewModel.ftuShow = show
        }
    }

    override fun queryTargetizationToast(fragment: Fragment) {
        (fragment.activity as? HomeActivity)?.apply {
            // The second argument is true only when both popUpShown and marketShow are false. For
            // example, popUpShown false with marketShow true gives false.
            popupToastViewModel.queryTargerization(
                TargerizationType.TOAST,
                !popupToastViewModel.popUpShown && !popupToastViewModel.marketShow
            )
        }
    }
}
