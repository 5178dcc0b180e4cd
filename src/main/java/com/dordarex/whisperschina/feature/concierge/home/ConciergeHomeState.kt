/*
 * Immutable snapshot of the concierge home screen: a loading status, an optional error, flags for
 * blur, pinned filter and benefit collection, plus nested header, filter, feed and chat states,
 * each defaulting to an empty instance.
 */
package com.dordarex.whisperschina.feature.concierge.home

import com.dordarex.whisperschina.core.base.ViewStatusWithLoading

data class ConciergeHomeState(
    val viewStatus: ViewStatusWithLoading = ViewStatusWithLoading.IDLE,
    val error: Exception? = null,
    val blurVisible: Boolean = false,
    val filterPinned: Boolean = false,
    val benefitCollectionVisible: Boolean = false,
    val header: ConciergeHomeHeaderState = ConciergeHomeHeaderState(),
    val filter: ConciergeHomeFilterState = ConciergeHomeFilterState(),
    val feed: ConciergeHomeFeedState = ConciergeHomeFeedState(),
    val chat: ConciergeHomeChatState = ConciergeHomeChatState()
)
