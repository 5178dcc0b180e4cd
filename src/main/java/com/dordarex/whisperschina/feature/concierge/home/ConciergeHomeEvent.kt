/*
 * Defines the closed set of user and screen events for the concierge home screen. Signals with no
 * payload are data objects, while data classes carry the page, item, option, position or scroll
 * snapshot the event concerns. Because the interface is sealed, a when over these events can be
 * exhaustive, so adding a case forces every such when to handle it.
 */
package com.dordarex.whisperschina.feature.concierge.home

sealed interface ConciergeHomeEvent {
    /**
     * The page index is a plain Int, and nothing here limits its range.
     */
    data class OnRecommendPageChanged(
        val page: Int,
    ) : ConciergeHomeEvent
    data object OnLoadMoreClicked : ConciergeHomeEvent
    /**
     * Load-more arrives either from a click or from scrolling to the end, as separate events, so a
     * receiver can tell the two apart.
     */
    data object OnLoadMoreReached : ConciergeHomeEvent
    data object OnCategoryFilterClicked : ConciergeHomeEvent
    data object OnCategoryBottomSheetDismissed : ConciergeHomeEvent
    data object OnRegionFilterClicked : ConciergeHomeEvent
    data object OnRegionBottomSheetDismissed : ConciergeHomeEvent
    data object OnSearchClicked : ConciergeHomeEvent
    data object OnChatClicked : ConciergeHomeEvent
    data object OnOrderClicked : ConciergeHomeEvent
    data object OnFeedRetryClicked : ConciergeHomeEvent
    data object OnFeedResetClicked : ConciergeHomeEvent
    data object OnGlobalRetryClicked : ConciergeHomeEvent
    data object OnPageLoaded : ConciergeHomeEvent
    data object OnPickedToggled : ConciergeHomeEvent
    data object OnBannerShown : ConciergeHomeEvent
    data object OnChatEntryAnimationConsumed : ConciergeHomeEvent
    data object OnBenefitCollectionRecommendClicked : ConciergeHomeEvent
    data object OnBenefitCollectionSelfRecommendClicked : ConciergeHomeEvent
    data object OnBenefitCollectionDismissed : ConciergeHomeEvent

    /**
     * Payload events carry the whole item or option, and data class equality compares those
     * values.
     */
    data class OnRecommendClicked(
        val item: ConciergeHomeRecommendItem,
    ) : ConciergeHomeEvent

    data class OnFeedItemClicked(
        val item: ConciergeHomeFeedItem,
    ) : ConciergeHomeEvent

    data class OnBannerClicked(
        val item: ConciergeHomeBannerItem,
    ) : ConciergeHomeEvent

    data class OnCategorySelected(
        val option: ConciergeHomeCategoryOption,
    ) : ConciergeHomeEvent

    data class OnRegionSelected(
        val option: ConciergeHomeRegionOption,
    ) : ConciergeHomeEvent

    data class OnCategoryBottomSheetOptionClicked(
        val option: ConciergeHomeCategoryOption,
    ) : ConciergeHomeEvent

    /**
     * Both flags arrive together in one event, so a receiver gets them as a single update.
     */
    data class OnTopBarStateUpdated(
        val blurVisible: Boolean,
        val filterPinned: Boolean,
    ) : ConciergeHomeEvent

    data class OnChatPositionChanged(
        val position: ConciergeHomeChatPosition,
    ) : ConciergeHomeEvent

    data class OnGridSnapshotUpdated(
        val snapshot: ConciergeHomeGridScrollSnapshot,
    ) : ConciergeHomeEvent
}
