/*
 * Kinds of concierge home banner; each ConciergeHomeBannerItem holds one.
 */
package com.dordarex.whisperschina.feature.concierge.home

enum class ConciergeHomeBannerCategory {
    CONCIERGE,
    BENEFIT,
    SELECTED,
}
