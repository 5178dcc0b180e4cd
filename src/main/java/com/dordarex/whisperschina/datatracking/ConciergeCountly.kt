/*
 * Records analytics events for a concierge home screen and its filter sheet, and builds the filter
 * sheet's view. Every event method starts from conciergeHomeEvent, which fixes the event name,
 * feature group and tab. It then adds its own segments, builds the event and records it through
 * CountlyManager, which queues it if the SDK has not started yet. showFilterSheetView only builds
 * the view, so the caller must record it.
 */
package com.dordarex.whisperschina.datatracking

object ConciergeCountly {
    private const val FEATURE_GROUP_CONCIERGE = "concierge"
    private const val FILTER_TYPE_SEGMENT = "filterType"
    const val FILTER_TYPE_REGION = "region"
    const val FILTER_TYPE_CATEGORY = "category"

    private const val TAB_NAME_CONCIERGE = "concierge"

    private const val VIEW_CONCIERGE_CONTENT = "content:concierge"
    private const val VIEW_CONCIERGE_FILTER_SHEET = "concierge:filterSheet"

    private const val EVENT_NAME_CONCIERGE_HOME = "conciergeHome"

    /**
     * Builder defaults (eventType "intention", triggerAction "tap") stay unless a method overrides
     * them, as swipeCarousel does with "swipe".
     */
    private fun conciergeHomeEvent(viewName: String, eventEffect: String) =
        CountLyCommonEventBuilder(
            eventName = EVENT_NAME_CONCIERGE_HOME,
            featureGroup = FEATURE_GROUP_CONCIERGE,
            tabName = TAB_NAME_CONCIERGE,
            viewName = viewName,
            eventEffect = eventEffect
        )

    fun openFilterSheet(filterType: String) {
        conciergeHomeEvent(
            viewName = VIEW_CONCIERGE_CONTENT,
            eventEffect = "openFilterSheet"
        ).addSegments(FILTER_TYPE_SEGMENT, filterType)
            .build()
            .record()
    }

    fun selectFilter(filterType: String, selectedFilterValue: String) {
        conciergeHomeEvent(
            viewName = VIEW_CONCIERGE_FILTER_SHEET,
            eventEffect = "selectFilter"
        ).addSegments(FILTER_TYPE_SEGMENT, filterType)
            .addSegments("selectedFilterValue", selectedFilterValue)
            .build()
            .record()
    }

    /**
     * The view is returned unrecorded. Only filterType is added here; featureGroup, tabName and
     * DeviceID are filled in when segments is read.
     */
    fun showFilterSheetView(filterType: String): CountlyView {
        return CountCommonView(
            featureGroup = FEATURE_GROUP_CONCIERGE,
            viewName = VIEW_CONCIERGE_FILTER_SHEET,
            tabName = TAB_NAME_CONCIERGE
        ).addSegments(
            FILTER_TYPE_SEGMENT,
            filterType
        )
    }

    fun swipeCarousel() {
        conciergeHomeEvent(
            viewName = VIEW_CONCIERGE_CONTENT,
            eventEffect = "swipeCarousel"
        ).setTriggerAction("swipe")
            .build()
            .record()
    }

    /**
     * Booleans become strings for the segment: true gives "select" and false gives "deselect".
     * toggleOwnerPickedFilter maps its flag the same way to "yes" or "no".
     */
    fun toggleCategoryFilter(isSelected: Boolean, selectedFilterValue: String) {
        conciergeHomeEvent(
            viewName = VIEW_CONCIERGE_CONTENT,
            eventEffect = "toggleCategoryFilter"
        ).addSegments("categoryFilterAction", if (isSelected) "select" else "deselect")
            .addSegments("selectedFilterValue", selectedFilterValue)
            .build()
            .record()
    }

    fun toggleOwnerPickedFilter(isOwnerPickedOnly: Boolean) {
        conciergeHomeEvent(
            viewName = VIEW_CONCIERGE_CONTENT,
            eventEffect = "toggleOwnerPickedFilter"
        ).addSegments("ownerPickedOnly", if (isOwnerPickedOnly) "yes" else "no")
            .build()
            .record()
    }
}
