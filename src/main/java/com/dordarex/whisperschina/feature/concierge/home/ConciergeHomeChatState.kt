/*
 * Tracks chat readiness, whether to play the entry animation, and an optional center.
 */
package com.dordarex.whisperschina.feature.concierge.home

data class ConciergeHomeChatState(
    val ready: Boolean = false,
    val playEntryAnimation: Boolean = false,
    val center: ConciergeHomeChatPosition? = null,
)
