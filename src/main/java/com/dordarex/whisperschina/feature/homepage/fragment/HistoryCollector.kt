/*
 * Collects (history, isVideo) pairs and shows the history panel only for non-video searches that
 * have entries.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class HistoryCollector(
        private val fragment: ContentSearchFragment
) : FlowCollector<Pair<List<String>, Boolean>> {
    override suspend fun emit(value: Pair<List<String>, Boolean>) {
        val (list, isVideo) = value
        // For example, (["a"], false) shows the panel, while ([], false) or (["a"], true) hides
        // it.
        if (list.isNotEmpty() && !isVideo) {
            fragment.showHistory()
        } else {
            fragment.hideHistory()
        }
    }
}
