/*
 * Records tracking events and builds view records for the bespoke zone of the homepage tab. Most
 * click methods go through recordCommonEvent, which creates a CountLyCommonEventBuilder with the
 * bespoke feature group and homepage tab name, adds each segment, then builds and records it. The
 * view methods instead return a CountCommonView without recording it, so the caller decides when
 * to record. Gallery region values are mapped to GLOBAL_GALLERY or CN_GALLERY by convertRegionText
 * before they are sent.
 */
package com.dordarex.whisperschina.feature.homepage.countly

import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder

class BespokeZoneCountLy {
    companion object {
        //Event names
        const val CONTENT_BESPOKE_MAIN_VIEW = "content:bespoke"
        /**
         * These view keys serve both as event view names and inside enter suffixes such as "enter
         * bespoke:artworkGalleryList".
         */
        const val GALLERY_LIST_VIEW_KEY = "bespoke:artworkGalleryList"
        const val GALLERY_DETAIL_VIEW_KEY = "bespoke:artworkGalleryDetail"
        const val GALLERY_BIG_IMAGE_VIEWER_KEY = "bespoke:galleryImageViewer"
        const val BROCHURE_LIST_VIEW = "bespoke:brochureList"

        //Feature Groups
        const val FEATURE_GROUP = "bespoke"
        const val TAB_NAME = "homepage"

        //Segments
        const val REGION_KEY = "region"
        /**
         * Segment key that carries the section type, or the converted region for gallery events.
         */
        const val COMMON_SECTION_TYPE_KEY = "sectionType"


        /**
         * Home tab enter bespoke event.
         */
        fun clickHomeTabEvent() {
            // The event name here is the homepage view, and the suffix names the bespoke view as
            // the one being entered.
            recordCommonEvent(eventName = "content:homepage", eventNameSuffix = "enter $CONTENT_BESPOKE_MAIN_VIEW")
        }

        /**
         * Content main page "Artwork Gallery" and "Brochure" click event.
         */
        fun clickQuickMenuEvent(contentSection: String) {
            // contentSection is passed through unchanged under the sectionType segment.
            recordCommonEvent(
                eventName = CONTENT_BESPOKE_MAIN_VIEW, eventNameSuffix = "switchSectionInQuickMenu",
                segments = mapOf(COMMON_SECTION_TYPE_KEY to contentSection)
            )
        }

        /**
         * Returns an unrecorded view whose sectionType segment holds the region after
         * convertRegionText.
         */
        fun showGalleryView(region: String, viewName: String) =
            CountCommonView(FEATURE_GROUP, viewName, tabName = TAB_NAME)
                .addSegments(COMMON_SECTION_TYPE_KEY, convertRegionText(region))

        /**
         * Gallery list page "more" click event.
         */
        fun clickGalleryMoreEvent(region: String) {
            // The suffix embeds the gallery list view key, so the recorded effect reads "enter
            // bespoke:artworkGalleryList".
            recordCommonEvent(
                eventName = CONTENT_BESPOKE_MAIN_VIEW, eventNameSuffix = "enter $GALLERY_LIST_VIEW_KEY",
                segments = mapOf(COMMON_SECTION_TYPE_KEY to convertRegionText(region))
            )
        }

        /**
         * Gallery detail enter event.
         */
        fun clickGalleryDetailEvent(
            viewName: String,
            region: String,
            hasLinkedArticle: Boolean,
            galleryName: String?
        ) {
            // A mutable map is used so galleryName can be added only when it is not null;
            // hasLinkedArticle is sent as YES or NO.
            val map =
                mutableMapOf(
                    COMMON_SECTION_TYPE_KEY to convertRegionText(region),
                    "hasLinkedArticle" to if (hasLinkedArticle) "YES" else "NO"
                )
            galleryName?.let {
                map.put("galleryName", it)
            }
            recordCommonEvent(
                eventName = viewName, eventNameSuffix = "enter $GALLERY_DETAIL_VIEW_KEY",
                segments = map
            )
        }

        /**
         * Gallery detail page share button click event.
         */
        fun clickGalleryShareEvent(region: String, galleryName: String?) {
            // Same segment pattern as the detail event: the converted region always, galleryName
            // only when present.
            val map =
                mutableMapOf(
                    COMMON_SECTION_TYPE_KEY to convertRegionText(region),
                )
            galleryName?.let { map.put("galleryName", it) }
            recordCommonEvent(
                eventName = GALLERY_DETAIL_VIEW_KEY, eventNameSuffix = "shareGallery",
                segments = map
            )
        }

        /**
         * Gallery detail item click to show a larger image event.
         */
        fun showGalleryBigImageViewer(region: String, galleryId: Int) =
            CountCommonView(FEATURE_GROUP, GALLERY_BIG_IMAGE_VIEWER_KEY, tabName = TAB_NAME)
                .addSegments(COMMON_SECTION_TYPE_KEY, convertRegionText(region))
                .addSegments("galleryId", galleryId.toString())

        /**
         * Content main page brochure detail click event.
         */
        fun clickBrochureDetailEvent(viewName: String, type: String, headLine: String?) {
            // Unlike the gallery events, type is sent as given without region conversion;
            // brochureName is added only when headLine is not null.
            val segments = mutableMapOf(COMMON_SECTION_TYPE_KEY to type)
            headLine?.let {
                segments.put("brochureName", it)
            }
            recordCommonEvent(
                eventName = viewName,
                eventNameSuffix = "clickBrochure",
                segments = segments
            )
        }

        /**
         * Returns an unrecorded view; the caller must record it.
         */
        fun showBrochureView(type: String, viewName: String) =
            CountCommonView(FEATURE_GROUP, viewName, tabName = TAB_NAME)
                .addSegments(COMMON_SECTION_TYPE_KEY, type)

        /**
         * Content main page brochure list more click event.
         */
        fun clickBrochureMoreEvent(type: String) {
            recordCommonEvent(
                eventName = CONTENT_BESPOKE_MAIN_VIEW, eventNameSuffix = "enter $BROCHURE_LIST_VIEW",
                segments = mapOf(COMMON_SECTION_TYPE_KEY to type)
            )
        }

        /**
         * Brochure leave app popup confirm event.
         */
        fun clickConfirmLeaveApp(contentSection: String, brochureName: String) {
            // Builds directly rather than through recordCommonEvent, passing the leave-app popup
            // name and "confirm" with two fixed segments.
            CountLyCommonEventBuilder(FEATURE_GROUP, FEATURE_GROUP, TAB_NAME, BROCHURE_LEAVE_VIEW, "confirm")
                .addSegments(COMMON_SECTION_TYPE_KEY, contentSection).addSegments("brochureName", brochureName)
                .build()
                .record()
        }

        /**
         * Brochure leave app popup cancel event.
         */
        fun cancelLeaveApp(contentSection: String, brochureName: String) {
            // Mirrors clickConfirmLeaveApp with "cancel" in place of "confirm".
            CountLyCommonEventBuilder(FEATURE_GROUP, FEATURE_GROUP, TAB_NAME, BROCHURE_LEAVE_VIEW, "cancel")
                .addSegments(COMMON_SECTION_TYPE_KEY, contentSection).addSegments("brochureName", brochureName)
                .build()
                .record()
        }

        /**
         * Brochure leave app popup view.
         */
        const val BROCHURE_LEAVE_VIEW = "bespoke:leaveAppPopup"

        /**
         * Shared recorder for the bespoke click events; segments defaults to empty, so an event
         * without segments is still recorded.
         */
        private fun recordCommonEvent(
            eventName: String,
            eventNameSuffix: String,
            segments: Map<String, String> = emptyMap()
        ) {
            var builder =
                CountLyCommonEventBuilder(FEATURE_GROUP, FEATURE_GROUP, TAB_NAME, eventName, eventNameSuffix)
            // builder is reassigned on each step, so this works whether addSegments returns the
            // same builder or a new one.
            segments.entries.forEach {
                builder = builder.addSegments(it.key, it.value)
            }
            builder.build().record()
        }

        /**
         * Maps exactly "GLOBAL" to GLOBAL_GALLERY; every other value, such as lowercase "global",
         * maps to CN_GALLERY.
         */
        fun convertRegionText(region: String): String {
            return if ("GLOBAL" == region) {
                "GLOBAL_GALLERY"
            } else {
                "CN_GALLERY"
            }
        }
    }
}
