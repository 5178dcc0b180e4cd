/*
 * Drives the result layout's visibility from the view model's result-layout flag.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

internal suspend fun ContentSearchFragment.collectResultLayout() {
    searchViewModel.showSearchResultLayout.collect(SearchResultLayoutCollector(this))
}
