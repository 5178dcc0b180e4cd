/*
 * Analytics events for swiping through or skipping the splash screen on the login tab. Both
 * subclasses share feature group, event name and view name. Each attaches the shown theme and an
 * optional shortenNavigation value.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyEvent

sealed class SplashScreenEvent : CountlyEvent() {
    override val featureGroup: String
        get() = "login"

    override val tabName: String
        get() = "login"

    override val eventName = "splash screen"

    /**
     * Declared var, so a holder of the event can change its type after construction; it starts as
     * "intention".
     */
    override var eventType: String = "intention"

    override val viewName: String
        get() = "login:splash screen"

    class SplashScreenSwipeEvent(val theme: String, val shortenNavigation: String?) : SplashScreenEvent() {
        override val triggerAction: String = "swipe"
        override val eventEffect: String
            get() = "splash screen drilled"

        /**
         * theme is always set, and shortenNavigation only when non-null. SplashScreenSkipEvent
         * builds the same keys and differs only in trigger action ("tap") and effect.
         */
        override val segments: MutableMap<String, String> get() {
            return super.segments.toMutableMap().apply {
                this["theme"] = theme
                shortenNavigation?.let {
                    this["shortenNavigation"] = it
                }
            }
        }
    }

    class SplashScreenSkipEvent(val theme: String, val shortenNavigation: String?) : SplashScreenEvent() {
        override val triggerAction: String = "tap"
        override val eventEffect: String
            get() = "splash screen skipped"

        override val segments: MutableMap<String, String> get() {
            return super.segments.toMutableMap().apply {
                this["theme"] = theme
                shortenNavigation?.let {
                    this["shortenNavigation"] = it
                }
            }
        }
    }
}
