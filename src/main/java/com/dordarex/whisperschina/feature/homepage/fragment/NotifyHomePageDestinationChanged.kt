/*
 * Tells the popup toast view model that the visible fragment destination is now the homepage.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import com.dordarex.whisperschina.feature.homepage.viewModel.HomepagePopupToastViewModel

private fun HomePageFragment.notifyHomePageDestinationChanged() {
    popupToastViewModel.fragmentDestinationChanged(HomepagePopupToastViewModel.DestinationFragmentType.HOMEPAGE)
}
