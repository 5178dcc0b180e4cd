/*
 * On a true trigger, sends OnLoadMoreReached through whatever handler currentOnEvent holds at that
 * moment; false is ignored.
 */
package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.runtime.State

internal class LoadMoreOnTrigger(
    private val currentOnEvent: State<(ConciergeHomeEvent) -> Unit>
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(triggered: Boolean) {
        if (triggered) {
            currentOnEvent.value(ConciergeHomeEvent.OnLoadMoreReached)
        }
    }
}
