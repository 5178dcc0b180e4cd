package com.dordarex.whisperschina.feature.concierge.home

/**
 * NONE is the default badge, so items need not set one.
 */
internal enum class ConciergeHomeFeedBadge {
    NONE,
    NEW,
    PICKED,
}
