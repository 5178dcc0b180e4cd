package com.dordarex.whisperschina.feature.homepage.fragment

import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepageTab

/**
 * Records the view of a homepage tab ("content:bespoke", ...) with what brought it up.
 */
internal object HomePageEventTracking {
    fun trackTabChange(tab: HomepageTab, trigger: String) {
        CountCommonView("content", "content:${tab.name.lowercase()}", "homepage")
            .addSegments("trigger", trigger)
            .record()
    }
}
