/*
 * Suspend callback that forwards each grid scroll snapshot to onEvent, wrapped as an
 * OnGridSnapshotUpdated event.
 */
package com.dordarex.whisperschina.feature.concierge.home

internal class GridSnapshotUpdateHandler(
    private val onEvent: (ConciergeHomeEvent) -> Unit
) : suspend (ConciergeHomeGridScrollSnapshot) -> Unit {
    override suspend fun invoke(snapshot: ConciergeHomeGridScrollSnapshot) {
        onEvent(ConciergeHomeEvent.OnGridSnapshotUpdated(snapshot))
    }
}
