/*
 * Starts six child coroutines in the given scope, one per fragment collector. Each collects
 * independently, and all of them end when that scope is cancelled.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchSearchObservers(fragment: ContentSearchFragment) {
    launch { fragment.collectSearchWords() }
    launch { fragment.collectCategoryLoading() }
    launch { fragment.collectCategoryLoadState() }
    launch { fragment.collectCategories() }
    launch { fragment.collectSearchHistory() }
    launch { fragment.collectResultLayout() }
}
