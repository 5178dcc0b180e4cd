/*
 * Builds a concierge request event whose tab and view names come from the caller, while the event
 * name, feature group and effect are fixed.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyEvent

/**
 * tabName: concierge/...
 * viewName: content:concierge
 * eventEffect: my request started
 * featureGroup: "concierge"
 * eventType: default
 */
open class MyOrderRequestEvent(override val tabName: String, override val viewName: String): CountlyEvent() {
    override val eventName: String
        get() = "my request"

    override val featureGroup: String
        get() = "concierge"

    override val eventEffect: String
        get() = "my request started"

    /**
     * Ready-made strings that a caller can pass as the view or tab name.
     */
    companion object {
        const val conciergeViewName = "content:concierge"
        const val profile="my profile"
    }
}
