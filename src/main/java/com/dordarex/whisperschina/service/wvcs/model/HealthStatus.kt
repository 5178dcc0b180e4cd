/*
 * Five health values; UNKNOWN is its own constant alongside the four named conditions.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class HealthStatus {
    HEALTHY,
    CHECKUP_SOON,
    LOW_BATTERY,
    CRITICAL,
    UNKNOWN,
}
