/*
 * Analytics events for the homepage slides detail view. All four subclasses share feature group,
 * tab, event name and view name, and differ in effect text.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyEvent

sealed class SlideDetailEvent: CountlyEvent() {
    override val featureGroup: String
        get() = "content"

    override val tabName: String
        get() = "homepage"

    override val eventName: String = "slides detail view"

    override val viewName: String = "content:slides detail view"

    class Start : SlideDetailEvent() {
        override val eventEffect: String = "slides detail view started"
    }

    class Switch : SlideDetailEvent() {
        override val eventEffect: String = "slides detail view switched"
        /**
         * Only Switch sets triggerAction, to "swipe"; the other subclasses keep what CountlyEvent
         * supplies.
         */
        override val triggerAction: String = "swipe"
    }

    class Save : SlideDetailEvent() {
        override val eventEffect: String = "click save campaign image button"
    }

    class End : SlideDetailEvent() {
        override val eventEffect: String = "slides detail view ended"
    }
}
