/*
 * Contract for anything that names a screen by a viewName string.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

interface ChargeStationViewEvent {
    val viewName: String
}
