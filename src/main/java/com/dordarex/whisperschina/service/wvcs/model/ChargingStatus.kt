/*
 * Charging states that Charging parcels by their constant names.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class ChargingStatus {
    UNPLUGGED,
    PLUGGED_IN,
    CHARGING,
    CHARGING_INTERRUPTED,
    CHARGING_COMPLETED
}
