/*
 * Holds the "garage" tab and feature-group values that GarageView cases default to.
 */
package com.dordarex.whisperschina.common.countly

object GarageViewEvent {
    val tabName = "garage"
    val featureGroup = "garage"
}
