package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import kotlinx.coroutines.flow.FlowCollector

// Maps the last visible index to whether the end of the grid has been reached
internal class LastItemVisibilityCollector(
    private val downstream: FlowCollector<Boolean>,
    private val gridState: LazyStaggeredGridState
) : FlowCollector<Int> {
    override suspend fun emit(lastVisibleIndex: Int) {
        val totalItems = gridState.layoutInfo.totalItemsCount
        // An empty grid never counts as the end. With 10 items, index 9 or higher gives true.
        downstream.emit(totalItems > 0 && lastVisibleIndex >= totalItems - 1)
    }
}
