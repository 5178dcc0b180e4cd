/*
 * Enumerates the three tracking states a vehicle can report: active, inactive or not available.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class VehicleTrackingStatus {
    ACTIVE,
    INACTIVE,
    NOT_AVAILABLE
}
