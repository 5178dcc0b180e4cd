/*
 * Builds a homepage content view event, adds both values of the current theme pair as segments
 * when one exists, and records it.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView

private fun HomePageFragment.recordCountlyView() {
    // Three fixed strings identify this view as homepage content.
    val countlyView: CountlyView = CountCommonView(
        "content",
        "content:homepage",
        "homepage",
    )
    // Attach the current theme, when there is one
    moduleImplements.getTheme(this@recordCountlyView)?.let {
        countlyView.addSegments("themeId", it.first)
        countlyView.addSegments("theme", it.second)
    }
    countlyView.record()
}
