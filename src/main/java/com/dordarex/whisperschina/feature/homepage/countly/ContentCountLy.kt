/*
 * Builds argument bundles for content detail pages and records search-related tracking events and
 * views for the content feature. Each event method creates a CountLyCommonEventBuilder with the
 * contentSearch event name and content feature group, adds its segments and flags, then builds and
 * records it in one chain. The view methods create a CountCommonView and record it at once. The
 * caller supplies the tab name, which some methods also send in upper case as the entrance
 * segment.
 */
package com.dordarex.whisperschina.feature.homepage.countly

import android.os.Bundle
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder

class ContentCountLy {
    companion object {
        const val INSPIRATION_VIEW_NAME = "content:inspiration"
        const val SEARCH_LANDING_VIEW_NAME = "content:searchLanding"
        const val DELETE_HISTORY_POPUP = "content:searchDeleteAllHistoryPopup"
        const val SEARCH_RESULT_VIEW_NAME = "content:searchResults"

        /**
         * Shared by every event in this class as the event name.
         */
        const val EVENT_NAME = "contentSearch"
        const val FEATURE_GROUP = "content"
        /**
         * Packs content detail arguments into a Bundle; each nullable argument is written only
         * when non-null, so readers must treat those keys as optional, while entrance and
         * recommendType are always present. With contentId 7 and defaults, the bundle holds
         * entrance, contentId 7 and recommendType "content".
         */
        fun toContentDetailParams(
            entrance: String,
            contentId: Long?,
            contentTypeId: Long? = null,
            conciergeTagId: Long? = null,
            recommendTypeConcierge: Boolean = false,
            anchor: String? = null,
            contentSection: String? = null,
            sectionType: String? = null,
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("entrance", entrance)
            contentId?.let {
                bundle.putLong("contentId", it)
            }
            contentTypeId?.let {
                bundle.putLong("contentTypeId", it)
            }

            anchor?.let {
                bundle.putString("anchor", it)
            }
            conciergeTagId?.let {
                bundle.putLong("conciergeTagId", it)
            }

            contentSection?.let {
                bundle.putString("contentSection", it)
            }

            sectionType?.let {
                bundle.putString("sectionType", it)
            }

            // recommendType is always written, as concierge when the flag is true and content
            // otherwise.
            bundle.putString("recommendType", if (recommendTypeConcierge) "concierge" else "content")
            return bundle
        }

        /**
         * Delete history event
         */
        fun deleteAllHistoryEvent(tabName: String) {
            // Always attributed to the delete-history popup view, wherever the popup was opened
            // from.
            CountLyCommonEventBuilder(
                eventName = EVENT_NAME,
                featureGroup = FEATURE_GROUP, tabName = tabName,
                viewName = DELETE_HISTORY_POPUP,
                eventEffect = "deleteAllHistory"
            ).build().record()
        }

        /**
         * Start search.
         */
        fun startSearchEvent(tabName: String, viewName: String) {
            // viewName is chosen by the caller, while the entrance segment is the tab name in
            // upper case, so "homepage" becomes "HOMEPAGE".
            CountLyCommonEventBuilder(
                eventName = EVENT_NAME,
                featureGroup = FEATURE_GROUP, tabName = tabName,
                viewName = viewName,
                eventEffect = "startSearch"
            )
                .addSegments("entrance", tabName.uppercase())
                .build().record()
        }

        /**
         * Landing page item click event.
         */
        fun clickHistoryItemEvent(tabName: String, keywords: String) {
            // Tied to the search landing view, with the tapped history keywords as a segment.
            CountLyCommonEventBuilder(
                eventName = EVENT_NAME,
                featureGroup = FEATURE_GROUP, tabName = tabName,
                viewName = SEARCH_LANDING_VIEW_NAME,
                eventEffect = "searchHistorySearch"
            ).addSegments("keywords", keywords)
                .build().record()
        }

        /**
         * Delete history popup view.
         */
        fun showDeleteHistoryPopup(tabName: String) {
            // Records the popup view immediately, with no segments attached.
            CountCommonView(FEATURE_GROUP, DELETE_HISTORY_POPUP, tabName = tabName)
                .record()
        }


        /**
         * Search result page show event.
         */
        fun showResult(tabName: String) {
            CountCommonView(FEATURE_GROUP, SEARCH_RESULT_VIEW_NAME, tabName)
                .record()
        }

        /**
         * Search landing page show event.
         */
        fun showSearch(tabName: String, placeholder: String?, searchHistory: Boolean) {
            // placeholder may be null and is handed to addSegments as is; searchHistory becomes
            // the string "true" or "false".
            CountCommonView(FEATURE_GROUP, SEARCH_LANDING_VIEW_NAME, tabName)
                .addSegments("searchHistory", searchHistory.toString())
                .addSegments("entrance", tabName.uppercase())
                .addSegments("searchBoxPlaceholder", placeholder)
                .record()
        }

        /**
         * Search page category apply event.
         */
        fun searchCategoryApplyEvent(tabName: String, searchCategory: String, triggerAction: String) {
            // triggerAction is set through setTriggerAction rather than added as a segment.
            CountLyCommonEventBuilder(
                eventName = EVENT_NAME,
                featureGroup = FEATURE_GROUP, tabName = tabName,
                viewName = SEARCH_RESULT_VIEW_NAME,
                eventEffect = "searchCategoryApply"
            ).addSegments("searchCategory", searchCategory)
                .setTriggerAction(triggerAction)
                .build().record()
        }

        /**
         * Search landing page select input event.
         */
        fun searchInputEvent(tabName: String, viewName: String) {
            // Unlike clearInputEvent, the view name comes straight from the caller.
            CountLyCommonEventBuilder(
                eventName = EVENT_NAME,
                featureGroup = FEATURE_GROUP, tabName = tabName,
                viewName = viewName,
                eventEffect = "searchInput"
            ).build().record()
        }

        /**
         * Search landing page search clear input event.
         */
        fun clearInputEvent(tabName: String, searchResultView: Boolean) {
            // The boolean picks the view: the result view when true, the landing view otherwise.
            CountLyCommonEventBuilder(
                eventName = EVENT_NAME,
                featureGroup = FEATURE_GROUP, tabName = tabName,
                viewName = if (searchResultView) SEARCH_RESULT_VIEW_NAME else SEARCH_LANDING_VIEW_NAME,
                eventEffect = "searchClearInput"
            ).build().record()
        }

        /**
         * Search landing page search and result click event.
         */
        fun searchSubmitEvent(
            tabName: String, isSearchResultView: Boolean,
            searchCategory: String,
            keywords: String,
            success: Boolean,
            errorID: Int?
        ) {
            // success goes to setEventType, and errorID is converted to a string, or null when
            // absent, before setErrorID.
            CountLyCommonEventBuilder(
                eventName = EVENT_NAME,
                featureGroup = FEATURE_GROUP, tabName = tabName,
                viewName = if (isSearchResultView) SEARCH_RESULT_VIEW_NAME else SEARCH_LANDING_VIEW_NAME,
                eventEffect = "searchSubmit"
            ).addSegments("searchCategory", searchCategory)
                .addSegments("keywords", keywords)
                .setEventType(success).setErrorID(errorID?.toString())
                .build().record()
        }

        /**
         * Search result item click show event.
         */
        fun searchResultClickEvent(tabName: String, publishChannel: String, contentId: Long?) {
            // contentId is converted to a string, or null when absent, before it is added as a
            // segment.
            CountLyCommonEventBuilder(
                eventName = EVENT_NAME,
                featureGroup = FEATURE_GROUP, tabName = tabName,
                viewName = SEARCH_RESULT_VIEW_NAME,
                eventEffect = "searchResultClick"
            ).addSegments("publishChannel", publishChannel)
                .addSegments("contentId", contentId?.toString())
                .build().record()
        }
    }
}
