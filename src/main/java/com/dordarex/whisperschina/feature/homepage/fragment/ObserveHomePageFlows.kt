/*
 * Starts four independent coroutines in the given scope, each collecting one home page view model
 * flow and pushing its values into the fragment's tab style, back-to-top handling, tab selection
 * or campaign tip.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns the scope, so cancelling it stops every collector.
 */
internal fun HomePageFragment.observeHomePageFlows(scope: CoroutineScope) {
    scope.launch {
        homePageViewModel.showBigTitleNavigation.collect { showBigTitle ->
            if (!bindingIsNull) updateMainTabStyle(showBigTitle, true)
        }
    }

    scope.launch {
        homePageViewModel.showBackToTopAnimation.collect { showBackToTop ->
            moduleImplements.scrollShowSecondScreen(this@observeHomePageFlows, showBackToTop)
        }
    }

    scope.launch {
        // A tab absent from mainTabs yields index -1 and selects nothing.
        homePageViewModel.currentHomePageTab.collect { homePageTab ->
            mainTabs.indexOf(homePageTab).takeIf { it != -1 }?.let { index ->
                binding.lineTabs.getTabAt(index)?.select()
            }
        }
    }

    scope.launch {
        homePageViewModel.showCampaignUpdateTip.collect { showCampaignUpPoint ->
            if (!bindingIsNull) setCampaignUpdateTips(showCampaignUpPoint)
        }
    }
}
