/*
 * Asks the view model to query the search placeholder, suspending until that call returns.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

internal suspend fun ContentSearchFragment.queryPlaceholderOnViewCreated() {
    searchViewModel.queryPlaceholder()
}
