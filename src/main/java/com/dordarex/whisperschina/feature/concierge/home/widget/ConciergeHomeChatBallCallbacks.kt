/*
 * Groups the chat ball's handlers for taps, position changes and consumption of its entry
 * animation.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeChatPosition

data class ConciergeHomeChatBallCallbacks(
    val onClick: () -> Unit,
    val onPositionChanged: (ConciergeHomeChatPosition) -> Unit,
    val onEntryAnimationConsumed: () -> Unit
)
