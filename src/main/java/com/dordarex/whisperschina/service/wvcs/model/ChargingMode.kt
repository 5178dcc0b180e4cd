/*
 * Two charging modes, which Charging parcels by their constant names.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class ChargingMode {
    IMMEDIATE_CHARGING,
    DELAYED_CHARGING
}
