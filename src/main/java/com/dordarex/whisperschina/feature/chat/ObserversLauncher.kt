/*
 * Starts the fragment's view status and loading observers as separate coroutines in the given
 * scope.
 */
package com.dordarex.whisperschina.feature.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ObserversLauncher(private val chatFragment: ChatFragment) {
    /**
     * Each collector never returns, so each needs its own launch; both stop only when the scope is
     * cancelled.
     */
    fun start(coroutineScope: CoroutineScope) = with(chatFragment) {
        coroutineScope.launch { ViewStatusCollector(this@with).run() }
        coroutineScope.launch { LoadingCollector(this@with).run() }
    }
}
