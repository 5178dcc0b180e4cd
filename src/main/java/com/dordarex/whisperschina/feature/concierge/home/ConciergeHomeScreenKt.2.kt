package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Small helper functions that read and write concierge home screen state and forward UI events.

private fun ignoreFlag(value: Boolean) = Unit

/**
 * The state is nullable, and this setter stores whatever it is given.
 */
private var MutableState<Boolean?>.bottomBarVisible: Boolean?
    get() = value
    set(value) {
        this.value = value
    }


private val State<ConciergeHomeTopBarState>.topBarState: ConciergeHomeTopBarState
    get() = value

private var MutableState<Int>.selectedCategoryIndex: Int
    get() = value
    set(value) {
        this.value = value
    }

private fun ((ConciergeHomeEvent) -> Unit).onChatClicked() {
    // The receiver is the event handler itself, so calling it dispatches the event.
    this(ConciergeHomeEvent.OnChatClicked)
}

private fun ((ConciergeHomeEvent) -> Unit).onChatPositionChanged(chatPosition: ConciergeHomeChatPosition) {
    this(ConciergeHomeEvent.OnChatPositionChanged(chatPosition))
}

private fun ((ConciergeHomeEvent) -> Unit).onChatEntryAnimationConsumed() {
    this(ConciergeHomeEvent.OnChatEntryAnimationConsumed)
}

private var MutableState<Boolean>.isExpanded: Boolean
    get() = value
    set(value) {
        this.value = value
    }

private val State<Boolean>.isScrollInProgress: Boolean
    get() = value

private val State<Boolean>.isScrolling: Boolean
    get() = value

// Only updates the bottom bar when the scroll offset yields a definite visibility.
private fun Float.applyBottomBarVisibility(state: MutableState<Boolean?>) {
    // A null result leaves the previous visibility in place, so offsets that decide neither way
    // keep the bar as it was.
    resolveBottomBarVisibility(this)?.let { shouldShow ->
        state.bottomBarVisible = shouldShow
    }
}

/**
 * False whenever no item is currently laid out, including when the grid has no items.
 */
private fun LazyStaggeredGridState.hasVisibleItems(): Boolean {
    return layoutInfo.visibleItemsInfo.isNotEmpty()
}

private val State<Boolean>.filterVisible: Boolean
    get() = value
