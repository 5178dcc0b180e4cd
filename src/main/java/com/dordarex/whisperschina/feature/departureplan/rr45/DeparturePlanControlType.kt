/*
 * Lists the two control kinds, FAN and BATTERY, that a departure plan can target.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

enum class DeparturePlanControlType {
    FAN, BATTERY
}
