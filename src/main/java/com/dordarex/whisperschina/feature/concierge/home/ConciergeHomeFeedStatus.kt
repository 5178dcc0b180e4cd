/*
 * Enumerates the home feed states held in ConciergeHomeFeedState.status, which defaults to IDLE.
 */
package com.dordarex.whisperschina.feature.concierge.home

enum class ConciergeHomeFeedStatus {
    IDLE,
    LOADING,
    CONTENT,
    EMPTY,
    ERROR,
}
