/*
 * Labels a feed item; NONE is the default when no badge applies.
 */
package com.dordarex.whisperschina.feature.concierge.home

enum class ConciergeHomeFeedBadge {
    NONE,
    NEW,
    PICKED,
}
