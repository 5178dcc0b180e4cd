/*
 * Passes each category load-state value to the fragment's categoryLoadFinish handler.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

internal suspend fun ContentSearchFragment.collectCategoryLoadState() {
    searchViewModel.categoryLoadState.collect {
        categoryLoadFinish(it)
    }
}
