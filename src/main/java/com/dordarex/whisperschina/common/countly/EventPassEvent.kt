/*
 * Reports an event pass check from the profile screen with fixed names and four segments taken
 * from its properties.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyEvent

open class EventPassEvent(var title:String = "", var name: String = "",var duration: String = "",var action: String = ""): CountlyEvent() {
    override var eventName = "event pass"
    override val featureGroup = "profile"
    override val tabName = "profile"
    override val viewName = "profile:event pass section"
    override var eventEffect = "event pass checked"

    /**
     * All four keys are written on each read, even when a value is still the empty default.
     */
    override val segments: Map<String, String>
        get() = super.segments.toMutableMap().apply {
            this["Event title"] = title
            this["Event name"] = name
            this["Event duration"] = duration
            this["Landing action"] = action
        }
}
