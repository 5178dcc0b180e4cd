/*
 * Groups the fixed names used for first time use events in the garage.
 */
package com.dordarex.whisperschina.common.countly

object FtuEvent {
    val eventName = "first time use"
    val featureGroup = "garage"
    val tabName = "garage"
}
