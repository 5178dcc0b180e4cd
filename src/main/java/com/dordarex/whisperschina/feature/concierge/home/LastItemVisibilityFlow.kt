/*
 * Turns a flow of last-visible indices into a flow of end-reached flags. It collects the source
 * through LastItemVisibilityCollector, which reads totalItemsCount from gridState on every
 * emission.
 */
package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastItemVisibilityFlow(
    private val source: Flow<Int>,
    private val gridState: LazyStaggeredGridState
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            LastItemVisibilityCollector(
                downstream = collector,
                gridState = gridState
            )
        )
    }
}
