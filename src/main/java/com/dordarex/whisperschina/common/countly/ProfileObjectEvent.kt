/*
 * Groups three fixed tracking strings as read-only properties of a singleton object.
 */
package com.dordarex.whisperschina.common.countly

object ProfileObjectEvent {
    val featureGroup = "profile"
    val tabName = "profile"
    val eventName = "profile editing"
}
