/*
 * Sends search history, merged with the result-layout flag, to a history collector bound to the
 * fragment.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import kotlinx.coroutines.flow.combine

internal suspend fun ContentSearchFragment.collectSearchHistory() {
    // combine waits for a value from both flows, then emits again whenever either one changes.
    combine(
        searchViewModel.searchHistory,
        searchViewModel.showSearchResultLayout,
        ::combineHistory,
    ).collect(HistoryCollector(this))
}
