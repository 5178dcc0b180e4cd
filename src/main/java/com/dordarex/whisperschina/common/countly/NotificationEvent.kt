/*
 * Defines notification events that share the "message" feature group, a "tap" trigger, the event
 * name "notification" and the intention type. Only the two nested classes can extend the
 * private-constructor base, and each one replaces the view name.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyEvent

abstract class NotificationEvent private constructor() : CountlyEvent() {
    override val featureGroup: String
        get() = "message"

    override val triggerAction: String
        get() = "tap"

    override val eventName: String
        get() = "notification"

    override val viewName: String
        get() = "TCPP:general TCPP popup"

    override var eventType: String = "intention"

    override var eventEffect: String = "notification center started"

    class MessageEvent(override var viewName: String = "content:homepage", override val tabName: String = "homepage"):NotificationEvent()
    /**
     * tabName: homepage
     * viewName could be empty if user check popup from systems
     */
    class MessageTapEvent(val inApp: Boolean, val subscreen:String?, val screen:String?, val params:String?) : NotificationEvent() {
        override var viewName: String = "message:notification center"
        override val tabName: String
            get() = "homepage"

        /**
         * Optional values are added only when they are non-null. The view name, effect and trigger
         * keys depend on inApp alone and are written after the inherited copy, so they override
         * it. For example, inApp=false with only screen set gives viewName "", "OS push
         * notification checked", "customer outside-app" and screen.
         */
        override val segments get() = super.segments.toMutableMap().apply {
            if (subscreen!=null) {
                this["subscreen"] = subscreen
            }
            if (inApp) {
                this["viewName"] = "message:notification center"
                this["eventEffect"] = "in-app message checked"
                this["triggeredBy"] = "customer in-app"
            } else {
                this["viewName"] = ""
                this["eventEffect"] = "OS push notification checked"
                this["triggeredBy"] = "customer outside-app"
            }
            if(params!=null) {
                this["params"] = params
            }
            if (screen!=null) {
                this["screen"] = screen
            }
        }
    }
}
