/*
 * Renders the concierge home top bar in the IDE preview with fixed inputs and a no-op event
 * handler.
 */
package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.rememberHazeState

@Composable
@Preview
private fun conciergeHomeTopBarPreview() {
    val hazeState = rememberHazeState()
    // The inputs show the collapsed state, with a 1 px scroll offset, a 24 dp top inset and the
    // filter group visible.
    ConciergeHomeTopBar(
        hazeState = hazeState,
        topInsets = 24.dp,
        isCollapsed = true,
        scrollOffsetPx = 1f,
        showFilterSectionGroup = true,
        onEvent = {},
    )
}
