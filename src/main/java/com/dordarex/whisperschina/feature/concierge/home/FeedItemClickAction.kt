/*
 * Click callback object that, when invoked, sends OnFeedItemClicked for its item through onEvent.
 */
package com.dordarex.whisperschina.feature.concierge.home

internal class FeedItemClickAction(
    private val onEvent: (ConciergeHomeEvent) -> Unit,
    private val item: ConciergeHomeFeedItem
) : () -> Unit {
    override fun invoke() {
        onEvent(ConciergeHomeEvent.OnFeedItemClicked(item))
    }
}
