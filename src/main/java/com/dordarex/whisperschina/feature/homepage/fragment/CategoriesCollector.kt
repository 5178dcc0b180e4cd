/*
 * Forwards each category list from the view model to the fragment's updateCategories.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

internal suspend fun ContentSearchFragment.collectCategories() {
    searchViewModel.categories.collect {
        updateCategories(it)
    }
}
