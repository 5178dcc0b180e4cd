/*
 * Marks the top popup as interrupted, then requests fresh market campaign data.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

internal fun HomePageFragment.refreshPopupAndCampaign() {
    popupToastViewModel.notifyTopInterrupted(true)
    marketCampaignViewModel.queryMarketCampaign()
}
