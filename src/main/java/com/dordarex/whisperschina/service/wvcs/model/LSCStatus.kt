/*
 * Three LSC states, with DRIVER_DISABLED kept distinct from plain INACTIVE.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class LSCStatus {
    ACTIVE,
    INACTIVE,
    DRIVER_DISABLED,
}
