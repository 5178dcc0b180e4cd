/*
 * GPS state with three values; NOT_AVAILABLE is separate from INACTIVE.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class GPSStatus {
    ACTIVE,
    INACTIVE,
    NOT_AVAILABLE
}
