/*
 * Holds fixed analytics labels for the wall box event as plain strings.
 */
package com.dordarex.whisperschina.common.countly

object WallBoxEvent {
    val eventName = "RR wall box"
    val tabName = "garage"
    val featureGroup = "RR wall box"
    val garage = "garage"
}
