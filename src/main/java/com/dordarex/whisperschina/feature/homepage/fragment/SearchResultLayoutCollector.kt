/*
 * Switches between the search result layout and the history view based on a boolean. Each time
 * results are shown, it also calls ContentCountLy.showResult with the fragment's tab name.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.view.View

import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy

import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultLayoutCollector(
    private val fragment: ContentSearchFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.binding.layoutSearchResult.visibility = View.VISIBLE
            fragment.hideHistory()
            // This runs for every true value received, not only when the value changes from false.
            ContentCountLy.showResult(fragment.tabName)
        } else {
            // GONE rather than INVISIBLE, so the hidden result layout takes no space while the
            // history is shown.
            fragment.binding.layoutSearchResult.visibility = View.GONE
            fragment.showHistory()
        }
    }
}
