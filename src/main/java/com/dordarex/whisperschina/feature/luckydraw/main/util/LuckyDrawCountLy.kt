/*
 * Records analytics for the lucky draw feature through a view factory and several event helpers.
 * Every event helper builds a CountLyCommonEventBuilder with event name "draw" and feature group
 * "campaign", then builds and records it at once. The click helpers go through recordCommonEvent
 * with the caller's view name. The enter and execute helpers fix the view to DRAW_EXECUTE_VIEW_KEY
 * and set their own segments or result fields.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.util

import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView

class LuckyDrawCountLy {
    companion object {
        const val FEATURE_GROUP = "campaign"
        const val DRAW_EXECUTE_VIEW_KEY = "campaign:draw"
        const val USER_DRAW_DETAIL_VIEW_KEY = "campaign:myDrawHistoryDetail"

        fun showLuckyDrawView(viewName: String, tabName: String): CountlyView {
            return CountCommonView(FEATURE_GROUP, viewName, tabName)
        }

        /**
         * Each argument becomes its own segment. Entrance and status may be null and are handed to
         * addSegments as they are.
         */
        fun enterLuckyDrawEvent(
            tabName: String, entrance: String?, status: String?, drawEventName: String
        ) {
            CountLyCommonEventBuilder(
                eventName = "draw",
                featureGroup = FEATURE_GROUP,
                tabName = tabName,
                viewName = DRAW_EXECUTE_VIEW_KEY,
                eventEffect = "enter $DRAW_EXECUTE_VIEW_KEY"
            ).addSegments("entrance", entrance)
                .addSegments("status", status)
                .addSegments("drawEventName", drawEventName)
                .build().record()
        }

        /**
         * The id is turned into text because recordCommonEvent takes only String segment values.
         */
        fun clickArticleDetailEvent(viewName: String, tabName: String, contentId: Long) {
            recordCommonEvent(
                viewName,
                tabName,
                "enter campaign:drawDetail",
                hashMapOf("contentId" to contentId.toString())
            )
        }

        fun clickDeliveryEvent(viewName: String, tabName: String, action: String) {
            recordCommonEvent(
                viewName,
                tabName,
                "enter campaign:drawDeliveryDetail",
                hashMapOf("action" to action)
            )
        }

        /**
         * The outcome goes through setEventType. The error id is sent as text, or as null when no
         * code is given.
         */
        fun executeDrawEvent(tabName: String, success: Boolean, errorCode: Int?) {
            CountLyCommonEventBuilder(
                eventName = "draw",
                featureGroup = FEATURE_GROUP,
                tabName = tabName,
                viewName = DRAW_EXECUTE_VIEW_KEY,
                eventEffect = "clickDrawButton"
            ).setEventType(success)
                .setErrorID(errorCode?.toString())
                .build().record()
        }

        /**
         * Shared path for events whose view the caller chooses. Segments default to an empty map,
         * so an event can carry none.
         */
        fun recordCommonEvent(
            viewName: String,
            tabName: String,
            eventEffect: String,
            segments: HashMap<String, String> = hashMapOf(),
        ) {
            val builder = CountLyCommonEventBuilder(
                eventName = "draw",
                featureGroup = FEATURE_GROUP,
                tabName = tabName,
                viewName = viewName,
                eventEffect = eventEffect
            )
            builder.addSegments(segments)
            builder.build().record()
        }
    }
}
